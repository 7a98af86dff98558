/*
 * Builds and edits the form for a class parent-meeting record. fill lays out a meeting-info block,
 * then four text sections: recent learning, teacher suggestion, parent feedback and improvement
 * measure. Each section holds a class-wide box plus one title-and-box pair per chosen student. Two
 * stores are shared: the form (putForm/getFormValue) holds attendees, meeting students and every
 * marked field, and a per-Int value store (putValue/getValue) holds each section's student list
 * and each student row's id. Student picks add and remove rows through setStudentItem and
 * removeStudentItem, and canApplyForm folds per-student entries into one userInfoList.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import android.text.Editable
import android.util.ArrayMap
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.data.record.StudentClassParentMeetingDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.form.StudentAttendeeForm
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentSelectAttendeeFragmentDialog
import com.seldevex.app.ui.record.dialog.tclass.meeting.StudentSelectClassMemberDialog
import com.seldevex.app.ui.record.util.DatePicker
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.oneEditText
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.setTitle
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.tryFinish
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel

/**
 * Typed on StudentClassParentMeetingDetailBean, which fill, canApplyForm and onResult read the
 * record's values from.
 */
class StudentClassEditParentMeetingTransition :
    BaseStudentRecordEditorTransition<StudentClassParentMeetingDetailBean>() {

    companion object {
        /**
         * Group key under which every per-student field is marked through createListFormKey;
         * canApplyForm removes it from the outgoing form and rebuilds the entries as
         * FORM_USER_INFO_LIST.
         */
        const val KEY_STUDENT_INFO_LIST = "stuInfoList"

        /**
         * Form keys for the record's primary key and for the class-wide text of each of the four
         * sections; Int.getFormKey maps a section id to one of the last four.
         */
        const val FORM_PRIMARY_KEY = "ampmdcId"
        const val FORM_RECENT_LEARNING = "learnSituation"
        const val FORM_TEACHER_SUGGESTION = "teacherAdvice"
        const val FORM_PARENT_FEEDBACK = "parentFeedback"
        const val FORM_IMPROVEMENT_MEASURE = "improveMeasures"

        /**
         * Keys for the meeting attendee list, the id and name fields inside each per-student
         * entry, and the list of the meeting's students.
         */
        const val FORM_MEETING_USERS = "meetUserList"
        const val FORM_STUDENT_ID = "studentId"
        const val FORM_STUDENT_NAME = "studentName"
        const val FORM_USER_INFO_LIST = "userInfoList"

        /**
         * Row ids, each read once from createId when the companion is initialized; the four
         * section ids also serve as parentId of their student rows and as keys for each section's
         * stored student list.
         */
        val ID_MEETING_MEMBER = StudentRecordEditUtil.createId
        val ID_MEETING_STUDENT = StudentRecordEditUtil.createId
        val ID_RECENT_LEARNING = StudentRecordEditUtil.createId
        val ID_TEACHER_SUGGESTION = StudentRecordEditUtil.createId
        val ID_PARENT_FEEDBACK = StudentRecordEditUtil.createId
        val ID_IMPROVEMENT_MEASURE = StudentRecordEditUtil.createId
    }

    /**
     * Meeting attendees kept in the form; reads give null until the attendee dialog or
     * obtainMeetingMemberList has stored a list.
     */
    private var meetingMemberList: List<StudentAttendeeItemBean>?
        get() = getFormValue(FORM_MEETING_USERS) as? List<StudentAttendeeItemBean>
        set(value) = putForm(FORM_MEETING_USERS, value)

    /**
     * Students chosen for the whole meeting, kept in the form under FORM_USER_INFO_LIST; assigning
     * it also drops every section's rows for students no longer chosen.
     */
    private var selectedStudentList: List<StudentClassParentMeetMemberItemBean>?
        get() = getFormValue(FORM_USER_INFO_LIST) as? List<StudentClassParentMeetMemberItemBean>
        set(value) {
            val oldValue = selectedStudentList
            // 同步下更新的数据，如果删除就处理删除
            if (!oldValue.isNullOrEmpty() && !value.isNullOrEmpty()) {
                val deleted = oldValue subtract value
                if (deleted.isNotEmpty()) {
                    for (item in deleted) {
                        val studentId = item.studentId ?: ""
                        val idList = getItemsById(
                            createStudentItemId(ID_RECENT_LEARNING, studentId),
                            createStudentItemId(ID_TEACHER_SUGGESTION, studentId),
                            createStudentItemId(ID_PARENT_FEEDBACK, studentId),
                            createStudentItemId(ID_IMPROVEMENT_MEASURE, studentId),
                        )
                        idList?.forEach {
                            // Each call removes one student title row with its child box;
                            // removeStudentItem keeps the student's id and name in the form until
                            // the last of these rows is gone.
                            val editor = it.editor!!
                            removeStudentItem(editor)
                        }
                    }
                }
            }
            putForm(FORM_USER_INFO_LIST, value)
        }

    /**
     * A section's own student list, held in the per-Int store under the section id's decimal
     * string; setStudentItem replaces it and removeStudentItem edits it in place.
     */
    private var Int.selectedStudents: MutableList<StudentClassParentMeetMemberItemBean>?
        get() {
            return getValue(toString()) as? MutableList<StudentClassParentMeetMemberItemBean>
        }
        set(value) {
            putValue(toString(), value)
        }

    /**
     * Maps a section id to the form key used for its per-student boxes inside the stuInfoList
     * entries.
     */
    private fun Int.getFormKey(): String {
        return when (this) {
            ID_RECENT_LEARNING -> FORM_RECENT_LEARNING
            ID_TEACHER_SUGGESTION -> FORM_TEACHER_SUGGESTION
            ID_PARENT_FEEDBACK -> FORM_PARENT_FEEDBACK
            ID_IMPROVEMENT_MEASURE -> FORM_IMPROVEMENT_MEASURE
            else -> {
                // Any other id throws in debug builds and yields an empty key otherwise.
                throwIllegalStateExceptionInDebug("not found")
                return ""
            }
        }
    }

    /**
     * Student id kept under a student row's derived id, so removeStudentItem can recover which
     * student a deleted row belonged to.
     */
    private var Int.studentId: String?
        get() = getValue(toString()) as? String
        set(value) {
            putValue(toString(), value)
        }

    override fun getModifyPrimaryKey(): String {
        return FORM_PRIMARY_KEY
    }

    /**
     * Order matters: the meeting block comes first, then the four sections, because addRecordItem
     * inserts a section's student rows just before its class box, which must be the last item when
     * it runs.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(data: StudentClassParentMeetingDetailBean) {
        // 添加会议基本信息
        addMeetingInfo(this, data)
        // Each section gets its title, a class box hint, a per-student hint format taking the
        // name, its form key, the class-wide text from the record, the record's students, and a
        // selector for a student's text in this section.
        addRecordItem(
            this,
            ID_RECENT_LEARNING,
            string(R.string.student_record_recent_learning),
            string(R.string.student_record_recent_learning_class_hint),
            R.string.student_record_recent_learning_student_hint_format,
            FORM_RECENT_LEARNING,
            data.learnSituation,
            data.userInfoList
        ) { it.learnSituation }
        addRecordItem(
            this,
            ID_TEACHER_SUGGESTION,
            string(R.string.student_record_teacher_suggestion),
            string(
                R.string.common_input_format,
                string(R.string.student_record_teacher_suggestion)
            ),
            R.string.student_record_teacher_suggestion_student_hint_format,
            FORM_TEACHER_SUGGESTION,
            data.teacherAdvice,
            data.userInfoList
        ) { it.teacherAdvice }
        addRecordItem(
            this,
            ID_PARENT_FEEDBACK,
            string(R.string.student_record_parent_feedback),
            string(
                R.string.common_input_format,
                string(R.string.student_record_parent_feedback)
            ),
            R.string.student_record_parent_feedback_student_hint_format,
            FORM_PARENT_FEEDBACK,
            data.parentFeedback,
            data.userInfoList
        ) { it.parentFeedback }
        addRecordItem(
            this,
            ID_IMPROVEMENT_MEASURE,
            string(R.string.student_record_improvement_measure),
            string(
                R.string.common_input_format,
                string(R.string.student_record_improvement_measure)
            ),
            R.string.student_record_improvement_measure_student_hint_format,
            FORM_IMPROVEMENT_MEASURE,
            data.improveMeasures,
            data.userInfoList
        ) { it.improveMeasures }
    }

    /**
     * Adds the record ids, then reshapes the per-student entries; returning false stops the form
     * from being applied.
     */
    override fun canApplyForm(
        form: MutableMap<String, Any?>, origin: StudentClassParentMeetingDetailBean, hold: Boolean
    ): Boolean {
        putIfValid(form, "cosuId", origin.cosuId)
        putIfValid(form, FORM_PRIMARY_KEY, origin.ampmdcId)
        // 选择的学生数据，要保证该数据量一致且里面的字段也必须要有
        val selectedStudents = selectedStudentList ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val stuInfoList = form.remove(KEY_STUDENT_INFO_LIST) as? List<Any?>
        // With no per-student entries it returns true without building FORM_USER_INFO_LIST here.
        if (null == stuInfoList || stuInfoList.isEmpty()) {
            return true
        }
        // More entries than meeting students means rows and selection disagree, so the form is
        // refused with a toast.
        if (stuInfoList.size > selectedStudents.size) {
            throwIllegalStateExceptionInDebug("count error")
            showToast(R.string.addition_expend_recorder_1v1_student_data_error)
            return false
        }
        // The rebuilt list follows the meeting students' order, one entry per student. Example:
        // students [A, B, C] with only B's entry marked give [{id A, name A}, B's entry, {id C,
        // name C}]; entries for unlisted students are dropped.
        val newList = ArrayList<Any?>(selectedStudents.size)
        form[FORM_USER_INFO_LIST] = newList
        for (student in selectedStudents) {
            val studentId = student.studentId
            // Matched by the studentId field inside each entry map; non-map elements are skipped.
            var studentFormMap = stuInfoList.firstOrNull {
                it is Map<*, *> && it[FORM_STUDENT_ID] == studentId
            } as? Map<*, *>
            // A student with no marked entry still goes out with its id and name.
            if (null == studentFormMap) {
                studentFormMap = ArrayMap<String, Any?>(2).apply {
                    put(FORM_STUDENT_ID, student.studentId)
                    put(FORM_STUDENT_NAME, student.studentName)
                }
            }
            newList.add(studentFormMap)
        }
        return true
    }

    /**
     * Seeds the form from the loaded record without overwriting choices the form already holds.
     */
    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        if (bean !is StudentClassParentMeetingDetailBean) {
            return
        }
        // The record's meeting students stay selected until the user picks again.
        if (selectedStudentList == null) {
            selectedStudentList = bean.userInfoList?.map {
                StudentClassParentMeetMemberItemBean(studentId = it.studentId, studentName = it.studentName, studentCode = it.studentCode)
            }
        }
        // Attendee details are fetched only when the record has attendees and the form holds none
        // yet.
        val users = bean.meetUserList
        if (users.isNullOrEmpty()) {
            return
        }
        if (meetingMemberList == null) {
            obtainMeetingMemberList(users)
        }
    }

    /**
     * Fill data for an editor comes from the current form value under its key.
     */
    override fun IStudentRecordEditor.getFillData(formKey: String): Any? {
        return getFormValue(formKey)
    }

    /**
     * Appends one section: a title row whose button opens this section's student picker, the
     * class-wide box, then student rows placed in front of that box. Rows come from the section's
     * stored list when one exists; otherwise they come from the record's students, whose list is
     * then stored.
     */
    private fun addRecordItem(
        items: MutableList<StudentRecordDetailItem<*>>,
        editorId: Int,
        title: CharSequence,
        hint: CharSequence,
        childHintRecID: Int,
        formKey: String,
        formData: String?,
        data: List<StudentClassParentMeetingDetailBean.UserInfo>?,
        transData: (StudentClassParentMeetingDetailBean.UserInfo) -> String?,
    ) {
        // Label for the title button: the add-student text with the add icon drawn before it, 3dp
        // apart.
        val addTitle = AppContext.context.resources.getString(R.string.student_record_add_student)
        val addIcon = ContextCompat.getDrawable(AppContext.context, R.drawable.ic_add_1v1_archive_fff_12dp)!!
        val addText = SpannableStringUtil.beginDrawable(
            addTitle,
            addIcon,
            marginEnd = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_3)
        )
        items.titleButton(
            title,
            addText,
            divider = StudentRecordUtil.defaultDivider,
            id = editorId
        ) { showSelectStudentDialog(editorId, childHintRecID) }
        oneEditText(
            items,
            hint,
            formKey,
            formData,
            id = editorId
        )
        // The students' rows go before the class box, where 添加学生 inserts a new record's rows:
        // added through this view of the list, they stand in front of the box.
        val rows = items.subList(items.lastIndex, items.lastIndex)
        // A stored list means the section was built before, so rows are recreated with null values
        // and numbered from 1 in list order.
        val formStudentList = editorId.selectedStudents
        if (null != formStudentList) {
            formStudentList.forEachIndexed { index, studentBean ->
                val studentId = studentBean.studentId ?: ""
                addStudentItem(
                    rows,
                    editorId,
                    studentId,
                    index + 1,
                    studentBean.studentName ?: "",
                    childHintRecID,
                    null
                )
            }
            return
        }
        // 转化数据
        if (data.isNullOrEmpty()) {
            return
        }
        // First build: each record student gets rows carrying that student's text for this
        // section, and the mapped beans become the section's stored list.
        editorId.selectedStudents = data.mapIndexed { index, studentBean ->
            val studentId = studentBean.studentId ?: ""
            addStudentItem(
                rows,
                editorId,
                studentId,
                index + 1,
                studentBean.studentName ?: "",
                childHintRecID,
                transData.invoke(studentBean)
            )
            StudentClassParentMeetMemberItemBean(studentId = studentBean.studentId, studentName = studentBean.studentName, studentCode = studentBean.studentCode)
        }.toMutableList()
    }

    /**
     * Appends the meeting block: header, date picker, place box, and read-only campus, class name
     * and adviser rows showing -- when empty. Then come the attendee and student rows that open
     * their pickers.
     */
    private fun addMeetingInfo(
        items: MutableList<StudentRecordDetailItem<*>>, data: StudentClassParentMeetingDetailBean
    ) {
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_meeting_info),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        addDateSelectItem(
            items,
            string(R.string.student_record_meeting_time),
            "meetingDate",
            data.meetingDate,
            "yyyy/MM/dd",
            "yyyy-MM-dd",
            type = DatePicker.YMD
        )
        horTitleAndEdit(
            items,
            string(R.string.student_record_meeting_location),
            "place",
            data.place)
        // Campus, class name and adviser are display-only rows with no form key.
        items.add(
            SingleTitleContentStudentRecordDetailItem(
                string(R.string.common_campus),
                ifNullOrEmpty(data.campusName, "--"),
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
                string(R.string.student_record_basic_info_class_name),
                SpannableStringUtil.setTextStyle(
                    ifNullOrEmpty(data.className, "--").toString(),
                    color = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
                ),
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
                string(R.string.student_record_class_adviser),
                ifNullOrEmpty(data.manageName, "--"),
                null,
                0,
                false,
                StudentRecordUtil.defaultItemBound,
                null,
                null
            )
        )
        // 参会人列表
        horClickText(
            items,
            string(R.string.student_record_meeting_attendee),
            id = ID_MEETING_MEMBER,
            formKey = FORM_MEETING_USERS,
            formValue = null,
            viewValue = createMeetingAttendeeText(
                R.string.student_record_meeting_attendee,
                (meetingMemberList ?: data.meetUserList)?.size ?: 0
            ),
            contentDrawable = createCompoundDrawables(0, 0, R.drawable.ic_go_right_16dp_5789ff),
        ) {
            // Tapping opens the attendee picker; the count shown above prefers the attendees in
            // the form over the record's list, so it stays current after a rebuild.
            showSelectAttendeeDialog()
        }
        // The student row likewise counts the form's selection before the record's students.
        horClickText(
            items,
            string(R.string.student_record_meeting_student),
            id = ID_MEETING_STUDENT,
            formKey = FORM_USER_INFO_LIST,
            formValue = null,
            viewValue = createMeetingAttendeeText(
                R.string.student_record_meeting_student,
                (selectedStudentList ?: data.userInfoList)?.size ?: 0
            ),
            contentDrawable = createCompoundDrawables(0, 0, R.drawable.ic_go_right_16dp_5789ff)
        ) {
            showSelectStudentDialog()
        }
    }

    /**
     * Opens the attendee picker with the current attendees. The chosen list is stored in the form
     * and the attendee row's text is reset to its count; nothing opens without a fragment manager.
     */
    private fun showSelectAttendeeDialog() {
        val fm = StudentRecordDetailHelper.getInstance(this)?.fragmentManager ?: return
        StudentSelectAttendeeFragmentDialog.show(fm, meetingMemberList) {
            putForm(FORM_MEETING_USERS, it)
            getItemById(ID_MEETING_MEMBER, false)?.editor?.setText(
                createMeetingAttendeeText(R.string.student_record_meeting_attendee, it.size)
            )
        }
    }

    /**
     * Section-level picker. With no meeting students yet, the meeting-wide picker opens first and
     * its result also becomes this section's rows; otherwise the picker gets the meeting's
     * students and this section's current students.
     */
    private fun showSelectStudentDialog(editorId: Int, childHintRecID: Int) {
        val fm = StudentRecordDetailHelper.getInstance(this)?.fragmentManager ?: return
        val selectedStudents = selectedStudentList
        val callback: (List<StudentClassParentMeetMemberItemBean>) -> Unit = {
            setStudentItem(editorId, it, childHintRecID)
        }
        // 尚未选择参会学生时先选择学生
        if (selectedStudents.isNullOrEmpty()) {
            showSelectStudentDialog(callback)
        } else {
            StudentSelectClassMemberDialog.show(
                selectedStudents, fm, editorId.selectedStudents, callback
            )
        }
    }

    /**
     * Meeting-wide student picker, loaded by the current bean's cosuId; without a fragment manager
     * or a cosuId it does nothing.
     */
    private fun showSelectStudentDialog(call: ((List<StudentClassParentMeetMemberItemBean>) -> Unit)? = null) {
        val fm = StudentRecordDetailHelper.getInstance(this)?.fragmentManager ?: return
        val cosuId = currentBean?.cosuId
        if (cosuId.isNullOrEmpty()) {
            return
        }
        StudentSelectClassMemberDialog.show(
            cosuId, fm, selectedStudentList
        ) {
            // The assignment first removes rows of deselected students in every section; after
            // that the optional callback builds section rows and the row count is updated.
            selectedStudentList = it
            call?.invoke(it)
            getItemById(ID_MEETING_STUDENT, false)?.editor?.setText(
                createMeetingAttendeeText(R.string.student_record_meeting_student, it.size)
            )
        }
    }

    /**
     * Replaces a section's students with data: rows of students dropped from the list are removed,
     * and rows for new students are built and inserted as one sequence under the section.
     */
    private fun setStudentItem(
        editorId: Int,
        data: List<StudentClassParentMeetMemberItemBean>,
        childHintRecID: Int
    ) {
        val oldData: MutableList<StudentClassParentMeetMemberItemBean>? =
            editorId.selectedStudents
        var toAddData: Collection<StudentClassParentMeetMemberItemBean> = data
        // Stored before deletions run, so removeStudentItem finds the dropped students already
        // absent and renumbers kept rows against the new list.
        putValue(editorId.toString(), data.toMutableList())
        // 同步下更新的数据，如果删除就处理删除
        if (!oldData.isNullOrEmpty()) {
            // Both differences keep the order of their left list. Example: old [A, B] and data [B,
            // C] give toAdd {C} and deleted {A}.
            toAddData = data subtract oldData
            val deleted = oldData subtract data.toSet()
            if (deleted.isNotEmpty()) {
                for (item in deleted) {
                    val studentId = item.studentId ?: ""
                    getItemById(createStudentItemId(editorId, studentId), false)?.editor?.let {
                        removeStudentItem(it)
                    }
                }
            }
        }
        if (toAddData.isEmpty()) {
            return
        }
        // New rows are numbered after the kept ones. Example: data of 4 with 2 new gives
        // startIndex 2, so the new rows read 3 and 4.
        var startIndex = data.size - toAddData.size
        // 添，按照两个存储
        val items = ArrayList<StudentRecordDetailItem<*>>(
            toAddData.size * 2
        )
        // Each student contributes two rows, the title and its box, which is why the list was
        // sized at twice the count.
        for (studentBean in toAddData) {
            val studentId = studentBean.studentId ?: ""
            val index = ++startIndex
            addStudentItem(items, editorId, studentId, index, studentBean.studentName ?: "", childHintRecID, null)
        }
        insertItemSequence(editorId, items, false)
    }

    /**
     * Derives a student row id from the section and the student, so one student gets a distinct id
     * in each section; Int arithmetic wraps on overflow.
     */
    private fun createStudentItemId(editorId: Int, studentId: String): Int {
        return editorId * 31 + studentId.hashCode()
    }

    /**
     * @param editorId 则根据editor动态添加删除
     */
    private fun addStudentItem(
        items: MutableList<StudentRecordDetailItem<*>>,
        editorId: Int,
        studentId: String,
        index: Int,
        studentName: String,
        childHintRecID: Int,
        value: String?
    ) {
        // Builds one student's pair of rows into items: a numbered title row with a delete icon,
        // then a box for the student's text in this section. The title's editor marks the
        // student's id and name under the grouped key, and clicking it removes the pair.
        val id = createStudentItemId(editorId, studentId)
        // 为删除使用
        id.studentId = studentId
        val sequenceOfIndexStudentName = SpannableStringUtil.setTextStyle(
            string(R.string.student_record_add_student_index_format, index, studentName),
            true,
            ContextCompat.getColor(AppContext.context, R.color.app_color_244ec0)
        )
        val item = SingleTitleContentStudentRecordDetailItem(
            sequenceOfIndexStudentName,
            "",
            createCompoundDrawables(0, 0, R.drawable.ic_delete_888888_20dp),
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The section id becomes the editor's parentId, which removeStudentItem uses to find the
        // section's list and the rows to renumber.
        val editor = StudentRecordTitleTextClickableEditor(
            id, editorId,
            clickListener = {
                removeStudentItem(it)
            })
        editor.markForm(
            createListFormKey(KEY_STUDENT_INFO_LIST, studentId, FORM_STUDENT_ID), studentId
        )
        editor.markForm(
            createListFormKey(KEY_STUDENT_INFO_LIST, studentId, FORM_STUDENT_NAME),
            studentName
        )
        item.initEditor(editor)
        items.add(item)
        // Under the title row (parentId), so removing the title removes both as one sequence.
        oneEditText(
            items,
            string(childHintRecID, studentName),
            createListFormKey(
                KEY_STUDENT_INFO_LIST,
                studentId,
                editorId.getFormKey()
            ),
            value,
            parentId = id)
    }

    /**
     * Removes one student row and its box, and restores the shared id and name keys if the student
     * still has rows in other sections. It then drops the student from the section's list and
     * renumbers the section's remaining title rows 1, 2, 3 in the helper's item order.
     */
    private fun removeStudentItem(editor: IStudentRecordEditor) {
        // The student's rows in the other sections mark the same id and name keys, which
        // removeSequence drops with this row: they are put back while such a row is left.
        val student = editor.id.studentId ?: ""
        val shared = listOf(FORM_STUDENT_ID, FORM_STUDENT_NAME)
            .map { createListFormKey(KEY_STUDENT_INFO_LIST, student, it) }.associateWith { getFormValue(it) }
        editor.removeSequence()
        val rowIds = intArrayOf(ID_RECENT_LEARNING, ID_TEACHER_SUGGESTION, ID_PARENT_FEEDBACK, ID_IMPROVEMENT_MEASURE)
        // The four derived ids cover every section this student can have rows in; when none is
        // left, the id and name keys stay removed.
        if (!getItemsById(*rowIds.map { createStudentItemId(it, student) }.toIntArray()).isNullOrEmpty()) {
            shared.forEach { (key, value) -> putForm(key, value) }
        }
        val editorId = editor.parentId
        val studentId =
            editor.id.studentId
        if (!studentId.isNullOrEmpty()) {
            // 移除form数据
            val studentList: MutableList<StudentClassParentMeetMemberItemBean>? =
                editorId.selectedStudents
            studentList?.removeAll {
                it.studentId == studentId
            }
        }
        // 不需要更新剩余的
        val studentList = editorId.selectedStudents
        // An empty or missing list leaves no rows to renumber.
        if (studentList.isNullOrEmpty()) {
            return
        }
        // 重建索引处理下--
        var index = 0
        (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper)?.itemData?.let {
            for (item in it) {
                val itemEditor = item.editor
                // Only this section's title rows are renumbered; their box rows carry other
                // editors.
                if (itemEditor != null && itemEditor.parentId == editorId && itemEditor is StudentRecordTitleTextClickableEditor) {
                    val sequenceText = itemEditor.title.get()
                    itemEditor.setTitle(sequenceText.modifySequence(++index))
                }
            }
        }
    }

    /**
     * Replaces the first run of digits in a title with index. Example: "3. Alice" with index 2
     * becomes "2. Alice"; digits further on are left alone.
     */
    private fun CharSequence?.modifySequence(index: Int): CharSequence {
        if (null == this || isEmpty()) {
            return ""
        }
        var start = -1
        var end = -1
        for (i in indices) {
            val char = this[i]
            if (char in '0'..'9') {
                if (start == -1) {
                    start = i
                }
                continue
            } else if (start == -1) {
                continue
            }
            end = i
            break
        }
        // A digit run reaching the end of the text ends at length.
        if (end == -1) {
            end = length
        }
        // Editable text is changed in place; other text is rebuilt with the same style
        // addStudentItem gives titles.
        if (this is Editable) {
            replace(start, end, index.toString())
            return this
        } else {
            return SpannableStringUtil.setTextStyle(
                StringBuilder(this).replace(start, end, index.toString()).toString(),
                true,
                ContextCompat.getColor(AppContext.context, R.color.app_color_244ec0)
            )
        }
    }

    /**
     * Asks the view model for full attendee data for the record's attendees and stores the answer
     * in the form.
     */
    private fun obtainMeetingMemberList(users: List<StudentClassParentMeetingDetailBean.MeetUserList>) {
        val helper = StudentRecordDetailHelper.getInstance(this) ?: return
        val model = helper.getViewModel(StudentRecordEditViewModel::class) ?: return
        // The observer is attached before the request below is sent.
        singleObserve(model.attendeeIdList) { event ->
            event.consume?.run {
                // The loading indicator is dismissed only on a success that carries data.
                if (isLoading()) {
                    showLoading()
                }
                if (this is HandleResult.Success) {
                    val list = data
                    if (list != null) {
                        dismissLoading()
                        putForm(FORM_MEETING_USERS, list)
                    }
                }
                // A failure shows its message and calls tryFinish.
                if (this is HandleResult.Error) {
                    throwable.toastMessage()
                    tryFinish()
                }
            }
        }
        // Each request entry carries just the attendee's user id and name.
        model.getAttendeeList(users.map {
            StudentAttendeeForm(
                it.userId, it.userName
            )
        })
    }

    /**
     * Text for the attendee and student rows: the title with the count when any are chosen,
     * otherwise a select prompt, styled in the link color.
     */
    private fun createMeetingAttendeeText(titleRecId: Int, count: Int): CharSequence {
        val text = if (count > 0) {
            string(
                R.string.common_selected_name_count_format,
                string(titleRecId),
                count
            )
        } else {
            string(R.string.common_select_hint_format, string(titleRecId))
        }
        return SpannableStringUtil.setTextStyle(
            text,
            true,
            ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9)
        )
    }

}
