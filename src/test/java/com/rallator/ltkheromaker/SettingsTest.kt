/*
 * Robolectric tests that flip each control on SettingActivity and then check the place where the
 * app acts on it: the card preview, the colour toast and picture chooser of MainActivity,
 * HeroCardPackagePreviewView and Util.SaveBitmap. Every settings() call builds a fresh
 * SettingActivity whose switches show the stored values, so a click on one screen is seen by the
 * next screen and by any activity built afterwards. A click flips the stored value, so in each
 * test the first click moves a setting away from its default and the second click brings it back.
 */
package com.rallator.ltkheromaker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.cardview.HeroCardView
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.view.HeroCardPackagePreviewView
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_setting.*
import kotlinx.android.synthetic.main.content_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Each setting changed on the settings screen, and its effect where the app reads it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {

    /**
     * setup() drives the activity through create, start and resume, so the returned screen has
     * already loaded its switch states from storage.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Runs main-looper work that is posted now or delayed by up to one second of looper time,
     * without any real waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The floating button's intent: a Shu hero 刘备 with two skills, one of them awake. */
    private fun previewIntent(firstAwake: Boolean): Intent {
        val main = main()
        main.rbRoleMode.isChecked = true
        main.rbShu.isChecked = true
        main.etHeroName.setText("刘备")
        main.etHeroDes.setText("乱世的枭雄")
        main.sbSkillNum.progress = 1
        main.etSkillOneName.setText("仁德")
        main.etSkillOneDes.setText("出牌阶段，你可以将任意张手牌交给其他角色。")
        main.etSkillTwoName.setText("激将")
        main.etSkillTwoDes.setText("主公技，其他蜀势力角色可以替你打出【杀】。")
        main.switchMore.isChecked = true
        main.switchUseAwakeSkill.isChecked = true
        main.cbSkillOneIsAwake.isChecked = firstAwake
        main.cbSkillTwoIsAwake.isChecked = !firstAwake
        // The floating button starts the preview; nextStartedActivity hands back that intent
        // without launching it, so the tests can build the preview themselves after changing
        // settings.
        main.fabBuildHeroCard.performClick()
        return shadowOf(main).nextStartedActivity
    }

    // The model travels in the intent unparcelled, so both previews get the same object: the
    // setting is first turned off (the preview leaves the model alone), then on again.
    private fun preview(intent: Intent): PrevAndSaveActivity {
        // The preview is built only after the settings change, so it reads the values stored at
        // that moment.
        val activity = Robolectric.buildActivity(PrevAndSaveActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun autoTransChineseConvertsTheCardTextOnlyWhenOn() {
        val intent = previewIntent(firstAwake = false)
        // The switch is on by default, so one click turns conversion off; that is why the name
        // stays 刘备 and the next screen shows the switch unchecked.
        settings().switchAutoTransChinese.performClick()
        // Reads the hero the preview handed to its card view; the !! makes a missing hero fail the
        // test at once.
        val hero = { p: PrevAndSaveActivity -> p.findViewById<HeroCardView>(R.id.heroCardView).hero!! }
        assertEquals("刘备", hero(preview(intent)).heroName)

        val screen = settings()
        assertFalse(screen.switchAutoTransChinese.isChecked)
        screen.switchAutoTransChinese.performClick()
        // With the switch back on, the same simplified name comes out in traditional characters,
        // 刘备 becoming 劉備.
        assertEquals("劉備", hero(preview(intent)).heroName)
    }

    @Test
    fun autoSortSkillPutsTheAwakeSkillLastAndShowsTheTip() {
        val intent = previewIntent(firstAwake = true)
        // Reordering is on by default, so this click turns it off: 仁德, awake in the first slot,
        // stays first and the tip reads 关.
        settings().switchAutoSortSkill.performClick()
        var p = preview(intent)
        assertEquals("仁德", p.findViewById<TextView>(R.id.tvSkillOneName).text.toString())
        assertEquals("技能重排序：关", p.findViewById<TextView>(R.id.tvSkillSortStatusTips).text.toString())

        settings().switchAutoSortSkill.performClick()
        p = preview(intent)
        // Turned on again, the awake 仁德 moves to the last slot, 激将 rises to the first, and the tip
        // switches to 开.
        assertEquals("激将", p.findViewById<TextView>(R.id.tvSkillOneName).text.toString())
        assertEquals("仁德", p.findViewById<TextView>(R.id.tvSkillTwoName).text.toString())
        assertEquals("技能重排序：开", p.findViewById<TextView>(R.id.tvSkillSortStatusTips).text.toString())
    }

    @Test
    fun wakeSkillSpecialStyleGivesTheAwakeSkillItsOwnFont() {
        val intent = previewIntent(firstAwake = false)
        // This click turns the special style off, so both skill lines are expected to share one
        // Typeface object.
        settings().switchWakeSkillSpecialStyle.performClick()
        var p = preview(intent)
        // assertSame and assertNotSame compare identity, so the test turns on whether one Typeface
        // instance is shared, not on whether two fonts look equal.
        assertSame(p.findViewById<TextView>(R.id.tvSkillOne).typeface, p.findViewById<TextView>(R.id.tvSkillTwo).typeface)

        settings().switchWakeSkillSpecialStyle.performClick()
        p = preview(intent)
        assertNotSame(p.findViewById<TextView>(R.id.tvSkillOne).typeface, p.findViewById<TextView>(R.id.tvSkillTwo).typeface)
    }

    @Test
    fun customColorTipsFollowTheSwitch() {
        val main = main()
        // Pure red yields the tip that suggests the Shu template; the tips switch is on by
        // default, so this toast appears.
        ThemeColorPickerListener(main).onColorSelected(0, Color.RED)
        assertEquals("您选择的颜色近似于 红色，建议选择 蜀势力 模板", ShadowToast.getTextOfLatestToast())

        // Clears the recorded toasts, so a null latest toast below means the second pick showed
        // none.
        ShadowToast.reset()
        settings().switchCustomColorTips.performClick()
        ThemeColorPickerListener(main).onColorSelected(0, Color.RED)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun localCardPackageBackgroundRemovalIsStoredAndHonoured() {
        // a black square in a thin white frame, the background (thin: the view's fill is recursive)
        val source = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888)
        source.eraseColor(Color.WHITE)
        // The black square spans 2 to 54 on a 56-pixel side, which leaves a white frame 2 pixels
        // wide on every edge.
        Canvas(source).drawRect(2f, 2f, 54f, 54f, android.graphics.Paint().apply { color = Color.BLACK })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "package.png")
        // PNG is lossless, so quality 100 changes nothing here; the file gives the view a file Uri
        // to load.
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each call builds a new view, so it reads the setting current at that moment. measure(0,
        // 0) passes UNSPECIFIED specs, layout then fixes the size at 64 by 64, and pixel (1, 1) is
        // sampled from the top-left corner.
        val corner = {
            val view = HeroCardPackagePreviewView(settings())
            view.setLocalCardPackageUri(Uri.fromFile(file))
            view.measure(0, 0)
            view.layout(0, 0, 64, 64)
            val drawn = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(drawn))
            drawn.getPixel(1, 1)
        }
        // Removal is on by default, so the white corner is cleared, leaving alpha 0.
        assertEquals(0, Color.alpha(corner()))

        val screen = settings()
        assertTrue(screen.switchLocalCardPackageBgRemove.isChecked)
        // Turning removal off is stored, as the next screen shows, and the corner then keeps the
        // frame's white.
        screen.switchLocalCardPackageBgRemove.performClick()
        assertFalse(settings().switchLocalCardPackageBgRemove.isChecked)
        assertEquals(Color.WHITE, corner())
    }

    @Test
    fun saveFormatAndQualityPickedFromTheListsAreUsedWhenSaving() {
        val screen = settings()
        // Format item 1 is the PNG entry, as the stored text checked further down confirms.
        screen.etSaveFormat.setText(screen.etSaveFormat.adapter.getItem(1).toString())
        screen.etSaveQuality.setText(screen.etSaveQuality.adapter.getItem(0).toString())
        val card = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        card.eraseColor(Color.BLUE)
        // SaveBitmap returns a Uri with a file path; the name and signature bytes 1 to 3, which
        // spell PNG in every PNG file, prove the format.
        val png = File(Util.SaveBitmap(screen, card).path!!)
        assertTrue(png.name.endsWith(".png"))
        assertEquals("PNG", String(png.readBytes(), 1, 3, Charsets.US_ASCII))

        val again = settings()
        // A new screen shows the format text that was stored.
        assertEquals("PNG", again.etSaveFormat.text.toString())
        // Item 0 is the JPEG format, as the .jpg name checked below shows.
        again.etSaveFormat.setText(again.etSaveFormat.adapter.getItem(0).toString())
        val noise = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // The colour varies per pixel, for example (10, 30) gives rgb(40, 120, 44), so JPEG size
        // depends on quality; a flat colour would compress to nearly the same size at any quality.
        for (x in 0 until 64) for (y in 0 until 64) noise.setPixel(x, y, Color.rgb(x * 4, y * 4, (x * y) % 256))
        val best = File(Util.SaveBitmap(again, noise).path!!)
        // Item 4 gives lower quality than item 0, so the second file must come out smaller.
        again.etSaveQuality.setText(again.etSaveQuality.adapter.getItem(4).toString())
        val low = File(Util.SaveBitmap(again, noise).path!!)
        assertTrue(best.name.endsWith(".jpg"))
        assertTrue(low.length() < best.length())
    }

    @Test
    fun systemFilePickerSwitchChangesThePictureIntent() {
        // The switch is off by default: this click turns on the system file picker, which gives
        // ACTION_OPEN_DOCUMENT.
        settings().switchPicChooseUseSystemFilePicker.performClick()
        val main = main()
        main.btnChooseHeroPic.performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(main).nextStartedActivity.action)

        // The same MainActivity reads the setting again on its next click, so turning the switch
        // off gives ACTION_PICK without building a new form.
        settings().switchPicChooseUseSystemFilePicker.performClick()
        main.btnChooseHeroPic.performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivity.action)
    }

    // Nothing reads ForceSkillTextAlignKey: the skill text layout never asks for it.
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    fun forceSkillTextAlignShowsOnSmallScreensAndOnlyStoresItsValue() {
        // This test's small-screen qualifiers replace the class's, and under them the switch is
        // visible.
        val screen = settings()
        assertEquals(View.VISIBLE, screen.switchForceSkillTextAlign.visibility)
        screen.switchForceSkillTextAlign.performClick()
        // The value is stored in ACache as a Boolean under this key, and a new screen shows it
        // checked.
        assertEquals(true, ACache.get(screen).getAsObject(SettingActivity.ForceSkillTextAlignKey))
        assertTrue(settings().switchForceSkillTextAlign.isChecked)
    }
}
