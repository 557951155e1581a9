/*
 * Settings screen that copies each preference from the ACache store into its switch or text field
 * when the screen is created, then writes every later user change straight back under the same
 * key. Switches fall back to a fixed default when nothing is stored, while the two save-format
 * fields are left as the layout set them. The companion object holds the cache keys and a
 * launcher. A display width of 720 or less decides whether the skill-alignment switch is shown and
 * which support icon the three feature rows carry.
 */
package com.rallator.ltkheromaker.act

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.database.ACache
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : AppCompatActivity(), AndroidExtensions {
    // Cache keys read and written below; renaming one makes values already stored under the old
    // string unreachable from this screen.
    companion object {
        val AutoSortSkill = "AutoSortSkill"

        val WakeSkillSpecialStyle = "WakeSkillSpecialStyle"
        val CustomColorTips = "CustomColorTips"
        val localCardPackageBackgroundRemove = "localCardPackageBackgroundRemove"

        //File picker
        val PicChooseUseSystemFilePickerKey = "PicChooseUseSystemFilePickerKey"

        // 是否强制技能文字对齐
        val ForceSkillTextAlignKey = "ForceSkillTextAlignKey"

        /**
         * Passes no extras, so everything the screen shows comes from the cache.
         */
        fun startActivity(context: AppCompatActivity) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }

        // 默认文件保存格式与质量
        val SaveFormatKey = "SaveFormatKey"
        /**
         * Both values are stored as the raw field text and are not parsed or checked here.
         */
        val SaveQualityKey = "SaveQualityKey"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setSupportActionBar(toolbar)

        // Back just finishes, because every change has already been written by the listeners.
        toolbar.setNavigationOnClickListener {
            this.finish()
        }
        toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))

        // 自动转换中文 默认开启
        val aSwitchAutoTransChinese = ACache.get(this).getAsObject(MainActivity.autoTransChineseMode)
        // getAsObject gives null when the key was never saved, so a first launch leaves this
        // switch on; the cast expects the Boolean that the listener below stores.
        if (aSwitchAutoTransChinese != null) {
            switchAutoTransChinese.isChecked = aSwitchAutoTransChinese as Boolean
        } else {
            switchAutoTransChinese.isChecked = true
        }
        // The listener is attached only after the stored state is restored, so restoring does not
        // trigger a write back.
        switchAutoTransChinese.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(MainActivity.autoTransChineseMode, isChecked)
        }

        val autoSortSkillSwitch = ACache.get(this).getAsObject(AutoSortSkill)
        if (autoSortSkillSwitch != null) {
            switchAutoSortSkill.isChecked = autoSortSkillSwitch as Boolean
        } else {
            // Auto-sort also defaults to on when no value is cached.
            switchAutoSortSkill.isChecked = true
        }
        switchAutoSortSkill.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(AutoSortSkill, isChecked)
        }

        // 觉醒技能高亮
        val aSwitchWakeSkillSpecialStyle = ACache.get(this).getAsObject(WakeSkillSpecialStyle)
        if (aSwitchWakeSkillSpecialStyle != null) {
            switchWakeSkillSpecialStyle.isChecked = aSwitchWakeSkillSpecialStyle as Boolean
        } else {
            switchWakeSkillSpecialStyle.isChecked = true
        }
        switchWakeSkillSpecialStyle.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(WakeSkillSpecialStyle, isChecked)
        }

        // 自定义颜色提示
        val aCustomColorTipsSwitch = ACache.get(this).getAsObject(CustomColorTips)
        if (aCustomColorTipsSwitch != null) {
            switchCustomColorTips.isChecked = aCustomColorTipsSwitch as Boolean
        } else {
            switchCustomColorTips.isChecked = true
        }
        switchCustomColorTips.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(CustomColorTips, isChecked)
        }

        // 本地卡包背景是否关闭
        val alocalCardPackageBackgroundRemoveSwitch = ACache.get(this).getAsObject(localCardPackageBackgroundRemove)
        if (alocalCardPackageBackgroundRemoveSwitch != null) {
            switchLocalCardPackageBgRemove.isChecked = alocalCardPackageBackgroundRemoveSwitch as Boolean
        } else {
            // Background removal defaults to on as well.
            switchLocalCardPackageBgRemove.isChecked = true
        }
        switchLocalCardPackageBgRemove.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(localCardPackageBackgroundRemove, isChecked)
        }

        // save file Format
        val saveFormatTemp = ACache.get(this).getAsString(SaveFormatKey)
        saveFormatTemp?.let {
            // The false argument tells the auto-complete field not to filter, so restoring the
            // text does not open its suggestion list.
            etSaveFormat.setText(it, false)
        }
        val saveQualityTemp = ACache.get(this).getAsString(SaveQualityKey)
        saveQualityTemp?.let {
            etSaveQuality.setText(it, false)
        }

        // The watchers are added after the restore, so the restored text is not written back.
        // onTextChanged saves on every keystroke, so typing 85 stores 8 first and then 85, and
        // clearing the field stores an empty string.
        etSaveFormat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ACache.get(this@SettingActivity).put(SaveFormatKey, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        etSaveQuality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ACache.get(this@SettingActivity).put(SaveQualityKey, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        // picChooser 是否使用系统文件选择器
        val usePicChooseSystemFilePicker = ACache.get(this).getAsObject(PicChooseUseSystemFilePickerKey)
        if (usePicChooseSystemFilePicker != null) {
            switchPicChooseUseSystemFilePicker.isChecked = usePicChooseSystemFilePicker as Boolean
        } else {
            // Unlike the switches above, the system file picker defaults to off.
            switchPicChooseUseSystemFilePicker.isChecked = false
        }
        switchPicChooseUseSystemFilePicker.setOnCheckedChangeListener { _, isChecked ->
            ACache.get(this).put(PicChooseUseSystemFilePickerKey, isChecked)
        }


        // A width of 720 gives true and 1080 gives false.
        val is720Screen = Util.getDisplayWidth(this) <= 720
        // 小屏幕上才显示强制技能文字对齐开关
        if (is720Screen) {
            // Only small screens restore and listen for this switch, so on wider screens it keeps
            // the layout's visibility and its cached value is never changed here.
            val forceSkillTextAlign = ACache.get(this).getAsObject(ForceSkillTextAlignKey)
            if (forceSkillTextAlign != null) {
                switchForceSkillTextAlign.isChecked = forceSkillTextAlign as Boolean
            } else {
                switchForceSkillTextAlign.isChecked = false
            }
            switchForceSkillTextAlign.visibility = View.VISIBLE
            switchForceSkillTextAlign.setOnCheckedChangeListener { _, isChecked ->
                ACache.get(this).put(ForceSkillTextAlignKey, isChecked)
            }
        }


        if (is720Screen) {
            resources.getDrawable(R.mipmap.ic_checked_not_support).let {
                // setCompoundDrawables draws a drawable at the bounds it already has, so without
                // setBounds the icon has zero size and does not appear.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                tvHeroPicRotate.setCompoundDrawables(null, null, it, null)
                tvCheckScratchSupport.setCompoundDrawables(null, null, it, null)
                tvCheckMoveHeroElementSupport.setCompoundDrawables(null, null, it, null)
            }
        } else {
            // Wider screens get the supported icon, with one drawable instance shared by all three
            // rows.
            resources.getDrawable(R.mipmap.ic_checked_support).let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                tvHeroPicRotate.setCompoundDrawables(null, null, it, null)
                tvCheckScratchSupport.setCompoundDrawables(null, null, it, null)
                tvCheckMoveHeroElementSupport.setCompoundDrawables(null, null, it, null)
            }
        }
    }
}
