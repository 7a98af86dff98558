/*
 * Shows a full-width confirmation dialog with a transparent background that slides in using the
 * bottom-to-top animation style. Tapping the confirm view calls the listener and then dismisses
 * the dialog. Tapping the other view only dismisses it. The caller must set
 * confirmPerformanceListener before showing the dialog. The listener is held only in that field
 * and not in the arguments.
 */
package com.seldevex.app.ui.performance.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.seldevex.app.R
import com.seldevex.app.other.widget.font.CustomTextView

class ConfirmPerformanceDialogFragment : DialogFragment() {

    /**
     * When this is null, tapping confirm just dismisses the dialog and nothing else happens.
     */
    var confirmPerformanceListener: ConfirmPerformanceListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with no parent, so the root's XML layout params are ignored and the
        // window attributes below control the size.
        val view = inflater.inflate(R.layout.dialog_confirm_performance, null)
        val window = dialog?.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.windowAnimations = com.seldevex.app.R.style.dialogBottomToTopAnimation
        window.attributes = layoutParams
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-width, wrap-height size again once the dialog starts, after its content
        // is in place.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs before dismiss(), so it is called while the fragment is still
        // attached.
        view.findViewById<CustomTextView>(R.id.ctv_confirm)?.setOnClickListener {
            confirmPerformanceListener?.onConfirmPerformance()
            dismiss()
        }
        view.findViewById<CustomTextView>(R.id.ctv_not_confirm)?.setOnClickListener {
            dismiss()
        }
    }

    interface ConfirmPerformanceListener {
        fun onConfirmPerformance()
    }
}
