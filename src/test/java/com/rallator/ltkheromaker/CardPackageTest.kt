/*
 * Robolectric tests of how MainActivity chooses a card package in three ways: a built-in id from
 * HeroCardPackageSelectActivity's dialog, a local picture from an ACTION_PICK result, or typed
 * text. They check the checkbox states, the stored ids and the pixels that the preview view and
 * the cards on PrevAndSaveActivity draw. pick and pickLocal replay the round trip through
 * startActivityForResult by hand, feeding the result back with receiveResult. Pixel checks compare
 * against the pixel at (28, 28) of the expected mipmap, offset by where that image sits on the
 * view. A final step saves the country card's record and reloads it into a new form.
 */
package com.rallator.ltkheromaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import com.rallator.ltkheromaker.act.HeroCardPackageSelectActivity
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SettingActivity
import com.rallator.ltkheromaker.database.ACache
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import com.rallator.ltkheromaker.dialog.HeroCardPackageSelectDialog
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Native graphics gives real pixel values, and the fixed screen qualifiers keep the card layout
 * offsets used below, such as (690, 1000), stable.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardPackageTest {
    /**
     * Advances the main looper's clock by ms, which runs delayed tasks such as showing the dialog
     * fragment and finishing the selector.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the selector from btnChooseHeroPackage, taps [buttonId] (or cancels) and hands the result back. */
    private fun pick(main: MainActivity, mode: Int, buttonId: Int?): Int {
        main.btnChooseHeroPackage.performClick()
        // Role modes pass mode 1 to the selector and country mode passes 2, as the calls below
        // show.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(HeroCardPackageSelectActivity.SETECT_INNER_HERO_PACKAGE_CODE, started.requestCode)
        assertEquals(mode, started.intent.getIntExtra(HeroCardPackageSelectActivity.PACKAGE_GAME_MODE, 0))
        val selector = Robolectric.buildActivity(HeroCardPackageSelectActivity::class.java, started.intent).setup().get()
        // The short idle lets the selector commit its dialog fragment before the fragment is
        // looked up by tag.
        idle(100)
        val dialog = selector.supportFragmentManager.findFragmentByTag("HeroCardPackageSelectDialog") as HeroCardPackageSelectDialog
        // A null buttonId cancels the dialog. The selector still finishes and returns a result,
        // and its value extra comes back as 0 in the first test.
        if (buttonId != null) dialog.requireView().findViewById<Button>(buttonId).performClick() else dialog.requireDialog().cancel()
        idle(500)
        assertTrue(selector.isFinishing)
        val result = shadowOf(selector)
        // This hands the selector's result to MainActivity's onActivityResult, which Robolectric
        // does not do by itself.
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        return result.resultIntent.getIntExtra(HeroCardPackageSelectActivity.HERO_PACKAGR_VALUE_KEY, -1)
    }

    /** The form's package preview as drawn, with the empty placeholder off so None draws nothing. */
    private fun preview(main: MainActivity): Bitmap {
        // The canvas is 64x64, large enough for sample points (28, 28) and (46, 28). A pixel of 0
        // means nothing was drawn there.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        main.ivCardPackagePreview.enableDrawNone = false
        main.ivCardPackagePreview.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Uses the same point as the preview samples, so a match shows that the resource is drawn at
     * that offset without scaling.
     */
    private fun centre(main: Activity, resId: Int) = BitmapFactory.decodeResource(main.resources, resId).getPixel(28, 28)

    /** A 56x56 picture: a thin white frame (the fill recurses per pixel) around a blue square. */
    private fun localImage(): Uri {
        // The frame is 3 pixels of white around a 50x50 blue square. Corner pixel (1, 1) is white
        // and joins the background removed from the corner, while centre (28, 28) stays blue.
        val bitmap = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 3 until 53) for (y in 3 until 53) bitmap.setPixel(x, y, Color.BLUE)
        val file = File.createTempFile("package", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun pickLocal(main: MainActivity, uri: Uri) {
        main.btnChooseLocalHeroPackage.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // 6 is the request code MainActivity uses for the local package picker, and the result is
        // replayed under it.
        assertEquals(6, started.requestCode)
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        assertEquals("image/*", started.intent.type)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun builtInPackageIsPickedInTheSelectorAndShownInThePreview() {
        val main = main()
        // A cancel leaves the built-in box unchecked and disabled, and the preview empty.
        assertEquals(0, pick(main, 1, null))
        assertFalse(main.useInnerChooseHeroPackage.isChecked || main.useInnerChooseHeroPackage.isEnabled)
        assertEquals(0, preview(main).getPixel(28, 28))

        // btnCp3 returns 3, which becomes innerClassHeroCardPackageId and is drawn with the
        // card_package_wood image.
        assertEquals(3, pick(main, 1, R.id.btnCp3))
        assertTrue(main.useInnerChooseHeroPackage.isChecked && main.useInnerChooseHeroPackage.isEnabled)
        assertEquals(3, main.innerClassHeroCardPackageId)
        assertEquals(centre(main, R.mipmap.card_package_wood), preview(main).getPixel(28, 28))

        // Country mode keeps its own id and shows the war packages
        main.rbCountryMode.performClick()
        // Switching the mode unchecks the box, because each mode keeps its own package id.
        assertFalse(main.useInnerChooseHeroPackage.isChecked)
        assertEquals(66, pick(main, 2, R.id.btnCp66))
        assertEquals(66, main.innerWarHeroCardPackageId)
        // The class id of 3 survives the country pick of 66.
        assertEquals(3, main.innerClassHeroCardPackageId)
        assertTrue(main.useInnerChooseHeroPackage.isChecked)
        assertEquals(centre(main, R.mipmap.war_card_package_zongheng), preview(main).getPixel(28, 28))
    }

    @Test
    fun localImageIsShownWithItsCornerBackgroundRemoved() {
        val main = main()
        // Typing checks the custom-text box first, so the checks after the local pick show that
        // the picture takes over and unchecks it.
        main.etCardPackageName2.setText("魏")
        pickLocal(main, localImage())
        assertTrue(main.useLocalChooseHeroPackage.isChecked && main.useLocalChooseHeroPackage.isEnabled)
        assertFalse(main.useCustomTextHeroPackage.isChecked)
        val shown = preview(main)
        assertEquals(Color.BLUE, shown.getPixel(28, 28))
        // Alpha 0 in the corner shows that background removal is on by default.
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)))

        // No new pick is needed after changing the setting, so removal is applied when the preview
        // draws rather than when the picture is picked.
        ACache.get(main).put(SettingActivity.localCardPackageBackgroundRemove, false)
        assertEquals(Color.WHITE, preview(main).getPixel(1, 1))

        // Unchecking clears the preview; checking the box again shows the picture again
        main.useLocalChooseHeroPackage.isChecked = false
        assertEquals(0, preview(main).getPixel(28, 28))
        main.useLocalChooseHeroPackage.isChecked = true
        assertEquals(Color.BLUE, preview(main).getPixel(28, 28))
    }

    @Test
    fun typedTextChecksTheCustomBoxAndShowsInThePreview() {
        val main = main()
        main.etCardPackageName2.setText("1")
        // Any text in the second name field checks the custom box and is copied to the preview's
        // customCardPackageText.
        assertTrue(main.useCustomTextHeroPackage.isChecked)
        assertEquals("1", main.ivCardPackagePreview.customCardPackageText)
        // The text background is sampled 18 pixels further right (46 against 28), so the preview
        // draws it 18 pixels in from the left edge.
        assertEquals(centre(main, R.mipmap.card_package_bg), preview(main).getPixel(46, 28))
        main.etCardPackageName2.setText("魏武")
        assertEquals("魏武", main.ivCardPackagePreview.customCardPackageText)
    }

    /** Clicks the FAB, opens the preview screen with the intent MainActivity built and draws its card view. */
    private fun card(main: MainActivity): Pair<Intent, Bitmap> {
        main.fabBuildHeroCard.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val prev = Robolectric.buildActivity(PrevAndSaveActivity::class.java, intent).setup().get()
        // Two seconds of looper time let PrevAndSaveActivity lay out and finish drawing the card.
        idle(2000)
        val view = prev.findViewById<View>(R.id.heroCardView)
        // The bitmap takes the view's laid-out size, so card coordinates such as (690, 1000) fall
        // inside it.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return intent to bitmap
    }

    @Test
    fun chosenPackageReachesTheCardAndComesBackFromARecord() {
        val main = main()
        // These fields are the minimum for the FAB to build a card; switchMore stays on for all
        // three cards.
        main.rbShu.isChecked = true
        main.etHeroName.setText("测试")
        main.etHeroDes.setText("称号")
        main.etSkillOneName.setText("技能")
        main.etSkillOneDes.setText("描述")
        main.switchMore.isChecked = true

        // Built-in package on a country card
        main.rbCountryMode.performClick()
        pick(main, 2, R.id.btnCp61)
        val (warIntent, warCard) = card(main)
        // The war model's packageName ends with the chosen id, 61.
        assertEquals("V2：1：61", (warIntent.getSerializableExtra("model") as WarHeroResModel).packageName)
        // On the country card the package image starts at (690, 1000), so card pixel (718, 1028)
        // lines up with the resource's (28, 28).
        assertEquals(centre(main, R.mipmap.war_card_package_zhen), warCard.getPixel(690 + 28, 1000 + 28))

        // Custom text on a classic card
        main.rbRoleMode.performClick()
        main.etCardPackageName2.setText("1")
        main.useCustomTextHeroPackage.isChecked = true
        val (roleIntent, roleCard) = card(main)
        assertEquals("HeroResModel", roleIntent.getStringExtra("modelType"))
        // On the classic card the text background starts at (638, 930), and the 46 matches the
        // preview's offset of 18 pixels.
        assertEquals(centre(main, R.mipmap.card_package_bg), roleCard.getPixel(638 + 46, 930 + 28))

        // Local picture on a 2019 card
        main.rbRole2019Mode.performClick()
        pickLocal(main, localImage())
        val (intent2019, card2019) = card(main)
        assertEquals("Hero2019ResModel", intent2019.getStringExtra("modelType"))
        // On the 2019 card a local picture starts at (654, 974), and its blue centre shows that
        // the picture was carried through.
        assertEquals(Color.BLUE, card2019.getPixel(654 + 28, 974 + 28))

        // Save the country card's record and load it into a fresh form
        HeroConfigRecordManager.saveHeroConfigRecord(main, warIntent.getSerializableExtra("heroRecordConfigData") as HeroConfigRecordBean)
        val loaded = main()
        loaded.loadHeroConfigRecord(HeroConfigRecordManager.getHeroConfigRecordList(main).last())
        assertTrue(loaded.rbCountryMode.isChecked && loaded.useInnerChooseHeroPackage.isChecked)
        assertEquals(61, loaded.innerWarHeroCardPackageId)
        assertEquals(centre(main, R.mipmap.war_card_package_zhen), preview(loaded).getPixel(28, 28))
    }
}
