/*
 * Runs the main hero-card editor: onCreate wires listeners that keep the game-mode, kingdom, HP,
 * skill and card-pack controls consistent with each other. The build button validates the form
 * with checkInputData, then builds a hero model chosen by game mode plus a HeroConfigRecordBean,
 * and passes both to PrevAndSaveActivity as serializable extras. Picker, history, image-search and
 * pack-selector results return through onActivityResult, which updates PHOTO_URI, CardPackage_URI
 * and the per-mode inner pack ids that the build methods later read. loadHeroConfigRecord replays
 * a record made by buildHeroConfigRecord back into the controls. The card-pack source travels as a
 * V2 string, written by parsePackageNameV2Data and decoded by setupCardPackageSettingFromRecord.
 */
package com.rallator.ltkheromaker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.act.AboutActivity
import com.rallator.ltkheromaker.act.FAQActivity
import com.rallator.ltkheromaker.act.HeroCardPackageSelectActivity
import com.rallator.ltkheromaker.act.HeroPicData
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.act.HistoryRecordActivity
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SearchHeroImageActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager.GameMode
import com.rallator.ltkheromaker.model.HeroCardPackage
import com.rallator.ltkheromaker.model.HeroCardPackageMode
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.GodHeroResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.model.classical.JinHero2019ResModel
import com.rallator.ltkheromaker.model.classical.JinHeroResModel
import com.rallator.ltkheromaker.model.classical.QunHero2019ResModel
import com.rallator.ltkheromaker.model.classical.QunHeroResModel
import com.rallator.ltkheromaker.model.classical.ShuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.classical.WeiHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WeiHeroResModel
import com.rallator.ltkheromaker.model.classical.WuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.WuHeroResModel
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
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import org.jetbrains.anko.sdk15.listeners.onSeekBarChangeListener

/**
 * Views such as sbHp, rgGameMode and etHeroName are reached through the synthetic properties
 * imported for activity_main and content_main, so the listeners and build methods read widgets
 * directly by their id names instead of holding references.
 */
@SuppressLint("Registered")
class MainActivity : AppCompatActivity(), AndroidExtensions {

    /**
     * Companion state is static, so every instance of this activity shares the typeface index, the
     * theme-colour flag and the theme colour.
     */
    companion object {
        /**
         * Cycled through 0, 1 and 2 by btnTypeface; this class only picks the toast text for each
         * index.
         */
        var heroNameTypeFace = 0
        /**
         * Mirrors switchCardTheme after its listener has run, and is sent with the build intent
         * under useCardThemeColor.
         */
        var useCardThemeColor = false
        /**
         * 卡牌标题颜色
         */
        var cardThemeColor = Color.WHITE
        /**
         * ACache key under which switchPicOutFrame's state is stored as a Boolean and read back in
         * onCreate.
         */
        val picOutFrameMode = "PicOutFrameMode"
        /**
         * Intent extra key read twice in onCreate: once to set MyCrashHandler.restartedFromCrash
         * and once to decide whether to show the crash dialog.
         */
        val reStartFromCrash = "RESTART_FROM_CRASH"//从崩溃中重启
        val autoTransChineseMode = "AutoTransChineseMode"
        /**
         * Name of the bundled asset that the red-package menu item copies out, also used as the
         * output file name.
         */
        private const val ALIPAY_RED_PACKAGE_NAME = "alipay_redpack.jpg"
    }

    /**
     * Icon index read from the default shared preferences key app_icon in onCreate; onResume
     * compares it with the stored value to know which launcher component to disable before
     * enabling the new one.
     */
    var appIcon = 0

    /**
     * Raised by loadHeroConfigRecord before it re-checks a game-mode button; the game-mode
     * listener then leaves the pack-style spinners as they are and lowers the flag, so it covers a
     * single listener run.
     */
    var isChangeFormLoadData = false

    /**
     * 当前选中的：本地选择卡包文件Uri
     */
    private var CardPackage_URI: Uri? = null //卡包封面图片的Uri

    /**
     * Time of the previous back press in milliseconds; starting at 0 makes the first press always
     * fall outside the exit window.
     */
    private var LAST_PRESS_BACK_TIME: Long = 0

    /**
     * Hero illustration source: a picked content Uri, a file path from a record, or an image URL
     * from the search screen. A null value is saved as the text "null" by toString(), which
     * loadHeroConfigRecord treats as no photo.
     */
    private var PHOTO_URI: Uri? = null

    /**
     * Request codes for startActivityForResult; onActivityResult tells the hero picture from the
     * pack cover only by these numbers.
     */
    private val PHOTO_REQUEST_GALLERY = 1// 从相册中选择
    private val CARD_PACKAGE_REQUEST_GALLERY = 6 // 卡包封面图片，从相册选择


    /**
     * Last mode passed to setHeroPicMode; buildHeroConfigRecord stores only whether it equals
     * Network.
     */
    var mHeroPicMode: HeroPicMode = HeroPicMode.Local

    /**
     * 当前局内-游戏模式选择的内置卡包ID（按照游戏模式，分别进行存储）
     */
    var innerClassHeroCardPackageId = HeroCardPackage.None.value
    /**
     * The ids are kept apart per mode, so moving between country and the other modes restores each
     * mode's own inner pack; None.value means no inner pack and leads the mode listener to untick
     * and disable the inner checkbox.
     */
    var innerWarHeroCardPackageId = HeroCardPackage.None.value

