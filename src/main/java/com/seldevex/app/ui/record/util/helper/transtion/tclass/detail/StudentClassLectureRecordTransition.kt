/*
 * Builds the detail rows for a StudentClassLectureRecordDetailBean. fill first runs addBasicInfo
 * on its receiver list, then calls titleWidthFormatText on the same list for the class feedback.
 * addBasicInfo adds one SingleTitleStudentRecordDetailItem heading and eight
 * SingleTitleContentStudentRecordDetailItem rows. Each row has a title resolved from a string
 * resource and a bean value passed through ifNullOrEmpty with a fallback. The feedback uses the
 * common_word_none string when it is null or empty, and it passes defaultLastItemBound.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentClassLectureRecordDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordDetailTransition

/**
 * 学生社团课堂实体转换实现
 */
class StudentClassLectureRecordTransition :
    BaseStudentRecordDetailTransition<StudentClassLectureRecordDetailBean>() {

    /**
     * 构建数据
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: StudentClassLectureRecordDetailBean) {
        // 1.基本信息
        addBasicInfo(this, bean)
        // 2.课堂反馈
        val classFeedback = bean.classFeedback
        // This is called on the receiver list after addBasicInfo has run. classFeedback is read
        // into a local first so the check smart-casts it, and a value made only of spaces still
        // counts as content.
        titleWidthFormatText(
            title = R.string.student_record_lecture_feedback,
            content = if (classFeedback.isNullOrEmpty()) {
                AppContext.context.resources.getString(R.string.common_word_none)
            } else {
                classFeedback
            },
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * 添加基本信息
     */
    private fun addBasicInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: StudentClassLectureRecordDetailBean
    ) {
        // The heading passes defaultItemTitleBound, while each content row below passes
        // defaultItemBound. The other positional arguments are identical across all eight rows, so
        // a new row should copy that pattern and change only the title and the value.
        items.add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_basic_class_info),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_campus),
                bean.campusName.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_class_name),
                bean.className.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        // The time text joins the date, a space, the begin time, a dash and the end time. A null
        // timetableDate becomes an empty string through the Elvis operator, so when both times are
        // present the text starts with a space, as in " 08:00-09:30". The begin time passes "??"
        // as its fallback, while the end time passes "--".
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_course_school_time),
                "${bean.timetableDate ?: ""} ${
                    bean.realBeginTime.ifNullOrEmpty("??")
                }-${
                    bean.realEndTime.ifNullOrEmpty("--")
                }",
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        // Joins two values with a slash, so a timetableOrder of "3" and sections of "12" read
        // "3/12". Each side gets its own "--" fallback, so one missing value does not hide the
        // other.
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_class_course_record),
                bean.timetableOrder.ifNullOrEmpty("--") + "/" + bean.sections.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_kind_teacher),
                bean.teacherName.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_class_adviser),
                bean.classManageName.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        // shouldArrive and actualArrive go to ifNullOrEmpty unchanged, so these rows show the text
        // the bean holds and are not computed from other fields.
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_should_arrived_people_count),
                bean.shouldArrive.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_actual_arrived_people_count),
                bean.actualArrive.ifNullOrEmpty("--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
    }
}
