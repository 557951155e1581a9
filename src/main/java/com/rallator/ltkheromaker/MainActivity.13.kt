package com.rallator.ltkheromaker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import java.io.File

class MainActivity : AppCompatActivity(), AndroidExtensions {
    companion object {
        private var cardThemeColor = Color.WHITE
    }

    private var PHOTO_URI: Uri? = null

    var isChangeFormLoadData = false

    fun loadHeroConfigRecord(configRecord: HeroConfigRecordBean) {
        //1清空所有选择
        isChangeFormLoadData = true
        // Ids outside 1 to 3 leave the group with nothing checked.
        rgGameMode.clearCheck()
        when (configRecord.gameModeId) {
            1 -> { //角色扮演
                rbRoleMode.isChecked = true
            }
            2 -> { //国战模式
                rbCountryMode.isChecked = true
            }
            3 -> { //一将成名
                rbRole2019Mode.isChecked = true
            }
        }
        // Both kingdom groups are cleared, so an unknown id leaves neither with a choice.
        rgKingdom.clearCheck()
        rgDualKingdom.clearCheck()
        when (configRecord.kingdomId) {
            1 -> {
                rbShu.isChecked = true
            }
            2 -> {
                rbWei.isChecked = true
            }
            3 -> {
                rbWu.isChecked = true
            }
            4 -> {
                rbQun.isChecked = true
            }
            5 -> {
                rbGod.isChecked = true
            }
            6 -> {
                rbJin.isChecked = true
            }
            7 -> {
                rbShuWu.isChecked = true
            }
            8 -> {
                rbShuQun.isChecked = true
            }
            9 -> {
                rbWeiShu.isChecked = true
            }
            10 -> {
                rbWeiWu.isChecked = true
            }
            11 -> {
                rbWeiQun.isChecked = true
            }
            12 -> {
                rbWuQun.isChecked = true
            }
        }
        // The bar stores hp minus one, so hp 4 gives progress 3, and anything above 13 is held at
        // 13. The label below still shows the record's raw hp, so hp 20 shows "20" on a bar
        // sitting at its top step.
        if (configRecord.hp > 13)
            sbHp.progress = 13
        else
            sbHp.progress = configRecord.hp - 1
        tvHp.text = "${configRecord.hp}\n勾玉"
        sbSkillNum.progress = configRecord.skillNum - 1
        // For kingdom ids 7 through 11 the checkbox is disabled, but the next line still applies
        // the record's checked state.
        if (configRecord.kingdomId in 7..11) {
            cbIsEmpire.setEnabled(false)
        }
        cbIsEmpire.isChecked = configRecord.isEmpire
        etHeroDes.setText(configRecord.heroDes, TextView.BufferType.NORMAL)
        etHeroName.setText(configRecord.heroName, TextView.BufferType.NORMAL)
        etSkillOneName.setText(configRecord.skillOneName, TextView.BufferType.NORMAL)
        etSkillOneDes.setText(configRecord.skillOneDes, TextView.BufferType.NORMAL)
        // Skill fields beyond these conditions are not cleared and keep their previous text.
        if (configRecord.skillNum >= 1) {
            etSkillTwoName.setText(configRecord.skillTwoName, TextView.BufferType.NORMAL)
            etSkillTwoDes.setText(configRecord.skillTwoDes, TextView.BufferType.NORMAL)
        }
        if (configRecord.skillNum >= 2) {
            etSkillThreeName.setText(configRecord.skillThreeName, TextView.BufferType.NORMAL)
            etSkillThreeDes.setText(configRecord.skillThreeDes, TextView.BufferType.NORMAL)
        }
        if (configRecord.skillNum >= 3) {
            etSkillFourName.setText(configRecord.skillFourName, TextView.BufferType.NORMAL)
            etSkillFourDes.setText(configRecord.skillFourDes, TextView.BufferType.NORMAL)
        }

        var isPhotoFileValid = true
        // A null, blank or literal "null" text all mean there is no picture.
        if (configRecord.photoUri == null || configRecord.photoUri!!.isBlank() || "null" == configRecord.photoUri) {
            PHOTO_URI = null
            setHeroPicMode(HeroPicMode.Default)
        } else {
            if (configRecord.photoFromNetwork) {
                PHOTO_URI = Uri.parse(configRecord.photoUri)
                setHeroPicMode(HeroPicMode.Network)
            } else {
                if (configRecord.photoUri!!.startsWith("content")) {
                    PHOTO_URI = Uri.parse(configRecord.photoUri)
                    setHeroPicMode(HeroPicMode.Local)
                } else {
                    // Any value without the network flag or a "content" prefix is read as a file
                    // path. A missing file only sets the default picture and the warning text.
                    // PHOTO_URI keeps its earlier value on this branch.
                    val tFile = File(configRecord.photoUri!!)
                    //有可能会出现加载完配置文件后，但武将插图却丢失的情况。将其放在提示框中。
                    if (!tFile.exists() || !tFile.isFile) {
                        isPhotoFileValid = false
                        setHeroPicMode(HeroPicMode.Default)
                    } else {
                        PHOTO_URI = Uri.parse(configRecord.photoUri!!)
                        setHeroPicMode(HeroPicMode.Local)
                    }
                }
            }
        }
        switchMore.isChecked = configRecord.isMoreSwitch
        // When the extra section is off, its fields are not cleared either.
        if (configRecord.isMoreSwitch) {
            etKingdomName.setText(configRecord.kingdomName, TextView.BufferType.NORMAL)
            etCardYear.setText(configRecord.cardYear, TextView.BufferType.NORMAL)
            etCardId.setText(configRecord.cardId, TextView.BufferType.NORMAL)
            etHeroRemark.setText(configRecord.heroRemark, TextView.BufferType.NORMAL)
            if (configRecord.gameModeId == 2) {
                etHeroRelationPerson.setText(configRecord.heroRelationPerson, TextView.BufferType.NORMAL)
            }
            // Selections 1 to 8 pass an empty package name; other values pass the record's own
            // name.
            if (configRecord.cardPackageStyleSelection in 1..8) {
                setupCardPackageSettingFromRecord(configRecord.gameModeId, "")
            } else {
                setupCardPackageSettingFromRecord(configRecord.gameModeId, configRecord.cardPackageName)
            }
            
            etCopyright.setText(configRecord.copyright, TextView.BufferType.NORMAL)
            etPainter.setText(configRecord.painter, TextView.BufferType.NORMAL)
            switchUseAwakeSkill.isChecked = configRecord.isUseAwakeSkill
            if (configRecord.isUseAwakeSkill) {
                cbSkillOneIsAwake.isChecked = configRecord.isSkillOneIsAwake
                cbSkillTwoIsAwake.isChecked = configRecord.isSkillTwoIsAwake
                cbSkillThreeIsAwake.isChecked = configRecord.isSkillThreeIsAwake
                cbSkillFourIsAwake.isChecked = configRecord.isSkillFourIsAwake
            }
            switchCardTheme.isChecked = configRecord.isChangeCardTheme
            if (configRecord.isChangeCardTheme) {
                // The colour lives in the companion object, so every instance of this activity
                // shares it.
                cardThemeColor = configRecord.cardThemeColor
                ivCardThemeColor.setImageDrawable(ColorDrawable(cardThemeColor))
            }
            switchDrawMaxHeroHp.isChecked = configRecord.isDrawMaxHp
            if (configRecord.isDrawMaxHp) {
                isChangeFormLoadData = true
                // Unlike hp, the maximum is not capped before taking off one.
                sbHpMax.progress = configRecord.hpMax - 1
            }
            switchDrawArmor.isChecked = configRecord.isDrawArmor
            if (configRecord.isDrawArmor) {
                isChangeFormLoadData = true
                // Armour is stored directly as progress, with no offset.
                sbArmorNum.progress = configRecord.armorNum
            }
        }
        Toast.makeText(this,
            if (isPhotoFileValid) "记录加载完成！" else "记录加载完成，但武将插图已丢失。",
            Toast.LENGTH_SHORT).show()
    }
}
