/*
 * Shows a full-width progress dialog with a loading indicator that starts spinning when the view
 * is created. Outside taps and back cannot cancel it. The confirm view and the back key both
 * finish the hosting activity rather than just closing the dialog.
 */
package com.seldevex.app.ui.expend.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import com.seldevex.app.other.widget.font.CustomTextView
import com.wang.avi.AVLoadingIndicatorView

class ConsumeProceedDialogFragment: DialogFragment() {

    private lateinit var mRootView: View
    private lateinit var avLoadingIndicatorView: AVLoadingIndicatorView
    private var tvConfirm: CustomTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.dialog_consumeing, null)
        // Requires the fragment to be shown as a dialog; with no dialog or window, the !! throws a
        // NullPointerException.
        dialog?.window!!.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.dialogRightToLeftAnimation
            }
        }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel blocked for both back and outside taps, the key listener below is the only
        // handler for back.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        tvConfirm = mRootView.findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            activity?.finish()
        }
        // The key action is not checked, so a back press triggers finish for both its down and up
        // events; returning true consumes the key.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                true
            } else false
        }
        // The indicator must be found before show is called, since the lateinit field would
        // otherwise throw on access.
        avLoadingIndicatorView = mRootView.findViewById(R.id.av_loading_indicator_view)
        avLoadingIndicatorView.show()
        return mRootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initViews(rootView: View) {
        avLoadingIndicatorView = rootView.findViewById(R.id.av_loading_indicator_view)
    }

    interface onItemClickListener {
        fun onItemClick(v: View?)
    }

}
