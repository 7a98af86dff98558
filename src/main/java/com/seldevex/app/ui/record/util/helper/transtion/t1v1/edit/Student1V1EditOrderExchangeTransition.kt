/*
 * Builds the editable item list for changing a 1v1 order class-exchange record, and gathers the
 * edited values into a form. The fill step lays out meeting details, a schedule-confirmation
 * picker and five free-text sections from the detail bean. onResult then asks the edit view model
 * for full attendee details, but only when the record lists meeting members and no attendee list
 * is stored yet. Two keys keep split state: the form side holds what is submitted (schedule id,
 * attendee ids), while getValue/putValue hold what the screen shows (schedule analysis text,
 * attendee beans). Dialog callbacks update both sides together.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.text.InputType
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1OrderExchangeMeetingItemBean
import com.seldevex.app.model.data.record.Student1v1OrderExchangeDetailBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordTitleButtonResetDetailItem
import com.seldevex.app.model.data.record.StudentScheduleFormItemBean
import com.seldevex.app.model.form.StudentAttendeeForm
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextColor
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentSelectAttendeeFragmentDialog
import com.seldevex.app.ui.record.dialog.t1v1.meeting.StudentSelectScheduleFragmentDialog
import com.seldevex.app.ui.record.util.DatePicker
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordFormulaParser
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.tryFinish
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel

/**
 * 修改1v1订单换课
 */
class Student1V1EditOrderExchangeTransition :BaseStudentRecordEditorTransition<Student1v1OrderExchangeDetailBean>(){

    /**
     * The FORM_* constants are the form field names used when saving. ID_SCHEDULE_COURSE_INFO is
     * taken from StudentRecordEditUtil.createId once, when the companion is initialised, so every
     * instance shares it; onScheduleFormSelected uses it to find the read-only schedule text item
     * again.
     */
    companion object {
        /** 修改学员档案时，信息记录id */
        const val FORM_PRIMARY_KEY = "amemId"

        /** 排课信息id */
        const val FORM_SCHEDULE_ID = "acspaId"
        /** 课前辅导记录/换课会议记录-地点 */
        const val FORM_MEETING_PLACE = "place"
        /** 课前辅导记录/换课会议记录-出席用户ID列表 */
        const val FORM_MEETING_USERS = "userIdList"
        /** 课程排期信息 */
        val ID_SCHEDULE_COURSE_INFO = StudentRecordEditUtil.createId
    }

    /**
     * Appends items in display order: meeting title, time, place and attendees first, then the
     * schedule button and its text, then the personality, family, study, lesson-plan and
     * parental-requirement inputs. Only the last input gets defaultLastItemBound, so the list ends
     * with its closing spacing.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1v1OrderExchangeDetailBean
    ) {
        val items = this
        // 会议信息
        addMeetingInfo(items = items, data = bean)
        addScheduleCourseInfo(items = items, data = bean)
        // 个性爱好
        titleWidthSingleEditText(
            items,
            title = string(R.string.student_record_des_personality_hobby),
            formKey = "personality",
            formValue = bean.personality
        )
        // 家庭情况
        titleWidthSingleEditText(
            items,
            title = string(R.string.student_record_des_family_situation),
            formKey = "familySituation",
            formValue = bean.familySituation
        )
        // 学习情况
        titleWidthSingleEditText(
            items,
            title = R.string.student_record_des_study_situation,
            hint = R.string.student_record_des_study_situation_input_hint,
            formKey = "learningSituation",
            formValue = bean.learningSituation
        )
        // 学案规划
        titleWidthSingleEditText(
            items,
            title = R.string.student_record_des_lesson_planning,
            hint = R.string.student_record_des_lesson_planning_input_hint,
            formKey = "syllabus",
            formValue = bean.syllabus
        )
        // 家长要求
        titleWidthSingleEditText(
            items,
            title = R.string.student_record_des_parental_requirement,
            hint = R.string.student_record_des_parental_requirement_input_hint,
            formKey = "parentRequirements",
            formValue = bean.parentRequirements,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Runs the base handling first. It returns early when the bean is another type, has no meeting
     * members, or a List is already stored under the attendees key, so a later result does not
     * repeat the lookup. For example, two members with nothing stored trigger one lookup with two
     * forms.
     */
    override fun onResult(
        bean: IStudentRecordDetailBean,
        parameter: StudentRecordHelperParameter
    ) {
        super.onResult(bean, parameter)
        val data = bean as? Student1v1OrderExchangeDetailBean ?: return
        val users = data.exchangeMeetingMember
        if(users.isNullOrEmpty()) {
            return
        }
        // 获取出席用户详细信息
        if(getValue(FORM_MEETING_USERS) is List<*>) {
            return
        }
        obtainMeetingMemberList(users = users)
    }

