/*
 * Turns a one-to-one parent meeting bean into the rows of a record detail list. fill first adds a
 * meeting-info block: a heading, the time, location, customer and attendee rows. It then adds four
 * titled text sections. Rows appear in the order they are added. Empty info fields show "--", and
 * empty sections show the localized "none" word. The attendee row is a clickable span that opens
 * an attendee dialog through the detail helper registered for this transition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1ParentMeetingDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

class Student1V1ParentMeetingTransition :
    BaseStudentRecordDetailTransition<Student1V1ParentMeetingDetailBean>() {

    /**
     * Extension on the row list being built, so each add or titleWidthFormatText call appends to
     * the receiver in display order. Moving a call here reorders the screen.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1ParentMeetingDetailBean
    ) {
        addMeetingInfo(bean)
        // learnSituation falls back to the resolved "none" string, so the section is still shown
        // with placeholder text rather than dropped. The next three sections repeat this pattern.
        titleWidthFormatText(
            R.string.student_record_recent_learning,
            bean.learnSituation.ifNullOrEmpty(AppContext.context.resources.getString(R.string.common_word_none)),
        )
        titleWidthFormatText(
            R.string.student_record_teacher_suggestion,
            bean.teacherAdvice.ifNullOrEmpty(AppContext.context.resources.getString(R.string.common_word_none)),
        )
        titleWidthFormatText(
            R.string.student_record_parent_feedback,
            bean.parentFeedback.ifNullOrEmpty(AppContext.context.resources.getString(R.string.common_word_none)),
        )
        // Only this final section passes defaultLastItemBound. A section appended after it would
        // need that bound moved onto it, or the list's closing spacing would sit in the middle.
        titleWidthFormatText(
            R.string.student_record_improvement_measure,
            bean.improveMeasures.ifNullOrEmpty(AppContext.context.resources.getString(R.string.common_word_none)),
            contentBound = StudentRecordUtil.defaultLastItemBound,
        )
    }

    private fun MutableList<StudentRecordDetailItem<*>>.addMeetingInfo(
        data: Student1V1ParentMeetingDetailBean
    ) {
        // Start-aligned heading that opens the meeting-info block, using the title bound rather
        // than the item bound used by the rows below it.
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_meeting_info),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        // meetingDate is reformatted with the two patterns given. If dateFormatTry yields null or
        // empty, the row shows "--" instead of a blank value.
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_meeting_time),
                data.meetingDate.dateFormatTry(
                    "yyyy/MM/dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss",
                ).ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_meeting_location),
                data.place.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_customer),
                data.manageName.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        // The content is built in three steps. It starts with the attendee count text, where a
        // null meetUserList counts as 0. An arrow drawable is then appended, then a colored click
        // span and a text style are added. The `!!` throws if the drawable cannot be resolved.
        add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_meeting_attendee),
                SpannableStringUtil
                    .appendDrawable(
                        string(
                            R.string.student_record_meeting_attendee_count_format,
                            data.meetUserList?.size ?: 0
                        ),
                        ContextCompat.getDrawable(
                            AppContext.context,
                            R.drawable.ic_go_right_16dp_5789ff,
                        )!!
                    )
                    .addClickSpan(textColor = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)) {
                        // Repeated taps within DEFAULT_SINGLE_CLICK_DURATION are ignored, so rapid
                        // taps do not open the dialog twice.
                        if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            // The helper is looked up by this transition instance. If it or its
                            // fragmentManager is null, the tap does nothing. Otherwise the dialog
                            // receives the attendee list, or an empty list when it is null.
                            StudentRecordDetailHelper.getInstance(this@Student1V1ParentMeetingTransition)
                                ?.fragmentManager?.let { fm ->
                                    StudentRecordAttendeeFragmentDialog.show(
                                        fm,
                                        data.meetUserList.orEmpty(),
                                        false
                                    )
                                }
                        }
                    }
                    .addTextStyle(),
                null,
                0,
                true,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
    }
}
