package com.seldevex.app.ui.mine.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a laid-out view into a bitmap of its own size, for saving or sharing a poster or code.
 */
object LoadBitmapFromViewUntil {
    @JvmStatic
    fun loadBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
