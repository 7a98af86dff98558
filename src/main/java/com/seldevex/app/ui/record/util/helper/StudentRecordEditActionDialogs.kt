/*
 * Adds a confirmation dialog around an edit-action delegate. A back press asks whether to leave
 * the screen, and a form submission can be paused for confirmation before it is saved. applyForm
 * installs an intercept listener on the delegate and forwards the call. If the delegate calls
 * intercept, the listener picks a message from the helper parameter's categories and shows the
 * dialog. Confirming dismisses the dialog and runs the resume callback, while cancelling only
 * dismisses it. All prompts share one set of inflated views, so each show call rewrites the text
 * and listeners before displaying.
 */
package com.seldevex.app.ui.record.util.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.seldevex.app.R
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.inflater

/**
 * 学生档案编辑提交功能
 */
internal class StudentRecordEditActionDialogs(
        private val parameter: StudentRecordHelperParameter,
        context: Activity,
        private val delegate: IStudentRecordEditAction
) : IStudentRecordEditAction {

    /**
     * One dialog instance is reused by every prompt, and onDestroy dismisses it.
     */
    private val dialog: CompatDialog = CompatDialog(context, R.style.StudentEditActionDialogStyle)
    private val clickDismissListener = ViewSingleClickListener {
        dialog.dismiss()
    }
    /**
     * Leaving from the back-press prompt dismisses the dialog first, then finishes the activity.
     */
    private val clickFinishListener = ViewSingleClickListener {
        dialog.dismiss()
        context.finish()
    }
    /**
     * Assigned to the delegate on every applyForm call, replacing any listener set earlier through
     * the property below.
     */
    private val interceptListener = object : IStudentRecordEditAction.IInterceptApplyListener {
        override fun intercept(hold: Boolean, applyForm: Map<String, Any?>,
                               resumeAction: () -> Unit): Boolean {
            showApplyDialog(hold, applyForm, resumeAction)
            // The dialog takes over: the form is saved only through resumeAction on confirm.
            return true
        }
    }

    private val tvTitle: TextView
    private val tvMessage: TextView
    private val btnPositive: Button
    private val btnNegative: Button

    init {
        val contentView = R.layout.dialog_student_record_action
                .inflater(LayoutInflater.from(context))
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvMessage = contentView.findViewById(R.id.tv_message)
        btnPositive = contentView.findViewById(R.id.btn_positive)
        btnNegative = contentView.findViewById(R.id.btn_negative)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
    }

    fun onBackPressed() {
        show(R.string.student_record_edit_cancel_message, R.string.common_action_close,
                R.string.common_action_edit_continue, clickFinishListener, clickDismissListener)
    }

    fun onDestroy() {
        dialog.dismiss()
    }

    /**
     * The intercept listener must be in place before forwarding, so that an intercept call made
     * during the delegate's apply reaches the confirm dialog.
     */
    override fun applyForm(hold: Boolean) {
        delegate.interceptApplyListener = interceptListener
        delegate.applyForm(hold)
    }

    /**
     * Reads and writes go straight to the delegate, so a listener set here is replaced by the next
     * applyForm call.
     */
    override var interceptApplyListener: IStudentRecordEditAction.IInterceptApplyListener?
        get() = delegate.interceptApplyListener
        set(listener) {
            delegate.interceptApplyListener = listener
        }

    /**
     * Both button listeners are replaced on every call, so a click runs the action of the latest
     * prompt, not an earlier one.
     */
    private fun show(@StringRes message: Int, @StringRes positive: Int, @StringRes negative: Int,
                     positiveClickListener: View.OnClickListener,
                     negativeClickListener: View.OnClickListener) {
        tvMessage.setText(message)
        btnPositive.setText(positive)
        btnPositive.setOnClickListener(positiveClickListener)
        btnNegative.setText(negative)
        btnNegative.setOnClickListener(negativeClickListener)
        dialog.show()
    }

    private fun showApplyDialog(hold: Boolean, applyForm: Map<String, Any?>,
                                resumeAction: () -> Unit) {
        // Built for each call so it captures this submission's resumeAction. The dialog is
        // dismissed before the save resumes.
        val applyListener = ViewSingleClickListener {
            dialog.dismiss()
            resumeAction()
        }
        // A held save of a syllabus archive gets its own prompt with a save-hold button and skips
        // the category-based message choice below.
        if (hold && parameter.second === StudentRecordCategory.ARCHIVE_SYLLABUS) {
            show(R.string.student_record_edit_hold_confirm_message, R.string.common_action_save_hold,
                    R.string.common_action_cancel, applyListener, clickDismissListener)
            return
        }
        // Confirmation text depends on the record category and, for syllabus archives, on the class type
        val message = when (parameter.second) {
            StudentRecordCategory.ARCHIVE_SYLLABUS ->
                when (parameter.first) {
                    StudentPresentInformationCategory.STUDENT_CLASS,
                    StudentPresentInformationCategory.CLASS ->
                        R.string.student_record_edit_confirm_once_message_change
                    StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                        if (applyForm["localKeyDraftCFlag"] as? Boolean == true) {
                            R.string.student_record_edit_confirm_draft_message
                        } else if (applyForm["commitType"] != 1) {
                            R.string.student_record_edit_confirm_draft_message_change
                        } else {
                            R.string.student_record_edit_confirm_once_message_change
                        }
                    else -> R.string.student_record_edit_confirm_once_message_change
                }
            StudentRecordCategory.PARENTS_MEETING, StudentRecordCategory.LECTURE_RECORD ->
                R.string.student_record_edit_confirm_once_message
            StudentRecordCategory.SCORE_DATABASE -> R.string.student_record_edit_score_confirm_message
            else -> R.string.student_record_edit_confirm_message
        }
        show(message, R.string.common_action_save, R.string.common_action_cancel,
                applyListener, clickDismissListener)
    }
}
