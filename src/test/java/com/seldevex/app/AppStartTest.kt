package com.seldevex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.seldevex.app.ui.main.MainAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: the app as a user starts it, from the launcher through the agreement
 * and the seeded full-time login to the main screen; prints its texts and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStartTest : MainAppTest() {

    @Test
    fun startReachesMainScreenAfterLogin() {
        val main = loginAsFullTime()
        waitUntil("main screen's first page laid out") {
            main.window.decorView.all(TextView::class.java).any { it.isShown && it.width > 0 && it.text.matches(Regex("\\d{4}年\\d+月")) }
        }
        // the page shows its content once the day's lessons have come in
        val settled = System.currentTimeMillis() + 2_000
        waitUntil("replies settled") { System.currentTimeMillis() > settled }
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
