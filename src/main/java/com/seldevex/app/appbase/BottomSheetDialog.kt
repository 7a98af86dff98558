/*
 * Material bottom sheet dialog that passes every touch to an IMEHelper bound to its window while
 * keyboard auto-hide is on.
 */
package com.seldevex.app.appbase

import android.content.Context
import android.view.MotionEvent
import com.seldevex.app.other.helper.ime.IMEHelper
import com.seldevex.base.base.IAutoInputMethodCaller

/**
 * 封装的BottomSheet功能实现类，主要功能为监听当前BottomSheet的触摸事件进行收回键盘功能
 */
class BottomSheetDialog(context: Context, theme: Int = 0) : com.google.android.material.bottomsheet.BottomSheetDialog(context, theme),
    IAutoInputMethodCaller {

    private var mIMEHelper: IMEHelper? = null

    /**
     * Auto-hide is on exactly when a helper exists.
     */
    override fun getAutoHideIme(): Boolean = mIMEHelper != null

    override fun setAutoHideIme(value: Boolean) {
        if (value) {
            if (mIMEHelper == null) {
                // Created once and kept while auto-hide stays on.
                mIMEHelper = IMEHelper(window)
            }
        } else {
            mIMEHelper = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch reaches the helper before normal dispatch.
        mIMEHelper?.checkState(ev)
        return super.dispatchTouchEvent(ev)
    }
}