    /**
     * Adds the record id and the student id to the outgoing form, each only when putIfValid
     * accepts it. It returns true whatever hold is, so this step never blocks applying the form.
     */
    override fun canApplyForm(
        form: MutableMap<String, Any?>,
        bean: Student1v1OrderExchangeDetailBean,
        hold: Boolean
    ): Boolean {
        form.putIfValid(FORM_PRIMARY_KEY, bean.amemId)
        form.putIfValid("studentId", bean.studentId)
        return true
    }

    /**
     * Tells the base which form field identifies the record being modified; it is the same key
     * that canApplyForm writes the amemId under.
     */
    override fun getModifyPrimaryKey(): String {
        return FORM_PRIMARY_KEY
    }

    /**
     * 添加排课信息
     */
    private fun addScheduleCourseInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        data: Student1v1OrderExchangeDetailBean
    ) {
        val title = string(R.string.student_record_course_scheduling_info)
        // The label shows the "has form" text when the schedule id from getFormValueOrDefault,
        // with the bean's acspaId as default, is non-empty; otherwise the content is blank.
        val content = if(getFormValueOrDefault( FORM_SCHEDULE_ID, data.acspaId ).isNotEmpty())
            string(R.string.student_record_course_scheduling_form_has) else ""
        // The button opens the schedule dialog preselected with the current form id. Picking a
        // schedule and pressing reset both go through onScheduleFormSelected, with reset passing
        // null. If no fragment manager can be obtained, the click does nothing.
        items.add(StudentRecordTitleButtonResetDetailItem(
            title, content,
            StudentRecordUtil.defaultItemTitleBound,
            StudentRecordUtil.defaultDivider,
            btnClickListener = {
                val editor = it
                val fragmentManager = StudentRecordDetailHelper.getInstance(this@Student1V1EditOrderExchangeTransition)?.fragmentManager ?: return@StudentRecordTitleButtonResetDetailItem
                StudentSelectScheduleFragmentDialog.show(
                    studentId = data.studentId ?: "",
                    fragmentManager = fragmentManager,
                    selectedId = getFormValue( FORM_SCHEDULE_ID) as? String,
                    listener = { onScheduleFormSelected(formEditor = editor, data = it) }
                )
            },
            resetListener = { onScheduleFormSelected(formEditor = it, data = null) }
        ).apply {
            // Binds the button to the schedule id form key, seeded with the bean's acspaId.
            initButton(
                R.string.student_record_course_scheduling_form,
                formKey = FORM_SCHEDULE_ID,
                formValue = data.acspaId
            )
        })
        // 排期确认书
        val scheduleInfo = getValueOrDefault(FORM_SCHEDULE_ID, data.studentAnalysis)
        // Shows the stored schedule analysis, with the bean's studentAnalysis as default, parsed
        // by StudentRecordFormulaParser and flagged as rich text when isRichText says so. It is
        // not an input: onScheduleFormSelected fills it through its id, and minLine keeps it at
        // least five lines tall while empty.
        items.add(SingleTextStudentRecordDetailItem(
            StudentRecordFormulaParser.parse(scheduleInfo),
            StudentRecordUtil.defaultItemBound,
            false,
            null,
            null,
            StudentRecordUtil.isRichText(scheduleInfo)
        ).apply {
            initEditText(
                hint = string(R.string.student_record_course_scheduling_form_select_hint),
                id = ID_SCHEDULE_COURSE_INFO,
                minLine = 5,
                isInput = false
            )
        })
    }

    /**
     * Keeps four things in step for one selection: the text item gets the analysis, the form gets
     * the acspaId, the value store gets the analysis, and the button label switches to "has form".
     * With null, as on reset, all four are cleared to empty text or null.
     */
    fun onScheduleFormSelected(formEditor: IStudentRecordEditor, data: StudentScheduleFormItemBean?) {
        val itemEditor = getItemById(ID_SCHEDULE_COURSE_INFO, false)?.editor
        itemEditor?.setText( data?.studentAnalysis ?: "")
        formEditor.putFormValue(FORM_SCHEDULE_ID, data?.acspaId)
        // The value under FORM_SCHEDULE_ID is the analysis text, not the id; addScheduleCourseInfo
        // reads it back with getValueOrDefault when building the text item.
        putValue(FORM_SCHEDULE_ID, data?.studentAnalysis)
        formEditor.setText( if(data == null) "" else string(R.string.student_record_course_scheduling_form_has))
    }

    /**
     * 添加会议信息
     */
    private fun addMeetingInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        data: Student1v1OrderExchangeDetailBean
    ) {
        // 会议信息
        items.add(SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_meeting_info),
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            null,
            null
        ))
        // 会议时间
        addDateSelectItem(
            items,
            title = string(R.string.student_record_basic_info_time),
            formKey = "meetingDate",
            existValue = data.meetingDate,
            displayFormat = "yyyy/MM/dd HH:mm",
            putFormat = "yyyy-MM-dd HH:mm:ss",
            type = DatePicker.YMDHM
        )
        // 会议地点
        items.add(SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_basic_info_location),
            getFormValueOrDefault( FORM_MEETING_PLACE, data.place ),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).apply {
            // Binds the place input to the place form key with the bean's place as its starting
            // value; the displayed text comes from getFormValueOrDefault above.
            initEditText(
                hint = R.string.student_record_basic_info_location_input_hint,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                formKey = FORM_MEETING_PLACE,
                formValue = data.place
            )
        })
        // Seeds the attendees form value with the bean's member ids, so the form starts with the
        // existing ids even if the dialog is never opened. It is null when the bean has no
        // members.
        val userList = data.exchangeMeetingMember?.map { it.userId }
        // 与会人员
        items.add(SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_meeting_info_attendee),
            createMeetingAttendeeText(data),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).apply {
            // On click, the dialog is preselected with the stored attendee beans. On confirm, the
            // beans go to the value store, only their userIds go to the form, and the button text
            // is rebuilt, so three chosen users show the count text for 3.
            initButton(
                R.string.student_record_meeting_info_attendee_select_hint,
                formKey = FORM_MEETING_USERS,
                formValue = userList,
                clickListener = {
                    val editor = this
                    val fragmentManager = StudentRecordDetailHelper.getInstance(this@Student1V1EditOrderExchangeTransition)?.fragmentManager ?: return@initButton
                    val attendee = getValue(FORM_MEETING_USERS) as? MutableList<StudentAttendeeItemBean>
                    StudentSelectAttendeeFragmentDialog.show(
                        fragmentManager = fragmentManager,
                        selected = attendee,
                        listener = { list ->
                            putValue(FORM_MEETING_USERS, list)
                            editor.putFormValue(FORM_MEETING_USERS, list.map { it.userId })
                            editor.setText(createMeetingAttendeeText(data))
                        }
                    )
                }
            )
        })
    }

    private fun getMeetingMemberList(): MutableList<StudentAttendeeItemBean>? {
        return getValue(FORM_MEETING_USERS) as? MutableList<StudentAttendeeItemBean>
    }

    private fun setMeetingMemberList( value: MutableList<StudentAttendeeItemBean> ) {
        putValue(FORM_MEETING_USERS, value)
    }

    /**
     * Prefers any List stored under the attendees key over the bean's members, so after a
     * selection or lookup the count follows that list. A stored list of 3 gives the count format
     * with 3; with no stored list and no members, the count is 0 and the select hint is shown. The
     * text then gets the ic_go_right drawable appended, plus text style and the accent colour.
     */
    fun createMeetingAttendeeText(data: Student1v1OrderExchangeDetailBean): CharSequence {
        val attendeeList: List<*>? = getValue(FORM_MEETING_USERS) as? List<*> ?: data.exchangeMeetingMember
        val count = attendeeList?.size ?: 0
        val text = if(count > 0)
            string(R.string.student_record_meeting_info_attendee_select_count_format, count)
        else
            string(R.string.student_record_meeting_info_attendee_select_hint)
        // The !! throws if getDrawable returns null for this resource.
        return SpannableStringUtil.appendDrawable(
            text,
            ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!
        ).addTextStyle().addTextColor(
            ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
        )
    }

    /**
     * Returns without doing anything if no StudentRecordEditViewModel can be obtained. Otherwise
     * it registers the observer on attendeeIdList before issuing the request, so the handler is in
     * place when results arrive.
     */
    private fun obtainMeetingMemberList(users: List<Student1V1OrderExchangeMeetingItemBean.ExchangeMeetingMember>) {
        val viewModel = StudentRecordDetailHelper.getInstance(this)?.getViewModel(StudentRecordEditViewModel::class) ?: return
        val owner = this
        // On loading it shows the loading indicator. On a success carrying data, it hides the
        // indicator and stores the beans that the attendee dialog and the count text read. On an
        // error, it toasts the throwable and calls tryFinish.
        owner.singleObserve(viewModel.attendeeIdList) { event ->
            event.consume?.let { result ->
                // 加载中
                if (result.isLoading()) {
                    owner.showLoading()
                }
                // 加载成功
                if (result is HandleResult.Success && result.data != null) {
                    owner.dismissLoading()
                    putValue(FORM_MEETING_USERS, result.data)
                }
                // 加载失败
                if (result is HandleResult.Error) {
                    result.throwable.toastMessage()
                    owner.tryFinish()
                }
            }
        }

        // Maps each meeting member to a StudentAttendeeForm with its userId and userName; the
        // result comes back through the observer above.
        viewModel.getAttendeeList(users.map { StudentAttendeeForm( userId = it.userId , userName = it.userName ) })
    }
}
