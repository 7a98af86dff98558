/*
 * Shows a bottom-anchored dialog built from the dialog_camero_show layout with two actions:
 * tv_file calls saveAppPic on the registered listener and then closes the dialog, while tv_cancel
 * only closes it. The host calls setonClickButton before a tap for the save action to reach it.
 */
package com.seldevex.app.ui.mine.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

class ChoosePicDialogFragment : DialogFragment() {

    /**
     * Stays null until setonClickButton is called, and the safe call on it means a tap on tv_file
     * then only dismisses.
     */
    private var onClickButton: OnClickButton? = null

    private var tvFile: TextView? = null
    private var tvCancel: TextView? = null

    interface OnClickButton {
        fun saveAppPic()
    }

    fun setonClickButton(onClickButton: OnClickButton) {
        this.onClickButton = onClickButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_camero_show, null)

        // The window attributes are read, edited and written back as a whole; dialog must already
        // exist when onCreateView runs, or the non-null assertions throw.
        val window: Window = dialog!!.window!!
        val wlp = window.attributes
        wlp.width = 300
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.dialogBottomToTopAnimation
        window.attributes = wlp

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tvFile = view.findViewById(R.id.tv_file)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvFile?.setOnClickListener {

            onClickButton?.saveAppPic()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }


        return view
    }
}
