/*
 * Shows a full-width, transparent-background dialog that confirms whether the user withdraws
 * privacy-agreement consent. Tapping tv_0 only closes the dialog. Tapping tv_1 finishes the host
 * activity, resets the stored agreement flag and version keys, and then hands the activity to the
 * policy-denial and splash-start helpers. The window size is set in onCreateView and set again in
 * onStart.
 */
package com.seldevex.app.ui.mine.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.seldevex.app.MVVMApplication
import com.seldevex.app.R
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.base.util.SPStaticUtils
import com.wang.avi.AVLoadingIndicatorView

/**
 * desc: 隐私协议
 */
class CancelPrivacyAgreementTipsFragment : DialogFragment() {
    private lateinit var mRootView: View
    private var tvYes: TextView? = null
    private var tvNo: TextView? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.dialog_logout_privacy_agreement_affirm, null)

        val window = dialog?.window
        // The !! throws if the dialog or its window is null, so this depends on the fragment being
        // shown as a dialog.
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = wlp
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        tvYes = mRootView.findViewById(R.id.tv_0)
        tvNo = mRootView.findViewById(R.id.tv_1)
        tvYes?.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        tvNo?.setOnClickListener(View.OnClickListener {
            // The activity is captured once, and this local shadows the fragment property. It is
            // still passed to the helpers below after finish() is called on it.
            val activity: FragmentActivity? = activity
            activity?.finish()
            // These three keys are overwritten on every tap, so the next check sees consent as not
            // given.
            SPStaticUtils.put("isAgreeAgreement", false)
            SPStaticUtils.put("latest_agreement_version", "")
            SPStaticUtils.put("latest_agreement_version_id", "")

            // Withdraw consent and restart from the splash screen
            if (activity != null) {
                MVVMApplication.onDeniedPolicy(activity)

                StartActivityUtil.startSplashActivity(activity)
            }
        })

        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // This applies the same MATCH_PARENT width and WRAP_CONTENT height again once the dialog
        // starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


}
