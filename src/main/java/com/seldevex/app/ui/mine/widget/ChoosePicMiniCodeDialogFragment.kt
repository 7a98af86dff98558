/*
 * Presents a dialog pinned to the bottom of the window, inflated from dialog_camero_show, with no
 * title and a transparent background. Tapping tv_file forwards to saveUnAppPic on the listener
 * given through setonClickButton and then dismisses, and tapping tv_cancel only dismisses.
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

class ChoosePicMiniCodeDialogFragment : DialogFragment() {

    /**
     * Null until setonClickButton runs; with no listener set, tapping tv_file just closes the
     * dialog.
     */
    private var onClickButton: OnClickButton? = null

    private var tvFile: TextView? = null
    private var tvCancel: TextView? = null

    interface OnClickButton {
        fun saveUnAppPic()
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

        // The attributes object is changed and assigned back to the window so that the fixed
        // width, wrap-content height, bottom gravity and slide animation take effect together.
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

            onClickButton?.saveUnAppPic()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }


        return view
    }
}
