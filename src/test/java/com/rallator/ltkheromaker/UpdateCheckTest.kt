/*
 * Robolectric tests of the update check, run against a local UpdateServer by pointing the global
 * UpdateUtil.baseUrl at it. A check from the menu ends in one of three ways: a dialog offering the
 * newer version, a toast saying the app is current, or a network error dialog. The quiet check at
 * start-up runs at most once in seven days, judged by the time stored in ACache under
 * UpdateUtil.LastQuietCheckTime. Checks finish off the main thread, so the tests poll with waitFor
 * while they advance the main looper.
 */
package com.rallator.ltkheromaker

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rallator.ltkheromaker.database.ACache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.UpdateServer
import java.io.File
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * The server starts at construction, so each test, run on its own instance, gets its own
     * server and request log.
     */
    private val update = UpdateServer().start()
    private val cache get() = ACache.get(RuntimeEnvironment.getApplication())

    @After
    fun stopStandIn() {
        update.stop()
        // baseUrl is shared global state, so it is reset here for the next test.
        UpdateUtil.baseUrl = "https://raw.githubusercontent.com/"
    }

    /**
     * Runs up to 400 rounds of 20 ms real sleep plus 20 ms of looper time, about 8 seconds in all;
     * the last assert names what timed out.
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
     * Gives null when the latest dialog is not an AlertDialog or has no title view.
     */
    private fun latestDialogTitle() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * Binds port 0 to learn a free port and then closes it, so nothing listens there and a check
     * meets a connection failure.
     */
    private fun downUrl() = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    // Job 1
    @Test
    fun menuUpdateOffersTheNewVersionOrToastsOrReportsTheNetwork() {
        // Marks a quiet check as just done, so start-up makes no request and only the menu check
        // shows a dialog.
        cache.put(UpdateUtil.LastQuietCheckTime, System.currentTimeMillis())
        UpdateUtil.baseUrl = update.baseUrl
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops the activities started during setup, so the next started activity is the one the
        // download button opens.
        shadowOf(main).clearNextStartedActivities()
        shadowOf(main).clickMenuItem(R.id.action_update)
        waitFor("the new version dialog") { latestDialogTitle() == "检测到应用新版本：Ver 4.2.0" }
        val offer = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("跳转至下载页", offer.text.toString())
        offer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://github.com/example-dev/LTKHeroMaker/releases", download.dataString)

        val root = tmp.newFolder()
        File(root, "example-dev/LTKHeroMaker/master/update").apply { mkdirs() }.resolve("updateinfo.json")
            .writeText("""{"url":"https://example.com/","versionCode":31,"versionDescription":"","versionName":"4.1.0"}""")
        val current = UpdateServer(root).start()
        UpdateUtil.baseUrl = current.baseUrl
        shadowOf(main).clickMenuItem(R.id.action_update)
        waitFor("the up-to-date toast") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本!" }
        current.stop()

        UpdateUtil.baseUrl = downUrl()
        shadowOf(main).clickMenuItem(R.id.action_update)
        waitFor("the network error dialog") { latestDialogTitle() == "网络异常" }
    }

    // Job 2
    @Test
    fun quietCheckAtStartRunsAtMostOnceInSevenDays() {
        UpdateUtil.baseUrl = update.baseUrl
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the new version dialog") { latestDialogTitle() == "检测到应用新版本：Ver 4.2.0" }
        // Time of the first quiet check; it is reused below to move the last check eight days
        // back.
        val checked = cache.getAsObject(UpdateUtil.LastQuietCheckTime) as Long
        assertEquals(1, update.requests.size)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // No event marks a skipped check, so this only gives it about 200 ms to send a request if
        // it were going to.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertEquals(1, update.requests.size)

        // A week and a day later, with the server down: no dialog, and the time is stored anyway.
        cache.put(UpdateUtil.LastQuietCheckTime, checked - 8 * 24 * 3600 * 1000L)
        // The stored time was just set back 8 * 24 * 3600 * 1000 = 691,200,000 ms, which is eight
        // days and past the seven-day gap; the base URL now points where nothing listens.
        UpdateUtil.baseUrl = downUrl()
        val dialogs = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A stored time at or past the first check shows that the failed check still wrote the
        // current time.
        waitFor("the failed check's time") { cache.getAsObject(UpdateUtil.LastQuietCheckTime) as Long >= checked }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}
