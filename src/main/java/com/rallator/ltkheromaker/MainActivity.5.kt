package com.rallator.ltkheromaker

import android.net.Uri
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.model.HeroCardPackage
import com.rallator.ltkheromaker.model.HeroCardPackageMode
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView
import java.io.File

class MainActivity : AppCompatActivity(), AndroidExtensions {

    /**
     * 当前局内-游戏模式选择的内置卡包ID（按照游戏模式，分别进行存储）
     */
    private var innerClassHeroCardPackageId = 0

    private var innerWarHeroCardPackageId = 0

    /**
     * 当前选中的：本地选择卡包文件Uri
     */
    private var CardPackage_URI: Uri? = null

    /**
     * Builds the record as "V2：<mode>：<payload>" with full-width colons. Each checked source
     * appends its own segment directly after the previous one. If nothing is usable, it returns
     * "V2：" plus None.value.
     */
    private fun parsePackageNameV2Data(): String {
        val packageNameBuilder = StringBuilder("")
        if (findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).isChecked) {
            packageNameBuilder.append("V2：").append(HeroCardPackageMode.Inner.value).append("：").apply {
                // When the country-mode button is checked, the war id is used; any other mode uses
                // the class id. For example, id 3 gives "V2：" + Inner.value + "：3".
                append(
                    if(findViewById<RadioGroup>(R.id.rgGameMode).checkedRadioButtonId == findViewById<RadioButton>(R.id.rbCountryMode).id) {
                        innerWarHeroCardPackageId
                    } else {
                        innerClassHeroCardPackageId
                    }
                )
            }
        }
        if (findViewById<AppCompatCheckBox>(R.id.useCustomTextHeroPackage).isChecked) {
            // Blank text adds no segment, so a checked but empty box contributes nothing to the
            // record.
            if (!findViewById<TextInputEditText>(R.id.etCardPackageName2).text.isNullOrBlank()) {
                packageNameBuilder.append("V2：").append(HeroCardPackageMode.CustomText.value).append("：").apply {
                    append(findViewById<TextInputEditText>(R.id.etCardPackageName2).text)
                }
            }
        }
        // A checked box with no chosen Uri adds no segment.
        if (findViewById<AppCompatCheckBox>(R.id.useLocalChooseHeroPackage).isChecked && CardPackage_URI != null) {
            packageNameBuilder.append("V2：").append(HeroCardPackageMode.Local.value).append("：").apply {
                append(CardPackage_URI.toString())
                println("生成数据时，读取的角标图片Uri$CardPackage_URI")
            }
        }
        return packageNameBuilder.toString().ifBlank { "V2：${HeroCardPackageMode.None.value}"}
    }

    /**
     * Restores the checkboxes, text field, stored id and preview from a record made by
     * parsePackageNameV2Data. A record without the "V2：" prefix changes nothing and only shows a
     * toast.
     */
    private fun setupCardPackageSettingFromRecord(gameMode: Int, packageNameData: String) {
        if(packageNameData.startsWith("V2：")) {
            // The payload is taken from dataList[2] alone, so custom text or a path containing a
            // further "：" is restored only up to that colon.
            val dataList = packageNameData.split("：")
            findViewById<HeroCardPackagePreviewView>(R.id.ivCardPackagePreview).setCardStyle(gameMode)
            // A non-numeric mode field throws NumberFormatException. None.value has no branch
            // here, so only the card style is applied.
            when(dataList[1].toInt()) {
                HeroCardPackageMode.Inner.value -> {
                    // A gameMode of 2 restores the war id; any other value restores the class id.
                    if(gameMode == 2) {
                        innerWarHeroCardPackageId = dataList[2].toInt()
                    } else {
                        innerClassHeroCardPackageId = dataList[2].toInt()
                    }
                    findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).apply {
                        isEnabled = true
                        isChecked = true
                    }
                    findViewById<AppCompatCheckBox>(R.id.useCustomTextHeroPackage).apply {
                        isChecked = false
                    }
                    findViewById<TextInputEditText>(R.id.etCardPackageName2).apply {
                        setText("")
                    }
                    findViewById<AppCompatCheckBox>(R.id.useLocalChooseHeroPackage).apply {
                        isChecked = false
                        isEnabled = false
                    }
                    CardPackage_URI = null
                    findViewById<HeroCardPackagePreviewView>(R.id.ivCardPackagePreview).setInnerCardPackageId(dataList[2].toInt())
                }
                HeroCardPackageMode.CustomText.value -> {
                    findViewById<TextInputEditText>(R.id.etCardPackageName2).setText(dataList[2],
                        TextView.BufferType.NORMAL)
                    findViewById<AppCompatCheckBox>(R.id.useCustomTextHeroPackage).apply {
                        isEnabled = true
                        isChecked = true
                    }
                    findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).apply {
                        isEnabled = false
                        isChecked = false
                    }
                    if(gameMode == 2) {
                        innerWarHeroCardPackageId = HeroCardPackage.None.value
                    } else {
                        innerClassHeroCardPackageId = HeroCardPackage.None.value
                    }
                    findViewById<AppCompatCheckBox>(R.id.useLocalChooseHeroPackage).apply {
                        isChecked = false
                        isEnabled = false
                    }
                    CardPackage_URI = null
                    findViewById<HeroCardPackagePreviewView>(R.id.ivCardPackagePreview).setCustomCardPackText(dataList[2])
                }
                HeroCardPackageMode.Local.value -> {
                    findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).apply {
                        isEnabled = false
                        isChecked = false
                    }
                    if(gameMode == 2) {
                        innerWarHeroCardPackageId = HeroCardPackage.None.value
                    } else {
                        innerClassHeroCardPackageId = HeroCardPackage.None.value
                    }
                    findViewById<AppCompatCheckBox>(R.id.useCustomTextHeroPackage).apply {
                        isChecked = false
                    }
                    findViewById<TextInputEditText>(R.id.etCardPackageName2).apply {
                        setText("")
                    }
                    // 检查本地Uri文件是否还存在
                    var hasLocalChooseHeroUri = false
                    // Content Uris are kept without checking that they still resolve. Anything
                    // else is treated as a file path and kept only if it names an existing regular
                    // file.
                    if(dataList[2].startsWith("content")) {
                        CardPackage_URI = Uri.parse(dataList[2])
                        hasLocalChooseHeroUri = true
                    } else {
                        File(dataList[2]).apply {
                            if(exists() && isFile) {
                                CardPackage_URI = Uri.parse(dataList[2])
                                hasLocalChooseHeroUri = true
                            } else {
                                CardPackage_URI = null
                            }
                        }
                    }
                    // When the file is missing, the local checkbox is left as it was and the
                    // preview is not updated.
                    if(!hasLocalChooseHeroUri) {
                        Toast.makeText(this, "本地角标资源文件已丢失", Toast.LENGTH_SHORT).show()
                    } else {
                        findViewById<AppCompatCheckBox>(R.id.useLocalChooseHeroPackage).apply {
                            isEnabled = true
                            isChecked = true
                        }
                        findViewById<HeroCardPackagePreviewView>(R.id.ivCardPackagePreview).setLocalCardPackageUri(CardPackage_URI)
                    }
                }
            }
        } else {
            Toast.makeText(this@MainActivity, "将包角标数据，与新版本不兼容，需重新设置", Toast.LENGTH_SHORT).show()
        }
    }

}
