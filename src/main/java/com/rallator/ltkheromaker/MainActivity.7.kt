package com.rallator.ltkheromaker

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHeroResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : AppCompatActivity(), AndroidExtensions {
    /** 构建武将参数 */
    fun buildHero(): HeroResModel {
        lateinit var heroModel: HeroResModel
        // The single-kingdom group takes precedence over the dual-kingdom group. Every branch
        // assigns heroModel, falling back to Shu, so the lateinit local is always set.
        if (rgKingdom.checkedRadioButtonId != -1) {
            when (rgKingdom.checkedRadioButtonId) {
                rbShu.id -> {
                    heroModel = ShuHeroResModel()
                }
                rbWei.id -> {
                    heroModel = WeiHeroResModel()
                }
                rbWu.id -> {
                    heroModel = WuHeroResModel()
                }
                rbQun.id -> {
                    heroModel = QunHeroResModel()
                }
                rbGod.id -> {
                    heroModel = GodHeroResModel()
                }
                rbJin.id -> {
                    heroModel = JinHeroResModel()
                }
                else -> {
                    heroModel = ShuHeroResModel()
                }
            }
        } else {
            // Reached only when no single kingdom is checked. The model class is the first kingdom
            // of the pair, and dualKingdomId 7–12 marks which pair was picked.
            when (rgDualKingdom.checkedRadioButtonId) {
                rbShuWu.id -> {
                    heroModel = ShuHeroResModel()
                    heroModel.dualKingdomId = 7
                }
                rbShuQun.id -> {
                    heroModel = ShuHeroResModel()
                    heroModel.dualKingdomId = 8
                }
                rbWeiShu.id -> {
                    heroModel = WeiHeroResModel()
                    heroModel.dualKingdomId = 9
                }
                rbWeiWu.id -> {
                    heroModel = WeiHeroResModel()
                    heroModel.dualKingdomId = 10
                }
                rbWeiQun.id -> {
                    heroModel = WeiHeroResModel()
                    heroModel.dualKingdomId = 11
                }
                rbWuQun.id -> {
                    heroModel = WuHeroResModel()
                    heroModel.dualKingdomId = 12
                }
                else -> {
                    heroModel = ShuHeroResModel()
                }
            }
        }


        // The card theme swaps in a fresh QunHeroResModel, so the model class and dualKingdomId
        // chosen above are dropped. Only the kingdom name survives, taken from etKingdomName or
        // else from the single-kingdom choice, with "群" when none is checked.
        if (switchCardTheme.isChecked) {
            heroModel = QunHeroResModel()
            if (etKingdomName.text.toString().isEmpty()) {
                when (rgKingdom.checkedRadioButtonId) {
                    rbShu.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "蜀"
                    }
                    rbWei.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "魏"
                    }
                    rbWu.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "吴"
                    }
                    rbQun.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "群"
                    }
                    rbGod.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "神"
                    }
                    rbJin.id -> {
                        (heroModel as QunHeroResModel).kingdomName = "晋"
                    }
                    else -> {
                        (heroModel as QunHeroResModel).kingdomName = "群"
                    }
                }
            } else {
                (heroModel as QunHeroResModel).kingdomName = etKingdomName.text.toString()
            }
        } else {
            heroModel.kingdomName = etKingdomName.text.toString()
        }

        heroModel.apply {
            heroName = etHeroName.text.toString()
            heroDes = etHeroDes.text.toString()
            // Seek bar progress starts at 0, so progress 3 gives 4 HP. The same offset applies to
            // heroMaxHp.
            heroHp = sbHp.progress + 1
            isEmpire = cbIsEmpire.isChecked
            skillOneName = etSkillOneName.text.toString()
            skillOneDes = etSkillOneDes.text.toString()
            skillTwoName = etSkillTwoName.text.toString()
            skillTwoDes = etSkillTwoDes.text.toString()
            skillThreeName = etSkillThreeName.text.toString()
            skillThreeDes = etSkillThreeDes.text.toString()
            skillFourName = etSkillFourName.text.toString()
            skillFourDes = etSkillFourDes.text.toString()
            moreSettings = switchMore.isChecked
            //卡牌信息
            drawHeroMaxHp = switchDrawMaxHeroHp.isChecked
            heroMaxHp = sbHpMax.progress + 1
            drawArmor = switchDrawArmor.isChecked
            // Unlike HP, armor has no +1, so progress 0 means no armor.
            heroArmorNum = sbArmorNum.progress
            heroRemark = etHeroRemark.text.toString()
            if (etCardYear.text.toString().isEmpty()) {
                val simpleFormat = SimpleDateFormat("yyyy")
                copyRight = simpleFormat.format(Date(System.currentTimeMillis())) + " " + etCopyright.text
            } else {
                copyRight = etCardYear.text.toString() + " " + etCopyright.text
            }
            painter = etPainter.text.toString()
            cardId = etCardId.text.toString()
            packageName = parsePackageNameV2Data()
        }
        // At the slider's last step (progress 13) the HP comes from the tvHp label, taking the
        // integer before its first newline, instead of progress + 1 = 14.
        if (sbHp.progress == 13){
            heroModel.heroHp = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }
        // Awake flags are written only when both the "more" and awake-skill switches are on. Slots
        // 1–4 map to skills one to four, and slot 0 is never set here.
        if (switchMore.isChecked) {
            if (switchUseAwakeSkill.isChecked) {
                heroModel.apply {
                    useAwakeSkill = switchUseAwakeSkill.isChecked
                    isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
                    isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
                    isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
                    isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
                }
            }
        }
        return heroModel
    }

}
