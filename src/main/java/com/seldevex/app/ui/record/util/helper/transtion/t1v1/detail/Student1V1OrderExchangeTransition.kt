/*
 * Turns a one-to-one order exchange record into the ordered list of detail rows that a record
 * screen shows. The fill extension first calls addMeetingInfo, which appends a section title plus
 * time, place and a clickable attendee summary. It then appends five titled text rows in a fixed
 * order. Rows are added in display order, so moving a call moves its row. The attendee row's click
 * handler reaches a fragment manager through StudentRecordDetailHelper, looked up by this
 * transition instance.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1OrderExchangeDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * Holds no fields of its own; each call only reads the bean and appends to the receiver list it is
 * given.
 */
class Student1V1OrderExchangeTransition : BaseStudentRecordDetailTransition<Student1v1OrderExchangeDetailBean>() {

    /**
     * 填充
     * @param bean [Student1v1OrderExchangeDetailBean]
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1OrderExchangeDetailBean) {
        // Meeting rows are appended first, so they sit above the descriptive sections.
        addMeetingInfo(bean)
        // Empty values fall back to the "none" text
        titleWidthFormatText(
            R.string.student_record_des_personality_hobby,
            bean.personality.takeUnless { it.isNullOrEmpty() }
                ?: AppContext.context.resources.getString(R.string.common_word_none)
        )
        titleWidthFormatText(
            R.string.student_record_des_family_situation,
            bean.familySituation.takeUnless { it.isNullOrEmpty() }
                ?: AppContext.context.resources.getString(R.string.common_word_none)
        )
        titleWidthFormatText(
            R.string.student_record_des_study_situation,
            bean.learningSituation.takeUnless { it.isNullOrEmpty() }
                ?: AppContext.context.resources.getString(R.string.common_word_none)
        )
        titleWidthFormatText(
            R.string.student_record_des_lesson_planning,
            bean.syllabus.takeUnless { it.isNullOrEmpty() }
                ?: AppContext.context.resources.getString(R.string.common_word_none)
        )
        // Only this final row takes defaultLastItemBound; any row appended after it would leave
        // the last-bound on a row that is no longer last.
        titleWidthFormatText(
            R.string.student_record_des_parental_requirement,
            bean.parentRequirements.takeUnless { it.isNullOrEmpty() }
                ?: AppContext.context.resources.getString(R.string.common_word_none),
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Appends four rows: a bare section title, then time, place and attendee rows; time and place
     * show "--" when the value is null or empty.
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addMeetingInfo(data: Student1v1OrderExchangeDetailBean) {
        add(
            SingleTitleStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_meeting_info),
                bound = StudentRecordUtil.defaultItemTitleBound
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_info_time),
                content = data.meetingDate.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_basic_info_location),
                content = data.place.ifNullOrEmpty("--"),
                bound = StudentRecordUtil.defaultItemBound
            )
        )

        // Both counts default to 0 when null, so a record with neither members nor an approval
        // number falls into the all-attended format with a count of 0.
        val target = data.exchangeMeetingMember?.size ?: 0
        val finished = data.approvalNum ?: 0
        val content = SpannableStringUtil.appendDrawable(
            if (target == finished) {
                string(R.string.student_record_meeting_info_attendee_count_all_format, target)
            } else {
                string(R.string.student_record_meeting_info_attendee_count_part_format, target, finished)
            },
            ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!
        ).addClickSpan(textColor = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)) {
            // Opens the attendee list dialog, ignoring repeated clicks within one second
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                // If the helper lookup for this transition or its fragment manager is null, the
                // click does nothing.
                StudentRecordDetailHelper.getInstance(this@Student1V1OrderExchangeTransition)?.fragmentManager?.run {
                    // A null member list is passed as an empty list, so the dialog is always given
                    // a list.
                    StudentRecordAttendeeFragmentDialog.show(
                        this,
                        data.exchangeMeetingMember ?: emptyList(),
                    )
                }
            }
        }.addTextStyle()
        // Marked clickable because its content carries the click span built above.
        add(
            SingleTitleContentStudentRecordDetailItem(
                title = AppContext.context.resources.getString(R.string.student_record_meeting_info_attendee),
                content = content,
                contentClickable = true,
                bound = StudentRecordUtil.defaultItemBound
            )
        )
    }
}
