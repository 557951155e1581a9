package com.rallator.ltkheromaker

import androidx.appcompat.app.AppCompatActivity
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import kotlinx.android.synthetic.main.activity_main.*
import java.text.SimpleDateFormat
import java.util.Date

// Builds the old-version hero model by reading the kingdom, stats, skill, copyright and
// package fields from the screen's views.
class MainActivity : AppCompatActivity() {

    fun buildHeroOldVersion(): HeroResModel {
        var heroResModel: HeroResModel
        // When no radio button is checked, the id matches none of them and Shu is used.
        when (rgKingdom.checkedRadioButtonId) {
            rbShu.id -> heroResModel = ShuHeroResModel()
            rbWei.id -> heroResModel = WeiHeroResModel()
            rbWu.id -> heroResModel = WuHeroResModel()
            rbQun.id -> heroResModel = QunHeroResModel()
            rbGod.id -> heroResModel = GodHeroResModel()
            else -> heroResModel = ShuHeroResModel()
        }
        // With the custom theme on, the Qun model is always used whatever kingdom is checked; only
        // the kingdom name reflects the choice.
        if (switchCardTheme.isChecked) {
            //如果开启自定义势力图
            heroResModel = QunHeroResModel()
            when {
                //如果用户写了自定义势力名称
                etKingdomName.text.toString().isNotEmpty() -> heroResModel.kingdomName =
                    etKingdomName.text.toString()

                //用户没有写自定义势力名称
                else -> when (rgKingdom.checkedRadioButtonId) {
                    rbShu.id -> heroResModel.kingdomName = "蜀"
                    rbWei.id -> heroResModel.kingdomName = "魏"
                    rbWu.id -> heroResModel.kingdomName = "吴"
                    rbQun.id -> heroResModel.kingdomName = "群"
                    rbGod.id -> heroResModel.kingdomName = "神"
                    else -> heroResModel.kingdomName = "群"
                }
            }
        } else {
            // Without the custom theme the typed name is stored as is, even when empty.
            heroResModel.kingdomName = etKingdomName.text.toString()
        }
        heroResModel.heroName = etHeroName.text.toString()
        heroResModel.heroDes = etHeroDes.text.toString()
        // Progress is zero-based, so progress 0 gives 1 HP and progress 4 gives 5.
        heroResModel.heroHp = sbHp.progress + 1
        heroResModel.empire = cbIsEmpire.isChecked
        heroResModel.skillOneName = etSkillOneName.text.toString()
        heroResModel.skillOneDes = etSkillOneDes.text.toString()
        heroResModel.skillTwoName = etSkillTwoName.text.toString()
        heroResModel.skillTwoDes = etSkillTwoDes.text.toString()
        heroResModel.skillThreeName = etSkillThreeName.text.toString()
        heroResModel.skillThreeDes = etSkillThreeDes.text.toString()
        heroResModel.skillFourName = etSkillFourName.text.toString()
        heroResModel.skillFourDes = etSkillFourDes.text.toString()
        heroResModel.moreSettings = switchMore.isChecked
        heroResModel.heroRemark = etHeroRemark.text.toString()
        if (etCardYear.text.toString().isEmpty()) {
            val dateFormat = SimpleDateFormat("yyyy")
            val now = dateFormat.format(Date(System.currentTimeMillis()))
            heroResModel.copyRight = now + " " + etCopyright.text
        } else {
            heroResModel.copyRight = etCardYear.text.toString() + " " + etCopyright.text.toString()
        }
        heroResModel.painter = etPainter.text.toString()
        heroResModel.cardId = etCardId.text.toString()
        val packageStyle = spCardPackageStyle.selectedItem
        val packageText = etCardPackageName.text
        // For example, style "A" and package text "B" give "A:B".
        val packageName = "$packageStyle:$packageText"
        heroResModel.packageName = packageName
        // At this step the HP is taken from the label text before its line break
        if (sbHp.progress == 13) {
            val tmp = tvHp.text.toString()
            val realHp = tmp.substring(
                0, tvHp.text.toString()
                    .indexOf("\n")
            )
            // This runs after the progress-based HP is set, so at progress 13 the parsed label
            // value replaces it.
            heroResModel.heroHp = Integer.parseInt(realHp)
        }
        if (switchMore.isChecked) {
            if (switchUseAwakeSkill.isChecked) {
                heroResModel.useAwakeSkill = switchUseAwakeSkill.isChecked
                // Flags go into slots 1 to 4, and slot 0 is never written here. They are set only
                // when both the more-settings and awake switches are on.
                heroResModel.isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
                heroResModel.isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
                heroResModel.isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
                heroResModel.isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
            }
        }
        return heroResModel
    }
}
