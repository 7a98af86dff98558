/*
 * Drives one CompatDialog whose inflated layout is reused for several modes: a read-only list of
 * doubt remarks, a denial that requires a typed reason, and plain confirm or deny prompts. Each
 * show method rewrites the title, message, button texts, visibility and click listeners of the
 * same views before showing. A mode must therefore set every view it depends on, or it inherits
 * whatever the previous call left. The dialog is set non-cancelable and closes through the close
 * button, the negative button, a positive action that completes, or the owner's ON_DESTROY event.
 */
package com.seldevex.app.ui.customer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.R
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean
import com.seldevex.app.model.data.ImpeachAuditRecodeBean
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.inflater
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.showIme

class AcademicAuditDoubtConfirmDialogs(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    theme: Int = R.style.AcademicAuditDoubtDialogStyle
) {

    /**
     * The only dialog instance; every show method reuses it and its single content view.
     */
    private val dialog = CompatDialog(context, theme)
    /**
     * Shared by the close button, every negative button, and the positive button in showRemark.
     */
    private val defDismissClickListener = ViewSingleClickListener { this.dismiss() }

    private val tvTitle: TextView
    private val tvMessage: TextView
    private val etReason: EditText
    private val btnPositive: Button
    private val btnNegative: Button

    init {
        val inflater = LayoutInflater.from(context)
        val view = R.layout.dialog_academic_audit_doubt_confirm.inflater(inflater)
        tvTitle = view.findViewById(R.id.tv_title)
        tvMessage = view.findViewById(R.id.tv_message)
        etReason = view.findViewById(R.id.et_reason)
        btnPositive = view.findViewById(R.id.btn_action)
        btnNegative = view.findViewById(R.id.btn_cancel)

        // Set once here; no show method changes it.
        btnPositive.isActivated = true

        val closeButton = view.findViewById<View>(R.id.ib_close)
        closeButton.setOnClickListener(defDismissClickListener)

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setAutoHideIme(true)

        // Dismisses on ON_DESTROY so an open dialog does not outlive its owner.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss()
            }
        })
    }

    /**
     * Builds one line per record from doubtTypeContent plus a full-width comma, then doubtView,
     * skipping each part when it is null or empty. Records (A, x) and (B, empty) give "A，x", a
     * newline, then "B，".
     */
    private fun getCreateMessage(records: List<ImpeachAuditRecodeBean.RecordDoubt>): CharSequence {
        if (records.isEmpty()) {
            return ""
        }
        val result = StringBuilder()
        for (i in records.indices) {
            val item = records[i]
            if (i > 0) {
                result.append('\n')
            }
            item.doubtTypeContent?.let { if (it.isNotEmpty()) result.append(it).append('，') }
            item.doubtView?.takeIf { it.isNotEmpty() }?.let { result.append(it) }
        }
        return result
    }

    fun showRemark(data: List<ImpeachAuditRecodeBean.RecordDoubt>) {
        // An empty list closes any open dialog instead of showing a blank one.
        if (data.isEmpty()) {
            dismiss()
            return
        }

        // Only the positive button stays, and it acts as a plain confirm that dismisses.
        btnNegative.visibility = View.GONE

        btnPositive.visibility = View.VISIBLE
        btnPositive.setOnClickListener(defDismissClickListener)
        btnPositive.setText(R.string.common_action_confirm)

        tvTitle.setText(R.string.academic_1v1_audit_record_customer_relationships_remark)
        etReason.visibility = View.GONE
        tvMessage.text = getCreateMessage(data)

        dialog.show()
    }

    fun showDeniedConfirm(
        data: Academic1v1AuditRecordListBean,
        onClick: (Academic1v1AuditRecordListBean, String) -> Unit
    ) {
        etReason.visibility = View.VISIBLE
        // Cleared on every call so a reason typed for an earlier record is not carried over.
        etReason.text.clear()

        val resources = tvMessage.resources
        // Names and dates pass through helpers that are given "-" or "?" as placeholders for
        // missing values in the formatted message.
        val content = resources.getString(
            R.string.academic_1v1_audit_record_1v1_denied_message_format,
            data.teacherName.ifNullOrEmpty("-"),
            data.studentName.ifNullOrEmpty("-"),
            data.recordDate.dateFormat(
                DateUtil.getCN_YYYY_MM_DD(),
                "yyyy-MM-dd",
                "?"
            ),
            data.beginDate.ifNullOrEmpty("?"),
            data.endDate.ifNullOrEmpty("?"),
        )
        val message =
            SpannableStringUtil.setStartBold(content, resources.getString(R.string.common_action_denied))

        tvTitle.setText(R.string.academic_1v1_audit_record_1v1_denied_title)
        tvMessage.text = message

        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener(defDismissClickListener)

        // 拒绝
        btnPositive.visibility = View.VISIBLE
        // Any earlier listener on this shared button is replaced, so only the denial handler runs.
        btnPositive.setText(R.string.common_action_denied)
        btnPositive.setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                val content = etReason.text.trim().toString()
                // A blank or whitespace-only reason keeps the dialog open, shows the field's hint
                // as a toast and calls showIme on the field. Otherwise the trimmed reason goes to
                // onClick before the dialog closes.
                if (content.isEmpty()) {
                    etReason.context.showCenterToast(etReason.hint.toString())
                    etReason.showIme()
                } else {
                    onClick.invoke(data, content)
                    dismiss()
                }
            }
        }

        dialog.show()
        dialog.show()
    }

    /**
     * Fixed strings for the allot confirmation; the action runs, then the dialog closes.
     */
    fun showConfirm(action: () -> Unit) {
        showInquire(
            R.string.academic_material_allot_confirm_title,
            R.string.academic_material_allot_confirm_message,
            R.string.academic_material_allot_confirm_positive_action,
            action
        )
    }

    fun showDenied(action: () -> Unit) {
        showInquire(
            R.string.academic_material_allot_denied_title,
            R.string.academic_material_allot_denied_message,
            R.string.common_action_denied,
            action
        )
    }

    /**
     * The action always runs before dismiss, so it can still read the dialog's views; the reason
     * field is hidden for these prompts.
     */
    private fun showInquire(
        titleId: Int,
        messageId: Int,
        positiveTextId: Int,
        positiveAction: () -> Unit
    ) {
        val message = tvMessage.resources.getString(messageId)

        etReason.visibility = View.GONE

        tvTitle.setText(titleId)
        tvMessage.text = message

        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener(defDismissClickListener)

        btnPositive.visibility = View.VISIBLE
        btnPositive.setText(positiveTextId)
        btnPositive.setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                positiveAction.invoke()
                dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Unlike the other overload, this takes a ready message and leaves etReason's visibility as
     * the previous show call set it.
     */
    private fun showInquire(
        titleId: Int,
        message: CharSequence,
        positiveTextId: Int,
        positiveAction: () -> Boolean
    ) {
        tvTitle.setText(titleId)
        tvMessage.text = message

        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener(defDismissClickListener)

        btnPositive.visibility = View.VISIBLE
        btnPositive.setText(positiveTextId)
        btnPositive.setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                // Dismiss only when the action reports it was handled
                if (positiveAction.invoke()) {
                    dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Private; reached from the buttons, the close control and ON_DESTROY.
     */
    private fun dismiss() {
        dialog.dismiss()
    }

}
