/*
 * Maps record detail items to read-only row layouts in a list. getDefItemViewType picks a
 * view-type number for each item from its class, and for some classes from one of its flags.
 * onCreateDefViewHolder then turns that number into a matching view holder. The class is open, and
 * the shared lifecycle owner is kept for a subclass that adds editing rows on top of these types.
 * Numbers that neither method knows fall through to BaseStudentRecordAdapter.
 */
package com.seldevex.app.ui.record.adapter

import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.PictureTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleCenterTextStudentRecord
import com.seldevex.app.model.data.record.SingleCenterWrapTextStudentRecord
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordParentSignatureDetailItem
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.model.data.record.ThreeTextStudentRecordDetailItem
import com.seldevex.app.ui.record.adapter.vh.detail.HorPhotoStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.HorThreeTextStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.HorTwoTextStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.RichTextStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.SingleTextStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.SingleTitleStudentRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.StudentParentSignatureRecordDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.StudentScoreDBInfoDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.StudentSubjectScoreDetailVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.SingleCenterTextStudentRecordEditVH
import com.seldevex.app.ui.record.adapter.vh.detail.edit.SingleCenterWrapTextStudentRecordEditVH

/**
 * The lifecycle owner is protected so subclasses can pass it to their own rich-text holders. Only
 * rich-text holders receive it here.
 */
open class StudentRecordDetailAdapter(
    protected val lifecycleOwner: LifecycleOwner
) : BaseStudentRecordAdapter<StudentRecordDetailItem<out IStudentRecordEditor>>() {

    /**
     * This must cover every number that getDefItemViewType can return. An unmatched number,
     * including the fallback 0, is handed to the superclass.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Left and centered titles share one holder class and differ only in the gravity
            // passed in. That is why they need two type numbers.
            TYPE_LEFT_TITLE -> SingleTitleStudentRecordDetailVH(
                Gravity.START,
                parent
            )
            TYPE_CENTER_TITLE -> SingleTitleStudentRecordDetailVH(
                Gravity.CENTER,
                parent
            )
            TYPE_SINGLE_CONTENT -> SingleTextStudentRecordDetailVH(parent)
            TYPE_HORIZONTAL_TWO_TEXT -> HorTwoTextStudentRecordDetailVH(parent)
            TYPE_HORIZONTAL_THREE_TEXT -> HorThreeTextStudentRecordDetailVH(parent)
            TYPE_HORIZONTAL_THREE_PICTURE -> HorPhotoStudentRecordDetailVH(parent)
            // Rich-text rows are the only holders here that receive the lifecycle owner.
            TYPE_RICH_TEXT -> RichTextStudentRecordDetailVH(parent, lifecycleOwner)
            TYPE_HORIZONTAL_ONE_TEXT_ONE_IMAGE -> StudentParentSignatureRecordDetailVH(parent)
            // Two of these types reuse holders from the edit package, so the read-only list shows
            // them with those layouts.
            TYPE_SINGLE_CENTER_WRAP_TEXT -> SingleCenterWrapTextStudentRecordEditVH(parent)
            TYPE_SINGLE_CENTER_TEXT -> SingleCenterTextStudentRecordEditVH(parent)
            TYPE_SCORE_DB_RANGE_INFO -> StudentScoreDBInfoDetailVH(parent)
            TYPE_SCORE_DB_SUBJECT_INFO -> StudentSubjectScoreDetailVH(parent)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The checks run in order and the first match wins. A class that passes more than one `is`
     * test therefore gets the earliest type listed. Items matching none of them get 0, which
     * onCreateDefViewHolder leaves to the superclass.
     */
    override fun getDefItemViewType(position: Int): Int {
        val detail = data[position]
        return when {
            // One item class yields two types: an item with isRichText set gets 7, any other gets
            // 3.
            detail is SingleTextStudentRecordDetailItem -> if (detail.isRichText) TYPE_RICH_TEXT else TYPE_SINGLE_CONTENT
            detail is StudentRecordParentSignatureDetailItem -> TYPE_HORIZONTAL_ONE_TEXT_ONE_IMAGE
            detail is SingleTitleContentStudentRecordDetailItem -> TYPE_HORIZONTAL_TWO_TEXT
            detail is ThreeTextStudentRecordDetailItem -> TYPE_HORIZONTAL_THREE_TEXT
            detail is PictureTextStudentRecordDetailItem -> TYPE_HORIZONTAL_THREE_PICTURE
            // Only Gravity.START yields a left title. Any other gravity, for example Gravity.END,
            // falls into the centered type 2.
            detail is SingleTitleStudentRecordDetailItem -> if (detail.gravity == Gravity.START) TYPE_LEFT_TITLE else TYPE_CENTER_TITLE
            detail is SingleCenterWrapTextStudentRecord -> TYPE_SINGLE_CENTER_WRAP_TEXT
            detail is SingleCenterTextStudentRecord -> TYPE_SINGLE_CENTER_TEXT
            detail is StudentRecordScoreDBInfoItem -> TYPE_SCORE_DB_RANGE_INFO
            detail is StudentRecordSubjectScoreItem -> TYPE_SCORE_DB_SUBJECT_INFO
            else -> 0
        }
    }

    /**
     * These type numbers are private, so a subclass cannot see them and must use numbers of its
     * own. The subclass values start at 0xFF01 (65281), which keeps them clear of 1 to 18.
     */
    companion object {
        private const val TYPE_LEFT_TITLE = 1
        private const val TYPE_CENTER_TITLE = 2
        private const val TYPE_SINGLE_CONTENT = 3
        private const val TYPE_HORIZONTAL_TWO_TEXT = 4
        private const val TYPE_HORIZONTAL_THREE_TEXT = 5
        private const val TYPE_HORIZONTAL_THREE_PICTURE = 6
        private const val TYPE_RICH_TEXT = 7
        private const val TYPE_HORIZONTAL_ONE_TEXT_ONE_IMAGE = 8
        private const val TYPE_SINGLE_CENTER_TEXT = 9
        /**
         * The numbering jumps from 9 to 16, and 10 to 15 are not used in this class.
         */
        private const val TYPE_SINGLE_CENTER_WRAP_TEXT = 16
        private const val TYPE_SCORE_DB_RANGE_INFO = 17
        private const val TYPE_SCORE_DB_SUBJECT_INFO = 18
    }
}
