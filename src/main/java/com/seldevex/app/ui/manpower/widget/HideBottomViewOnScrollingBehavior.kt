/*
 * Hides a bottom view as soon as nested scrolling happens, then slides it back up after scrolling
 * has been quiet for about 300 ms. The first scroll event slides the view down and posts a check
 * on it. Later events only raise a flag, and each check reposts itself while that flag keeps being
 * raised.
 */
package com.seldevex.app.ui.manpower.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class HideBottomViewOnScrollingBehavior<V : View> : HideBottomViewOnScrollBehavior<V> {

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Raised by scroll events that arrive while a slide-up is pending; the pending runnable lowers
     * it and waits another 300 ms.
     */
    private var onNestedScroll: Boolean = false

    /**
     * Non-null exactly while a slide-up check is posted on the child, which stops a second
     * runnable from being created.
     */
    private var delaySlideUp: Runnable? = null

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (delaySlideUp != null) {
            onNestedScroll = true
            return
        }

        val delayRunnable = object : Runnable {
            override fun run() {
                if (onNestedScroll) {
                    onNestedScroll = false
                    child.postDelayed(this, 300)
                } else {
                    delaySlideUp = null
                    slideUp(child)
                }
            }
        }
        slideDown(child)
        delaySlideUp = delayRunnable
        child.postDelayed(delayRunnable, 300)
    }

}
