/*
 * Shows a dialog anchored at the bottom of the screen with three actions. tv_yes opens the privacy
 * agreement activity, tv_no shows a CancelPrivacyAgreementTipsFragment, and tv_p_menu_cancel
 * dismisses this dialog. onCreateView sets MATCH_PARENT width, wrap height, a slide animation and
 * a transparent background. onStart then replaces the width with the display's pixel width and
 * sets bottom gravity. The yes and no actions leave this dialog open.
 */
package com.seldevex.app.ui.login.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.mine.fragment.CancelPrivacyAgreementTipsFragment
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.lifecycleActivity
import com.wang.avi.AVLoadingIndicatorView

class PersonCenterAgreementShowWindowsFragment : DialogFragment() {
    private lateinit var mRootView: View

    /**
     * A new instance is created in each onCreateView call, so a recreated view never reuses an
     * earlier tips dialog.
     */
    private lateinit var cancelPrivacyAgreementTipsFragment: CancelPrivacyAgreementTipsFragment
    private var tvYes:TextView? = null
    private var tvNo:TextView? = null
    private var tvMenuCancel: TextView? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_person_agreement, null)
        val window: Window = dialog?.window!!
        //获取底部弹出框的布局属性
        val lp: WindowManager.LayoutParams = window.attributes
        // onStart later replaces the width with the screen width in pixels.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = lp
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelPrivacyAgreementTipsFragment = CancelPrivacyAgreementTipsFragment()
        tvYes = mRootView.findViewById(R.id.tv_yes)
        tvNo = mRootView.findViewById(R.id.tv_no)
        tvMenuCancel = mRootView.findViewById(R.id.tv_p_menu_cancel);
        tvYes?.setOnClickListener {
            // When lifecycleActivity is null the tap does nothing.
            val activity = lifecycleActivity
            activity?.let { it1 -> StartActivityUtil.startPrivacyAgreementActivity(it1) }
        }
        tvMenuCancel?.setOnClickListener {
           dismiss()
        }
        tvNo?.setOnClickListener {
            val activity = lifecycleActivity
            // The tips dialog is shown on the host activity's fragment manager rather than this
            // fragment's child manager, and its tag is empty.
            activity?.let { it1 -> cancelPrivacyAgreementTipsFragment.safeShow(it1.supportFragmentManager, "") }
        }
        return mRootView
    }


    /**
     * This runs each time the dialog starts, so the width and gravity are applied again on every
     * start.
     */
    override fun onStart() {
        super.onStart()
        //设置宽度为屏宽
        val metrics = DisplayMetrics()
        // lifecycleActivity!! throws if the fragment has no activity at this point.
        lifecycleActivity!!.windowManager.defaultDisplay.getMetrics(metrics)
        if (dialog!!.window != null) {
            // Only the width changes and the height keeps the WRAP_CONTENT value from
            // onCreateView, so on a display 1080 pixels wide the layout becomes 1080 by wrap.
            dialog!!.window!!.setLayout(metrics.widthPixels, dialog!!.window!!.attributes.height)
        }
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        // Bottom gravity pins the dialog to the lower edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = layoutParams
    }
}
