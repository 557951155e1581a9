/*
 * Robolectric tests of MainActivity's hero form. They cover relabelling by game mode, the two
 * kingdom groups and the lord box, the HP, armor and skill-count bars with the custom HP dialog,
 * the settings panels, the input tools and typeface, theme colour, the package spinners, picture
 * picking, the preview intent built for each mode, form validation, double back, loading a record,
 * and the permission result. The helpers imitate real input, because the form reacts differently
 * to user changes and code changes: tap sets isPressed, drag sends key events and tapEnd sends
 * touches. heroNameTypeFace, useCardThemeColor and cardThemeColor are static on MainActivity and
 * outlive any activity, so @Before resets them. start grants the storage permission before each
 * activity is created.
 */
package com.rallator.ltkheromaker

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.rallator.ltkheromaker.act.HeroPicMode
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.model.classical.ShuHero2019ResModel
import com.rallator.ltkheromaker.model.classical.ShuHeroResModel
import com.rallator.ltkheromaker.model.country.ShuWarHeroResModel
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {

    @Before
    fun resetSharedState() {
        // Without these resets, the font, colour or theme flag set by an earlier test would carry
        // into the next one.
        MainActivity.heroNameTypeFace = 0
        MainActivity.useCardThemeColor = false
        MainActivity.cardThemeColor = Color.WHITE
    }

    private fun start(): MainActivity {
        // Granted before the activity is created, so its startup check already finds the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The default of 300 ms gives dialogs and fragments time to commit or dismiss.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A finger tap: the kingdom groups tell taps from code by isPressed. */
    private fun tap(v: View) {
        v.isPressed = true
        v.performClick()
        v.isPressed = false
    }

    /** Moves the bar as the user does (fromUser = true), one key step at a time. */
    private fun SeekBar.drag(to: Int) {
        // The key step is 1 on these bars, so the repeat count equals the distance: going from 0
        // to 5 takes five right presses. progress is read again on each pass.
        repeat(Math.abs(to - progress)) {
            val key = if (progress < to) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
            onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        assertEquals(to, progress)
    }

    /** A finger tap on the bar's last step, a jump from wherever it is. */
    private fun SeekBar.tapEnd() {
        val t = SystemClock.uptimeMillis()
        // The right edge inside the padding maps to max. The bar jumps straight there, and the
        // handler never sees the steps in between.
        val x = (width - paddingRight).toFloat()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, height / 2f, 0))
        assertEquals(max, progress)
    }

    private fun MainActivity.fillValidHero() {
        tap(rbShu)
        etHeroName.setText("关羽")
        etHeroDes.setText("美髯公")
        etSkillOneName.setText("武圣")
        etSkillOneDes.setText("你可以将一张红色牌当【杀】使用或打出。")
    }

    private fun MainActivity.snackbarText(): String {
        idle(500)
        // The snackbar is added as the last child of cdl, and the idle lets it show before its
        // text is read.
        val bar = cdl.getChildAt(cdl.childCount - 1)
        return bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }

    @Test
    fun gameModeRelabelsTheFormForCountryAndBack() {
        val a = start()
        a.rbCountryMode.performClick()
        assertEquals("君主武将", a.cbIsEmpire.text)
        assertEquals("野", a.rbGod.text)
        assertEquals(5, a.sbHp.max)
        // Country labels show half the HP: progress 2 means HP 3, shown as 1.5.
        assertEquals("1.5\n阴阳鱼", a.tvHp.text)
        assertEquals(View.VISIBLE, a.tilHeroRelationPerson.visibility)
        assertEquals(View.VISIBLE, a.spWarCardPackageStyle.visibility)
        assertEquals(View.GONE, a.spCardPackageStyle.visibility)

        a.rbRole2019Mode.performClick()
        assertEquals("主公武将", a.cbIsEmpire.text)
        assertEquals("神", a.rbGod.text)
        assertEquals(13, a.sbHp.max)
        // Role labels show progress plus one, so progress 3 reads 4. The last step of the max of
        // 13 is kept for a custom value.
        assertEquals("4\n勾玉", a.tvHp.text)
        assertEquals(View.GONE, a.tilHeroRelationPerson.visibility)
        assertEquals(View.GONE, a.spWarCardPackageStyle.visibility)
        assertEquals(View.VISIBLE, a.spCardPackageStyle.visibility)
    }

    @Test
    fun kingdomGroupsExcludeEachOtherAndGateTheLordBox() {
        val a = start()
        tap(a.rbShu)
        a.cbIsEmpire.performClick()
        // A tap in the dual-kingdom group clears the single group, giving -1, and also unchecks
        // and disables the lord box.
        tap(a.rbShuWu)
        assertEquals(-1, a.rgKingdom.checkedRadioButtonId)
        assertFalse(a.cbIsEmpire.isChecked)
        assertFalse(a.cbIsEmpire.isEnabled)

        tap(a.rbWei)
        assertEquals(-1, a.rgDualKingdom.checkedRadioButtonId)
        assertTrue(a.cbIsEmpire.isEnabled)
        a.cbIsEmpire.performClick()
        assertTrue(a.cbIsEmpire.isChecked)

        // God also disables the lord box, as a dual kingdom does.
        tap(a.rbGod)
        assertFalse(a.cbIsEmpire.isChecked)
        assertFalse(a.cbIsEmpire.isEnabled)
    }

    @Test
    fun seekBarsGoThroughTheirHandlers() {
        val a = start()
        a.sbHp.drag(5)
        // Progress 5 means HP 6. The handler raises sbHpMax to the same progress, so HP never
        // exceeds the max.
        assertEquals("6\n勾玉", a.tvHp.text)
        // HpSeekChangeHandler raises the max along with hp
        assertEquals(5, a.sbHpMax.progress)
        assertEquals("6\n勾玉", a.tvHpMax.text)

        // HpMaxSeekChangeHandler pulls hp down with the max
        a.sbHpMax.drag(2)
        assertEquals("3\n勾玉", a.tvHpMax.text)
        // Lowering the max to progress 2 (3) pulls HP down to the same value.
        assertEquals(2, a.sbHp.progress)
        assertEquals("3\n勾玉", a.tvHp.text)

        a.sbArmorNum.drag(2)
        assertEquals("2\n护甲", a.tvArmorNum.text)

        a.sbSkillNum.drag(2)
        // The skill count is progress plus one, and each extra skill row shows only while the
        // count reaches it.
        assertEquals("3 技能", a.tvSkillCount.text)
        assertEquals(View.VISIBLE, a.llSkillTwo.visibility)
        assertEquals(View.VISIBLE, a.llSkillThree.visibility)
        assertEquals(View.GONE, a.llSkillFour.visibility)
        a.sbSkillNum.drag(0)
        assertEquals("1 技能", a.tvSkillCount.text)
        assertEquals(View.GONE, a.llSkillTwo.visibility)
    }

    @Test
    fun customHpStepAsksTheValueTheBuildersReadAndCountryCountsHalves() {
        val a = start()
        a.fillValidHero()
        // Reaching the last step, 13, opens the dialog for a custom value. The 15 entered becomes
        // the label, buildHero's heroHp and the record's hp.
        a.sbHp.drag(13)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etHeroHp)!!.setText("15")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("15\n勾玉", a.tvHp.text)
        assertEquals(15, a.buildHero().heroHp)
        assertEquals(15, a.buildHeroConfigRecord().hp)

        // 一下点到最后一格再取消（或留空确定）：标签与卡牌都是13
        a.sbHp.drag(5)
        // The drag back to 5 first makes tapEnd a jump to the last step, which opens the dialog
        // again.
        a.sbHp.tapEnd()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // A cancel moves the bar back one step to 12, so the label and the card both show 13.
        assertEquals(12, a.sbHp.progress)
        assertEquals("13\n勾玉", a.tvHp.text)
        assertEquals(13, a.buildHero().heroHp)
        a.sbHp.drag(5)
        a.sbHp.tapEnd()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("13\n勾玉", a.tvHp.text)

        a.rbCountryMode.performClick()
        // In country mode progress 4 means HP 5, shown as 2.5, and the max follows as in role
        // mode.
        a.sbHp.drag(4)
        assertEquals("2.5\n阴阳鱼", a.tvHp.text)
        assertEquals(4, a.sbHpMax.progress)
        assertEquals("2.5\n阴阳鱼", a.tvHpMax.text)
        a.sbHpMax.drag(1)
        // The max drops to progress 1 (HP 2), which pulls HP down with it and shows 1.0.
        assertEquals("1.0\n阴阳鱼", a.tvHp.text)
    }

    @Test
    fun moreSettingsSwitchesShowTheirPanels() {
        val a = start()
        a.switchMore.performClick()
        assertEquals(View.VISIBLE, a.llMoreSettings.visibility)
        a.switchDrawMaxHeroHp.performClick()
        assertEquals(View.VISIBLE, a.llMaxHp.visibility)
        a.switchDrawArmor.performClick()
        assertEquals(View.VISIBLE, a.llArmor.visibility)

        a.switchMore.performClick()
        // Hiding the outer panel hides the inner panels too. Turning it back on restores the inner
        // panels whose switches are still on.
        assertEquals(View.GONE, a.llMoreSettings.visibility)
        assertEquals(View.GONE, a.llMaxHp.visibility)
        assertEquals(View.GONE, a.llArmor.visibility)
        a.switchMore.performClick()
        assertEquals(View.VISIBLE, a.llMaxHp.visibility)
        assertEquals(View.VISIBLE, a.llArmor.visibility)

        a.switchDrawArmor.performClick()
        assertEquals(View.GONE, a.llArmor.visibility)

        // 国战中关掉体力上限：体力条回到本模式的范围
        a.rbCountryMode.performClick()
        a.switchDrawMaxHeroHp.performClick()
        assertEquals(View.GONE, a.llMaxHp.visibility)
        // Turning off HP max in country mode resets sbHp to that mode's range of 5.
        assertEquals(5, a.sbHp.max)
    }

    @Test
    fun inputToolsInsertAtTheCursorOrAskForFocus() {
        val a = start()
        a.btnToolHeart.performClick()
        // With no skill description focused, a tool only shows a hint.
        assertEquals("输入技能时描述时，点击使用", ShadowToast.getTextOfLatestToast())

        // Robolectric's activity reports the focus it is given, not the window's
        a.etSkillOneDes.requestFocus()
        // The shadow's setCurrentFocus is what makes currentFocus return the field the tool writes
        // into.
        shadowOf(a).setCurrentFocus(a.etSkillOneDes)
        a.etSkillOneDes.setText("ab")
        a.etSkillOneDes.setSelection(1)
        a.btnToolHeart.performClick()
        // Insertion happens at the cursor: "ab" with the cursor at 1 becomes "a♥b". With the
        // cursor at the end, the bold and line-feed tools append their markup.
        assertEquals("a♥b", a.etSkillOneDes.text.toString())
        a.etSkillOneDes.setSelection(a.etSkillOneDes.length())
        a.btnToolBold.performClick()
        a.btnToolLineFeed.performClick()
        assertEquals("a♥b<b>加粗内容</b><br/>", a.etSkillOneDes.text.toString())
    }

    @Test
    fun typefaceButtonCyclesTheNameFont() {
        val a = start()
        // Each click moves the face on, 0 to 1 to 2 and back to 0, and the toast names the new
        // face.
        for ((face, text) in listOf(1 to "备用字体", 2 to "系统字体", 0 to "默认字体")) {
            a.btnTypeface.performClick()
            assertEquals(face, MainActivity.heroNameTypeFace)
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun themeColourPickGoesThroughThemeColorPickerListener() {
        val a = start()
        tap(a.rbShu)
        a.switchCardTheme.performClick()
        assertTrue(MainActivity.useCardThemeColor)

        // The colour view opens a ColorPickerDialog fragment with this tag, but only while the
        // theme switch is on.
        a.ivCardThemeColor.performClick()
        idle()
        val picker = a.supportFragmentManager.findFragmentByTag("ColorPickerDialog") as ColorPickerDialog
        // The colour is taken when the positive button is pressed. It is stored statically, shown
        // on ivCardThemeColor, and a toast suggests a kingdom template close to it.
        picker.onColorChanged(Color.RED)
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Color.RED, MainActivity.cardThemeColor)
        assertEquals(Color.RED, (a.ivCardThemeColor.drawable as ColorDrawable).color)
        assertEquals("您选择的颜色近似于 红色，建议选择 蜀势力 模板", ShadowToast.getTextOfLatestToast())
        a.fillValidHero()
        a.fabBuildHeroCard.performClick()
        val intent = shadowOf(a).nextStartedActivity
        // The chosen colour and the flag reach the preview as intent extras.
        assertTrue(intent.getBooleanExtra("useCardThemeColor", false))
        assertEquals(Color.RED, intent.getIntExtra("cardThemeColor", 0))
    }

    @Test
    fun themeColourIsRefusedForGodInRoleModesAndForDualKingdoms() {
        val a = start()
        tap(a.rbGod)
        // In role modes god refuses the theme switch with a toast and leaves it off.
        a.switchCardTheme.performClick()
        assertEquals("神势力武将修改边框颜色暂未支持！", ShadowToast.getTextOfLatestToast())
        assertFalse(a.switchCardTheme.isChecked)
        assertFalse(MainActivity.useCardThemeColor)

        // 野 in country mode may take a colour
        a.rbCountryMode.performClick()
        a.switchCardTheme.performClick()
        assertTrue(a.switchCardTheme.isChecked)

        // Choosing a dual kingdom turns the switch off, and turning it on again is refused.
        tap(a.rbShuWu)
        assertFalse(a.switchCardTheme.isChecked)
        a.switchCardTheme.performClick()
        assertEquals("双势力武将不支持修改边框颜色！", ShadowToast.getTextOfLatestToast())
        assertFalse(a.switchCardTheme.isChecked)
        assertFalse(MainActivity.useCardThemeColor)
        // the picker opens only while the switch is on
        a.ivCardThemeColor.performClick()
        idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("ColorPickerDialog"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun awakeSwitchPackageSpinnersAndOutFrameSwitch() {
        val a = start()
        a.switchMore.performClick()
        a.switchUseAwakeSkill.performClick()
        // All four awake checkboxes show while the switch is on, whatever the skill count.
        for (cb in listOf(a.cbSkillOneIsAwake, a.cbSkillTwoIsAwake, a.cbSkillThreeIsAwake, a.cbSkillFourIsAwake)) {
            assertEquals(View.VISIBLE, cb.visibility)
        }
        a.switchUseAwakeSkill.performClick()
        assertEquals(View.GONE, a.cbSkillFourIsAwake.visibility)

        idle()
        assertEquals("风/火/林/山/阴/雷/自定义", a.tilCardPackageName.helperText)
        // Style 3 hides the custom package name field and clears the helper text. Style 9 shows
        // the field with its own list of options.
        a.spCardPackageStyle.setSelection(3)
        idle()
        assertEquals(View.INVISIBLE, a.etCardPackageName.visibility)
        assertTrue(a.tilCardPackageName.helperText.isNullOrEmpty())
        a.spCardPackageStyle.setSelection(9)
        idle()
        assertEquals(View.VISIBLE, a.etCardPackageName.visibility)
        assertEquals("智/信/仁/勇/严", a.tilCardPackageName.helperText)
        a.rbCountryMode.performClick()
        a.spWarCardPackageStyle.setSelection(1)
        idle()
        // Selecting 1 and then 0 makes the listener fire, since setting the current index again
        // would not. The helper text then switches to the war list.
        a.spWarCardPackageStyle.setSelection(0)
        idle()
        assertEquals("阵/势/变/权/自定义", a.tilCardPackageName.helperText)

        assertEquals(View.VISIBLE, a.switchPicOutFrame.visibility)
        a.switchPicOutFrame.performClick()
        // The switch writes its state to ACache under picOutFrameMode.
        assertEquals(true, ACache.get(a).getAsObject(MainActivity.picOutFrameMode))
    }

    @Test
    fun outFrameSwitchIsHiddenOnNarrowScreensButKeepsItsValue() {
        // The stored value is written before start. At the default screen size the switch is
        // hidden, yet it still reflects the stored value.
        ACache.get(RuntimeEnvironment.getApplication()).put(MainActivity.picOutFrameMode, true)
        val a = start()
        assertEquals(View.GONE, a.switchPicOutFrame.visibility)
        assertTrue(a.switchPicOutFrame.isChecked)
    }

    @Test
    fun localPictureIsPickedAndPreviewed() {
        val a = start()
        a.btnChooseHeroPic.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        // With this setting, the same request code opens the system document picker instead of
        // ACTION_PICK.
        ACache.get(a).put(SettingActivity.PicChooseUseSystemFilePickerKey, true)
        a.btnChooseHeroPic.performClick()
        val open = shadowOf(a).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        assertEquals(pick.requestCode, open.requestCode)

        val file = File(a.cacheDir, "hero.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        // The result sets the picture mode to Local, updates the source label and stores the uri
        // in the record.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(HeroPicMode.Local, a.mHeroPicMode)
        assertEquals("插画来源：本地插画", a.tvHeroPicSource.text)
        assertEquals(uri.toString(), a.buildHeroConfigRecord().photoUri)
        var shown: Bitmap? = null
        // Decoding happens off the main thread, so this polls up to 50 times until the preview's
        // centre is magenta.
        for (i in 0 until 50) {
            idle(100)
            shown = (a.ivHeroPicPreview.drawable as? BitmapDrawable)?.bitmap
            if (shown != null && shown.getPixel(shown.width / 2, shown.height / 2) == Color.MAGENTA) break
            Thread.sleep(50)
        }
        assertEquals(Color.MAGENTA, shown!!.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun buildStartsThePreviewForEachMode() {
        val a = start()
        a.fillValidHero()
        for ((mode, type, model, modeId) in listOf(
            listOf(a.rbRoleMode, "HeroResModel", ShuHeroResModel::class.java, 1),
            listOf(a.rbRole2019Mode, "Hero2019ResModel", ShuHero2019ResModel::class.java, 3),
            listOf(a.rbCountryMode, "WarHeroResModel", ShuWarHeroResModel::class.java, 2)
        )) {
            (mode as View).performClick()
            // Each mode builds its own model class and modelType. modeId gives the record's
            // gameModeId: 1 for role, 3 for 2019 and 2 for country.
            a.fabBuildHeroCard.performClick()
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(PrevAndSaveActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("modelType"))
            assertEquals(model, intent.getSerializableExtra("model")!!.javaClass)
            // With no picture chosen, photoUri is the text "null". skillNum is the bar's progress,
            // so 0 means one skill.
            assertEquals("null", intent.getStringExtra("photoUri"))
            assertEquals(0, intent.getIntExtra("skillNum", -1))
            assertFalse(intent.getBooleanExtra("useCardThemeColor", true))
            assertEquals(Color.WHITE, intent.getIntExtra("cardThemeColor", 0))
            val record = intent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean
            assertEquals(modeId, record.gameModeId)
            assertEquals("关羽", record.heroName)
        }
    }

    @Test
    fun checkInputDataStopsIncompleteForms() {
        val a = start()
        a.fabBuildHeroCard.performClick()
        // Checks run in order: kingdom, then name, then skills. Each failure shows a snackbar, and
        // nothing is started.
        assertEquals("请选择武将势力！", a.snackbarText())
        a.fillValidHero()
        a.etHeroName.setText("")
        a.fabBuildHeroCard.performClick()
        assertEquals("请输入武将名字！", a.snackbarText())
        a.etHeroName.setText("关羽")
        a.etSkillOneDes.setText("")
        a.fabBuildHeroCard.performClick()
        assertEquals("请按您选择的技能数量填写完整！", a.snackbarText())
        a.etSkillOneDes.setText("转化")

        // two skills asked: the second needs its name as well as its description
        a.sbSkillNum.drag(1)
        // With two skills asked for, the second row needs both a name and a description before the
        // build goes ahead.
        a.etSkillTwoDes.setText("锁定技")
        a.fabBuildHeroCard.performClick()
        assertEquals("请按您选择的技能数量填写完整！", a.snackbarText())
        assertNull(shadowOf(a).nextStartedActivity)
        a.etSkillTwoName.setText("义绝")
        a.fabBuildHeroCard.performClick()
        // After the fix, skillNum is 1, the progress for two skills.
        assertEquals(1, shadowOf(a).nextStartedActivity.getIntExtra("skillNum", -1))
    }

    @Test
    fun backTwiceWithinASecondFinishes() {
        val a = start()
        // The first back press only toasts. A second press within a second finishes the activity.
        a.onBackPressed()
        assertEquals("再按一次返回退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun loadedCountryWuQunRecordShowsHalvesAndLocksTheLordBox() {
        val a = start()
        val record = HeroConfigRecordBean().apply {
            gameModeId = 2
            // Kingdom id 12 selects rbWuQun, a dual kingdom, so the lord box is disabled. hp 3
            // shows as 1.5 in country mode.
            kingdomId = 12
            hp = 3
            skillNum = 1
            heroName = "周泰"
        }
        shadowOf(a).clickMenuItem(R.id.action_history)
        val request = shadowOf(a).peekNextStartedActivityForResult()
        // The history screen's result is fed back directly, and the record inside the extra fills
        // the form.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("heroRecordConfigData", record))
        assertTrue(a.rbCountryMode.isChecked)
        assertTrue(a.rbWuQun.isChecked)
        assertEquals("1.5\n阴阳鱼", a.tvHp.text)
        assertFalse(a.cbIsEmpire.isEnabled)
        assertEquals("周泰", a.etHeroName.text.toString())
    }

    @Test
    fun storagePermissionToastOnlyWhenGranted() {
        val a = start()
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A denial shows no success toast; only a grant does.
        a.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNotEquals("存储权限申请成功", ShadowToast.getTextOfLatestToast())
        a.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("存储权限申请成功", ShadowToast.getTextOfLatestToast())
    }
}
