/*
 * Shows one confirmation dialog for auditing three kinds of clock records: finance clock records,
 * face clock approvals and forgotten clock-in records. A caller picks a style constant and passes
 * a record to one of the show overloads. That overload fills the title, the message, the reason
 * field and the action button, remembers the style and record, and opens the dialog. When the
 * action button is pressed, onActionClick hands the style, the record and the trimmed reason to
 * the listener for that record type. What the listener returns decides whether the dialog closes.
 */
package com.seldevex.app.ui.customer.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.seldevex.app.R
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.model.data.ApprovalItClockFaceListBean
import com.seldevex.app.model.data.FinanceClockRecordListBean
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resColor

/**
 * Builds its views once and reuses them on every show, so each init*Style method must set every
 * view it depends on.
 */
class FinanceClockAuditConfirmDialog(
    context: Context,
    theme: Int = R.style.FinanceClockDeniedDialogStyle
) {
    /**
     * The theme parameter goes only to this CompatDialog, and the layout is inflated from the same
     * context.
     */
    private val dialog = CompatDialog(context, theme)
    private val tvTitle: TextView
    private val tvMessage: TextView
    private val etReason: EditText
    private val btnAction: Button

    /**
     * The constructor context is not stored as a property, so resources are read through the title
     * view's context.
     */
    private val context get() = tvTitle.context

    /**
     * Stays 0 until a show call accepts a style; with 0, onActionClick only dismisses.
     */
    private var mCurrentStyle = 0
    /**
     * The three record slots are checked in a fixed order in onActionClick: face first, then
     * finance, then forget. The forget overload clears both of the other slots. The finance
     * overload clears the face slot. A stale value in a later slot is never reached while the slot
     * checked before it is filled.
     */
    private var mCurrentItemData: FinanceClockRecordListBean? = null
    private var mCurrentFaceItemData: ApprovalItClockFaceListBean? = null
    private var mCurrentForgetItemData: StudentForgetClockInRecordsBean? = null

    /**
     * A return of false keeps the dialog open; a return of true, or no listener at all, dismisses
     * it.
     */
    var onConfirmClickListener: ((Int, FinanceClockRecordListBean, String) -> Boolean)? = null
    var onConfirmFaceClickListener: ((Int, ApprovalItClockFaceListBean, String) -> Boolean)? = null
    var onConfirmForgetClickListener: ((Int, StudentForgetClockInRecordsBean, String) -> Boolean)? =
        null

    init {
        val content = LayoutInflater.from(context)
            .inflate(R.layout.dialog_finance_clock_denied_confirm, null, false)
        tvTitle = content.findViewById(R.id.tv_title)
        tvMessage = content.findViewById(R.id.tv_message)
        etReason = content.findViewById(R.id.et_reason)
        btnAction = content.findViewById(R.id.btn_action)
        // Both buttons share this listener and it dispatches on view id. Any view other than the
        // action button, here the cancel button, just dismisses.
        val singleClickListener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.btn_action -> {
                    onActionClick()
                }
                else -> {
                    dismiss()
                }
            }
        }
        btnAction.setOnClickListener(singleClickListener)
        content.findViewById<View>(R.id.btn_cancel).setOnClickListener(singleClickListener)
        dialog.setContentView(content)
        dialog.setCancelable(true)
        dialog.setAutoHideIme(true)
    }

    /**
     * Formats the denied text from the record. A missing begin or end date shows as "_", and a
     * missing teacher or student name shows as "-". The record date is passed through dateFormat
     * with the two patterns.
     */
    private fun getDeniedMessage(item: FinanceClockRecordListBean): CharSequence {
        val action = context.getString(R.string.common_action_denied)
        val message = context.getString(
            R.string.home_finance_audit_denied_message_format,
            action,
            item.recordDate.dateFormat(DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd"),
            item.beginDate ?: "_",
            item.endDate ?: "_",
            item.teacherName ?: "-",
            item.studentName ?: "-"
        )
        val changeMessage = SpannableString(message)
        // Only the first occurrence of the action word is styled. If the word is 2 characters long
        // and found at index 5, bold and 1.1x size cover 5..7.
        val start = message.indexOf(action)
        changeMessage.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + action.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        changeMessage.setSpan(
            RelativeSizeSpan(1.1f),
            start,
            start + action.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return changeMessage
    }
    /**
     * The face record is not read here; the message comes entirely from a fixed string resource.
     */
    private fun getDeniedMessage(item: ApprovalItClockFaceListBean): CharSequence {
        val action = context.getString(R.string.common_action_denied)
        val message = context.getString(R.string.home_finance_audit_denied_message_format_face)
        val changeMessage = SpannableString(message)
        // start + message.length - start reduces to message.length. With a 30-character message
        // and the action at index 8, the spans cover 8..30.
        val start = message.indexOf(action)
        // Emphasis runs from the action word to the end of the message
        changeMessage.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + message.length - start,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        changeMessage.setSpan(
            RelativeSizeSpan(1.1f),
            start,
            start + message.length - start,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return changeMessage
    }

    /**
     * Colours only the first occurrence of the notice text inside the formatted over-passed
     * message.
     */
    private fun getOverDueMessage(): CharSequence {
        val notice = context.getString(R.string.home_finance_audit_over_passed_message_notice)
        val message =
            context.getString(R.string.home_finance_audit_over_passed_message_format, notice)
        val changeMessage = SpannableString(message)
        val start = message.indexOf(notice)
        changeMessage.setSpan(
            ForegroundColorSpan(resColor(R.color.app_color_fe564d, context)),
            start,
            start + notice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return changeMessage
    }

    /**
     * Accepts only STYLE_DENIED or STYLE_OVER_PASSED. Any other value returns before any state
     * changes and does not show the dialog.
     */
    fun show(style: Int, data: FinanceClockRecordListBean) {
        when (style) {
            STYLE_DENIED -> {
                initDeniedStyle(data)
            }
            STYLE_OVER_PASSED -> {
                initOverPassedStyle()
            }
            else -> return
        }
        // Style and record are saved only after the views are filled, so a rejected style leaves
        // the previous state as it was.
        mCurrentStyle = style
        mCurrentItemData = data
        mCurrentFaceItemData = null
        dialog.show()
    }

    /**
     * For face records the accepted styles are STYLE_DENIED and STYLE_PASSED. No slots are cleared
     * here because the face slot is the first one onActionClick checks.
     */
    fun show(style: Int, data: ApprovalItClockFaceListBean) {
        when (style) {
            STYLE_DENIED -> {
                initDeniedStyle(data)
            }
            STYLE_PASSED -> {
                initPassedStyle()
            }
            else -> return
        }
        mCurrentStyle = style
        mCurrentFaceItemData = data
        dialog.show()
    }

    /**
     * Forget records accept the same two styles as face records. Because face and finance records
     * are checked before forget records, both of those slots are cleared here.
     */
    fun show(style: Int,data: StudentForgetClockInRecordsBean){
        when (style) {
            STYLE_DENIED -> {
                initDeniedStyle(data)
            }
            STYLE_PASSED -> {
                initPassedForgetClockInStyle()
            }
            else -> return
        }
        mCurrentStyle = style
        mCurrentForgetItemData=data
        mCurrentFaceItemData = null
        mCurrentItemData = null
        dialog.show()
    }

    /**
     * Guarded by isShowing, so calling it twice or on a closed dialog does nothing.
     */
    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun initDeniedStyle(item: FinanceClockRecordListBean) {
        tvTitle.setText(R.string.home_finance_audit_denied_title)
        tvMessage.text = getDeniedMessage(item)
        etReason.isVisible = true
        // Keep the typed reason while the same item is shown again
        if ((etReason.tag as? Int ?: 0) != item.hashCode()) {
            // The item's hashCode is stored as the tag. Showing an item with the same hash keeps
            // the typed reason; a different hash clears it. A tag that is not an Int counts as 0.
            etReason.tag = item.hashCode()
            etReason.setText("")
        }
        btnAction.setText(R.string.common_action_denied)
    }
    private fun initDeniedStyle(item: ApprovalItClockFaceListBean) {
        tvTitle.setText(R.string.home_finance_audit_denied_title)
        tvMessage.text = getDeniedMessage(item)
        etReason.isVisible = true
        if ((etReason.tag as? Int ?: 0) != item.hashCode()) {
            etReason.tag = item.hashCode()
            etReason.setText("")
        }
        btnAction.setText(R.string.common_action_denied)
    }
    private fun initDeniedStyle(item: StudentForgetClockInRecordsBean){
        tvTitle.setText(R.string.home_finance_audit_denied_title)
        // The forget-record denial shows no message text, only the title and the reason field.
        tvMessage.text = ""
        etReason.isVisible = true
        if ((etReason.tag as? Int ?: 0) != item.hashCode()) {
            etReason.tag = item.hashCode()
            etReason.setText("")
        }
        btnAction.setText(R.string.common_action_denied)
    }

    /**
     * Used only with finance records. It hides the reason field, so the listener receives an empty
     * reason unless earlier text is still in the hidden field.
     */
    private fun initOverPassedStyle() {
        tvTitle.setText(R.string.home_finance_audit_over_passed_title)
        tvMessage.text = getOverDueMessage()
        etReason.isGone = true
        btnAction.setText(R.string.common_action_audit_passed)
    }

    /**
     * Sets the title to the default bold typeface.
     */
    private fun initPassedStyle() {
        tvTitle.setText(R.string.home_finance_audit_pass_title)
        tvTitle.typeface = Typeface.DEFAULT_BOLD
        tvMessage.text = getResString(R.string.home_finance_audit_pass_message_format_face)
        etReason.isGone = true
        btnAction.setText(R.string.common_action_audit_passed)
    }

    /**
     * Produces the same view state as initPassedStyle, but is reached only from the forget-record
     * overload.
     */
    private fun initPassedForgetClockInStyle(){
        tvTitle.setText(R.string.home_finance_audit_pass_title)
        tvTitle.typeface = Typeface.DEFAULT_BOLD
        tvMessage.text = getResString(R.string.home_finance_audit_pass_message_format_face)
        etReason.isGone = true
        btnAction.setText(R.string.common_action_audit_passed)
    }

    /**
     * All three style constants share one branch. Which listener runs depends only on which record
     * slot is filled, not on the style.
     */
    private fun onActionClick() {
        when (mCurrentStyle) {
            STYLE_DENIED,
            STYLE_PASSED,
            STYLE_OVER_PASSED -> {
                // The slot is copied to a local so the null check smart-casts before it is passed
                // to the listener.
                val faceItemData = mCurrentFaceItemData
                if (faceItemData != null) {
                    if (faceItemData != null) {
                        // The reason is trimmed. For styles that hide the field, the value is
                        // whatever text the field last held.
                        if (onConfirmFaceClickListener?.invoke(
                                mCurrentStyle,
                                faceItemData,
                                etReason.text.toString().trim()
                            ) != false
                        ) {
                            dismiss()
                        }
                        return
                    }
                    return dismiss()
                }
                // Reached only when no face record is held. Only the face overload leaves this
                // slot unchanged, and its record is checked first.
                val itemData = mCurrentItemData
                if (itemData != null) {
                    if (itemData != null) {
                        if (onConfirmClickListener?.invoke(
                                mCurrentStyle,
                                itemData,
                                etReason.text.toString().trim()
                            ) != false
                        ) {
                            dismiss()
                        }
                        return
                    }
                    return dismiss()
                }
                // Checked last. If all three slots are null, the branch ends without a call and
                // without dismissing.
                val forgetItemData = mCurrentForgetItemData
                if (forgetItemData != null){
                    if (forgetItemData != null) {
                        if (onConfirmForgetClickListener?.invoke(
                                mCurrentStyle,
                                forgetItemData,
                                etReason.text.toString().trim()
                            ) != false
                        ) {
                            dismiss()
                        }
                        return
                    }
                    return dismiss()
                }
            }
            else -> dismiss()
        }
    }

    /**
     * These values are passed to the listeners as the first argument, so callers compare them
     * against these constants.
     */
    companion object {
        const val STYLE_DENIED = 1
        const val STYLE_OVER_PASSED = 2
        const val STYLE_PASSED = 3
    }
}
