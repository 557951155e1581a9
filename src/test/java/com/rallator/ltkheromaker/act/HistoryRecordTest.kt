/*
 * Robolectric tests of saved hero records. MainActivity.buildHeroConfigRecord makes a record from
 * the form, HeroConfigRecordManager stores it in the app's files, and HistoryRecordActivity lists
 * the stored records newest first. From that list, rows can be deleted, cleared, opened as a
 * picture or copied, and a chosen record returns to MainActivity, which refills its form. The
 * helpers fill the form, save with an optional card picture, open the history and wait for its
 * list, then read rows by position. Records outlive every activity, so each new screen reads the
 * state left by the earlier ones.
 */
package com.rallator.ltkheromaker.act

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rallator.ltkheromaker.MainActivity
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.database.HeroConfigRecordBean
import com.rallator.ltkheromaker.database.HeroConfigRecordManager
import kotlinx.android.synthetic.main.activity_history_record.*
import kotlinx.android.synthetic.main.content_main.*
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryRecordTest {

    /**
     * A getter, so every use takes the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Polls for up to 10 seconds of real time, then runs one more second of looper time so that
     * work posted after the condition became true also runs. It never fails by itself; the
     * caller's asserts do that.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            looper.idle()
        }
        looper.idleFor(Duration.ofSeconds(1))
    }

    private fun newMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Fills the main form as a player does; more settings only when [more]. */
    private fun fill(main: MainActivity, mode: Int, name: String, more: Boolean = false): MainActivity {
        // mode 1, 2 and 3 select role, country and 2019 mode; any other value throws
        // IndexOutOfBoundsException.
        listOf(main.rbRoleMode, main.rbCountryMode, main.rbRole2019Mode)[mode - 1].isChecked = true
        main.rbShu.isChecked = true
        main.etHeroName.setText(name)
        // The texts derive from the name, so 刘备 gives the title 刘备称号 and the skill 刘备技一 with the
        // description 刘备技一描述, which later asserts look for.
        main.etHeroDes.setText("${name}称号")
        main.etSkillOneName.setText("${name}技一")
        main.etSkillOneDes.setText("${name}技一描述")
        if (more) {
            main.switchMore.isChecked = true
            main.etKingdomName.setText("汉")
            main.etCardPackageName2.setText("界限突破")
            main.etPainter.setText("画师甲")
        }
        return main
    }

    /** Saves the record MainActivity builds, with a card picture as the preview screen saves it. */
    private fun save(main: MainActivity, pic: File? = null): HeroConfigRecordBean {
        val record = main.buildHeroConfigRecord()
        if (pic != null) {
            // A blank 9 by 12 PNG is enough for the row to show a picture; the record keeps the
            // file's Uri as a string.
            pic.outputStream().use { Bitmap.createBitmap(9, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            record.cardPicPath = Uri.fromFile(pic).toString()
        }
        HeroConfigRecordManager.saveHeroConfigRecord(main, record)
        return record
    }

    private fun openHistory(intent: Intent? = null): HistoryRecordActivity {
        val history = Robolectric.buildActivity(HistoryRecordActivity::class.java, intent).setup().get()
        // Waits until the list has an adapter, because every row assert needs one.
        waitFor { history.rvHistory.adapter != null }
        return history
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, and the !! turns that into a
     * failure.
     */
    private fun row(history: HistoryRecordActivity, position: Int) =
        history.rvHistory.layoutManager!!.findViewByPosition(position)!!

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Reads every row's name in list order, so all the rows must be laid out.
     */
    private fun names(history: HistoryRecordActivity) =
        (0 until history.rvHistory.adapter!!.itemCount).map { text(row(history, it), R.id.tvHeroName) }

    /**
     * Presses the positive button of the latest dialog, then runs a second of looper time for the
     * work that the press starts.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idleFor(Duration.ofSeconds(1))
    }

    /** Every field of the record, to compare a record with the one the loaded form builds again. */
    private fun fields(record: HeroConfigRecordBean) = HeroConfigRecordBean::class.java.declaredFields
        .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
        .associate { it.isAccessible = true; it.name to it.get(record) }

    @Test
    fun listShowsSavedRecordsNewestFirstOrTheEmptyView() {
        // With nothing stored, the empty view is shown.
        assertEquals(View.VISIBLE, openHistory().emptyView.visibility)

        val main = newMain()
        save(fill(main, 1, "刘备"))
        val pic = File(main.filesDir, "card.png")
        save(fill(main, 2, "关羽"), pic)

        // A new screen with a new ACache reads the records back from the app's files.
        val history = openHistory()
        assertEquals(View.GONE, history.emptyView.visibility)
        // Newest first: 关羽, saved second, heads the list.
        assertEquals(listOf("关羽", "刘备"), names(history))
        val newest = row(history, 0)
        assertEquals("蜀", text(newest, R.id.tvHeroKingdom))
        // The country-mode record (mode 2) shows 1.5阴阳鱼 while the role-mode one shows 4勾玉, with
        // the health left untouched in both forms.
        assertEquals("1.5阴阳鱼", text(newest, R.id.tvHp))
        assertEquals("关羽称号", text(newest, R.id.tvHeroNickName))
        // The skill area joins the name and the description with a full-width colon.
        assertEquals("关羽技一：关羽技一描述", text(newest, R.id.tvSkillArea))
        // The picture saved with the record is loaded into the row.
        assertNotNull(newest.findViewById<android.widget.ImageView>(R.id.ivHeroCard).drawable)
        assertEquals("4勾玉", text(row(history, 1), R.id.tvHp))
    }

    @Test
    fun cardSavedFromPreviewLoadsBackIntoTheForm() {
        val main = fill(newMain(), 1, "刘备", more = true)
        // Selects the fourth package style; the reloaded form is expected to show it as the custom
        // text package switch turned on.
        main.spCardPackageStyle.setSelection(3)
        main.fabBuildHeroCard.performClick()
        val preview = Robolectric.buildActivity(PrevAndSaveActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Three seconds of looper time let the preview finish its posted work before the save.
        looper.idleFor(Duration.ofSeconds(3))
        shadowOf(preview).clickMenuItem(R.id.action_save)
        // Saving finishes the preview; the history opened later shows that the record was written.
        assertTrue(preview.isFinishing)

        // The app started anew opens the history from its menu.
        val form = newMain()
        shadowOf(form).clickMenuItem(R.id.action_history)
        // The history is started for a result, with the request code that the form expects back.
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(HistoryRecordActivity.HISTORY_REQUEST_CODE, request.requestCode)
        // The recorded intent is reused so the history runs as the form started it.
        val history = openHistory(request.intent)
        assertEquals(listOf("刘备"), names(history))
        // A tap asks for confirmation; confirming sets RESULT_OK and finishes the screen.
        row(history, 0).performClick()
        confirm()
        assertTrue(history.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)

        // Delivers the history's result to the form by hand, as Android would when the history
        // closes.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).resultIntent)
        assertEquals("记录加载完成！", ShadowToast.getTextOfLatestToast())
        assertTrue(form.rbRoleMode.isChecked)
        assertTrue(form.rbShu.isChecked)
        assertEquals("刘备", form.etHeroName.text.toString())
        assertEquals("刘备称号", form.etHeroDes.text.toString())
        assertEquals("刘备技一描述", form.etSkillOneDes.text.toString())
        assertEquals(3, form.sbHp.progress)
        assertTrue(form.useCustomTextHeroPackage.isChecked)
        assertEquals("界限突破", form.etCardPackageName2.text.toString())
    }

    @Test
    fun loadedRecordsOfCountryAnd2019ModesRefillTheForm() {
        val country = fill(newMain(), 2, "关羽", more = true)
        country.rbWeiShu.isChecked = true
        country.sbHp.progress = 4
        country.etHeroRelationPerson.setText("张飞")

        val hero2019 = fill(newMain(), 3, "司马懿", more = true)
        hero2019.rbJin.isChecked = true
        hero2019.sbSkillNum.progress = 1
        hero2019.etSkillTwoName.setText("鹰视")
        hero2019.etSkillTwoDes.setText("鹰视描述")
        hero2019.switchUseAwakeSkill.isChecked = true
        hero2019.cbSkillTwoIsAwake.isChecked = true
        hero2019.switchCardTheme.isChecked = true
        // cardThemeColor is shared by all MainActivity instances, so it is set before the 2019
        // record is built and reset to white before each fresh form.
        MainActivity.cardThemeColor = Color.RED
        hero2019.switchDrawMaxHeroHp.isChecked = true
        hero2019.sbHpMax.progress = 5
        hero2019.switchDrawArmor.isChecked = true
        hero2019.sbArmorNum.progress = 2

        // Each pair is a filled form and the tvHp text its restored record should show, with the
        // number and the unit on separate lines.
        for ((filled, hp) in listOf(country to "2.5\n阴阳鱼", hero2019 to "4\n勾玉")) {
            // Built before the colour is reset, so the 2019 record holds red and a fresh form can
            // get red back only from the record.
            val record = filled.buildHeroConfigRecord()
            MainActivity.cardThemeColor = Color.WHITE
            val form = newMain()
            shadowOf(form).clickMenuItem(R.id.action_history)
            val request = shadowOf(form).nextStartedActivityForResult
            // Skips the history screen: the record goes straight into the result intent under the
            // extra key the form reads.
            shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("heroRecordConfigData", record))
            looper.idle()
            assertEquals(hp, form.tvHp.text.toString())
            // Compares every non-static field, so any field the form does not restore fails the
            // test.
            assertEquals(fields(record), fields(form.buildHeroConfigRecord()))
        }
    }

    @Test
    fun deletedRowsStayDeletedAfterLeaving() {
        val main = newMain()
        // Three saves from one form, in the order 甲, 乙, 丙.
        for (name in listOf("甲", "乙", "丙")) save(fill(main, 1, name))

        val history = openHistory()
        // The list shows them newest first.
        assertEquals(listOf("丙", "乙", "甲"), names(history))
        // Deletes the top row twice; the second top row was bound at position 1.
        repeat(2) {
            // A long press asks to delete the row, and confirming removes it.
            row(history, 0).performLongClick()
            confirm()
        }
        assertEquals(listOf("甲"), names(history))

        // Leaving finishes the screen; a fresh history then proves that the deletions reached
        // storage.
        history.onBackPressed()
        waitFor { history.isFinishing }
        assertTrue(history.isFinishing)
        assertEquals(listOf("甲"), names(openHistory()))
    }

    @Test
    fun cleanHistoryEmptiesTheList() {
        val main = newMain()
        save(fill(main, 1, "甲"))
        save(fill(main, 2, "乙"))
        val history = openHistory()

        // The menu item asks for confirmation before it clears anything.
        shadowOf(history).clickMenuItem(R.id.action_clean_history)
        confirm()
        waitFor { history.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, history.emptyView.visibility)
        assertEquals(0, history.rvHistory.adapter!!.itemCount)
        // A fresh screen is empty too, so the records were removed from storage, not only from the
        // list.
        assertEquals(View.VISIBLE, openHistory().emptyView.visibility)
    }

    @Test
    fun pictureOpensInAViewerAndCopyPutsTheRecordOnTheClipboard() {
        val main = newMain()
        val pic = File(main.filesDir, "card.png")
        save(fill(main, 1, "刘备"), pic)
        val history = openHistory()

        // Tapping the picture opens it in a viewer, with the saved file Uri and an image type.
        row(history, 0).findViewById<View>(R.id.ivHeroCard).performClick()
        val view = shadowOf(history).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.fromFile(pic), view.data)
        assertEquals("image/*", view.type)

        row(history, 0).findViewById<View>(R.id.btnCopyContent).performClick()
        val clipboard = history.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text puts kingdom, name, health and title on one line, and the skills after
        // 技能： on the next line.
        assertEquals("蜀 刘备 4勾玉 刘备称号\n技能：刘备技一：刘备技一描述", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("武将文字描述已复制进剪切板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pastAHundredRecordsTheOldestSlotsAreReused() {
        val app = RuntimeEnvironment.getApplication()
        // One bean is saved again and again with only heroName changed; each save is read back as
        // a separate record.
        val record = HeroConfigRecordBean()
        for (i in 1..102) {
            record.heroName = "$i"
            HeroConfigRecordManager.saveHeroConfigRecord(app, record)
        }
        // 102 saves keep 100 records: 1 and 2, the oldest, are gone, and the rest read newest
        // first, from 102 down to 3.
        assertEquals((102 downTo 3).map { "$it" }, HeroConfigRecordManager.getHeroConfigRecordList(app).map { it.heroName })
    }
}
