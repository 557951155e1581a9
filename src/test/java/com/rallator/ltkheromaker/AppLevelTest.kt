/*
 * Robolectric tests that drive AboutActivity, FAQActivity, MainActivity and the process-wide crash
 * handler, then check what the user or system would see: view text, launcher component states,
 * started intents, crash log files, dialogs, toasts and permission requests. The icon test depends
 * on call order: a logo tap only stores a preference, and the component switch is applied when
 * MainActivity resumes. The crash tests call the installed default handler directly. That handler
 * finishes its work on another thread, so they poll ShadowProcess through awaitKilled.
 * MyCrashHandler.logFilePath is static and shared, so the test that replaces it restores it in a
 * finally block.
 */
package com.rallator.ltkheromaker

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.rallator.ltkheromaker.act.AboutActivity
import com.rallator.ltkheromaker.act.FAQActivity
import kotlinx.android.synthetic.main.activity_about.*
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File

/** About, FAQ, the crash restart, the donation menu item and the storage permission. */
@RunWith(RobolectricTestRunner::class)
class AppLevelTest {

    @Test
    fun aboutTogglesTheVersionHistory() {
        // setup() runs create, start and resume, so the synthetic view properties resolve against
        // a laid-out activity.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Each click toggles between the short message and the message with the version history
        // appended; two clicks return both texts to where they started.
        about.tvMoreVersionMsg.performClick()
        assertEquals(about.getString(R.string.about_msg) + about.getString(R.string.about_version_change), about.msg_tv.text.toString())
        assertEquals("收起更新记录", about.tvMoreVersionMsg.text.toString())
        about.tvMoreVersionMsg.performClick()
        assertEquals(about.getString(R.string.about_msg), about.msg_tv.text.toString())
        assertEquals("展开更新记录", about.tvMoreVersionMsg.text.toString())
    }

    @Test
    fun tappingTheLogoSwitchesTheLauncherComponentBackOnTheMainScreen() {
        // MainActivity is built before the tap so that its pause().resume() below can re-run the
        // resume step where the pending icon change is applied.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.app_logo.performClick()
        val sp = PreferenceManager.getDefaultSharedPreferences(about)
        // The default of 0 makes the check fail if the tap stored nothing.
        assertEquals(1, sp.getInt("app_icon", 0))

        // Nothing changes in the package manager until MainActivity resumes. The resume then
        // clears needToChangeIcon, which is read with a default of true so that a missing key
        // would also fail.
        main.pause().resume()
        // Reads the enabled setting of an activity or alias in the app package, given its simple
        // name.
        val state = { name: String ->
            about.packageManager.getComponentEnabledSetting(ComponentName(about, "com.rallator.ltkheromaker.$name"))
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("MainActivity"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Icon2MainActivity"))
        assertFalse(sp.getBoolean("needToChangeIcon", true))

        // 同一次运行中再换一次：只有新选的入口启用
        about.app_logo.performClick()
        // After the second switch, both earlier entry points are disabled, so each switch turns
        // off every other entry and not only the default one.
        main.pause().resume()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("MainActivity"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Icon2MainActivity"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("NewMainActivity"))
    }

    @Test
    fun faqLogoOpensTheHelpPage() {
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        faq.findViewById<View>(R.id.help_book_logo).performClick()
        // nextStartedActivity pops the intent the click recorded; it is null if the click started
        // nothing.
        val started = shadowOf(faq).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://tieba.baidu.com/p/6025057518?see_lz=1", started.dataString)
    }

    // Under Robolectric, Process.killProcess only records the pid (ShadowProcess.wasKilled).
    @Test
    fun anUncaughtExceptionIsLoggedAndTheAppRestartsWithTheCrashDialog() {
        // No activity is built here, so the handler must already be installed by application
        // startup.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is MyCrashHandler)
        // This call returns before the log is written; awaitKilled waits until the handler has
        // finished and killed the process.
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        awaitKilled()
        // A lambda is used so the directory is listed again after the second crash; listFiles() is
        // null when the directory is missing, and the !! then fails the test.
        val logs = { File(MyCrashHandler.logFilePath).listFiles()!!.map { it.readText() } }
        assertTrue(logs().any { it.contains("java.lang.IllegalStateException: boom") })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The restart intent targets MainActivity and carries reStartFromCrash set to true.
        val restart = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra(MainActivity.reStartFromCrash, false))

        // Starting MainActivity with that intent must show an AlertDialog that names the log
        // directory.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("异常日志存储在：" + MyCrashHandler.logFilePath + "目录下",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // 重启后的进程再次崩溃：记下日志后结束，不再重启
        ShadowProcess.reset()
        // Resetting the recorded kills stops awaitKilled from returning at once on the earlier
        // pid. Clearing the queued intents stops an old restart intent from breaking the
        // assertNull check.
        app.clearNextStartedActivities()
        // The same handler instance is still the default, and the second crash must be logged
        // without a restart.
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("again"))
        awaitKilled()
        assertTrue(logs().any { it.contains("java.lang.IllegalStateException: again") })
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aCrashWhoseLogDirectoryCannotBeMadeStillEndsTheProcess() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val logFilePath = MyCrashHandler.logFilePath
        // createTempFile makes a regular file, so a crashLog directory under it cannot be created.
        MyCrashHandler.logFilePath = File(File.createTempFile("LTKHeroCard", null), "crashLog").path
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // The kill is asserted at once, without awaitKilled, so on this path the kill is
            // expected before uncaughtException returns.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            // The path is static and other tests in the same JVM read it.
            MyCrashHandler.logFilePath = logFilePath
        }
    }

    // the handler writes and restarts on its own thread, killing the process last
    private fun awaitKilled() {
        // On timeout the loop ends silently, and the assertions that follow report the failure.
        val deadline = System.currentTimeMillis() + 20_000
        while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
    }

    @Test
    fun donationCopiesTheQrImageThenOpensAlipayOrSaysItIsMissing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // At startup MainActivity records the storage permission request as a started activity. It
        // is popped here so later calls see only intents from the menu.
        shadowOf(main).nextStartedActivity // the storage permission request
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded. The first click can therefore only toast that the app is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(main).clickMenuItem(R.id.action_alipay_redPackage)
        // The QR image is copied byte for byte from assets into LTKHeroCard on external storage,
        // and this happens even when no app can open it.
        val copy = File(Environment.getExternalStorageDirectory(), "LTKHeroCard/alipay_redpack.jpg")
        assertArrayEquals(main.assets.open("alipay_redpack.jpg").readBytes(), copy.readBytes())
        assertEquals("设备尚未安装支付宝", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Registering a ResolveInfo for this exact intent makes it resolvable, so the second click
        // starts it and shows the hint toast about the saved image.
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007"))
        shadowOf(main.packageManager).addResolveInfoForIntent(alipay, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.eg.android.AlipayGphone"
                name = "ScanActivity"
            }
        })
        shadowOf(main).clickMenuItem(R.id.action_alipay_redPackage)
        assertEquals(alipay.data, shadowOf(main).nextStartedActivity.data)
        assertEquals("红包二维码已保存到本地，在扫一扫中 点击相册 选择红包二维码图片即可领取", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storagePermissionIsAskedAtStartAndOnlyAGrantIsToasted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(main).lastRequestedPermission
        // Request code 1 is the code the direct onRequestPermissionsResult calls below reuse.
        assertEquals(1, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)

        // The toast history is cleared so that a startup toast cannot break the null check after a
        // denial.
        ShadowToast.reset()
        main.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(ShadowToast.getTextOfLatestToast())
        main.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("存储权限申请成功", ShadowToast.getTextOfLatestToast())
    }
}
