/*
 * Exercises the out-of-frame scratch editor by building a card in MainActivity, passing it through
 * the preview's edit action, and starting ScratchHeroCardActivity with the intent the preview
 * recorded. Horizontal strokes are dispatched on the frontImg mask. Results are read by drawing
 * views into bitmaps and checking pixel alpha: 255 means the mask still covers a point and 0 means
 * it was erased. Undo, restore and save go through menu items, and hiding the skill area goes
 * through a check box. The skill box and card bitmaps come from static fields that the preview
 * fills before the editor starts.
 */
package com.rallator.ltkheromaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.ScratchHeroCardActivity
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScratchHeroCardActivityTest {

    /** Out-of-frame card from the main screen, through the preview's edit action into the scratch editor. */
    private fun scratch(): ScratchHeroCardActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.rbRoleMode.isChecked = true
        main.rbShu.isChecked = true
        main.etHeroName.setText("刘备")
        main.etHeroDes.setText("乱世的枭雄")
        main.etSkillOneName.setText("仁德")
        main.etSkillOneDes.setText("出牌阶段，你可以将任意张手牌交给其他角色。")
        main.switchPicOutFrame.isChecked = true
        main.fabBuildHeroCard.performClick()
        // The looper is advanced before the edit click, as the preview tests do, so the preview's
        // posted drawing runs before it hands its data on.
        val prev = Robolectric.buildActivity(PrevAndSaveActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(prev).clickMenuItem(R.id.action_edit)
        val activity = Robolectric.buildActivity(ScratchHeroCardActivity::class.java, shadowOf(prev).nextStartedActivity).setup().get()
        // Lets work posted during the editor's setup run before any touch is dispatched.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Each stroke is one straight horizontal line from x = 150 to x = 550 at height y. It passes
     * through x = 350, where the tests sample.
     */
    private fun stroke(view: View, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 550f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 550f, y, 0))
    }

    /**
     * Each call renders the view's current state, so it must be called again after every change
     * that is checked.
     */
    private fun drawn(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun alpha(view: View, x: Int, y: Int) = Color.alpha(drawn(view).getPixel(x, y))

    @Test
    fun strokeErasesTheMaskWithTheChosenEraser() {
        val activity = scratch()
        val frontImg = activity.findViewById<View>(R.id.frontImg)
        activity.findViewById<SeekBar>(R.id.sbEraseSize).progress = 4
        activity.findViewById<SeekBar>(R.id.sbBlurSize).progress = 4
        // At progress 4 the labels must read 60px for the eraser and 16px for the blur.
        assertEquals("60px" to "16px", activity.findViewById<TextView>(R.id.tvEraseSize).text.toString() to activity.findViewById<TextView>(R.id.tvBlurSize).text.toString())
        // Uses the vertical middle of the skill box, so the stroke crosses the skill text area.
        val y = ScratchHeroCardActivity.skillLayoutInfo.let { it.top + it.height / 2 }
        assertEquals(255, alpha(frontImg, 350, y))
        stroke(frontImg, y.toFloat())

        val mask = drawn(frontImg)
        assertEquals(0, Color.alpha(mask.getPixel(350, y)))
        // The erased line has a soft edge: 15 px away alpha is below 50, 34 px above it is partly
        // restored, and 70 px above it the mask is untouched.
        assertTrue(Color.alpha(mask.getPixel(350, y + 15)) < 50)
        assertTrue(Color.alpha(mask.getPixel(350, y - 34)) in 1..230)
        assertEquals(255, Color.alpha(mask.getPixel(350, y - 70)))
        // 擦掉的地方露出下面的卡牌
        val cardFrame = activity.findViewById<View>(R.id.cardFrame)
        // Where the mask is erased, the card frame must show exactly the pixel of cardImg at the
        // same point.
        assertEquals(ScratchHeroCardActivity.cardImg.getPixel(350, y), drawn(cardFrame).getPixel(350, y))

        val screen = drawn(activity.window.decorView)
        File("target/screens").mkdirs()
        File("target/screens/scratch.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun undoTakesBackTheLastStrokeAndRestoreTheWholeMask() {
        val activity = scratch()
        val frontImg = activity.findViewById<View>(R.id.frontImg)
        stroke(frontImg, 300f)
        stroke(frontImg, 500f)
        shadowOf(activity).clickMenuItem(R.id.action_undo)
        // Undo removes only the later stroke at y = 500; the stroke at y = 300 stays erased.
        assertEquals(0 to 255, alpha(frontImg, 350, 300) to alpha(frontImg, 350, 500))
        shadowOf(activity).clickMenuItem(R.id.action_restore)
        // Restore refills the whole mask, including the stroke that undo left in place.
        assertEquals(255, alpha(frontImg, 350, 300))
    }

    @Test
    fun hideSkillAreaClearsAndRecoversTheStoredBox() {
        val activity = scratch()
        val frontImg = activity.findViewById<View>(R.id.frontImg)
        val info = ScratchHeroCardActivity.skillLayoutInfo
        val x = info.left + info.width / 2
        val y = info.top + info.height / 2
        val cbHideHeroSkill = activity.findViewById<CheckBox>(R.id.cbHideHeroSkill)
        cbHideHeroSkill.performClick()
        // Hiding clears the centre of the stored skill box, while a point 20 px above the box
        // stays covered.
        assertEquals(0 to 255, alpha(frontImg, x, y) to alpha(frontImg, x, info.top - 20))
        cbHideHeroSkill.performClick()
        assertEquals(255, alpha(frontImg, x, y))
    }

    @Test
    fun saveWritesTheScratchedCardAndTheRecord() {
        val activity = scratch()
        // A stroke is made before saving, so the saved card includes a scratched area.
        stroke(activity.findViewById(R.id.frontImg), 500f)
        shadowOf(activity).clickMenuItem(R.id.action_save)

        val record = HeroConfigRecordManager.getHeroConfigRecordList(activity)[0]
        val saved = File(Uri.parse(record.cardPicPath).path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(732 to 1028, saved.width to saved.height)
        // Saving returns RESULT_OK to the caller and finishes the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
