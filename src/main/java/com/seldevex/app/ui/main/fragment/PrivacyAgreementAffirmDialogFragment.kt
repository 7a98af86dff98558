/*
 * Shows a full-width dialog asking the user to accept the privacy agreement, with one keyword of
 * the agreement text drawn in blue. The caller must set privacyAgreementContent, blueMarkContent
 * and the listener before the view is created, because onCreateView reads them only once.
 * Accepting dismisses the dialog and then notifies the listener. Declining finishes every activity
 * held by ActivityUtil and the host activity. Tapping the text opens the privacy agreement screen.
 */
package com.seldevex.app.ui.main.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.seldevex.app.R
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.base.util.ActivityUtil
import com.seldevex.base.extension.lifecycleActivity
import com.wang.avi.AVLoadingIndicatorView

class PrivacyAgreementAffirmDialogFragment : DialogFragment() {

    private lateinit var tvNo: TextView
    private lateinit var tvYes: TextView
    private lateinit var tvPrivacyAgreementContent: TextView

    private var tvConfirm: CustomTextView? = null

    private var onItemClickListener: OnItemClickListener? = null

    private lateinit var mRootView: View

    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    /**
     * Read only in onCreateView, so setting it after the view exists does not change the text on
     * screen.
     */
    var privacyAgreementContent: String = ""

    var blueMarkContent: String = ""

    fun setPermissionsOption(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.dialog_set_privacy_agreement, null)

        // DialogFragment builds its dialog before onCreateView runs, and these force-unwraps
        // depend on that order.
        val window: Window = dialog!!.window!!
        //设置Windows属性
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = layoutParams

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the key listener below, this leaves the two buttons as the only ways to
        // close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        tvNo = mRootView.findViewById(R.id.tv_no)
        tvYes = mRootView.findViewById(R.id.tv_yes)
        tvPrivacyAgreementContent = mRootView.findViewById(R.id.tv_privacy_agreement_content)
        tvPrivacyAgreementContent.text = matcherSearchText(privacyAgreementContent, blueMarkContent)

        tvNo.setOnClickListener {
            // Declining ends the app: the activities held by ActivityUtil are finished first, and
            // then the host activity is finished as well.
            if (lifecycleActivity != null) {
                ActivityUtil.getInstance().finishAllActivity()
                lifecycleActivity?.finish()
            }
        }

        // Dismissing with state loss allowed means a click that comes after onSaveInstanceState
        // does not throw.
        tvYes.setOnClickListener {
            dismissAllowingStateLoss()
            onItemClickListener?.onItemClick()
        }

        tvPrivacyAgreementContent.setOnClickListener {
            lifecycleActivity?.let { activity ->
                StartActivityUtil.startPrivacyAgreementActivity(activity)
            }
        }

        // Returning true for KEYCODE_BACK consumes both its down and up events, so the back key
        // does nothing; every other key is passed on.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            //想屏蔽什么按键
            keyCode == KeyEvent.KEYCODE_BACK

        }

        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // Applies full width and wrapped height to the window again once the dialog has started.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnItemClickListener {
        fun onItemClick()

    }

    /**
     * Highlights only the first match of keyWord. For example, for the text "Read the Privacy
     * Policy" and the keyword "Privacy", indexOf returns 9 and the span covers 9 up to 16,
     * exclusive. If the keyword is absent, the text comes back unstyled.
     */
    fun matcherSearchText(string: String, keyWord: String): CharSequence {

        val builder = SpannableStringBuilder(string)
        val index = string.indexOf(keyWord)

        if (index != -1) {

            // 设置高亮样式
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#1A93CB")),
                index,
                index + keyWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
