/*
 * Builds the edit form for a one-to-one parent meeting record and keeps track of the chosen
 * attendees. The base transition drives it. canApplyForm seeds the form with the record key and
 * the student id, fillBasicInfo sets the manager to the user from the basic data, and fill lays
 * out the meeting info followed by four free-text sections. Attendees are kept in two places under
 * the key meetUserList: the full StudentAttendeeItemBean list as a held value, and a list of
 * userId maps in the form. When a loaded record lists attendees and no held list exists yet,
 * onResult fetches their details through the view model.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1ParentMeetingDetailBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.form.StudentAttendeeForm
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentSelectAttendeeFragmentDialog
import com.seldevex.app.ui.record.util.DatePicker
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.tryFinish
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel

class Student1V1EditParentMeetingTransition :
    BaseStudentRecordEditorTransition<Student1V1ParentMeetingDetailBean>() {

    companion object {
        /**
         * Key under which the record's ampmId goes into the form; getModifyPrimaryKey also returns
         * it.
         */
        const val FORM_PRIMARY_KEY = "ampmId"

        /**
         * One key serves both stores: the held attendee list (putValue/getValueTarget) and the
         * form's userId list (putForm).
         */
        const val FORM_MEETING_USERS = "meetUserList"
        const val FORM_KEY_MANAGE_ID = "manageId"
    }

    protected override fun getModifyPrimaryKey(): String {
        return FORM_PRIMARY_KEY
    }

    protected override fun canApplyForm(
        form: MutableMap<String, Any?>,
        bean: Student1V1ParentMeetingDetailBean,
        hold: Boolean
    ): Boolean {
        // Only the record key and the student id are seeded. The method returns true whatever hold
        // is, so applying never stops here.
        form.putIfValid(FORM_PRIMARY_KEY, bean.ampmId)
        form.putIfValid("studentId", bean.studentId)
        return true
    }

    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        if (bean is Student1V1ParentMeetingDetailBean) {
            bean.meetUserList?.apply {
                // Load attendee details unless a local selection already exists
                if (isNotEmpty() && getValueTarget<List<*>>(FORM_MEETING_USERS) == null) {
                    // Because of the held-value check, a list already picked in the dialog or
                    // fetched earlier is not replaced when the result is delivered again.
                    obtainMeetingMemberList(this)
                }
            }
        }
    }

    @Throws(IllegalAccessException::class)
    override fun fillBasicInfo(
        bean: Student1V1ParentMeetingDetailBean,
        data: StudentRecordBasicData
    ) {
        super.fillBasicInfo(bean, data)
        bean.manageName
        bean.manageId
        val user = data.user
        // Sets the manager by reflection to the user in the basic data, whatever the bean held
        // before. This is why the method declares IllegalAccessException.
        bean.reflectSetValue("manageName", user.userName)
        bean.reflectSetValue("manageId", user.userId)
    }

    /**
     * Meeting info comes first, then four text sections. Each section is bound to the form field
     * named by its string key and uses the default divider.
     */
    protected override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1ParentMeetingDetailBean
    ) {
        addMeetingInfo(bean)
        val res = AppContext.context.resources
        titleWidthSingleEditText(
            this,
            res.getString(R.string.student_record_recent_learning),
            "learnSituation",
            bean.learnSituation,
            titleDivider = StudentRecordUtil.defaultDivider
        )
        titleWidthSingleEditText(
            this,
            res.getString(R.string.student_record_teacher_suggestion),
            "teacherAdvice",
            bean.teacherAdvice,
            titleDivider = StudentRecordUtil.defaultDivider
        )
        titleWidthSingleEditText(
            this,
            res.getString(R.string.student_record_parent_feedback),
            "parentFeedback",
            bean.parentFeedback,
            titleDivider = StudentRecordUtil.defaultDivider
        )
        titleWidthSingleEditText(
            this,
            res.getString(R.string.student_record_improvement_measure),
            "improveMeasures",
            bean.improveMeasures,
            titleDivider = StudentRecordUtil.defaultDivider
        )
    }

    private fun MutableList<StudentRecordDetailItem<*>>.addMeetingInfo(data: Student1V1ParentMeetingDetailBean) {
        val res = AppContext.context.resources
        // A heading row with no input, placed above the meeting fields.
        add(
            SingleTitleStudentRecordDetailItem(
                res.getString(R.string.student_record_meeting_info),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )

        // The value is shown with slashes and minutes but written to the form with dashes and
        // seconds. The picker lets the user choose from year down to minute.
        addDateSelectItem(
            this,
            title = res.getString(R.string.student_record_meeting_time),
            formKey = "meetingDate",
            existValue = data.meetingDate,
            displayFormat = "yyyy/MM/dd HH:mm",
            putFormat = "yyyy-MM-dd HH:mm:ss",
            type = DatePicker.YMDHM
        )

        horTitleAndEdit(
            this,
            title = res.getString(R.string.student_record_meeting_location),
            formKey = "place",
            formValue = data.place)
        // The displayed content is read from the held value under manageId, with the bean's
        // manageName as the default.
        val selectManagerContent = getValueOrDefault(FORM_KEY_MANAGE_ID, data.manageName)
        add(SingleTitleContentStudentRecordDetailItem(
            res.getString(R.string.student_record_customer),
            selectManagerContent,
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).apply {
            // Binds the row to the manageId form key, starting from the bean's manageId.
            initButton(
                hint = R.string.common_manage_teacher_select_hint,
                enableText = true,
                formKey = FORM_KEY_MANAGE_ID,
                formValue = data.manageId
            )
        })
        val attendeeContentText = createMeetingAttendeeText(data)
        add(SingleTitleContentStudentRecordDetailItem(
            res.getString(R.string.student_record_meeting_attendee),
            attendeeContentText,
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).apply {
            // isRequire is false, so the form may be saved with no attendees. The starting form
            // value reduces the bean's attendees to userId maps, the same shape the dialog
            // callback writes.
            initButton(
                hint = R.string.student_record_meeting_info_attendee_select_hint,
                enableText = true,
                isRequire = false,
                formKey = FORM_MEETING_USERS,
                formValue = data.meetUserList?.map {
                    mapOf(
                        "userId" to it.userId
                    )
                }) {
                // If the helper or its fragment manager is not available, the tap does nothing.
                val fragManager =
                    StudentRecordDetailHelper.getInstance(this@Student1V1EditParentMeetingTransition)?.fragmentManager
                        ?: return@initButton
                // Opens the picker with the held attendee list preselected, so earlier choices
                // reappear.
                StudentSelectAttendeeFragmentDialog.show(
                    fragManager,
                    getValueTarget<List<StudentAttendeeItemBean>?>(FORM_MEETING_USERS)
                ) {
                    // Updates both stores the same way setMeetingMemberList does, then redraws the
                    // row text from the new held list.
                    putValue(FORM_MEETING_USERS, it)
                    putForm(FORM_MEETING_USERS, it.map { item ->
                        mapOf(
                            "userId" to item.userId
                        )
                    })
                    this@initButton.setText(createMeetingAttendeeText(data))
                }
            }
        })
    }

    /**
     * Returns the held attendee list, or null if none has been stored.
     */
    private fun getMeetingMemberList(): List<StudentAttendeeItemBean>? {
        return getValueTarget(FORM_MEETING_USERS)
    }

    private fun setMeetingMemberList(value: List<StudentAttendeeItemBean>?) {
        putValue(FORM_MEETING_USERS, value)
        // A null value sets the form entry to null rather than to an empty list.
        putForm(FORM_MEETING_USERS, value?.map { mapOf("userId" to it.userId) })
    }

    private fun obtainMeetingMemberList(users: List<Student1V1ParentMeetingDetailBean.MeetUserList>) {
        val vm =
            StudentRecordDetailHelper.getInstance(this)?.getViewModel(StudentRecordEditViewModel::class)
                ?: return
        // The observer is registered before the request below is sent. Each event is read once
        // through consume, and an event that has already been consumed is skipped.
        singleObserve(vm.attendeeIdList) { event ->
            val result = event.consume ?: return@singleObserve
            if (result.isLoading()) {
                showLoading()
            }
            if (result is HandleResult.Success) {
                // Only a success that carries data hides the loading indicator and stores the list
                // in both places.
                result.data?.apply {
                    dismissLoading()
                    setMeetingMemberList(this)
                }
            }
            if (result is HandleResult.Error) {
                // On failure the error is shown as a toast and the editor is asked to close.
                result.throwable.toastMessage()
                tryFinish()
            }
        }
        // The request carries only the ids and names from the record. The detailed list arrives
        // through the observer above.
        vm.getAttendeeList(users.map {
            StudentAttendeeForm(
                userId = it.userId,
                userName = it.userName
            )
        })
    }

    internal fun createMeetingAttendeeText(data: Student1V1ParentMeetingDetailBean): CharSequence {
        // The held list takes priority, and the bean's list is used only when nothing is held. For
        // example, 3 held attendees give the count text for 3. A held empty list gives the hint
        // even if the bean lists attendees, because the empty list is not null and so the fallback
        // is not used.
        val localAttendees = getValueTarget<List<*>>(FORM_MEETING_USERS) ?: data.meetUserList
        val localAttendeeCount = localAttendees?.size ?: 0
        val text = if (localAttendeeCount > 0) {
            string(
                R.string.student_record_meeting_info_attendee_select_count_format,
                localAttendeeCount
            )
        } else {
            val res = AppContext.context.resources
            res.getString(R.string.student_record_meeting_info_attendee_select_hint)
        }
        // Appends the arrow drawable and applies text style and color. The !! throws if the
        // drawable cannot be loaded.
        return SpannableStringUtil.appendDrawable(
            text,
            ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!
        ).addTextStyle()
            .addTextColor(ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9))
    }
}
