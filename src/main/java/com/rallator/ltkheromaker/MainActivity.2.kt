package com.rallator.ltkheromaker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.HeroCardPackageSelectActivity
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SearchHeroImageActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.model.HeroCardPackage
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.sdk15.listeners.onSeekBarChangeListener

class MainActivity : AppCompatActivity(), AndroidExtensions {
    private var PHOTO_URI: Uri? = null
    private var appIcon = 0
    var isChangeFormLoadData = false
    private val PHOTO_REQUEST_GALLERY = 0
    private val CARD_PACKAGE_REQUEST_GALLERY = 0
    private var innerClassHeroCardPackageId = HeroCardPackage.None.value
    private var innerWarHeroCardPackageId = HeroCardPackage.None.value
    private var InputToolListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        // These defaults match the non-country modes, where progress 3 shows 4 points.
        sbHp.progress = 3
        sbHpMax.progress = 3
        sbSkillNum.progress = 0

        // Hiding the extra settings hides both sub-panels. Showing them restores only the panels
        // whose switches are on.
        switchMore.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llMoreSettings.visibility = View.VISIBLE
                if (switchDrawMaxHeroHp.isChecked) {
                    llMaxHp.visibility = View.VISIBLE
                }
                if (switchDrawArmor.isChecked) {
                    llArmor.visibility = View.VISIBLE
                }
            } else {
                llMoreSettings.visibility = View.GONE
                llMaxHp.visibility = View.GONE
                llArmor.visibility = View.GONE
            }
        }

        switchDrawArmor.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llArmor.visibility = View.VISIBLE
            } else {
                llArmor.visibility = View.GONE
            }
        }

        switchDrawMaxHeroHp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llMaxHp.visibility = View.VISIBLE
                if (rgGameMode.checkedRadioButtonId == rbCountryMode.id) {
                    // The limits follow the mode: in country mode a max of 5 shows 3.0, otherwise
                    // a max of 12 shows 13.
                    sbHpMax.max = 5
                } else {
                    sbHpMax.max = 12
                }
            } else {
                llMaxHp.visibility = View.GONE
                sbHp.max = 13
            }
        }

        rgGameMode.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                rbCountryMode.id -> {
                    cbIsEmpire.text = "君主武将"
                    rbGod.isEnabled = true
                    rbGod.text = "野"
                    sbHp.max = 5
                    // Progress 2 maps to 1.5, which matches the label written just below. The
                    // labels are set directly here instead of waiting for the seek bar listener.
                    sbHp.progress = 2
                    sbHpMax.progress = 2
                    sbHpMax.max = 5

                    tilHeroRelationPerson.visibility = View.VISIBLE
                    if (switchMore.isChecked &&
                        switchDrawMaxHeroHp.isChecked
                    ) {
                        llMaxHp.visibility = View.VISIBLE
                    }
                    tvHp.text = "1.5\n阴阳鱼"
                    tvHpMax.text = "1.5\n阴阳鱼"

                    // isChangeFormLoadData is a one-shot flag. While it is set, the spinner
                    // visibility is left untouched, and it is cleared on the first mode change
                    // that reads it.
                    if (!isChangeFormLoadData) {
                        spCardPackageStyle.visibility = View.GONE
                        spWarCardPackageStyle.visibility = View.VISIBLE
                    } else {
                        isChangeFormLoadData = false
                    }
                    switchDrawArmor.visibility = View.GONE
                    llArmor.visibility = View.GONE
                    ivCardPackagePreview.cardStyle = 2

                    // The built-in package option is turned on only when a package has been picked
                    // for this mode and no custom-text or local-image source is selected. Country
                    // mode and the other modes keep separate package ids.
                    if (innerWarHeroCardPackageId != HeroCardPackage.None.value && !useCustomTextHeroPackage.isChecked && !useLocalChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = true
                        useInnerChooseHeroPackage.isChecked = true
                    }
                    // If no package has been picked for this mode, a checked built-in option is
                    // unchecked and disabled.
                    if (innerWarHeroCardPackageId == HeroCardPackage.None.value && useInnerChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = false
                        useInnerChooseHeroPackage.isChecked = false
                    }
                }
                else -> {
                    // If the label already reads 主公武将, the previous mode was also a non-country
                    // mode. In that case the HP, spinner and package setup is kept and only the
                    // load flag is cleared, so the flag cannot leak into a later switch.
                    if (cbIsEmpire.text == "主公武将") {
                        isChangeFormLoadData = false
                        return@setOnCheckedChangeListener
                    }

                    cbIsEmpire.text = "主公武将"
                    rbGod.text = "神"
                    sbHp.max = 13
                    sbHp.progress = 3
                    sbHpMax.progress = 3
                    sbHpMax.max = 12

                    tilHeroRelationPerson.visibility = View.GONE
                    if (switchMore.isChecked &&
                        switchDrawMaxHeroHp.isChecked
                    ) {
                        llMaxHp.visibility = View.VISIBLE
                    }
                    tvHp.text = "4\n勾玉"
                    tvHpMax.text = "4\n勾玉"

                    if (!isChangeFormLoadData) {
                        spCardPackageStyle.visibility = View.VISIBLE
                        spWarCardPackageStyle.visibility = View.GONE
                    } else {
                        isChangeFormLoadData = false
                    }
                    switchDrawArmor.visibility = View.VISIBLE
                    if (switchMore.isChecked &&
                        switchDrawArmor.isChecked
                    ) {
                        llArmor.visibility = View.VISIBLE
                    }
                    ivCardPackagePreview.cardStyle = 1

                    if (innerClassHeroCardPackageId != HeroCardPackage.None.value && !useCustomTextHeroPackage.isChecked && !useLocalChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = true
                        useInnerChooseHeroPackage.isChecked = true
                    }
                    if (innerClassHeroCardPackageId == HeroCardPackage.None.value && useInnerChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = false
                        useInnerChooseHeroPackage.isChecked = false
                    }
                }
            }
        }

        rgKingdom.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                // A hero of the 神 kingdom can be neither lord nor custom-framed, so both options
                // are forced off.
                rbGod.id -> {
                    cbIsEmpire.isChecked = false
                    cbIsEmpire.isEnabled = false
                    switchCardTheme.isChecked = false
                }
                else -> {
                    cbIsEmpire.isEnabled = true
                }
            }
            val rb: RadioButton? = group.findViewById(checkedId)
            // isPressed separates a user tap from programmatic changes. The other group's
            // clearCheck fires this listener with checkedId -1, which finds no button. Checks set
            // from code do not clear the dual-kingdom group either.
            if (null != rb && rb.isPressed) {
                rgDualKingdom.clearCheck()
                etKingdomName.isEnabled = true
            }
        }

        rgDualKingdom.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton? = group.findViewById(checkedId)
            if (null != rb && rb.isPressed) {
                // The single-kingdom group and the dual-kingdom group are exclusive. A
                // dual-kingdom hero cannot be a lord and cannot use a custom frame color.
                rgKingdom.clearCheck()
                cbIsEmpire.isChecked = false
                cbIsEmpire.isEnabled = false
                switchCardTheme.isChecked = false
            }
        }

        cbIsEmpire.setOnCheckedChangeListener { _, _ -> }

        sbHp.onSeekBarChangeListener {
            onProgressChanged { seekBar, i, b ->
                if (rgGameMode.checkedRadioButtonId == rbCountryMode.id) {
                    // Country mode counts HP in halves, so progress i shows (i + 1) / 2.0. For
                    // example, progress 2 shows 1.5 and the max of 5 shows 3.0.
                    tvHp.text = "${(i + 1) / 2.0}\n阴阳鱼"
                } else {
                    // Other modes count whole points, shown as progress + 1. For example, progress
                    // 3 shows 4 and the max of 13 shows 14.
                    tvHp.text = "${i + 1}\n勾玉"
                }
            }
        }

        sbHpMax.onSeekBarChangeListener {
            onProgressChanged { seekBar, i, b ->
                if (rgGameMode.checkedRadioButtonId == rbCountryMode.id) {
                    tvHpMax.text = "${(i + 1) / 2.0}\n阴阳鱼"
                } else {
                    tvHpMax.text = "${i + 1}\n勾玉"
                }
            }
        }

        sbArmorNum.onSeekBarChangeListener {
            onProgressChanged { seekBar, i, b ->
                tvArmorNum.text = "${i} 护甲"
            }
        }

        sbSkillNum.onSeekBarChangeListener {
            onProgressChanged { seekBar, i, b ->
                if (i == 0) {
                    tvSkillNum.text = "自动"
                } else {
                    tvSkillNum.text = "${i}技能"
                }
            }
        }

        fabBuildHeroCard.setOnClickListener {
            if (checkInputData()) {
                val intent = Intent(applicationContext, PrevAndSaveActivity::class.java)
                // If no mode button is checked, no model extras are added.
                when (rgGameMode.checkedRadioButtonId) {
                    rbRoleMode.id -> {
                        intent.putExtra("model", buildHero() as Serializable)
                        intent.putExtra("modelType", "HeroResModel")
                    }
                    rbRole2019Mode.id -> {
                        intent.putExtra("model", buildHero2019() as Serializable)
                        intent.putExtra("modelType", "Hero2019ResModel")
                    }
                    rbCountryMode.id -> {
                        intent.putExtra("model", buildWarHero() as Serializable)
                        intent.putExtra("modelType", "WarHeroResModel")
                    }
                }
                // When no photo was chosen, PHOTO_URI is null, and toString() on a null Uri? gives
                // the string "null".
                intent.putExtra("photoUri", PHOTO_URI.toString())
                intent.putExtra("skillNum", sbSkillNum.progress)
                intent.putExtra("useCardThemeColor", useCardThemeColor)
                intent.putExtra("cardThemeColor", cardThemeColor)
                intent.putExtra("heroRecordConfigData", buildHeroConfigRecord() as Serializable)

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }
        }

        btnChooseHeroPic.setOnClickListener {
            val useSystemPicker = ACache.get(this).getAsObject(SettingActivity.picChooseUseSystemFilePickerKey)
            // When the setting has not been stored, the value is null and the ACTION_PICK picker
            // is used.
            if (useSystemPicker != null && useSystemPicker as Boolean) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // ACTION_OPEN_DOCUMENT asks for a grant that can be persisted, so the picked image
                // can be read again later.
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY)
            } else {
                val intent = Intent(Intent.ACTION_PICK)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/*"
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY)
            }
        }

        btnSearchHeroPic.setOnClickListener {
            SearchHeroImageActivity.startActivity(this, etHeroName.text.toString())
        }

        btnTypeface.setOnClickListener {
            // Cycles through 0 → 1 → 2 → 0, and each value has its own toast label.
            heroNameTypeFace = (heroNameTypeFace + 1) % 3
            val ts = when (heroNameTypeFace) {
                0 -> "默认字体"
                1 -> "备用字体"
                2 -> "系统字体"
                else -> ""
            }
            val toast = Toast.makeText(this, ts, Toast.LENGTH_SHORT)
            toast.show()
        }

        val dataFormate = SimpleDateFormat("yyyy")
        // The card year defaults to the current four-digit year.
        etCardYear.setText(dataFormate.format(Date(System.currentTimeMillis())))

        // 图标选择
        appIcon = PreferenceManager.getDefaultSharedPreferences(this).getInt("app_icon", 0)

        // 快速工具栏
        btnToolDiamond.setOnClickListener(InputToolListener)
        btnToolClub.setOnClickListener(InputToolListener)
        btnToolHeart.setOnClickListener(InputToolListener)
        btnToolSpade.setOnClickListener(InputToolListener)
        btnToolBold.setOnClickListener(InputToolListener)
        btnToolItalic.setOnClickListener(InputToolListener)
        btnToolLineFeed.setOnClickListener(InputToolListener)

        switchCardTheme.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // A frame color is refused for 神 heroes in the role modes and for any dual-kingdom
                // hero. Resetting the switch re-enters this listener with isChecked false.
                if (rbGod.isChecked && (rbRoleMode.isChecked || rbRole2019Mode.isChecked)) {
                    val toast = Toast.makeText(this, "神势力武将修改边框颜色暂未支持！", Toast.LENGTH_SHORT)
                    toast.show()
                    switchCardTheme.isChecked = false
                } else if (rgDualKingdom.checkedRadioButtonId != -1) {
                    val toast = Toast.makeText(this, "双势力武将不支持修改边框颜色！", Toast.LENGTH_SHORT)
                    toast.show()
                    switchCardTheme.isChecked = false
                }
            }
            // This runs after any reset, so it records the switch's final state.
            useCardThemeColor = switchCardTheme.isChecked
        }

        switchUseAwakeSkill.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cbSkillOneIsAwake.visibility = View.VISIBLE
                cbSkillTwoIsAwake.visibility = View.VISIBLE
                cbSkillThreeIsAwake.visibility = View.VISIBLE
                cbSkillFourIsAwake.visibility = View.VISIBLE
            } else {
                cbSkillOneIsAwake.visibility = View.GONE
                cbSkillTwoIsAwake.visibility = View.GONE
                cbSkillThreeIsAwake.visibility = View.GONE
                cbSkillFourIsAwake.visibility = View.GONE
            }
        }

        ivCardThemeColor.setOnClickListener {
            if (switchCardTheme.isChecked) {
                val colorDialog =
                    ColorPickerDialog
                        .newBuilder()
                        .setDialogTitle(R.string.select_color)
                        .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false)
                        .setColor(cardThemeColor)
                        .create()
                colorDialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
                    override fun onDialogDismissed(dialogId: Int) {

                    }

                    override fun onColorSelected(dialogId: Int, color: Int) {
                        cardThemeColor = color
                        ivCardThemeColor.setColorFilter(color)
                    }
                })
                colorDialog.show(fragmentManager, "ColorPickerDialog")
            }
        }

        spCardPackageStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    // Spinner positions 1 to 8 need no package name. The field is emptied and made
                    // INVISIBLE, which keeps its layout space. Positions 0 and 9 to 12 show the
                    // field with a hint.
                    1, 2, 3, 4, 5, 6, 7, 8 -> {
                        etCardPackageName.setText("")
                        etCardPackageName.visibility = View.INVISIBLE

                        tilCardPackageName.helperText = ""
                    }
                    else -> {
                        etCardPackageName.visibility = View.VISIBLE
                        when (position) {
                            0 -> {
                                if (rbCountryMode.isChecked) {
                                    tilCardPackageName.helperText = "阵/势/变/权/自定义"
                                } else {
                                    tilCardPackageName.helperText = "风/火/林/山/阴/雷/自定义"
                                }
                            }
                            9 -> tilCardPackageName.helperText = "智/信/仁/勇/严"
                            10 -> tilCardPackageName.helperText = "知/识/通/虞/能"
                            11 -> tilCardPackageName.helperText = "起/承/转/合"
                            12 -> tilCardPackageName.helperText = ""
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Both spinners share one listener, so a position must mean the same thing in both
        // adapters. Position 0 picks its hint from the checked mode.
        spWarCardPackageStyle.onItemSelectedListener = spCardPackageStyle.onItemSelectedListener

        // quick switch
        val picOutFrame = ACache.get(this).getAsObject(PicOutFrameMode)
        if (picOutFrame != null) {
            switchPicOutFrame.isChecked = picOutFrame as Boolean
        }
        switchPicOutFrame.setOnCheckedChangeListener { buttonView, isChecked ->
            ACache.get(this).put(PicOutFrameMode, isChecked)
        }
        // Displays narrower than 1080 px hide the switch, but the stored value above is still
        // applied.
        if (Util.getDisplayWidth(this) < 1080) {
            switchPicOutFrame.visibility = View.GONE
        }

        requestStoragePermission()

        if (intent.getBooleanExtra(reStartFromCrash, false)) {
            showCrashAlertDialog()
        }
        // Preloads the simplified-to-traditional conversion data.
        ChineseUtils.preLoad(true, TransType.SIMPLE_TO_TRADITIONAL)
        UpdateUtil.quietCheckUpdate(this)

        btnChooseHeroPackage.setOnClickListener {
            when (rgGameMode.checkedRadioButtonId) {
                rbCountryMode.id -> {
                    // The number passed selects the package set: 2 for country mode, 1 for the
                    // other modes.
                    HeroCardPackageSelectActivity.start(this, 2)
                }
                else -> {
                    HeroCardPackageSelectActivity.start(this, 1)
                }
            }
        }

        btnChooseLocalHeroPackage.setOnClickListener {
            // This uses the same picker choice as the hero photo, keyed on the same setting.
            val useSystemPicker = ACache.get(this).getAsObject(SettingActivity.picChooseUseSystemFilePickerKey)
            if (useSystemPicker != null && useSystemPicker as Boolean) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(intent, CARD_PACKAGE_REQUEST_GALLERY)
            } else {
                val intent = Intent(Intent.ACTION_PICK)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/*"
                startActivityForResult(intent, CARD_PACKAGE_REQUEST_GALLERY)
            }
        }

        setUpCardPackCheckBoxes()

        etCardPackageName2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text clears the preview's custom text, but only while the custom-text
                // source is selected.
                if (s == null || s.isBlank()) {
                    if (useCustomTextHeroPackage.isChecked) {
                        ivCardPackagePreview.customCardPackText = ""
                    }
                } else {
                    if (useCustomTextHeroPackage.isChecked) {
                        ivCardPackagePreview.customCardPackText = s.toString()
                    }
                    // Non-blank text selects the custom-text source automatically, unless a
                    // built-in or local source is already chosen.
                    if (useInnerChooseHeroPackage.isChecked || useLocalChooseHeroPackage.isChecked) {
                        // do nothing!
                    } else {
                        useCustomTextHeroPackage.isChecked = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

}
