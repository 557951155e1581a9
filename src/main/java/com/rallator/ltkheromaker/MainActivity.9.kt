package com.rallator.ltkheromaker

import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHero2019ResModel
import com.rallator.ltkheromaker.model.classical.QunHero2019ResModel
import com.rallator.ltkheromaker.model.classical.ShuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WeiHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WuHero2019ResModel
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : AppCompatActivity() {

    /**
     * 根据界面输入构建2019版武将卡数据
     */
    fun buildHero2019(): HeroResModel {
        // An id of -1 means no single kingdom is checked, so the dual-kingdom group decides
        // instead; with neither group checked the card falls back to Shu.
        var resourceModel: HeroResModel = if (rgKingdom.checkedRadioButtonId != -1) {
            when (rgKingdom.checkedRadioButtonId) {
                rbShu.id -> ShuHero2019ResModel()
                rbWei.id -> WeiHero2019ResModel()
                rbWu.id -> WuHero2019ResModel()
                rbQun.id -> QunHero2019ResModel()
                rbGod.id -> GodHero2019ResModel()
                rbJin.id -> JinHero2019ResModel()
                else -> {
                    ShuHero2019ResModel()
                }
            }
        } else {
            // 双势力卡牌
            when (rgDualKingdom.checkedRadioButtonId) {
                rbShuWu.id -> {
                    ShuHero2019ResModel().apply {
                        dualKingdomId = 7
                    }
                }
                rbShuQun.id -> {
                    ShuHero2019ResModel().apply {
                        dualKingdomId = 8
                    }
                }
                rbWeiShu.id -> {
                    WeiHero2019ResModel().apply {
                        dualKingdomId = 9
                    }
                }
                rbWeiWu.id -> {
                    WeiHero2019ResModel().apply {
                        dualKingdomId = 10
                    }
                }
                rbWeiQun.id -> {
                    WeiHero2019ResModel().apply {
                        dualKingdomId = 11
                    }
                }
                rbWuQun.id -> {
                    WuHero2019ResModel().apply {
                        dualKingdomId = 12
                    }
                }
                else -> {
                    ShuHero2019ResModel()
                }
            }
        }

        //如果是群卡  就设置成QunHero2019ResModel()
        if (switchCardTheme.isChecked) {
            // This replaces whatever model was chosen above, so any dualKingdomId set there is
            // dropped. An empty name falls back to the checked kingdom's character, or "群" when
            // only a dual kingdom is checked.
            resourceModel = QunHero2019ResModel()
            if (etKingdomName.text.toString().isEmpty()) {
                (resourceModel as QunHero2019ResModel).kingdomName = when(rgKingdom.checkedRadioButtonId){
                    rbShu.id -> "蜀"
                    rbWei.id -> "魏"
                    rbWu.id -> "吴"
                    rbQun.id -> "群"
                    rbGod.id -> "神"
                    rbJin.id -> "晋"
                    else -> "群"
                }
            } else {
                (resourceModel as QunHero2019ResModel).kingdomName = etKingdomName.text.toString()
            }
        } else {
            resourceModel.kingdomName = etKingdomName.text.toString()
        }

        resourceModel.heroName = etHeroName.text.toString()
        resourceModel.heroDes = etHeroDes.text.toString()
        // Progress is zero-based, so progress 0 gives 1 HP. Armor below has no offset, so 0 armor
        // is allowed.
        resourceModel.heroHp = sbHp.progress+1
        resourceModel.empire = cbIsEmpire.isChecked
        //技能
        resourceModel.skillOneName = etSkillOneName.text.toString()
        resourceModel.skillOneDes = etSkillOneDes.text.toString()
        resourceModel.skillTwoName = etSkillTwoName.text.toString()
        resourceModel.skillTwoDes= etSkillTwoDes.text.toString()
        resourceModel.skillThreeName = etSkillThreeName.text.toString()
        resourceModel.skillThreeDes = etSkillThreeDes.text.toString()
        resourceModel.skillFourName = etSkillFourName.text.toString()
        resourceModel.skillFourDes = etSkillFourDes.text.toString()
        //更多
        resourceModel.moreSettings = switchMore.isChecked
        resourceModel.drawHeroMaxHp = switchDrawMaxHeroHp.isChecked
        resourceModel.heroMaxHp = sbHpMax.progress+1
        resourceModel.drawArmor= switchDrawArmor.isChecked
        resourceModel.heroArmorNum = sbArmorNum.progress
        resourceModel.heroRemark= etHeroRemark.text.toString()
        //版权信息
        if (etCardYear.text.toString().isEmpty()) {  //没填年份，自动使用当前年份
            resourceModel.copyRight = "${SimpleDateFormat("yyyy").format(Date(System.currentTimeMillis()))} ${etCopyright.text}"
        } else { // 用户自己填写了年份
            resourceModel.copyRight = "${etCardYear.text} ${etCopyright.text}"
        }
        resourceModel.painter = etPainter.text.toString()
        resourceModel.cardId = etCardId.text.toString()
        resourceModel.packageName = parsePackageNameV2Data()

        // 血量滑块取到13时，以tvHp第一行显示的数值作为血量
        if (sbHp.progress == 13) {
            // This overrides the +1 value set above. tvHp must contain a newline with an integer
            // before it, or substring/toInt throws.
            resourceModel.heroHp = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }

        // 启用觉醒技时，记录各技能是否为觉醒技
        if (switchMore.isChecked && switchUseAwakeSkill.isChecked) {
            resourceModel.useAwakeSkill = switchUseAwakeSkill.isChecked

            // Slots 1 to 4 match skills one to four, and slot 0 is never written. If either switch
            // is off, these flags keep the model's own values.
            resourceModel.isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
            resourceModel.isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
            resourceModel.isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
            resourceModel.isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
        }

        return resourceModel
    }
}
