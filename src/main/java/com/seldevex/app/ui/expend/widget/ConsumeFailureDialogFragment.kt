/*
 * Shows a consumption failure message in a full-width, transparent dialog that slides in from the
 * bottom. Callers go through the companion show, which stores the message in the fragment
 * arguments. onViewCreated reads it back into a scrollable text view, so the text is rebuilt from
 * arguments whenever the view is created again. The confirm view dismisses the dialog.
 */
package com.seldevex.app.ui.expend.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick

class ConsumeFailureDialogFragment: DialogFragment() {

    companion object {

        /**
         * Tag for the added dialog; show does not look for an existing one, so two calls add two
         * dialogs.
         */
        private const val TAG = "consume_fail"

        fun show(fragmentManager: FragmentManager, message: String) {
            val consumeFailureDialogFragment = ConsumeFailureDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated, or the message view stays empty.
            bundle.putString("extra_message", message)
            consumeFailureDialogFragment.arguments = bundle
            consumeFailureDialogFragment.show(fragmentManager, TAG)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window size and animation are set here, on the dialog itself, so they apply before the
        // content view is attached.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.dialogBottomToTopAnimation
            }
        }
        // A window feature must be requested before content is set, which this lifecycle step
        // precedes.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_consume_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Returns early when isSingleClick reports false, so the dismiss runs only for taps it
            // accepts.
            if (!isSingleClick(it, DEFAULT_SINGLE_CLICK_DURATION, false)) return@setOnClickListener
            // Allowing state loss lets the dismissal go through even if the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        // Lets a message longer than the view's height scroll inside it.
        tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
        tvMessage.text = arguments?.getString("extra_message")
    }

}
