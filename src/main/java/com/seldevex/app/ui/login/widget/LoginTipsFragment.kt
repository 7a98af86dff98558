/*
 * Shows the text of stringTips in a dialog with a confirm button that dismisses it. The window is
 * full width, wraps its content height and has no title and a transparent background. stringTips
 * is read only once, while the view is created, so it must be set before the dialog is shown.
 */
package com.seldevex.app.ui.login.widget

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

class LoginTipsFragment : DialogFragment(){
    private lateinit var mRootView: View
    private var tvConfirm: TextView? = null
    private lateinit var contextText: TextView
    var stringTips: String = ""
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.dialog_user_un_agree_agreement_tips, null)
        // dialog!! and window!! throw if the fragment is used without a dialog, such as when
        // showsDialog is false.
        val window: Window = dialog?.window!!
        val layoutParams = window.attributes
        // Full width, with height following the content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = layoutParams
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contextText = mRootView.findViewById(R.id.tv_context)
        // Later changes to stringTips do not update this already-set text.
        contextText.setText(stringTips)
        //确认
        tvConfirm = mRootView.findViewById(R.id.tv_0);
        // tv_0 acts as the confirm button, and tapping it closes the dialog.
        tvConfirm?.setOnClickListener {
            dismiss()
        }
        return mRootView
    }
}
