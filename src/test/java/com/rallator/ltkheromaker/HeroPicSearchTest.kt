/*
 * Robolectric tests of SearchHeroImageActivity running against a local BWikiServer and
 * UpdateServer that each test instance starts. Before each test the activity's static base URLs
 * are pointed at these servers; afterwards they are put back and Glide is torn down. The activity
 * turns away a new search within 30 s of the last one, so lastSearchTime is reset before each test
 * and moved back by hand where a second search is needed. Network replies and image loads finish
 * off the main thread, so waitFor alternates real sleeps with idling the main looper. The tests
 * cover listing the skins from all three wikis, one failing wiki, and applying a chosen picture
 * back to MainActivity and on to PrevAndSaveActivity.
 */
package com.rallator.ltkheromaker

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.models
import com.rallator.ltkheromaker.act.HeroPicData
import com.rallator.ltkheromaker.act.PrevAndSaveActivity
import com.rallator.ltkheromaker.act.SearchHeroImageActivity
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BWikiServer
import server.UpdateServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeroPicSearchTest {
    private val wiki = BWikiServer().start()
    private val update = UpdateServer().start()

    @Before
    fun pointAtStandIns() {
        SearchHeroImageActivity.baseUrl = wiki.baseUrl
        // Without this reset, a search made by an earlier test in the same JVM could trip the 30 s
        // throttle.
        SearchHeroImageActivity.lastSearchTime = 0
        UpdateUtil.baseUrl = update.baseUrl
    }

    @After
    fun stopStandIns() {
        // Glide is a singleton, and tearing it down stops its loads and cache from carrying into
        // the next test.
        Glide.tearDown()
        wiki.stop()
        update.stop()
        SearchHeroImageActivity.baseUrl = "https://wiki.biligame.com/"
        UpdateUtil.baseUrl = "https://raw.githubusercontent.com/"
    }

    /**
     * Up to 400 rounds of 20 ms sleep plus 20 ms of looper time, about 8 s of real time. The last
     * assert names what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out waiting for $what", done())
    }

    /**
     * Each search sends one api.php request to each of the three wikis, so one search adds 3.
     */
    private fun apiCalls() = wiki.requests.count { it.endsWith("api.php") }

    /**
     * Only rows that are laid out are returned, which matches the item count when all results fit
     * on screen.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** Opens the search from the main screen's btnSearchHeroPic with the typed name. */
    private fun openSearch(main: MainActivity, name: String): Pair<SearchHeroImageActivity, android.content.Intent> {
        main.etHeroName.setText(name)
        main.btnSearchHeroPic.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // The search is started for a result, and the same intent is later used to hand the result
        // back.
        assertEquals(SearchHeroImageActivity.SEARCH_HERO_IMAGE_CODE, started.requestCode)
        return Robolectric.buildActivity(SearchHeroImageActivity::class.java, started.intent).setup().get() to started.intent
    }

    private fun searchAndWait(search: SearchHeroImageActivity, count: Int) {
        search.findViewById<android.view.View>(R.id.fabSearchHeroPic).performClick()
        val rv = search.findViewById<RecyclerView>(R.id.rvHeroSkin)
        // All three conditions must hold: the item count, the laid-out rows, and an image in every
        // row, so the pictures have actually been fetched.
        waitFor("$count rows with pictures") {
            rv.adapter!!.itemCount == count && rv.childCount == count &&
                    rows(rv).all { it.findViewById<ImageView>(R.id.ivHeroCard).drawable != null }
        }
    }

    // Job 1; the last search is also the check of the mended slip (results were never cleared).
    @Test
    fun searchListsTheSkinsOfAllThreeWikis() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (search, _) = openSearch(main, "刘备")
        val etSearch = search.findViewById<AppCompatEditText>(R.id.etSearchHero)
        assertEquals("刘备", etSearch.text.toString())
        val rv = search.findViewById<RecyclerView>(R.id.rvHeroSkin)

        // Seven results are expected for this name from the three sources together.
        searchAndWait(search, 7)
        val listed = rv.models!!.map { it as HeroPicData }
        assertEquals(setOf("三国杀十周年", "三国杀OL", "三国杀移动版"), listed.map { it.source }.toSet())
        assertTrue(listed.all { it.heroName.endsWith("刘备") })
        assertTrue(rows(rv).any { it.findViewById<TextView>(R.id.tvSkillName).text.toString() == "皮肤：桃园春晓" })
        // Each imageUrl with the server base removed must appear among the paths the server
        // received, so every picture came from it.
        listed.forEach { assertTrue(it.imageUrl, wiki.requests.contains(it.imageUrl.removePrefix(wiki.baseUrl))) }

        // A second search right away is refused with a toast, and the call count stays at 3.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请勿频繁搜索，请稍候30s", ShadowToast.getTextOfLatestToast())
        assertEquals(3, apiCalls())

        // Moving the stamp back 31 s puts it outside the 30 s window without waiting.
        SearchHeroImageActivity.lastSearchTime -= 31_000 // 31 s later
        etSearch.setText("无此武将")
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("three more queries") { apiCalls() == 6 }
        // The extra second lets the empty results reach the adapter, which must then hold no rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, rv.adapter!!.itemCount)
    }

    // Job 2
    @Test
    fun aFailingWikiToastsWhileTheOthersList() {
        // The failing wiki makes the network toast appear, while the other two still list their
        // five results.
        wiki.failingWiki = "sgsol"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (search, _) = openSearch(main, "刘备")
        searchAndWait(search, 5)
        assertEquals("网络异常，请检测网络情况", ShadowToast.getTextOfLatestToast())
        val sources = search.findViewById<RecyclerView>(R.id.rvHeroSkin).models!!.map { (it as HeroPicData).source }
        assertEquals(setOf("三国杀十周年", "三国杀移动版"), sources.toSet())
    }

    // Job 3
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun applyReturnsThePictureToTheMainScreenAndPreview() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.rbShu.isChecked = true
        main.etHeroDes.setText("乱世仁君")
        main.etSkillOneName.setText("仁德")
        main.etSkillOneDes.setText("出牌阶段，你可以将手牌交给其他角色。")
        // The painter field starts empty so the checks can tell whether the chosen skin filled it
        // in.
        main.etPainter.setText("")
        val (search, started) = openSearch(main, "刘备")
        searchAndWait(search, 7)
        val rv = search.findViewById<RecyclerView>(R.id.rvHeroSkin)
        val models = rv.models!!.map { it as HeroPicData }

        // A skin without painter: the painter field stays free.
        rows(rv)[models.indexOfFirst { it.illustrator == "无画师信息" }].findViewById<android.view.View>(R.id.btnApply).performClick()
        // Apply sets RESULT_OK, and receiveResult passes it to MainActivity under the original
        // request.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("插画来源：版权插画\n（画师信息无法修改）", main.tvHeroPicSource.text.toString())
        // Without painter information, the field stays enabled and empty.
        assertTrue(main.etPainter.isEnabled)
        assertEquals("", main.etPainter.text.toString())

        // A skin with a painter fills the field and locks it.
        val painted = models.first { it.illustrator == "青石" }
        rows(rv)[models.indexOf(painted)].findViewById<android.view.View>(R.id.btnApply).performClick()
        assertTrue(search.isFinishing)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("青石", main.etPainter.text.toString())
        assertFalse(main.etPainter.isEnabled)

        main.fabBuildHeroCard.performClick()
        val prevIntent = shadowOf(main).nextStartedActivity
        // The preview intent carries the chosen image URL as photoUri.
        assertEquals(painted.imageUrl, prevIntent.getStringExtra("photoUri"))
        val prev = Robolectric.buildActivity(PrevAndSaveActivity::class.java, prevIntent).setup().get()
        val ivHeroPic = prev.findViewById<ImageView>(R.id.ivHeroPic)
        // The preview loads the URL itself, and the wait ends once a decoded bitmap 60 pixels wide
        // is shown.
        waitFor("the picture in the preview") { (ivHeroPic.drawable as? BitmapDrawable)?.bitmap?.width == 60 }
    }
}
