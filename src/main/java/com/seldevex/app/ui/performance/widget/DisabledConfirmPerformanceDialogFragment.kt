/*
 * Shows an information dialog explaining why confirmation is unavailable, with its message passed
 * in through newInstance. Its window gets the same full-width, transparent, bottom-to-top styling
 * as the confirm dialog. The message is read from the arguments inside onCreateView. Tapping
 * anywhere on the content area closes the dialog. It has no listener, so closing it tells the
 * caller nothing.
 */
package com.seldevex.app.ui.performance.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.seldevex.app.R

import kotlin.jvm.JvmStatic

/**
 * This is the argument-bundle key under which the message text is stored.
 */
private const val TIP = "TIP"

class DisabledConfirmPerformanceDialogFragment : DialogFragment() {

    companion object {

        /**
         * The tip goes into the fragment arguments rather than a field, so Android restores it
         * when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(tip: String): DisabledConfirmPerformanceDialogFragment {
            val dialog = DisabledConfirmPerformanceDialogFragment()
            val args = Bundle()
            args.putString(TIP, tip)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm_performance_disabled, null)
        val window = dialog?.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.windowAnimations = com.seldevex.app.R.style.dialogBottomToTopAnimation
        window.attributes = layoutParams
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The whole content container acts as the close button. The dialog has no separate dismiss
        // control.
        view.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
            dismiss()
        }
        // The default makes a missing key yield "". tip is null only when no arguments were set,
        // for example after plain construction, and then the layout's own text stays. For example,
        // newInstance("Closed") shows "Closed".
        val tip = arguments?.getString(TIP, "")
        if (tip != null) {
            view.findViewById<TextView>(R.id.ctv_confirm_disable_tip).text = tip
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
