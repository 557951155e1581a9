package com.rallator.ltkheromaker

import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.database.HeroConfigRecordBean

class MainActivity : AppCompatActivity(), AndroidExtensions {

    private var PHOTO_URI: Uri? = null

    private var mHeroPicMode: HeroPicMode? = null

    companion object {
        /**
         * 卡牌标题颜色
         */
        private var cardThemeColor: Int = Color.WHITE

    }

    fun buildHeroConfigRecord(): HeroConfigRecordBean {
        val r = HeroConfigRecordBean()

        //region 游戏模式 根据所选radio生成gameModeId
        when (rgGameMode.checkedRadioButtonId) {
            rbRoleMode.id -> {
                r.gameModeId = 1
            }
            rbCountryMode.id -> {
                r.gameModeId = 2
            }
            rbRole2019Mode.id -> {
                r.gameModeId = 3
            }
        }

        //endregion

        //region 阵营 根据所选radio生成kingdomId
        when (rgKingdom.checkedRadioButtonId) {
            rbShu.id -> {
                r.kingdomId = 1
            }
            rbWei.id -> {
                r.kingdomId = 2
            }
            rbWu.id -> {
                r.kingdomId = 3
            }
            rbQun.id -> {
                r.kingdomId = 4
            }
            rbGod.id -> {
                r.kingdomId = 5
            }
            rbJin.id -> {
                r.kingdomId = 6
            }
        }

        //endregion

        //region 国战身份 根据所选radio生成kingdomId
        when (rgDualKingdom.checkedRadioButtonId) {
            // This group runs after the single-kingdom group, so any checked dual choice
            // overwrites kingdomId with 7..12.
            rbShuWu.id -> {
                r.kingdomId = 7
            }
            rbShuQun.id -> {
                r.kingdomId = 8
            }
            rbWeiShu.id -> {
                r.kingdomId = 9
            }
            rbWeiWu.id -> {
                r.kingdomId = 10
            }
            rbWeiQun.id -> {
                r.kingdomId = 11
            }
            rbWuQun.id -> {
                r.kingdomId = 12
            }
        }

        //endregion

        //region 生命
        var hpNum = sbHp.progress + 1
        // Progress 13 is the "x or more" step, so the real value is read from the label text
        // before its first newline; a label "15\n…" gives 15. A label without a newline or with a
        // non-numeric prefix throws here.
        if (sbHp.progress == 13) {
            //选择x以上
            hpNum = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }
        r.hp = hpNum

        // hpMax starts equal to hp and is replaced further down only when the max-hp switch is on.
        r.hpMax = r.hp
        //endregion

        //region 技能数
        r.skillNum = sbSkillNum.progress + 1
        //endregion

        //region 是否是势力

        r.isEmpire = cbIsEmpire.isChecked

        //endregion

        //region 武将名 武将描述
        r.heroDes = etHeroDes.text.toString()
        r.heroName = etHeroName.text.toString()
        //endregion

        //region 技能名 技能描述
        //第一个技能一定存在的
        r.skillOneName = etSkillOneName.text.toString()
        r.skillOneDes = etSkillOneDes.text.toString()
        if (r.skillNum >= 1) {//两个及以上技能
            r.skillTwoName = etSkillTwoName.text.toString()
            r.skillTwoDes = etSkillTwoDes.text.toString()
        }
        if (r.skillNum >= 2) {//三个及以上技能
            r.skillThreeName = etSkillThreeName.text.toString()
            r.skillThreeDes = etSkillThreeDes.text.toString()
        }
        if (r.skillNum >= 3) {//四个及以上技能
            r.skillFourName = etSkillFourName.text.toString()
            r.skillFourDes = etSkillFourDes.text.toString()
        }
        //endregion

        r.photoUri = PHOTO_URI.toString()
        // Any picture mode other than Network, including null, stores false.
        r.isPhotoFromNetwork = mHeroPicMode == HeroPicMode.Network

        r.isMoreSwitch = switchMore.isChecked
        // With the switch off, every field below keeps the bean's default.
        if (r.isMoreSwitch) {

            //region 阵容名
            if (etKingdomName.text.toString().isNotEmpty()) {
                // Empty input leaves the bean's default name in place.
                r.kingdomName = etKingdomName.text.toString()
            }
            //endregion

            //region 出厂日期

            r.cardYear = etCardYear.text.toString()

            // endregion

            //region 卡牌编号

            r.cardId = etCardId.text.toString()

            // endregion

            //region 备注
            r.heroRemark = etHeroRemark.text.toString()
            //endregion

            //region 国战武将关联人
            if (r.gameModeId == 2) {
                r.heroRelationPerson = etHeroRelationPerson.text.toString()
            }
            //endregion

            //region 卡牌包样式
            r.cardPackageStyleSelection = if (r.gameModeId == 2) {
                // Country mode reads the war spinner, other modes the regular one; only the
                // position index is stored.
                spWarCardPackageStyle.selectedItemPosition
            } else {
                spCardPackageStyle.selectedItemPosition
            }
            //endregion

            //region 卡包名称
            if (r.cardPackageStyleSelection !in 1..8) {
                r.cardPackageName = etCardPackageName.text.toString()
            }
            r.cardPackageName = parsePackageNameV2Data()
            //endregion

            //region 版权
            r.copyright = etCopyright.text.toString()
            //endregion

            //region 画师
            r.painter = etPainter.text.toString()
            //endregion

            //region 唤醒技相关

            r.isUseAwakeSkill = switchUseAwakeSkill.isChecked
            if (r.isUseAwakeSkill) {
                //唤醒技是否是唤醒技相关
                r.skillOneIsAwake = cbSkillOneIsAwake.isChecked
                r.skillTwoIsAwake = cbSkillTwoIsAwake.isChecked
                r.skillThreeIsAwake = cbSkillThreeIsAwake.isChecked
                r.skillFourIsAwake = cbSkillFourIsAwake.isChecked
            }

            //endregion

            //region 卡牌主题色相关
            r.isChangeCardTheme = switchCardTheme.isChecked
            if (r.isChangeCardTheme) {
                // The colour comes from the companion value, which starts as white and is shared
                // by every instance.
                r.cardThemeColor = cardThemeColor
            }
            //endregion

            //region 卡牌生命上限相关
            r.isDrawMaxHp = switchDrawMaxHeroHp.isChecked
            if (switchDrawMaxHeroHp.isChecked) {
                // A progress of 4 gives an hpMax of 5.
                r.hpMax = sbHpMax.progress + 1
            }
            //endregion

            //region 护甲数判断

            r.isDrawArmor = switchDrawArmor.isChecked
            if (switchDrawArmor.isChecked) {
                // Armor stores raw progress, so it can be 0, while hp and hpMax add 1 and start at
                // 1.
                r.armorNum = sbArmorNum.progress
            }

            //endregion

        }
        return r
    }

}
