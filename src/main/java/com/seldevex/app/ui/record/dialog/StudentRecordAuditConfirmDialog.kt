/*
 * Wraps a CompatDialog around an inflated confirm layout and offers two modes on the same views:
 * show runs the callback with no input, while showMsg reveals the reason field and passes on only
 * non-empty trimmed text. Each call replaces the action button's listener, so one instance can be
 * shown again and again with different callbacks. The action button never closes the dialog
 * itself; the cancel button or dismiss does.
 */
package com.seldevex.app.ui.record.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.other.util.setSingleClickListener
import com.seldevex.app.other.util.showToast

/**
 * 审批操作弹出窗口
 */
class StudentRecordAuditConfirmDialog(context: Context, theme: Int = R.style.StudentRecordAuditConfirmDialogStyle) {
    private val dialog = CompatDialog(context, theme)

    private val tvTitle: TextView
    private val tvMessage: TextView
    private val etReason: EditText
    private val btnAction: Button

    init {
        // Inflated without a parent because the view is handed to the dialog as its content view.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_student_record_approval_confirm, null, false)
        tvTitle = inflate.findViewById(R.id.tv_title)
        tvMessage = inflate.findViewById(R.id.tv_message)
        etReason = inflate.findViewById(R.id.et_reason)
        btnAction = inflate.findViewById(R.id.btn_action)
        inflate.findViewById<View>(R.id.btn_cancel).setSingleClickListener { dialog.dismiss() }
        dialog.setContentView(inflate)
        dialog.setCancelable(true)
        dialog.setAutoHideIme(true)
    }

    fun show(positiveClick: () -> Unit) {
        // Hides the reason field, which may still be visible from an earlier showMsg call on this
        // instance.
        etReason.visibility = View.GONE
        btnAction.setSingleClickListener { positiveClick() }
        dialog.show()
    }

    fun showMsg(positiveClick: (String) -> Unit) {
        btnAction.setSingleClickListener {
            val msg = etReason.text.toString().trim()
            // Input that is only whitespace trims to empty and is rejected here.
            if (msg.isEmpty()) {
                // The hint describes what has to be entered
                showToast(etReason.hint.toString())
            } else {
                positiveClick(msg)
            }
        }
        etReason.visibility = View.VISIBLE
        // Clears text from a previous showing so an old reason is not submitted again.
        etReason.text?.clear()
        dialog.show()
    }

    fun dismiss() {
        // The guard makes dismiss do nothing when the dialog is not showing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
