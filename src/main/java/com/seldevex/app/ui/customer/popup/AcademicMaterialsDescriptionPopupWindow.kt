/*
 * Shows a message in a bubble-shaped popup under an anchor view, with the bubble's pointer placed
 * under the center of a rect the caller passes in. show() stores the anchor's screen position and
 * that rect, sets the text and opens the popup. A layout-change listener then uses the stored
 * values to position the pointer. Each show schedules an automatic dismiss, and the dismiss
 * listener cancels that pending dismiss.
 */
package com.seldevex.app.ui.customer.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.inflater
import com.xujiaji.happybubble.BubbleLayout
import java.lang.ref.WeakReference

class AcademicMaterialsDescriptionPopupWindow(
    context: Context
) {
    private val popupWindow: PopupWindow
    private val contentView = R.layout.popup_academic_materials_type_des.inflater(
        LayoutInflater.from(context)
    )
    private val tvTitle: TextView = contentView.findViewById(R.id.tv_title)
    private val blParent: BubbleLayout = contentView.findViewById(R.id.bl_parent)
    private val bubbleOffset = Rect()
    private val anchorLocation = intArrayOf(0, 0)
    private var mDelayDismiss: DelayDismiss? = null

    /**
     * Creates one DelayDismiss lazily and reuses it, so cancel() removes the same runnable
     * instance that dismiss() posted.
     */
    private val delayDismiss: DelayDismiss
        get() = mDelayDismiss ?: DelayDismiss(this).also { mDelayDismiss = it }

    init {
        tvTitle.movementMethod = ScrollingMovementMethod.getInstance()
        contentView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        popupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, false)
        popupWindow.isFocusable = true
        popupWindow.animationStyle = R.style.PopupWindowDefaultAnimation
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOnDismissListener { onDismiss() }
        // Runs after each layout of the content, when the popup's own screen position is known, so
        // the pointer can be placed relative to it.
        contentView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            applyBubbleOffset(v)
        }
    }

    private fun getScreenLocation(view: View): IntArray {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return location
    }

    fun show(
        anchor: View,
        msg: String,
        bounds: Rect
    ) {
        // An empty message hides any open popup instead of showing an empty bubble.
        if (msg.isEmpty()) {
            dismiss()
            return
        }
        anchor.getLocationOnScreen(anchorLocation)
        bubbleOffset.set(bounds)
        // Resets the scroll so a new message doesn't open scrolled down to where a longer earlier
        // one was left.
        if (tvTitle.scrollY != 0) {
            tvTitle.scrollTo(0, 0)
        }
        tvTitle.text = msg
        // The drop-down starts at the anchor's bottom, so this offset puts the popup's top at
        // bounds.bottom measured from the anchor's top: anchor height 100 and bounds.bottom 60
        // give an offset of -40.
        val bottom = bounds.bottom - anchor.height
        popupWindow.showAsDropDown(anchor, 0, bottom)
        delayDismiss.dismiss()
    }

    private fun onDismiss() {
        delayDismiss.cancel()
    }

    private fun dismiss() {
        popupWindow.dismiss()
    }

    private fun applyBubbleOffset(view: View) {
        val screenLocation = getScreenLocation(view)
        val popupScreenOffset = anchorLocation[0]
        val bubbleOffsetX = bubbleOffset.centerX()
        val centerX = popupScreenOffset + bubbleOffsetX
        val popupLeftScreenOffset = screenLocation[0]
        // Example: anchor x 100, bounds centerX 50, popup left x 120, lookLength 20 give
        // 100+50-120-10 = 20, so the pointer's middle lands at screen x 150.
        val lookPosition = centerX - popupLeftScreenOffset - (blParent.lookLength / 2)
        // Non-positive positions are ignored, and an unchanged value skips the redraw.
        if (lookPosition > 0 && blParent.lookPosition != lookPosition) {
            blParent.setLookPosition(lookPosition)
            blParent.invalidate()
        }
    }

    private class DelayDismiss(
        ins: AcademicMaterialsDescriptionPopupWindow
    ) : Runnable {
        /**
         * Holds the popup weakly, so run() does nothing once the popup has been collected.
         */
        private val weakRef = WeakReference(ins)
        override fun run() {
            weakRef.get()?.dismiss()
        }

        // Dismisses the popup automatically after 10 seconds.
        fun dismiss() {
            ThreadUtil.runOnMainThreadSingle(10000L, this)
        }

        fun cancel() {
            ThreadUtil.removeMainThread(this)
        }
    }
}
