package com.rallator.ltkheromaker

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.rallator.ltkheromaker.model.country.JinWarHeroResModel
import com.rallator.ltkheromaker.model.country.QunWarHeroResModel
import com.rallator.ltkheromaker.model.country.ShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.model.country.WeiWarHeroResModel
import com.rallator.ltkheromaker.model.country.WuWarHeroResModel
import com.rallator.ltkheromaker.model.country.YeWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.ShuWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiQunWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiShuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WeiWuWarHeroResModel
import com.rallator.ltkheromaker.model.country.dual.WuQunWarHeroResModel
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : AppCompatActivity() {
    // Reads the kingdom, hero and skill controls from the screen and fills in a new war hero model.
    fun buildWarHero(): WarHeroResModel {
        var warHero: WarHeroResModel
        // A single-kingdom pick takes priority. The dual-kingdom group is read only when no single
        // kingdom is checked, since -1 means the group has no selection.
        if (rgKingdom.checkedRadioButtonId != -1) {
            if (rgKingdom.checkedRadioButtonId == rbShu.id) {
                warHero = ShuWarHeroResModel()
            } else if (rgKingdom.checkedRadioButtonId == rbWei.id) {
                warHero = WeiWarHeroResModel()
            } else if (rgKingdom.checkedRadioButtonId == rbWu.id) {
                warHero = WuWarHeroResModel()
            } else if (rgKingdom.checkedRadioButtonId == rbQun.id) {
                warHero = QunWarHeroResModel()
            } else if (rgKingdom.checkedRadioButtonId == rbGod.id) {
                warHero = YeWarHeroResModel()
            } else if (rgKingdom.checkedRadioButtonId == rbJin.id) {
                warHero = JinWarHeroResModel()
            } else {
                warHero = ShuWarHeroResModel()
            }
        } else {
            if (rgDualKingdom.checkedRadioButtonId == rbShuWu.id) {
                warHero = ShuWuWarHeroResModel()
            } else if (rgDualKingdom.checkedRadioButtonId == rbShuQun.id) {
                warHero = ShuQunWarHeroResModel()
            } else if (rgDualKingdom.checkedRadioButtonId == rbWeiShu.id) {
                warHero = WeiShuWarHeroResModel()
            } else if (rgDualKingdom.checkedRadioButtonId == rbWeiWu.id) {
                warHero = WeiWuWarHeroResModel()
            } else if (rgDualKingdom.checkedRadioButtonId == rbWeiQun.id) {
                warHero = WeiQunWarHeroResModel()
            } else if (rgDualKingdom.checkedRadioButtonId == rbWuQun.id) {
                warHero = WuQunWarHeroResModel()
            } else {
                // With neither group checked, the hero falls back to a Shu model.
                warHero = ShuWarHeroResModel()
            }
        }
        // The card theme switch throws away the model chosen above and always uses a Qun model.
        // After that, only kingdomName tells the kingdoms apart.
        if (switchCardTheme.isChecked) {
            warHero = QunWarHeroResModel()
            if (etKingdomName.text.toString().isNotEmpty()) {
                (warHero as QunWarHeroResModel).kingdomName =
                    etKingdomName.text.toString()
            } else {
                // A typed kingdom name wins. Otherwise the one-character name follows the
                // single-kingdom pick. A dual-kingdom pick, or no pick at all, ends up as "群".
                if (rgKingdom.checkedRadioButtonId == rbShu.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "蜀"
                } else if (rgKingdom.checkedRadioButtonId == rbWei.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "魏"
                } else if (rgKingdom.checkedRadioButtonId == rbWu.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "吴"
                } else if (rgKingdom.checkedRadioButtonId == rbQun.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "群"
                } else if (rgKingdom.checkedRadioButtonId == rbGod.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "野"
                } else if (rgKingdom.checkedRadioButtonId == rbJin.id) {
                    (warHero as QunWarHeroResModel).kingdomName = "晋"
                } else {
                    (warHero as QunWarHeroResModel).kingdomName = "群"
                }
            }
        } else {
            warHero.kingdomName = etKingdomName.text.toString()
        }
        warHero.heroName = etHeroName.text.toString()
        warHero.heroDes = etHeroDes.text.toString()
        // Seek bar progress starts at 0, so adding 1 keeps HP at least 1. For example, progress 3
        // gives 4 HP.
        warHero.heroHp = sbHp.progress + 1
        warHero.heroMaxHp = sbHpMax.progress + 1
        warHero.skillOneName = etSkillOneName.text.toString()
        warHero.skillOneDes = etSkillOneDes.text.toString()
        warHero.skillTwoName = etSkillTwoName.text.toString()
        warHero.skillTwoDes = etSkillTwoDes.text.toString()
        warHero.skillThreeName = etSkillThreeName.text.toString()
        warHero.skillThreeDes = etSkillThreeDes.text.toString()
        warHero.skillFourName = etSkillFourName.text.toString()
        warHero.skillFourDes = etSkillFourDes.text.toString()
        warHero.king = cbIsEmpire.isChecked
        // Ye heroes are never king, whatever the checkbox says. This must stay after the
        // assignment from cbIsEmpire or it would be overwritten.
        if (warHero is YeWarHeroResModel) {
            val yeWarHeroResModel : YeWarHeroResModel =warHero as YeWarHeroResModel
            yeWarHeroResModel.king =  false
        }
        warHero.moreSettings = switchMore.isChecked
        warHero.heroRemark = etHeroRemark.text.toString()
        warHero.drawHeroFadeHp = switchDrawMaxHeroHp.isChecked
        warHero.heroMaxHp = sbHpMax.progress + 1
        if (etCardYear.text.toString().isEmpty()) {
            val sdf = SimpleDateFormat("yyyy")
            val year = sdf.format(Date(System.currentTimeMillis()))
            warHero.copyRight = "$year ${etCopyright.text}"
        } else {
            warHero.copyRight = "${etCardYear.text} ${etCopyright.text}"
        }
        warHero.painter = etPainter.text.toString()
        warHero.cardId = etCardId.text.toString()
        warHero.packageName = parsePackageNameV2Data()
        warHero.relationPerson = etHeroRelationPerson.text.toString()
        // Awake flags are written only when both switches are on. Otherwise useAwakeSkill and the
        // flags keep the model's own values.
        if (switchMore.isChecked && switchUseAwakeSkill.isChecked) {
            warHero.useAwakeSkill = switchUseAwakeSkill.isChecked
            val awakeSkills = warHero.isAwakeSkill
            // Slots 1 to 4 match skills one to four. Slot 0 is not written here.
            awakeSkills[1] = cbSkillOneIsAwake.isChecked
            awakeSkills[2] = cbSkillTwoIsAwake.isChecked
            awakeSkills[3] = cbSkillThreeIsAwake.isChecked
            awakeSkills[4] = cbSkillFourIsAwake.isChecked
        }
        return warHero
    }
}
