package com.seldevex.app.ui.login.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import kotlin.random.Random

/**
 * Human check before an SMS code is sent: shows four random characters and asks for them back.
 * The answer, right or wrong, goes to the callback once and the dialog closes.
 */
class VerificationCodeDialog : DialogFragment() {

    interface VerifyCallback {
        fun verifyResult(isRight: Boolean)
    }

    private var verifyCallback: VerifyCallback? = null

    /** The characters shown this time; a new set is drawn every time the dialog shows. */
    private var code = ""

    fun setVerifyCallback(callback: VerifyCallback) {
        verifyCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.dialog_verification_code, container, false)
        val tvCode: TextView = rootView.findViewById(R.id.tv_code)
        val edtCode: EditText = rootView.findViewById(R.id.edt_code)
        showNewCode(tvCode)
        // A new set of characters for anyone who cannot read this one.
        tvCode.setOnClickListener {
            showNewCode(tvCode)
            edtCode.setText("")
        }
        rootView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val isRight = edtCode.text.toString().trim().equals(code, ignoreCase = true)
            dismiss()
            verifyCallback?.verifyResult(isRight)
        }
        return rootView
    }

    private fun showNewCode(tvCode: TextView) {
        code = (1..4).map { CODE_CHARS[Random.nextInt(CODE_CHARS.length)] }.joinToString("")
        // Each character in its own colour, so the text reads as a picture rather than a plain label.
        val text = SpannableStringBuilder(code)
        for (i in code.indices) {
            val color = Color.rgb(Random.nextInt(40, 160), Random.nextInt(40, 160), Random.nextInt(40, 160))
            text.setSpan(ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvCode.text = text
    }

    companion object {
        /** Letters and digits that are hard to mix up (no 0/O, 1/I/L). */
        private const val CODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"
    }
}
