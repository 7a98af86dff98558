/*
 * Shows a short text in a popup that overlaps and centres on an anchor view, and hides it again
 * three seconds later. show stores the text, builds the popup lazily on first use, displays it and
 * posts one delayed runnable on the main thread through ThreadUtil. That runnable is kept in
 * mDelayDismissCallback, so a repeated show cancels the pending one and reuses it, and the popup's
 * dismiss listener also removes it.
 */
package com.seldevex.app.ui.expend.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.seldevex.app.R
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.inflater

class Student1V1NumberPopupWindow(activity: Activity) {

    private var mDelayDismissCallback: Runnable? = null

    private var mTvContent: TextView? = null


    private val popupWindow: PopupWindow by lazy {

        val contentView: View = R.layout.view_staudent_1v1_number_window.inflater(activity.layoutInflater)
        mTvContent = contentView.findViewById(R.id.tv_content)
        // On the first show, initContent runs before this view exists, so only mContent holds the
        // text; this call copies it into the freshly inflated TextView.
        initContent(mContent)
        val dismissPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dismissPopupWindow.setOnDismissListener {
            // 消失时移除回调
            removeDismissCallback()
        }
        dismissPopupWindow.isOutsideTouchable = true
        dismissPopupWindow.isFocusable = true
        dismissPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dismissPopupWindow
    }


    /**
     * 当前显示内容
     */
    private var mContent: String = ""


    /**
     * 初始化设置默认内容
     */
    private fun initContent(content: String) {
        mContent = content
        mTvContent?.text = content
    }


    /**
     * 关闭弹窗
     */
    fun dismiss() {
        if (mDelayDismissCallback != null) {
            ThreadUtil.removeMainThread(mDelayDismissCallback!!)
            popupWindow.dismiss()
        }
    }


    fun show(content: String, anchor: View) {
        removeDismissCallback()
        initContent(content)
        PopupWindowCompat.setOverlapAnchor(popupWindow, true)
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, 0, Gravity.CENTER)
        // The runnable is created once and reused by later calls; it clears the field only when it
        // actually fires.
        ThreadUtil.runOnMainThread(3000, mDelayDismissCallback ?: Runnable {
            mDelayDismissCallback = null
            popupWindow.dismiss()
        }.apply { mDelayDismissCallback = this })
    }

    private fun removeDismissCallback() {
        if (mDelayDismissCallback != null) {
            ThreadUtil.removeMainThread(mDelayDismissCallback!!)
        }
    }
}
