/*
 * Hides the soft keyboard and clears focus when a touch starts outside the focused view. The host
 * forwards touch events to checkState. The window is held weakly so the helper does not keep it
 * alive, and isValid reports whether it can still be reached. Hit testing compares the event's raw
 * screen coordinates with the focused view's on-screen bounds.
 */
package com.seldevex.app.other.helper.ime

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.seldevex.app.other.util.AppContext
import java.lang.ref.WeakReference

/**
 * @description 键盘管理，触摸时需要手动调用[checkState]
 */
class IMEHelper(window: Window) {
    private val weakWindow = WeakReference(window)
    private val methodManager: InputMethodManager =
        AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Reused buffer that getLocationOnScreen fills on each check.
     */
    private val xy = IntArray(2)

    /**
     * @description window是否仍然有效
     */
    fun isValid() = null != weakWindow.get()

    /**
     * @description 按下时检查输入法状态，如果有焦点并且在区域外，隐藏输入法并清除焦点
     */
    fun checkState(event: MotionEvent?) {
        // Only the start of a gesture is checked; moves and ups are ignored.
        if (event == null || event.actionMasked != MotionEvent.ACTION_DOWN) return
        val window = weakWindow.get()
        val view = window?.currentFocus ?: return
        if (!methodManager.isActive(view)) return
        if (isInRange(view, event)) return
        val token = view.windowToken ?: return
        methodManager.hideSoftInputFromWindow(token, 0)
        view.clearFocus()
    }

    /**
     * @return 点击事件是否在view区域内部
     */
    private fun isInRange(view: View, event: MotionEvent): Boolean {
        view.getLocationOnScreen(xy)
        // Bounds include both ends, so a touch exactly on the right or bottom edge counts as
        // inside.
        if (!isInRange(event.rawX.toInt(), xy[0], xy[0] + view.width)) return false
        return isInRange(event.rawY.toInt(), xy[1], xy[1] + view.height)
    }

    /**
     * @description 判断数字是否在某一区间（包含边界）
     */
    private fun isInRange(current: Int, start: Int, end: Int): Boolean {
        return current in start..end
    }
}
