/*
 * Shows a dialog with no title, a transparent background, full width, wrapped height and a
 * right-to-left window animation. Its tv_0 view just dismisses it. onCreateView sets up the window
 * before returning the layout, and onStart applies the full-width size again once the dialog is
 * showing.
 */
package com.seldevex.app.ui.mine.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import com.wang.avi.AVLoadingIndicatorView

class LogoutTipsFragment : DialogFragment() {
    private var tvNo : TextView? = null
    private var tvYes : TextView? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView?=null
    private lateinit var mRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent drops the root's XML layout params, so the window
        // attributes below set the size instead.
        mRootView = inflater.inflate(R.layout.dialog_logout_tips, null)
        // The !! assertions throw NullPointerException if the fragment has no dialog or window.
        val window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = windowParams
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tvYes = mRootView.findViewById(R.id.tv_0)
        tvYes?.setOnClickListener { dismiss() }
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
