package com.seldevex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.seldevex.app.ui.main.MainAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: the app as a user starts it, from the launcher through the agreement
 * and the seeded full-time login to the main screen; prints its texts and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : MainAppTest() {

    @Test
    fun startReachesMainScreenAfterLogin() {
        val main = loginAsFullTime()
        waitUntil("main screen laid out") { main.window.decorView.width > 0 }
        val texts = main.texts()
        println("== screen: ${main.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue("the main screen shows its texts", texts.isNotEmpty())
    }
}
