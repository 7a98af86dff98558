/*
 * Extends the detail list so that items carrying an editor are drawn as editable rows. An item
 * whose editor is null is typed exactly as in the read-only list. Otherwise the item class, and
 * for two classes the editor kind, choose one of this class's own type numbers. The parent's
 * onCreateDefViewHolder is reached for any number not handled here. For that to work, the two
 * number sets must stay apart, since this `when` is checked before the parent's.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsRecord
import com.seldevex.app.model.data.record.StudentRecordEditTextEditor
import com.seldevex.app.model.data.record.StudentRecordRichTextEditor
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.model.data.record.StudentRecordTextClickableEditor
import com.seldevex.app.model.data.record.StudentRecordTitleButtonResetDetailItem
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesRecord
import com.seldevex.app.model.data.record.StudentVerificationPhoneNumberRecordItem
import com.seldevex.app.model.data.record.TextButtonStudentRecordItem
import com.seldevex.app.model.data.record.UploadAnnexStudentRecord
import com.seldevex.app.model.data.record.UploadArchiveAnnexHeaderStudentRecord
import com.seldevex.app.ui.record.adapter.vh.detail.edit.HorTitleButtonImageRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.HorTitleButtonStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.HorTitleEditStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.HorTitleTextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.RichTextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.SingleDETextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.SingleETextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.SingleTextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.StudentExamAnalysisLosePointsEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.StudentScoreDBInfoEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.StudentSubjectScoreEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.StudentTeachingPlanScoreEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.StudentVerificationPhoneNumberVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.UploadAnnexStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.UploadArchiveAnnexTextStudentRecordEditVH

/**
 * The lifecycle owner reaches the parent constructor and is read back through the parent's
 * protected property for rich-text edit rows.
 */
