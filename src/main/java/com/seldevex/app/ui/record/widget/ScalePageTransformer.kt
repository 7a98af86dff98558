/*
 * Scales ViewPager2 pages by their offset from the current page, pivoting on the edge that faces
 * it, so neighbours shrink toward maxScale and pages beyond one page away stay at maxScale.
 */
package com.seldevex.app.ui.record.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer(
    private val maxScale: Float
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height / 2f

        if (position < -1 || position > 1) {
            page.scaleX = maxScale
            page.scaleY = maxScale
        } else {
            // Both branches give 1 at position 0 and maxScale at ±1; e.g. maxScale 0.8 at position
            // -0.5 gives 0.2 * -0.5 + 1 = 0.9.
            val scale = if (position < 0) {
                (1f - maxScale) * position + 1f
            } else {
                (maxScale - 1f) * position + 1f
            }
            page.scaleX = scale
            page.scaleY = scale
        }
    }

}
