/*
 * Builds the editable form for a class lecture record and checks it before it is applied. The fill
 * extension lays out read-only class details, two editable attendance counts and a required
 * feedback field, each bound to a form key; canApplyForm later reads those same keys back from the
 * form map. fillBasicInfo copies the class adviser name from the editor data into the bean field
 * that the adviser row displays. When the bean carries a course unit id, the lesson time is picked
 * in a dialog whose callback rewrites two rows and stores the chosen timetable id in the form.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentClassLectureRecordDetailBean
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordClassEditorBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.dialog.tclass.lecture.StudentSelectCourseTimeDialog
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.titleWidthSingleEditText

class StudentClassEditLectureRecordTransition :
    BaseStudentRecordEditorTransition<StudentClassLectureRecordDetailBean>() {
    
    /**
     * Basic rows are added first and the required feedback editor last, so feedback always ends
     * the list under the key "classFeedback".
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: StudentClassLectureRecordDetailBean
    ) {
        addBasicInfo(this, bean)
        titleWidthSingleEditText(
            data = this,
            title = AppContext.context.resources.getString(R.string.student_record_lecture_feedback),
            formKey = "classFeedback",
            formValue = bean.classFeedback,
            isRequire = true
        )
    }
    
    override fun canApplyForm(
        form: MutableMap<String, Any?>,
        bean: StudentClassLectureRecordDetailBean,
        hold: Boolean
    ): Boolean {
        // Stores bean.alrdcId under the same key getModifyPrimaryKey returns, subject to
        // putIfValid's own check.
        putIfValid(form, FORM_PRIMARY_KEY, bean.alrdcId)
        // Form values may be of any type, so they are stringified and then parsed; a blank or
        // non-numeric entry becomes null and skips the comparison instead of failing it.
        val should = form["shouldArrive"]?.toString()?.toIntOrNull()
        val actual = form["actualArrive"]?.toString()?.toIntOrNull()
        if (should != null && actual != null) {
            // Only more actual than expected arrivals are rejected: should 30 with actual 32 shows
            // the toast and returns false, while 30 with 30, or 30 with 0, passes.
            if (should < actual) {
                showToast(R.string.student_record_actual_arrived_people_count_greater_than_should)
                return false
            }
        }
        return true
    }
    
    @Throws(IllegalAccessException::class)
    override fun fillBasicInfo(
        bean: StudentClassLectureRecordDetailBean,
        data: StudentRecordBasicData
    ) {
        super.fillBasicInfo(bean, data)
        // The cast requires class-editor data; any other StudentRecordBasicData type throws
        // ClassCastException here, after super has already filled the base fields.
        val classEditorBean = data as StudentRecordClassEditorBean
        // Sets the field by its name through reflection, so renaming classManageName in the bean
        // breaks this at run time rather than at compile time; this reflective write is why
        // IllegalAccessException is declared.
        reflectSetValue(
            target = bean,
            name = "classManageName",
            value = classEditorBean.classInfo.manageName,
        )
    }
    
    private fun addBasicInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: StudentClassLectureRecordDetailBean
    ) {
        val defaultItemTitleBound = StudentRecordUtil.defaultItemTitleBound
        items += SingleTitleStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_basic_class_info),
            Gravity.START,
            defaultItemTitleBound,
            false,
            null,
            null
        )
        // Null or empty values show "--", so every read-only row has visible content.
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_campus),
            ifNullOrEmpty(bean.campusName, "--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_class_name),
            ifNullOrEmpty(bean.className, "--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // Without a course unit the lesson time is fixed; otherwise it is picked in a dialog
        if (bean.cosuId.isNullOrEmpty()) {
            // Example: timetableDate null, realBeginTime "08:00" and realEndTime null give "
            // 08:00---", because a missing start prints "??" and a missing end prints "--" after
            // the dash.
            items += SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_course_school_time),
                "${bean.timetableDate ?: ""} ${
                    ifNullOrEmpty(
                        bean.realBeginTime,
                        "??"
                    )
                }-${ifNullOrEmpty(bean.realEndTime, "--")}",
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
            // Shows the lesson order over the section count, e.g. timetableOrder "3" and sections
            // "12" give "3/12".
            items += SingleTitleContentStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.common_class_course_record),
                "${ifNullOrEmpty(bean.timetableOrder, "--")}/${
                    ifNullOrEmpty(
                        bean.sections,
                        "--"
                    )
                }",
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
            
        } else {
            addCourseSelector(items)
        }
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.common_kind_teacher),
            ifNullOrEmpty(bean.teacherName, "--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            AppContext.context.resources.getString(R.string.student_record_class_adviser),
            ifNullOrEmpty(bean.classManageName, "--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The keys "shouldArrive" and "actualArrive" are read back by canApplyForm and repeat the
        // FORM_..._COUNT constants as literals, so a change to either must be made in both places.
        horTitleAndEdit(
            data = items,
            title = AppContext.context.resources.getString(R.string.student_record_should_arrived_people_count),
            formKey = "shouldArrive",
            formValue = bean.shouldArrive,
            isRequire = true,
            maxLine = 2
        )
        horTitleAndEdit(
            data = items,
            title = AppContext.context.resources.getString(R.string.student_record_actual_arrived_people_count),
            formKey = "actualArrive",
            formValue = bean.actualArrive,
            isRequire = true,
            maxLine = 2
        )
    }
    
    private fun addCourseSelector(items: MutableList<StudentRecordDetailItem<*>>) {
        // One listener serves both rows, so tapping either opens the same dialog. Nothing happens
        // when the helper or its fragmentManager is null. It requires currentBean to be set before
        // the tap, and hands the current ttId form value to the dialog only when that value is a
        // String.
        val click: (IStudentRecordEditor) -> Unit = {
            StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let { fm ->
                StudentSelectCourseTimeDialog.show(currentBean!!.cosuId ?: "", fm, getFormValue(
                    FORM_COURSE_TIME_ID
                ) as? String) {
                    // In the callback, it is the picked timetable entry; the time row is rebuilt
                    // in the same format as the fixed row, and only if that row is in the list.
                    getItemById(ID_SCHOOL_TIME, false)?.apply {
                        val timeString = "${it.timetableDate ?: ""} ${
                            ifNullOrEmpty(it.realBeginTime, "??")
                        }-${ifNullOrEmpty(
                            it.realEndTime, "--"
                        )}"
                        editor?.let { ed -> setValue(ed, KEY_SCHOOL_TIME, timeString) }
                    }
                    getItemById(ID_COURSE_TIME, false)?.apply {
                        // The order comes from the picked entry, but the section count still comes
                        // from currentBean.
                        val timeString = "${ifNullOrEmpty(it.timetableOrder, "--")}/${
                            ifNullOrEmpty(
                                currentBean!!.sections,
                                "--"
                            )
                        }"
                        // Displays the text while storing the picked ttId as the form value under
                        // FORM_COURSE_TIME_ID, so the form carries the id rather than the display
                        // string.
                        editor?.setTextWithFormValue(
                            text = timeString,
                            field = StudentClassEditLectureRecordTransition.FORM_COURSE_TIME_ID,
                            value = it.ttId,
                        )
                    }
                }
            }
        }
        // Both rows start with no form value, so they stay empty until a pick is made; only the
        // lesson row is marked required.
        horClickText(
            data = items,
            title = AppContext.context.resources.getString(R.string.common_course_school_time),
            id = ID_SCHOOL_TIME,
            formKey = KEY_SCHOOL_TIME,
            formValue = null,
            clickListener = click
        )
        horClickText(
            data = items,
            title = AppContext.context.resources.getString(R.string.common_class_course_record),
            id = ID_COURSE_TIME,
            formKey = FORM_COURSE_TIME_ID,
            formValue = null,
            clickListener = click,
            isRequire = true
        )
    }
    
    /**
     * This is the same key that canApplyForm writes the record id under.
     */
    override fun getModifyPrimaryKey(): String = FORM_PRIMARY_KEY
    
    companion object {
        const val KEY_SCHOOL_TIME = "schoolTime"
        const val FORM_COURSE_TIME_ID = "ttId"
        const val FORM_SHOULD_ARRIVE_COUNT = "shouldArrive"
        const val FORM_ACTUAL_ARRIVE_COUNT = "actualArrive"
        const val FORM_PRIMARY_KEY = "alrdcId"
        
        /**
         * Each id is read once, when the companion object is initialized; the dialog callback
         * passes these same ids to getItemById to find the rows that horClickText created.
         */
        val ID_COURSE_TIME =
            StudentRecordEditUtil.createId
        val ID_SCHOOL_TIME =
            StudentRecordEditUtil.createId
    }
}
