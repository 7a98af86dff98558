/*
 * Shows a full-width, transparent success dialog that slides in from the bottom and closes when
 * its confirm view is tapped. Its window setup uses !! on the window, so it works only when the
 * fragment is shown as a dialog, and the title feature is requested before the content is
 * attached.
 */
package com.seldevex.app.ui.expend.widget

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

class ConsumeSucceedDialogFragment: DialogFragment() {

    private var tvConfirm: CustomTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_consume_succeed, null)
        dialog?.window!!.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.dialogBottomToTopAnimation
            }
        }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvConfirm = rootView.findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener { dismiss() }
        return rootView
    }

}