    // 输入工具栏：将符号或标签插入当前获得焦点的输入框
    private var InputToolListener: View.OnClickListener = View.OnClickListener { v->
        val inputText: String = when(v.id){
            R.id.btnToolDiamond -> "♦"
            R.id.btnToolClub -> "♣"
            R.id.btnToolHeart -> "♥"
            R.id.btnToolSpade -> "♠"
            R.id.btnToolBold -> "<b>加粗内容</b>"
            R.id.btnToolItalic -> "<i>斜体内容</i>"
            R.id.btnToolLineFeed -> "<br/>"
            else -> ""
        }

        // The focused view is cast to EditText without a check, so the toolbar expects focus to
        // sit in a text field when a button is tapped.
        val focusView = this.currentFocus
        var curEdit: Editable? = null

        if(focusView != null){
            val focuseEtd = focusView as EditText
            val curSet = focuseEtd.selectionStart
            val edtText = focuseEtd.editableText

            // A caret inside the text inserts at that spot, e.g. caret 1 in "abc" gives "a♦bc"; a
            // caret at the end (equal to length) or -1 falls to append, which for the end caret
            // gives the same result.
            curEdit = if(curSet>=0 && curSet <edtText.length){
                edtText.insert(curSet,inputText)
            }else{
                edtText.append(inputText)
            }
        }

        // Both insert and append return the Editable, so curEdit stays null only when nothing had
        // focus, and only then is the hint toast shown.
        if(curEdit == null){
            Toast.makeText(this,"输入技能时描述时，点击使用",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crash-restart extra is copied before the layout is set, so MyCrashHandler sees it
        // from the start of this launch.
        MyCrashHandler.restartedFromCrash = intent.getBooleanExtra(reStartFromCrash, false)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        // Bar progress is HP minus one, so 3 stands for 4 HP, matching the non-country defaults
        // the game-mode listener sets; skill progress 0 means one skill.
        sbHp.progress = 3
        sbHpMax.progress = 3
        sbSkillNum.progress = 0

        // Closing the extra section also hides the max-HP and armor rows; opening it brings each
        // row back only when that row's own switch is on, so the rows follow both switches.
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

        // Armor row visibility follows this switch directly, without checking whether the extra
        // section is open.
        switchDrawArmor.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llArmor.visibility = View.VISIBLE
            } else {
                llArmor.visibility = View.GONE
            }
        }

        // While max HP is drawn, its bar ranges over 0..5 in country mode and 0..12 otherwise,
        // giving 1..6 and 1..13 after the build methods add one.
        switchDrawMaxHeroHp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llMaxHp.visibility = View.VISIBLE
                if (rgGameMode.checkedRadioButtonId == rbCountryMode.id) {
                    sbHpMax.max = 5
                } else {
                    sbHpMax.max = 12
                }
            } else {
                llMaxHp.visibility = View.GONE
                sbHp.max = if (rgGameMode.checkedRadioButtonId == rbCountryMode.id) 5 else 13
            }
        }

        // Reconfigures the form for the checked mode: country mode uses 0..5 HP bars with
        // half-unit labels and shows the relation-person field, while the other modes use a 0..13
        // HP bar and a 0..12 max-HP bar and show the armor switch.
        rgGameMode.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                rbCountryMode.id -> {
                    cbIsEmpire.text = "君主武将"
                    rbGod.isEnabled = true
                    rbGod.text = "野"
                    // Progress 2 gives hp 3 in the build methods; the label set below shows 1.5,
                    // the same halving loadHeroConfigRecord applies to country-mode hp.
                    sbHp.max = 5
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

                    // During a record load the spinner visibility is left alone and the flag is
                    // lowered here; otherwise the war spinner replaces the classic one.
                    if (!isChangeFormLoadData) {
                        spCardPackageStyle.visibility = View.GONE
                        spWarCardPackageStyle.visibility = View.VISIBLE
                    } else {
                        isChangeFormLoadData = false
                    }
                    switchDrawArmor.visibility = View.GONE
                    llArmor.visibility = View.GONE
                    // Country mode passes style 2 and the other branch passes style 1, the same
                    // numbers given to HeroCardPackageSelectActivity.start for each mode.
                    ivCardPackagePreview.setCardStyle(2)

                    // On entering country mode the inner-pack checkbox is ticked again when a war
                    // pack id is stored and no other source is ticked; the next test unticks and
                    // disables it when no war pack is stored.
                    if (innerWarHeroCardPackageId != HeroCardPackage.None.value && !useCustomTextHeroPackage.isChecked && !useLocalChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = true
                        useInnerChooseHeroPackage.isChecked = true
                    }
                    if (innerWarHeroCardPackageId == HeroCardPackage.None.value && useInnerChooseHeroPackage.isChecked) {
                        useInnerChooseHeroPackage.isEnabled = false
                        useInnerChooseHeroPackage.isChecked = false
                    }
                }
                else -> {
                    // The ruler label already holding the non-country text means the form is
                    // already set for a non-country mode, so moving between the two non-country
                    // modes returns here after lowering the load flag and keeps HP, labels and
                    // spinners.
                    if (cbIsEmpire.text == "主公武将") {
                        isChangeFormLoadData = false
                        return@setOnCheckedChangeListener
                    }

                    cbIsEmpire.text = "主公武将"
                    rbGod.text = "神"
                    // Max 13 lets progress 13 serve as the top step, at which the build methods
                    // read HP from tvHp's first line instead of adding one.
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
                    ivCardPackagePreview.setCardStyle(1)

                    // Same per-mode restore as the country branch, using the classic inner pack
                    // id.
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

        // The god (or ye) button rules out the ruler checkbox and the theme colour, so both are
        // cleared; any other single kingdom, and the empty selection left by clearCheck,
        // re-enables the ruler checkbox.
        rgKingdom.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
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
            // isPressed is true during a user tap, so the dual group is cleared only when the user
            // taps a kingdom, not when a button is checked from code as in loadHeroConfigRecord.
            if (null != rb && rb.isPressed) {
                rgDualKingdom.clearCheck()
                etKingdomName.isEnabled = true
            }
        }

        // A tapped dual-kingdom button clears the single-kingdom group and rules out ruler and
        // theme colour, so only one of the two groups holds a selection.
        rgDualKingdom.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton? = group.findViewById(checkedId)
            if (null != rb && rb.isPressed) {
                // clearCheck fires the kingdom listener, whose else branch re-enables the ruler
                // checkbox; the lines after it run later and disable it again, so this order
                // decides the final state.
                rgKingdom.clearCheck()
                cbIsEmpire.isChecked = false
                cbIsEmpire.isEnabled = false
                switchCardTheme.isChecked = false
            }
        }

        cbIsEmpire.setOnCheckedChangeListener(FunctionOnCheckedChangeListener(NoopCheckedChangeHandler))

        // A new handler object is built for every progress event, so any state kept between events
        // has to live in the activity rather than in the handler.
        sbHp.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser -> HpSeekChangeHandler(this@MainActivity)(seekBar!!, progress, fromUser) }
        }

        sbHpMax.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser -> HpMaxSeekChangeHandler(this@MainActivity)(seekBar!!, progress, fromUser) }
        }

        sbArmorNum.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser -> ArmorSeekChangeHandler(this@MainActivity)(seekBar!!, progress, fromUser) }
        }

        sbSkillNum.onSeekBarChangeListener {
            onProgressChanged { seekBar, progress, fromUser -> SkillCountSeekChangeHandler(this@MainActivity)(seekBar!!, progress, fromUser) }
        }

        // Nothing launches unless checkInputData passes; the model class follows the game mode and
        // is named in modelType beside it, and with no mode button checked no model extra is
        // added.
        fabBuildHeroCard.setOnClickListener {
            if (checkInputData()) {
                val intent = Intent(applicationContext, PrevAndSaveActivity::class.java)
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
                // With no picture chosen this sends the text "null".
                intent.putExtra("photoUri", PHOTO_URI.toString())
                intent.putExtra("skillNum", sbSkillNum.progress)
                intent.putExtra("useCardThemeColor", useCardThemeColor)
                intent.putExtra("cardThemeColor", cardThemeColor)
                // The record is built from the same form state as the model, so the preview screen
                // receives both views of one card.
                intent.putExtra("heroRecordConfigData", buildHeroConfigRecord() as Serializable)

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            }
        }

        // The picker follows the cached setting: ACTION_OPEN_DOCUMENT when it is true, ACTION_PICK
        // when it is false or was never stored (null). Both return under PHOTO_REQUEST_GALLERY.
        btnChooseHeroPic.setOnClickListener {
            val useSystemPicker = ACache.get(this).getAsObject(SettingActivity.PicChooseUseSystemFilePickerKey)
            if (useSystemPicker != null && useSystemPicker as Boolean) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // The persistable grant flag lets onActivityResult ask for lasting access through
                // requireUriPermission.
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
            // Starts the image search with the hero name currently typed; its result returns under
            // SEARCH_HERO_IMAGE_CODE.
            SearchHeroImageActivity.startActivity(this, etHeroName.text.toString())
        }

        btnTypeface.setOnClickListener {
            // (n + 1) % 3 cycles 0, 1, 2, 0; from 2 the next press gives 0 and shows the first
            // label.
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

        // Pre-fills the year field with the current four-digit year; the build methods fall back
        // to the same value when the field is left empty.
        val dataFormate = SimpleDateFormat("yyyy")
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

        // Turning the switch on is undone for a god-kingdom card in the two role modes and for any
        // dual-kingdom card; setting isChecked false re-enters this listener, and in both runs the
        // last line copies the final switch state into useCardThemeColor.
        switchCardTheme.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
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
            useCardThemeColor = switchCardTheme.isChecked
        }

        // The per-skill awake checkboxes are visible only while this switch is on; the build
        // methods read them only when both switchMore and this switch are on.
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

        // The colour dialog opens only while the theme switch is on, starts at the current
        // cardThemeColor and reports the choice through ThemeColorPickerListener.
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
                colorDialog.setColorPickerDialogListener(ThemeColorPickerListener(this))
                colorDialog.show(supportFragmentManager, "ColorPickerDialog")
            }
        }

        // Positions 1 to 8 clear and hide the pack-name field; every other position shows it with
        // a hint of valid names, where position 0's hint depends on country mode. Positions past
        // 12 show the field but keep the previous hint.
        spCardPackageStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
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

        // The war spinner shares this listener, so the same position numbers drive both spinners'
        // item lists.
        spWarCardPackageStyle.onItemSelectedListener = spCardPackageStyle.onItemSelectedListener

        // quick switch
        val picOutFrame = ACache.get(this).getAsObject(picOutFrameMode)
        if (picOutFrame != null) {
            switchPicOutFrame.isChecked = picOutFrame as Boolean
        }
        switchPicOutFrame.setOnCheckedChangeListener { buttonView, isChecked ->
            ACache.get(this).put(picOutFrameMode, isChecked)
        }
        // Narrow displays (under 1080 by Util.getDisplayWidth) hide the switch, while the stored
        // value stays in effect.
        if (Util.getDisplayWidth(this) < 1080) {
            switchPicOutFrame.visibility = View.GONE
        }

        requestStoragePermission()

        // The crash dialog appears only on a launch that carried the crash-restart extra.
        if (intent.getBooleanExtra(reStartFromCrash, false)) {
            showCrashAlertDialog()
        }
        // Preloads ChineseUtils for simplified-to-traditional conversion during startup.
        ChineseUtils.preLoad(true, TransType.SIMPLE_TO_TRADITIONAL)
        UpdateUtil.quietCheckUpdate(this)

        // The selector receives 2 for country mode and 1 otherwise, and its result comes back
        // under SETECT_INNER_HERO_PACKAGE_CODE.
        btnChooseHeroPackage.setOnClickListener {
            when (rgGameMode.checkedRadioButtonId) {
                rbCountryMode.id -> {
                    HeroCardPackageSelectActivity.start(this, 2)
                }
                else -> {
                    HeroCardPackageSelectActivity.start(this, 1)
                }
            }
        }

        // Same picker choice as the hero picture, but the result arrives under
        // CARD_PACKAGE_REQUEST_GALLERY and updates CardPackage_URI.
        btnChooseLocalHeroPackage.setOnClickListener {
            val useSystemPicker = ACache.get(this).getAsObject(SettingActivity.PicChooseUseSystemFilePickerKey)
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

        // Attaches the listeners that keep the three pack-source checkboxes exclusive; the text
        // watcher below relies on them when it ticks the custom-text box.
        setUpCardPackCheckBoxes()

        // Typing non-blank text ticks the custom-text source unless an inner or local source is
        // already ticked, which fires that checkbox's listener; clearing the text blanks the
        // preview text but leaves the checkbox ticked.
        etCardPackageName2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isBlank()) {
                    if (useCustomTextHeroPackage.isChecked) {
                        ivCardPackagePreview.setCustomCardPackText("")
                    }
                } else {
                    if (useCustomTextHeroPackage.isChecked) {
                        ivCardPackagePreview.setCustomCardPackText(s.toString())
                    }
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
                true
            }

            R.id.action_help -> {
                startActivity(Intent(this, FAQActivity::class.java))
                true
            }
            R.id.action_history -> {
                HistoryRecordActivity.startActivity(this)
                true
            }
            R.id.action_setting -> {
                SettingActivity.startActivity(this)
                true
            }
            // Copies the bundled asset into an LTKHeroCard folder under external storage, asks the
            // media scanner to index it, then opens a deep link with ACTION_VIEW. With no app to
            // handle the link, ActivityNotFoundException falls to the generic catch and its toast;
            // write failures land in the IOException catch first.
            R.id.action_alipay_redPackage -> {
                val input = assets.open(ALIPAY_RED_PACKAGE_NAME)
                val dir = File(Environment.getExternalStorageDirectory(), "LTKHeroCard")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, ALIPAY_RED_PACKAGE_NAME)
                try {
                    val outStream = FileOutputStream(file)
                    input.copyTo(outStream, 1024)
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
                    val uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    applicationContext.packageManager
                    startActivity(intent)
                    Toast.makeText(this, "红包二维码已保存到本地，在扫一扫中 点击相册 选择红包二维码图片即可领取", Toast.LENGTH_LONG).show()
                } catch (e: IOException) {
                    Toast.makeText(this, "保存红包二维码失败，请检查存储空间是否充足", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "设备尚未安装支付宝", Toast.LENGTH_SHORT).show()
                }
                true
            }
            R.id.action_update -> {
                UpdateUtil.checkUpdate(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each result kind is handled by its own if block, each checking its request code and
     * RESULT_OK, so a result no block matches is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            // 从相册返回的数据
            PHOTO_URI = data.data
            // setHeroPicMode reloads the preview from PHOTO_URI, so PHOTO_URI has to be set before
            // the call.
            setHeroPicMode(HeroPicMode.Local)
            // Asks for persistable access so the Uri kept in a saved record can still open later;
            // a SecurityException is ignored, leaving only the temporary grant.
            data.requireUriPermission()
        }

        if (requestCode == HistoryRecordActivity.HISTORY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The cast fails if the result carries no record, so a successful history result has
            // to include heroRecordConfigData.
            val heroConfigData = data?.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
            loadHeroConfigRecord(heroConfigData)
        }

        if (requestCode == SearchHeroImageActivity.SEARCH_HERO_IMAGE_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 网络搜索英雄皮肤图片返回
            val heroPicData = data.getSerializableExtra("HeroPicData") as HeroPicData
            // The image URL is kept as PHOTO_URI, and Network mode fills in and locks the painter
            // field from heroPicData.
            PHOTO_URI = Uri.parse(heroPicData.imageUrl)
            setHeroPicMode(HeroPicMode.Network, heroPicData)
        }

        // A value of 0 leaves the stored id for the current mode unchanged; the checkbox is then
        // unticked and disabled only when that stored id is None.
        if (requestCode == HeroCardPackageSelectActivity.SETECT_INNER_HERO_PACKAGE_CODE
                && resultCode == Activity.RESULT_OK && data != null) {
            // 内置卡包选择后返回
            val cardPackageValue = data.getIntExtra(HeroCardPackageSelectActivity.HERO_PACKAGR_VALUE_KEY, 0)
            val mode = rgGameMode.checkedRadioButtonId
            if (mode != rbCountryMode.id) {
                // 非国战模式

                // 当前选择的卡包不为空
                if (cardPackageValue != 0) {
                    // 内置卡包
                    useInnerChooseHeroPackage.isEnabled = true
                    // Ticking inner fires its listener, which unticks the other two boxes and
                    // gives the preview a null id; the explicit call after the id is stored then
                    // shows the chosen pack.
                    useInnerChooseHeroPackage.isChecked = true
                    useLocalChooseHeroPackage.isChecked = false
                    useCustomTextHeroPackage.isChecked = false
                    this.innerClassHeroCardPackageId = cardPackageValue
                    ivCardPackagePreview.setInnerCardPackageId(innerClassHeroCardPackageId)
                }

                // 当前选择的卡包为空
                if (this.innerClassHeroCardPackageId == HeroCardPackage.None.value) {
                    useInnerChooseHeroPackage.isChecked = false
                    useInnerChooseHeroPackage.isEnabled = false
                }
            } else {
                // 国战模式
                if (cardPackageValue != 0) {
                    // 内置卡包
                    useInnerChooseHeroPackage.isEnabled = true
                    useInnerChooseHeroPackage.isChecked = true
                    useLocalChooseHeroPackage.isChecked = false
                    useCustomTextHeroPackage.isChecked = false
                    this.innerWarHeroCardPackageId = cardPackageValue
                    ivCardPackagePreview.setInnerCardPackageId(innerWarHeroCardPackageId)
                }

                // 当前选择的卡包为空
                if (this.innerWarHeroCardPackageId == HeroCardPackage.None.value) {
                    useInnerChooseHeroPackage.isChecked = false
                    useInnerChooseHeroPackage.isEnabled = false
                }
            }
        }

        // Ticking the local box fires its listener, which previews CardPackage_URI, so the Uri is
        // assigned before the box is ticked.
        if (requestCode == CARD_PACKAGE_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            // 从相册返回的数据
            CardPackage_URI = data.data
            useLocalChooseHeroPackage.isEnabled = true
            useLocalChooseHeroPackage.isChecked = true
            useInnerChooseHeroPackage.isChecked = false
            useCustomTextHeroPackage.isChecked = false
            ivCardPackagePreview.setLocalCardPackageUri(CardPackage_URI)
            data.requireUriPermission()
        }
    }

    /**
     * 申请单个文件访问的永久权限
     */
    private fun Intent.requireUriPermission() {
        // Works on this result Intent's data; a null Uri does nothing.
        data?.let {
            try {
                contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } catch (e: SecurityException) {
                // 无法获取永久权限时忽略
            }
        }

    }

    // Wires the card-pack selection checkboxes together so that only one source is active at a time
    // and the card-pack preview follows the chosen source.
    private fun setUpCardPackCheckBoxes() {
        // Ticking one box unticks the other two, which re-enters their listeners in the unchecked
        // branch; those fall back to the empty preview only when no box is ticked, and the newly
        // ticked box's preview call comes after, so the preview ends on the new source.
        useInnerChooseHeroPackage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                useLocalChooseHeroPackage.isChecked = false
                useCustomTextHeroPackage.isChecked = false
                // The preview receives null rather than the stored id; onActivityResult and
                // setupCardPackageSettingFromRecord set the real id on the preview right after
                // ticking.
                ivCardPackagePreview.setInnerCardPackageId(null)
            } else if (!useCustomTextHeroPackage.isChecked &&
                !useLocalChooseHeroPackage.isChecked
            ) {
                ivCardPackagePreview.setNoneCardPackMode()
            }
        }

        useLocalChooseHeroPackage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                useInnerChooseHeroPackage.isChecked = false
                useCustomTextHeroPackage.isChecked = false
                ivCardPackagePreview.setLocalCardPackageUri(CardPackage_URI)
            } else {
                if (!useCustomTextHeroPackage.isChecked &&
                    !useInnerChooseHeroPackage.isChecked
                )
                    ivCardPackagePreview.setNoneCardPackMode()
            }
        }

        useCustomTextHeroPackage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                useLocalChooseHeroPackage.isChecked = false
                useInnerChooseHeroPackage.isChecked = false
                ivCardPackagePreview.setCustomCardPackText(
                    etCardPackageName2.text.toString()
                )
            } else {
                if (!useInnerChooseHeroPackage.isChecked &&
                    !useLocalChooseHeroPackage.isChecked
                )
                    ivCardPackagePreview.setNoneCardPackMode()
            }
        }
    }

    /**
     * Builds the pack string as V2, mode value and data joined by full-width colons, e.g.
     * V2：<Inner.value>：<inner id> or V2：<CustomText.value>：<text>. Each ticked source appends its
     * own segment, a ticked custom box with blank text adds nothing, and an empty result becomes
     * V2：<None.value>.
     */
    private fun parsePackageNameV2Data(): String {
        val packageNameBuilder = StringBuilder("")
        if (findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).isChecked) {
            packageNameBuilder.append("V2：").append(HeroCardPackageMode.Inner.value).append("：").apply {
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
            if (!findViewById<TextInputEditText>(R.id.etCardPackageName2).text.isNullOrBlank()) {
                packageNameBuilder.append("V2：").append(HeroCardPackageMode.CustomText.value).append("：").apply {
                    append(findViewById<TextInputEditText>(R.id.etCardPackageName2).text)
                }
            }
        }
        // A ticked local box with no Uri adds nothing, so the result falls back to the None form.
        if (findViewById<AppCompatCheckBox>(R.id.useLocalChooseHeroPackage).isChecked && CardPackage_URI != null) {
            packageNameBuilder.append("V2：").append(HeroCardPackageMode.Local.value).append("：").apply {
                append(CardPackage_URI.toString())
                println("生成数据时，读取的角标图片Uri$CardPackage_URI")
            }
        }
        return packageNameBuilder.toString().ifBlank { "V2：${HeroCardPackageMode.None.value}"}
    }

    /**
     * Decodes the string made by parsePackageNameV2Data: it splits on the full-width colon, part 1
     * picks the mode and part 2 holds the id, text or Uri. A string without the V2 prefix only
     * raises a toast and leaves the pack controls unchanged; the None form matches no branch and
     * changes only the card style.
     */
    private fun setupCardPackageSettingFromRecord(gameMode: Int, packageNameData: String) {
        if(packageNameData.startsWith("V2：")) {
            val dataList = packageNameData.split("：")
            findViewById<HeroCardPackagePreviewView>(R.id.ivCardPackagePreview).setCardStyle(gameMode)
            // toInt throws NumberFormatException if the mode part is not a number.
            when(dataList[1].toInt()) {
                HeroCardPackageMode.Inner.value -> {
                    if(gameMode == GameMode.CountryMode) {
                        innerWarHeroCardPackageId = dataList[2].toInt()
                    } else {
                        innerClassHeroCardPackageId = dataList[2].toInt()
                    }
                    // Inner is ticked first, which fires its listener; the custom and local boxes
                    // are then cleared explicitly, the local one is also disabled, and the preview
                    // gets the real id last.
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
                    // The text is restored before the box is ticked, so the custom-text listener
                    // previews the restored text.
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
                    if(gameMode == GameMode.CountryMode) {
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
                    // The inner source is disabled and the id for this mode reset to None, so a
                    // later mode switch does not re-tick it.
                    findViewById<AppCompatCheckBox>(R.id.useInnerChooseHeroPackage).apply {
                        isEnabled = false
                        isChecked = false
                    }
                    if(gameMode == GameMode.CountryMode) {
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
                    // Content Uris are accepted without checking; a plain path must still name an
                    // existing file, and when it does not the local box is left unticked with a
                    // toast and no preview change.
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

    /**
     * Always reloads the preview from PHOTO_URI with Glide, showing the soldier placeholder while
     * loading or when PHOTO_URI is null, then sets the source label and the painter field for the
     * mode.
     */
    private fun setHeroPicMode(mode: HeroPicMode, data: HeroPicData? = null) {
        mHeroPicMode = mode
        Glide.with(ivHeroPicPreview)
            .load(PHOTO_URI)
            .placeholder(R.mipmap.man_soldiers)
            .into(ivHeroPicPreview)
        when (mode) {
            HeroPicMode.Default -> {
                tvHeroPicSource.text = "插画来源：默认插画"
                etPainter.isEnabled = true
            }
            HeroPicMode.Local -> {
                tvHeroPicSource.text = "插画来源：本地插画"
                etPainter.isEnabled = true
            }
            HeroPicMode.Network -> {
                tvHeroPicSource.text = "插画来源：版权插画\n（画师信息无法修改）"
                data?.let {
                    // The painter field is filled and locked only when the search result names a
                    // painter; the sentinel text keeps it editable, and with data null, as during
                    // a record load, the field keeps its current state.
                    if(data.illustrator !="无画师信息"){
                        etPainter.setText(data.illustrator)
                        etPainter.isEnabled = false
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Checks kingdom, name, title and then skills in that order, showing a snackbar for the first
     * failure and returning false without checking the rest.
     */
    fun checkInputData(): Boolean {
        Log.d("CheckID:", "${rgKingdom.checkedRadioButtonId}")
        if (rgKingdom.checkedRadioButtonId == -1 && rgDualKingdom.checkedRadioButtonId == -1) {
            Snackbar.make(cdl, "请选择武将势力！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (etHeroName.text.isNullOrEmpty()) {
            Snackbar.make(cdl, "请输入武将名字！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (etHeroDes.text.isNullOrEmpty()) {
            Snackbar.make(cdl, "请输入武将称号！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        // Each filled skill adds a distinct weight, so the sum tells exactly which skills are complete
        var countSkill = 0
        if (!etSkillOneName.text.isNullOrEmpty() && !etSkillOneDes.text.isNullOrEmpty() && sbSkillNum.progress >= 0) {
            countSkill += 1
        }
        if (!etSkillTwoName.text.isNullOrEmpty() && !etSkillTwoDes.text.isNullOrEmpty() && sbSkillNum.progress >= 1) {
            countSkill += 2
        }
        if (!etSkillThreeName.text.isNullOrEmpty() && !etSkillThreeDes.text.isNullOrEmpty() && sbSkillNum.progress >= 2) {
            countSkill += 3
        }
        if (!etSkillFourName.text.isNullOrEmpty() && !etSkillFourDes.text.isNullOrEmpty() && sbSkillNum.progress == 3) {
            countSkill += 4
        }

        // With progress 1 (two skills) and skills one and two complete, countSkill is 1 + 2 = 3
        // and passes; completing only skill two gives 2 and fails. Skills past the chosen count
        // add nothing because of the progress tests above.
        val skillPass = when (sbSkillNum.progress) {
            0 -> countSkill == (0 + 1)
            1 -> countSkill == (0 + 1 + 2)
            2 -> countSkill == (0 + 1 + 2 + 3)
            3 -> countSkill == (0 + 1 + 2 + 3 + 4)
            else -> false
        }

        if (!skillPass) {
            Snackbar.make(cdl, "请按您选择的技能数量填写完整！", Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /** 构建武将参数 */
    fun buildHero(): HeroResModel {
        // The model class follows the kingdom group; a dual-kingdom pick uses its first kingdom's
        // class and sets dualKingdomId 7 to 12, the same numbers buildHeroConfigRecord stores as
        // kingdomId.
        lateinit var heroModel: HeroResModel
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


        // A theme colour replaces the model with the Qun class, dropping any dualKingdomId set
        // above; the kingdom name then comes from the text field, or from the checked single
        // kingdom when the field is empty.
        if (switchCardTheme.isChecked) {
            heroModel = QunHeroResModel()
            if (etKingdomName.text.toString().isEmpty()) {
                when (rgKingdom.checkedRadioButtonId) {
                    rbShu.id -> {
                        heroModel.kingdomName = "蜀"
                    }
                    rbWei.id -> {
                        heroModel.kingdomName = "魏"
                    }
                    rbWu.id -> {
                        heroModel.kingdomName = "吴"
                    }
                    rbQun.id -> {
                        heroModel.kingdomName = "群"
                    }
                    rbGod.id -> {
                        heroModel.kingdomName = "神"
                    }
                    rbJin.id -> {
                        heroModel.kingdomName = "晋"
                    }
                    else -> {
                        heroModel.kingdomName = "群"
                    }
                }
            } else {
                heroModel.kingdomName = etKingdomName.text.toString()
            }
        } else {
            heroModel.kingdomName = etKingdomName.text.toString()
        }

        heroModel.apply {
            heroName = etHeroName.text.toString()
            heroDes = etHeroDes.text.toString()
            // Bar step plus one, so progress 3 gives 4 HP.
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
            isMoreSettings = switchMore.isChecked
            //卡牌信息
            isDrawHeroMaxHp = switchDrawMaxHeroHp.isChecked
            heroMaxHp = sbHpMax.progress + 1
            isDrawArmor = switchDrawArmor.isChecked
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
            // The pack is stored in the V2 form that setupCardPackageSettingFromRecord reads back.
            packageName = parsePackageNameV2Data()
        }
        // At the top step HP comes from tvHp's first line, e.g. a label of "15" then a line break
        // gives 15; the label has to contain a line break, since indexOf would return -1 and
        // substring would throw.
        if (sbHp.progress == 13){
            heroModel.heroHp = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }
        // Awake flags are written at indices 1 to 4 for skills one to four, and only when both the
        // extra section and the awake switch are on; index 0 is left untouched.
        if (switchMore.isChecked) {
            if (switchUseAwakeSkill.isChecked) {
                heroModel.apply {
                    isUseAwakeSkill = switchUseAwakeSkill.isChecked
                    isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
                    isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
                    isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
                    isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
                }
            }
        }
        return heroModel
    }

    // Builds the old-version hero model by reading the kingdom, stats, skill, copyright and
    // package fields from the screen's views.
    fun buildHeroOldVersion(): HeroResModel {
        // Unlike buildHero, this has no Jin or dual-kingdom branches and no max-HP or armor
        // fields, and it stores the pack as the spinner item and name joined by ':' instead of the
        // V2 form.
        var heroResModel: HeroResModel
        when (rgKingdom.checkedRadioButtonId) {
            rbShu.id -> heroResModel = ShuHeroResModel()
            rbWei.id -> heroResModel = WeiHeroResModel()
            rbWu.id -> heroResModel = WuHeroResModel()
            rbQun.id -> heroResModel = QunHeroResModel()
            rbGod.id -> heroResModel = GodHeroResModel()
            else -> heroResModel = ShuHeroResModel()
        }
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
            heroResModel.kingdomName = etKingdomName.text.toString()
        }
        heroResModel.heroName = etHeroName.text.toString()
        heroResModel.heroDes = etHeroDes.text.toString()
        heroResModel.heroHp = sbHp.progress + 1
        heroResModel.isEmpire = cbIsEmpire.isChecked
        heroResModel.skillOneName = etSkillOneName.text.toString()
        heroResModel.skillOneDes = etSkillOneDes.text.toString()
        heroResModel.skillTwoName = etSkillTwoName.text.toString()
        heroResModel.skillTwoDes = etSkillTwoDes.text.toString()
        heroResModel.skillThreeName = etSkillThreeName.text.toString()
        heroResModel.skillThreeDes = etSkillThreeDes.text.toString()
        heroResModel.skillFourName = etSkillFourName.text.toString()
        heroResModel.skillFourDes = etSkillFourDes.text.toString()
        heroResModel.isMoreSettings = switchMore.isChecked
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
        // A selected item S with name text N gives "S:N"; a hidden, cleared name field gives "S:".
        val packageName = "$packageStyle:$packageText"
        heroResModel.packageName = packageName
        // At this step the HP is taken from the label text before its line break
        if (sbHp.progress == 13) {
            val tmp = tvHp.text.toString()
            val realHp = tmp.substring(
                0, tvHp.text.toString()
                    .indexOf("\n")
            )
            heroResModel.heroHp = Integer.parseInt(realHp)
        }
        if (switchMore.isChecked) {
            if (switchUseAwakeSkill.isChecked) {
                heroResModel.isUseAwakeSkill = switchUseAwakeSkill.isChecked
                heroResModel.isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
                heroResModel.isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
                heroResModel.isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
                heroResModel.isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
            }
        }
        return heroResModel
    }

    /**
     * 根据界面输入构建2019版武将卡数据
     */
    fun buildHero2019(): HeroResModel {
        // Chooses among the 2019 model classes the same way buildHero chooses its classes, and
        // fills the same fields including max HP, armor and the V2 pack string.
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
            // As in buildHero, the theme switch swaps in the Qun 2019 model and drops any
            // dual-kingdom id set above.
            resourceModel = QunHero2019ResModel()
            if (etKingdomName.text.toString().isEmpty()) {
                resourceModel.kingdomName = when(rgKingdom.checkedRadioButtonId){
                    rbShu.id -> "蜀"
                    rbWei.id -> "魏"
                    rbWu.id -> "吴"
                    rbQun.id -> "群"
                    rbGod.id -> "神"
                    rbJin.id -> "晋"
                    else -> "群"
                }
            } else {
                resourceModel.kingdomName = etKingdomName.text.toString()
            }
        } else {
            resourceModel.kingdomName = etKingdomName.text.toString()
        }

        resourceModel.heroName = etHeroName.text.toString()
        resourceModel.heroDes = etHeroDes.text.toString()
        resourceModel.heroHp = sbHp.progress+1
        resourceModel.isEmpire = cbIsEmpire.isChecked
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
        resourceModel.isMoreSettings = switchMore.isChecked
        resourceModel.isDrawHeroMaxHp = switchDrawMaxHeroHp.isChecked
        // Max HP is written whether or not it will be drawn; isDrawHeroMaxHp decides its use.
        resourceModel.heroMaxHp = sbHpMax.progress+1
        resourceModel.isDrawArmor= switchDrawArmor.isChecked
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
            resourceModel.heroHp = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }

        // 启用觉醒技时，记录各技能是否为觉醒技
        if (switchMore.isChecked && switchUseAwakeSkill.isChecked) {
            resourceModel.isUseAwakeSkill = switchUseAwakeSkill.isChecked

            resourceModel.isAwakeSkill[1] = cbSkillOneIsAwake.isChecked
            resourceModel.isAwakeSkill[2] = cbSkillTwoIsAwake.isChecked
            resourceModel.isAwakeSkill[3] = cbSkillThreeIsAwake.isChecked
            resourceModel.isAwakeSkill[4] = cbSkillFourIsAwake.isChecked
        }

        return resourceModel
    }

    // Reads the kingdom, hero and skill controls from the screen and fills in a new war hero model.
    fun buildWarHero(): WarHeroResModel {
        var warHero: WarHeroResModel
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
                // In country mode the god button stands for ye, matching the label the game-mode
                // listener gives it, and maps to YeWarHeroResModel.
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
                warHero = ShuWarHeroResModel()
            }
        }
        if (switchCardTheme.isChecked) {
            // The theme swap happens before the ye check below, so a themed card is a Qun model
            // and keeps the ruler checkbox value.
            warHero = QunWarHeroResModel()
            if (etKingdomName.text.toString().isNotEmpty()) {
                warHero.kingdomName =
                    etKingdomName.text.toString()
            } else {
                if (rgKingdom.checkedRadioButtonId == rbShu.id) {
                    warHero.kingdomName = "蜀"
                } else if (rgKingdom.checkedRadioButtonId == rbWei.id) {
                    warHero.kingdomName = "魏"
                } else if (rgKingdom.checkedRadioButtonId == rbWu.id) {
                    warHero.kingdomName = "吴"
                } else if (rgKingdom.checkedRadioButtonId == rbQun.id) {
                    warHero.kingdomName = "群"
                } else if (rgKingdom.checkedRadioButtonId == rbGod.id) {
                    warHero.kingdomName = "野"
                } else if (rgKingdom.checkedRadioButtonId == rbJin.id) {
                    warHero.kingdomName = "晋"
                } else {
                    warHero.kingdomName = "群"
                }
            }
        } else {
            warHero.kingdomName = etKingdomName.text.toString()
        }
        warHero.heroName = etHeroName.text.toString()
        warHero.heroDes = etHeroDes.text.toString()
        // Country-mode HP counts halves, so progress 2 gives 3, shown as 1.5; max HP uses the same
        // scale.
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
        warHero.isKing = cbIsEmpire.isChecked
        // A ye hero is never king, whatever the ruler checkbox says.
        if (warHero is YeWarHeroResModel) {
            warHero.isKing = false
        }
        warHero.isMoreSettings = switchMore.isChecked
        warHero.heroRemark = etHeroRemark.text.toString()
        // The max-HP switch sets this model's faded-HP flag.
        warHero.isDrawHeroFadeHp = switchDrawMaxHeroHp.isChecked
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
        // The relation person is stored only by the country-mode builders.
        warHero.relationPerson = etHeroRelationPerson.text.toString()
        if (switchMore.isChecked && switchUseAwakeSkill.isChecked) {
            warHero.isUseAwakeSkill = switchUseAwakeSkill.isChecked
            val awakeSkills = warHero.isAwakeSkill
            awakeSkills[1] = cbSkillOneIsAwake.isChecked
            awakeSkills[2] = cbSkillTwoIsAwake.isChecked
            awakeSkills[3] = cbSkillThreeIsAwake.isChecked
            awakeSkills[4] = cbSkillFourIsAwake.isChecked
        }
        return warHero
    }

    //生成卡面部分

    fun buildWarHeroOldVersion(): WarHeroResModel {
        // Like buildWarHero but without Jin, dual kingdoms or max-HP fields, and the pack name is
        // taken straight from etCardPackageName instead of the V2 form.
        var castHeroModel: WarHeroResModel
        val findCastId: Int = rgKingdom.checkedRadioButtonId //找到选中的卡面势力的UI
        castHeroModel = when (findCastId) { //按照UI来生成
            rbShu.id -> ShuWarHeroResModel()
            rbWei.id -> WeiWarHeroResModel()
            rbWu.id -> WuWarHeroResModel()
            rbQun.id -> QunWarHeroResModel()
            rbGod.id -> YeWarHeroResModel()
            else -> ShuWarHeroResModel()
        }
        if (switchCardTheme.isChecked) {//如果要修改卡面主题
            // The theme switch always swaps in the Qun card face, so the chosen faction only shows
            // through kingdomName.
            castHeroModel = QunWarHeroResModel()
            //无势力的时候
            if (etKingdomName.text.toString().isEmpty()) {
                val findCastId =
                    rgKingdom.checkedRadioButtonId //找到选中的卡面势力的UI
                when (findCastId) {
                    rbShu.id -> castHeroModel.kingdomName =
                        "蜀"
                    rbWei.id -> castHeroModel.kingdomName =
                        "魏"
                    rbWu.id -> castHeroModel.kingdomName =
                        "吴"
                    rbQun.id -> castHeroModel.kingdomName =
                        "群"
                    rbGod.id -> castHeroModel.kingdomName =
                        "野"
                    else -> castHeroModel.kingdomName = "群"
                }
            } else castHeroModel.kingdomName =
                etKingdomName.text.toString()//设置势力为编辑框中的内容
        } else {
            castHeroModel.kingdomName = etKingdomName.text.toString()
        }
        castHeroModel.heroName =etHeroName.text.toString()   //设置武将名
        castHeroModel.heroDes = etHeroDes.text.toString()       //设置武将描述
        castHeroModel.heroHp = (sbHp.progress + 1)  //设置武将HP
        castHeroModel.skillOneName =    //设置主修
            etSkillOneName.text.toString()
        castHeroModel.skillOneDes = etSkillOneDes.text.toString()
        castHeroModel.skillTwoName = etSkillTwoName.text.toString()
        castHeroModel.skillTwoDes = etSkillTwoDes.text.toString()
        castHeroModel.skillThreeName = etSkillThreeName.text.toString()
        castHeroModel.skillThreeDes = etSkillThreeDes.text.toString()
        castHeroModel.skillFourName = etSkillFourName.text.toString()
        castHeroModel.skillFourDes = etSkillFourDes.text.toString()
        castHeroModel.isKing = cbIsEmpire.isChecked //设置是否为君主
        if (castHeroModel is YeWarHeroResModel) castHeroModel.isKing =
            false //野心家不能为君主
        castHeroModel.isMoreSettings = switchMore.isChecked //设置首选项
        castHeroModel.heroRemark = etHeroRemark.text.toString()
        if (etCardYear.text.toString().isEmpty()) {
            val sdf = SimpleDateFormat("yyyy")
            val currentTime: String = sdf.format(Date(System.currentTimeMillis()))
            castHeroModel.copyRight = "$currentTime " + etCopyright.text
        } else castHeroModel.copyRight = "${etCardYear.text} ${etCopyright.text}"
        castHeroModel.painter = etPainter.text.toString()
        castHeroModel.cardId = etCardId.text.toString()
        castHeroModel.packageName = etCardPackageName.text.toString()
        castHeroModel.relationPerson = etHeroRelationPerson.text.toString() //设置关联武将
        //觉醒主修需等待打开首选项
        if (switchMore.isChecked) { //首选项生效
            if (switchUseAwakeSkill.isChecked) { //觉醒生效
                castHeroModel.isUseAwakeSkill = (switchUseAwakeSkill.isChecked)
                castHeroModel.isAwakeSkill[1] = (cbSkillOneIsAwake.isChecked)
                castHeroModel.isAwakeSkill[2] = (cbSkillTwoIsAwake.isChecked)
                castHeroModel.isAwakeSkill[3] = (cbSkillThreeIsAwake.isChecked)
                castHeroModel.isAwakeSkill[4] = (cbSkillFourIsAwake.isChecked)
            }
        }
        return castHeroModel
    }

    /**
     * Captures the form into a record that loadHeroConfigRecord can replay. The game mode comes
     * from GameMode constants, and kingdomId is 1 to 6 for single kingdoms and 7 to 12 for dual
     * ones; since only one group holds a selection, the second when writes an id only when a dual
     * button is checked.
     */
    fun buildHeroConfigRecord(): HeroConfigRecordBean {
        val r = HeroConfigRecordBean()

        //region 游戏模式 根据所选radio生成gameModeId
        when (rgGameMode.checkedRadioButtonId) {
            rbRoleMode.id -> {
                r.gameModeId = GameMode.RoleMode
            }
            rbCountryMode.id -> {
                r.gameModeId = GameMode.CountryMode
            }
            rbRole2019Mode.id -> {
                r.gameModeId = GameMode.Role2019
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
        // At the top step the HP is read from tvHp's first line, as in the build methods.
        if (sbHp.progress == 13) {
            //选择x以上
            hpNum = tvHp.text.toString().substring(0, tvHp.text.toString().indexOf("\n")).toInt()
        }
        r.hp = hpNum

        // hpMax defaults to hp and is replaced only when the extra section is open and the max-HP
        // switch is on.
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
        r.photoFromNetwork = mHeroPicMode == HeroPicMode.Network

        r.isMoreSwitch = switchMore.isChecked
        // Extra-section fields are saved only while the section is open; otherwise the record
        // keeps the bean's defaults for them.
        if (r.isMoreSwitch) {

            //region 阵容名
            if (etKingdomName.text.toString().isNotEmpty()) {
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
            if (r.gameModeId == GameMode.CountryMode) {
                r.heroRelationPerson = etHeroRelationPerson.text.toString()
            }
            //endregion

            //region 卡牌包样式
            r.cardPackageStyleSelection = if (r.gameModeId == GameMode.CountryMode) {
                spWarCardPackageStyle.selectedItemPosition
            } else {
                spCardPackageStyle.selectedItemPosition
            }
            //endregion

            //region 卡包名称
            if (r.cardPackageStyleSelection !in 1..8) {
                r.cardPackageName = etCardPackageName.text.toString()
            }
            // The pack is stored in the V2 form, the form setupCardPackageSettingFromRecord
            // expects.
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
                r.isSkillOneIsAwake = cbSkillOneIsAwake.isChecked
                r.isSkillTwoIsAwake = cbSkillTwoIsAwake.isChecked
                r.isSkillThreeIsAwake = cbSkillThreeIsAwake.isChecked
                r.isSkillFourIsAwake = cbSkillFourIsAwake.isChecked
            }

            //endregion

            //region 卡牌主题色相关
            r.isChangeCardTheme = switchCardTheme.isChecked
            // The colour is saved only while the theme switch is on.
            if (r.isChangeCardTheme) {
                r.cardThemeColor = cardThemeColor
            }
            //endregion

            //region 卡牌生命上限相关
            r.isDrawMaxHp = switchDrawMaxHeroHp.isChecked
            if (switchDrawMaxHeroHp.isChecked) {
                r.hpMax = sbHpMax.progress + 1
            }
            //endregion

            //region 护甲数判断

            r.isDrawArmor = switchDrawArmor.isChecked
            if (switchDrawArmor.isChecked) {
                r.armorNum = sbArmorNum.progress
            }

            //endregion

        }
        return r
    }

    /**
     * The flag is raised before the mode group is cleared and re-checked, since both steps fire
     * the mode listener, which lowers the flag when it consumes it.
     */
    fun loadHeroConfigRecord(configRecord: HeroConfigRecordBean) {
        //1清空所有选择
        isChangeFormLoadData = true
        rgGameMode.clearCheck()
        when (configRecord.gameModeId) {
            GameMode.RoleMode -> { //角色扮演
                rbRoleMode.isChecked = true
            }
            GameMode.CountryMode -> { //国战模式
                rbCountryMode.isChecked = true
            }
            GameMode.Role2019 -> { //一将成名
                rbRole2019Mode.isChecked = true
            }
        }
        // Both kingdom groups are cleared before one button is checked, so a record never leaves a
        // stale selection in the other group; ids outside 1..12 leave both empty.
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
        // 13. The label below still shows the record's raw hp (in halves in country mode), so hp 20
        // shows "20" on a bar sitting at its top step.
        if (configRecord.hp > 13)
            sbHp.progress = 13
        else
            sbHp.progress = configRecord.hp - 1
        tvHp.text = if (configRecord.gameModeId == GameMode.CountryMode) "${configRecord.hp / 2f}\n阴阳鱼" else "${configRecord.hp}\n勾玉"
        // skillNum 1 to 4 maps back to bar steps 0 to 3.
        sbSkillNum.progress = configRecord.skillNum - 1
        // For kingdom ids 7 through 12 the checkbox is disabled, but the next line still applies
        // the record's checked state.
        if (configRecord.kingdomId in 7..12) {
            cbIsEmpire.setEnabled(false)
        }
        cbIsEmpire.isChecked = configRecord.isEmpire
        etHeroDes.setText(configRecord.heroDes, TextView.BufferType.NORMAL)
        etHeroName.setText(configRecord.heroName, TextView.BufferType.NORMAL)
        etSkillOneName.setText(configRecord.skillOneName, TextView.BufferType.NORMAL)
        etSkillOneDes.setText(configRecord.skillOneDes, TextView.BufferType.NORMAL)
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
        // A photo value that is null, blank or the text "null", the form a null PHOTO_URI is saved
        // in, falls back to the default picture.
        if (configRecord.photoUri == null || configRecord.photoUri!!.isBlank() || "null" == configRecord.photoUri) {
            PHOTO_URI = null
            setHeroPicMode(HeroPicMode.Default)
        } else {
            if (configRecord.photoFromNetwork) {
                PHOTO_URI = Uri.parse(configRecord.photoUri)
                setHeroPicMode(HeroPicMode.Network)
            } else {
                // Content Uris are accepted as they are; a file path must still exist, otherwise
                // isPhotoFileValid turns false and the final toast reports the lost picture.
                if (configRecord.photoUri!!.startsWith("content")) {
                    PHOTO_URI = Uri.parse(configRecord.photoUri)
                    setHeroPicMode(HeroPicMode.Local)
                } else {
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
        // Setting switchMore fires its listener, which shows or hides the extra rows to match the
        // record.
        switchMore.isChecked = configRecord.isMoreSwitch
        if (configRecord.isMoreSwitch) {
            etKingdomName.setText(configRecord.kingdomName, TextView.BufferType.NORMAL)
            etCardYear.setText(configRecord.cardYear, TextView.BufferType.NORMAL)
            etCardId.setText(configRecord.cardId, TextView.BufferType.NORMAL)
            etHeroRemark.setText(configRecord.heroRemark, TextView.BufferType.NORMAL)
            if (configRecord.gameModeId == GameMode.CountryMode) {
                etHeroRelationPerson.setText(configRecord.heroRelationPerson, TextView.BufferType.NORMAL)
            }
            // Restores the pack source and preview from the record's V2 string for its game mode.
            setupCardPackageSettingFromRecord(configRecord.gameModeId, configRecord.cardPackageName)
            
            etCopyright.setText(configRecord.copyright, TextView.BufferType.NORMAL)
            etPainter.setText(configRecord.painter, TextView.BufferType.NORMAL)
            switchUseAwakeSkill.isChecked = configRecord.isUseAwakeSkill
            if (configRecord.isUseAwakeSkill) {
                cbSkillOneIsAwake.isChecked = configRecord.isSkillOneIsAwake
                cbSkillTwoIsAwake.isChecked = configRecord.isSkillTwoIsAwake
                cbSkillThreeIsAwake.isChecked = configRecord.isSkillThreeIsAwake
                cbSkillFourIsAwake.isChecked = configRecord.isSkillFourIsAwake
            }
            // Checking the theme switch runs its listener, which may untick it again for god or
            // dual kingdoms and copies the outcome into useCardThemeColor.
            switchCardTheme.isChecked = configRecord.isChangeCardTheme
            if (configRecord.isChangeCardTheme) {
                cardThemeColor = configRecord.cardThemeColor
                // The swatch shows the restored colour only when the theme was on; otherwise
                // cardThemeColor keeps its current value.
                ivCardThemeColor.setImageDrawable(ColorDrawable(cardThemeColor))
            }
            switchDrawMaxHeroHp.isChecked = configRecord.isDrawMaxHp
            if (configRecord.isDrawMaxHp) {
                isChangeFormLoadData = true
                sbHpMax.progress = configRecord.hpMax - 1
            }
            switchDrawArmor.isChecked = configRecord.isDrawArmor
            if (configRecord.isDrawArmor) {
                isChangeFormLoadData = true
                sbArmorNum.progress = configRecord.armorNum
            }
        }
        Toast.makeText(this,
            if (isPhotoFileValid) "记录加载完成！" else "记录加载完成，但武将插图已丢失。",
            Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into an LTKHeroCard folder under external storage,
     * named with the current time in milliseconds, then inserts it into MediaStore, asks the media
     * scanner to index it, and shows a snackbar whose action opens the file. Write errors are only
     * printed.
     */
    @SuppressLint("SdCardPath")
    private fun SaveBitmap(bitmap: Bitmap) {
        val sfName = "LTKHeroCard${System.currentTimeMillis()}.jpg"

        val mediaStorageDir =
            File(Environment.getExternalStorageDirectory(), "LTKHeroCard")
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs()

        val mediaFile =
            File(mediaStorageDir, sfName)
        // A file of the same name is deleted before writing, so the new JPEG replaces it.
        if (mediaFile.exists())
            mediaFile.delete()
        try {
            val fos =
                FileOutputStream(mediaFile)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)

            fos.flush()
            fos.close()

            MediaStore.Images.Media.insertImage(
                contentResolver,
                mediaFile.absolutePath,
                sfName, null
            )
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://${mediaFile.absolutePath}")
                )
            )
            Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.cdl),
                "已保存在LTKHeroCard目录下！",
                Snackbar.LENGTH_LONG
            )
                .setAction("查看") {
                    val imageIntent =
                        Intent(Intent.ACTION_VIEW)
                    imageIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    imageIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    imageIntent.setDataAndType(
                        Uri.fromFile(mediaFile),
                        "image/*"
                    )
                    startActivity(imageIntent)
                }
                .show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the default display's width in pixels from the window service.
     */
    fun getDisplayWidth(): Int {
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.width
    }

    /**
     * Presses at 0 ms and 700 ms exit; presses 1500 ms apart only show the toast again. The time
     * is saved after every press, so each press starts a new 1000 ms window.
     */
    override fun onBackPressed() { // 判断时间间隔
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - LAST_PRESS_BACK_TIME >
            1000
        ) {
            val toast = Toast.makeText(this, "再按一次返回退出应用", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            super.onBackPressed()
            finish()
        }
        LAST_PRESS_BACK_TIME = currentTimeMillis
    }

    /**
     * When the needToChangeIcon preference is true and the stored index differs from appIcon, the
     * component for the old index is disabled, the one for the new index enabled, appIcon updated
     * and the flag cleared. Indices outside 0..3 match no branch and toggle nothing.
     */
    override fun onResume() {
        super.onResume()
        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(this)
        if (sharedPref.getBoolean("needToChangeIcon", false)) {
            // If the stored index equals appIcon, nothing is toggled and the flag stays set.
            if (appIcon != sharedPref.getInt("app_icon", 0)) {
                val pm = packageManager
                //先禁用自己
                when (appIcon) {
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    0 ->// 禁用原来图标
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    1 -> // 禁用第二个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.Icon2MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    2 -> // 禁用第三个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.NewMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    3 -> // 禁用第四个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.OldMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
            }

                when (sharedPref.getInt("app_icon", 0)) {
                    0 -> // 启用原来图标
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    1 -> // 启用第二个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.Icon2MainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    2 -> // 启用第三个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.NewMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )

                    3 -> // 启用第四个别名ACTIVITY-ALIAS
                        pm.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.rallator.ltkheromaker.OldMainActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                }
                // appIcon is refreshed only after both component changes, so a later resume
                // compares against the icon now enabled.
                appIcon = sharedPref.getInt("app_icon", 0)
                sharedPref.edit().putBoolean("needToChangeIcon", false).apply()
            }
        }

    }
    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        //判断当前Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist from API 23, so older versions skip the request; request
            // code 1 is the one onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = mutableListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(
                    this,
                    permissions.toTypedArray(), 1
                )
            }
        }
    }

    /**
     * 授权结果的回调函数
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // This runs only when the first permission was granted; an empty result array, as for
            // an interrupted request, shows nothing.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(this, "存储权限申请成功", Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Shows where MyCrashHandler.logFilePath points; any exception while building or showing the
     * dialog is swallowed, so the restart goes on without the dialog.
     */
    @SuppressLint("SdCardPath")
    fun showCrashAlertDialog() {
        try {
            AlertDialog.Builder(this)
                .setTitle("程序出现异常，现已重新启动")
                .setMessage("异常日志存储在：" + MyCrashHandler.logFilePath + "目录下")
                .setPositiveButton("我知道了"){ dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        } catch (e: Exception) {

        }
    }
}
