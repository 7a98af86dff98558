/*
 * An AppCompatDialog that stores its auto-hide-IME setting as whether an IMEHelper bound to the
 * dialog window exists; while one exists, each touch passes through its checkState before normal
 * dispatch.
 */
package com.seldevex.app.appbase

import android.content.Context
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatDialog

import com.seldevex.app.other.helper.ime.IMEHelper
import com.seldevex.base.base.IAutoInputMethodCaller

class CompatDialog constructor(context: Context, themeId: Int = 0): AppCompatDialog(context, themeId), IAutoInputMethodCaller {

    private var mIMEHelper: IMEHelper? = null

    override fun getAutoHideIme(): Boolean = mIMEHelper != null

    /**
     * Enabling twice keeps the existing helper, and disabling drops it, so the getter then returns
     * false.
     */
    override fun setAutoHideIme(value: Boolean) {
        if(value) {
            if(mIMEHelper == null) {
                mIMEHelper = IMEHelper(window)
            }
        } else {
            mIMEHelper = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mIMEHelper?.checkState(ev)
        return super.dispatchTouchEvent(ev)
    }

}