class StudentRecordEditorAdapter(lifecycleOwner: LifecycleOwner) :
    StudentRecordDetailAdapter(lifecycleOwner) {

    /**
     * Each number in the companion is handled here. Read-only numbers from getDefItemViewType's
     * fallback paths pass to the parent, which builds the read-only holder for them.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_SINGLE_TITLE_EDIT -> HorTitleEditStudentRecordEditVH(parent)
            TYPE_SINGLE_TITLE_CONTENT -> HorTitleTextStudentRecordEditVH(parent)
            // The flag passed in separates title-style rows (true) from text-style rows (false).
            // It mirrors the item's isTitle check in getDefItemViewType.
            TYPE_SINGLE_TITLE_BUTTON -> HorTitleButtonStudentRecordEditVH(true, parent)
            TYPE_SINGLE_TEXT_BUTTON -> HorTitleButtonStudentRecordEditVH(false, parent)
            TYPE_VERIFICATION_PHONE -> StudentVerificationPhoneNumberVH(parent)
            TYPE_SINGLE_EDITTEXT -> SingleETextStudentRecordEditVH(parent)
            TYPE_SINGLE_TEXT -> SingleTextStudentRecordEditVH(parent)
            TYPE_SINGLE_DISABLE_EDITTEXT -> SingleDETextStudentRecordEditVH(parent)
            TYPE_SINGLE_TITLE_BUTTON_REFRESH -> HorTitleButtonImageRecordEditVH(parent)
            TYPE_UPLOAD_ARCHIVE_ANNEX -> UploadArchiveAnnexTextStudentRecordEditVH(parent)
            TYPE_UPLOAD_ANNEX -> UploadAnnexStudentRecordEditVH(parent)
            TYPE_TEACHING_PLAN -> StudentTeachingPlanScoreEditVH(parent)
            TYPE_EXAM_ANALYSIS -> StudentExamAnalysisLosePointsEditVH(parent)
            // This is the subclass's own TYPE_RICH_TEXT (0xFF16), not the parent's private 7. The
            // parent's 7 still maps to the read-only rich-text holder.
            TYPE_RICH_TEXT -> RichTextStudentRecordEditVH(parent, lifecycleOwner)
            TYPE_SCORE_DB_RANGE_INFO -> StudentScoreDBInfoEditVH(parent)
            TYPE_SUBJECT_SCORE -> StudentSubjectScoreEditVH(parent)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The editor is read once for the item, and its runtime type then decides between several
     * editable layouts.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        val editor = item.editor
        // With no editor, the whole decision is left to the parent, so even editor-capable classes
        // show as read-only rows.
        if (editor == null) {
            return super.getDefItemViewType(position)
        }
        return when {
            // A title-content item with any other editor kind falls back to the parent. The parent
            // gives it the read-only two-text type 4.
            item is SingleTitleContentStudentRecordDetailItem -> {
                when {
                    editor is StudentRecordEditTextEditor -> TYPE_SINGLE_TITLE_EDIT
                    (editor is StudentRecordTextClickableEditor) -> TYPE_SINGLE_TITLE_CONTENT
                    else -> super.getDefItemViewType(position)
                }
            }
            item is StudentRecordTitleButtonResetDetailItem -> TYPE_SINGLE_TITLE_BUTTON_REFRESH
            // One item class maps to two types through isTitle. Both types build the same holder
            // class, with a different flag.
            item is TextButtonStudentRecordItem -> if (item.isTitle) {
                TYPE_SINGLE_TITLE_BUTTON
            } else {
                TYPE_SINGLE_TEXT_BUTTON
            }
            item is StudentVerificationPhoneNumberRecordItem -> TYPE_VERIFICATION_PHONE
            // Order matters here. A clickable editor is tested before the rich-text editor, and
            // only after both does isInput choose between an input field and a disabled one. The
            // item's own isRichText flag is not consulted on this path.
            item is SingleTextStudentRecordDetailItem -> {
                when {
                    editor is StudentRecordTextClickableEditor -> TYPE_SINGLE_TEXT
                    editor is StudentRecordRichTextEditor -> TYPE_RICH_TEXT
                    editor.isInput -> TYPE_SINGLE_EDITTEXT
                    else -> TYPE_SINGLE_DISABLE_EDITTEXT
                }
            }
            // Subject-score items get the edit holder only when an editor is present. Without one,
            // the parent returns its read-only type 18.
            item is StudentRecordSubjectScoreItem -> TYPE_SUBJECT_SCORE
            item is UploadArchiveAnnexHeaderStudentRecord -> TYPE_UPLOAD_ARCHIVE_ANNEX
            item is UploadAnnexStudentRecord -> TYPE_UPLOAD_ANNEX
            item is StudentTeachingPlanObjectivesRecord -> TYPE_TEACHING_PLAN
            item is StudentExamAnalysisLosePointsRecord -> TYPE_EXAM_ANALYSIS
            // Any class not listed here, even one that has an editor, is typed by the parent and
            // shown read-only.
            item is StudentRecordScoreDBInfoItem -> TYPE_SCORE_DB_RANGE_INFO
            else -> super.getDefItemViewType(position)
        }
    }

    /**
     * These numbers are public, unlike the parent's. They all lie in 0xFF01 to 0xFF17, so none
     * collides with the parent's 1 to 18.
     */
    companion object {
        const val TYPE_SINGLE_TITLE_EDIT = 0xFF01
        const val TYPE_SINGLE_TITLE_CONTENT = 0xFF02
        const val TYPE_SINGLE_TITLE_BUTTON = 0xFF03
        const val TYPE_SINGLE_TEXT_BUTTON = 0xFF04
        const val TYPE_VERIFICATION_PHONE = 0xFF05
        const val TYPE_SINGLE_EDITTEXT = 0xFF06
        const val TYPE_SINGLE_TEXT = 0xFF07
        const val TYPE_SINGLE_DISABLE_EDITTEXT = 0xFF08
        const val TYPE_SINGLE_TITLE_BUTTON_REFRESH = 0xFF09
        /**
         * The sequence skips from 0xFF09 to 0xFF12. Of that gap, only 0xFF10 is used, by
         * TYPE_SUBJECT_SCORE below.
         */
        const val TYPE_UPLOAD_ARCHIVE_ANNEX = 0xFF12
        const val TYPE_UPLOAD_ANNEX = 0xFF13
        const val TYPE_TEACHING_PLAN = 0xFF14
        const val TYPE_EXAM_ANALYSIS = 0xFF15
        const val TYPE_RICH_TEXT = 0xFF16
        const val TYPE_SCORE_DB_RANGE_INFO = 0xFF17
        /**
         * This value sits out of order but is unique among the constants above.
         */
        const val TYPE_SUBJECT_SCORE = 0xFF10
    }
}
