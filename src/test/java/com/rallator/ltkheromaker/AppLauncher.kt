/*
 * A single Robolectric test runs in strict sequence: servers first, then the activity, then looper
 * idling, then drawing. Each step sees the state the one before it left.
 */
package com.rallator.ltkheromaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.rallator.ltkheromaker.act.SearchHeroImageActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BWikiServer
import server.UpdateServer
import java.io.File
import java.time.Duration

/**
 * The host's part of the start command: starts the stand-in servers, points the app at them,
 * starts MainActivity under Robolectric, idles and writes the screen to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppLauncher {
    @Test
    fun start() {
        // Both base URLs are assigned before the activity is built, so anything read during setup
        // already points at the local servers.
        SearchHeroImageActivity.baseUrl = BWikiServer().start().baseUrl
        UpdateUtil.baseUrl = UpdateServer().start().baseUrl
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor runs main-looper tasks that fall due within the next two seconds of simulated
        // time, so posted work finishes before the view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = activity.window.decorView
        // At w360dp-h740dp and xxhdpi, a 3x density, the screen is 1080 by 2220 pixels.
        // createBitmap throws if either side of the decor view is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/main.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${out.absolutePath}")
    }
}
