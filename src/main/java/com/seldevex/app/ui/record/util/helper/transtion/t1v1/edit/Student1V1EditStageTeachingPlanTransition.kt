/*
 * Builds the editable item list for a one-to-one stage teaching plan record and turns the edited
 * form back into a map to submit. The items run in this order: basic-info pickers, a personality
 * text, a repeatable block of teaching objectives, then a summary text. Picker callbacks write the
 * chosen names and ids into form keys on their row's editor. Values kept with putValue (campus,
 * detailCount and the row marks) survive a rebuild of the list. Each objectives row is a title
 * with a delete icon plus an editor, keyed by its number, and the titles are renumbered after an
 * add, a removal or onResult.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1StageTeachingPlanDetailBean
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesEditor
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesRecord
import com.seldevex.app.model.enumdata.TeacherUserType
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolGradeDialog
import com.seldevex.app.ui.record.dialog.StudentSelectTeacherFragmentDialog
import com.seldevex.app.ui.record.dialog.t1v1.plan.StudentPlanSemesterSelectDialog
import com.seldevex.app.ui.record.dialog.t1v1.plan.StudentPlanSubjectSelectDialog
import com.seldevex.app.ui.record.dialog.t1v1.plan.StudentPlanYearSelectDialog
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.setTitle
import com.seldevex.app.ui.record.util.titleWidthSingleEditText

class Student1V1EditStageTeachingPlanTransition : BaseStudentRecordEditorTransition<Student1V1StageTeachingPlanDetailBean>() {

    /**
     * The atpp id identifies the plan being edited, and canApplyForm also puts it into the form
     * under this same key.
     */
    override fun getModifyPrimaryKey(): String = FORM_PRIMARY_KEY

    /**
     * Runs the base fill, then uses reflection to overwrite teacherId and teacherName on the bean
     * with the id and name of data.user. A reflection failure reaches the caller as
     * IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    override fun fillBasicInfo(bean: Student1V1StageTeachingPlanDetailBean, data: StudentRecordBasicData) {
        super.fillBasicInfo(bean, data)
        val oldTeacherId = bean.teacherId
        val oldTeacherName = bean.teacherName
        val teacherInfo = data.user
        reflectSetValue(bean, "teacherId", teacherInfo.userId)
        reflectSetValue(bean, "teacherName", teacherInfo.userName)
    }

    /**
     * Gives the value to submit for a form key, read from an objectives editor's live fields.
     * Matching is by key suffix, so the theme, content or hours key of any numbered row resolves
     * to that editor's aim, detail or hour. Any other editor or key gives null.
     */
    override fun IStudentRecordEditor.getFillData(key: String): Any? {
        if (this !is StudentTeachingPlanObjectivesEditor) {
            return null
        }
        return when {
            key.endsWith(FORM_KEY_DETAIL_LIST_THEME) -> {
                aim.get()
            }
            key.endsWith(FORM_KEY_DETAIL_LIST_CONTENT) -> {
                detail.get()
            }
            key.endsWith(FORM_KEY_DETAIL_LIST_HOURS) -> {
                hour.get()
            }
            else -> null
        }
    }

    /**
     * Adds the student's id and name and the plan key from the bean. It then stamps each
     * detailList entry with its 1-based position as sortNum, so the third entry gets sortNum 3. It
     * returns true in every case, so this step never holds the form back.
     */
    override fun canApplyForm(form: MutableMap<String, Any?>, bean: Student1V1StageTeachingPlanDetailBean, hold: Boolean): Boolean {
        form.putIfValid("studentId", bean.studentId)
        form.putIfValid("studentName", bean.studentName)
        form.putIfValid(FORM_PRIMARY_KEY, bean.atppId)
        // Number the objectives in the order they appear
        (form[FORM_KEY_DETAIL_LIST] as? List<*>)?.forEachIndexed { index, map ->
            val indexValue = index + 1
            (map as MutableMap<String, Any?>)[FORM_KEY_DETAIL_LIST_NUM] = indexValue
        }
        return true
    }

    /**
     * Builds the items top to bottom: basic info, personality analysis, the objectives block, then
     * the summary. The two free texts are bound to the form keys personality and summary.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1StageTeachingPlanDetailBean
    ) {
        addBasicInfo(this, bean)
        titleWidthSingleEditText(this, R.string.student_record_personality_point_analysis, R.string.student_record_personality_point_analysis_input_hint,
            "personality", bean.personality)
        addTeachingObjectives(this, bean)
        titleWidthSingleEditText(this, R.string.student_record_summary_with_learning_method, R.string.student_record_summary_with_learning_method_input_hint,
            "summary", bean.summary)
    }

    /**
     * Highest row number handed out so far, kept with putValue so it survives a rebuild. It reads
     * as 0 when nothing is stored or the stored value is not an Int, and 0 makes
     * addTeachingObjectives build from the bean.
     */
    private var detailCount: Int
        get() = getValue(KEY_DETAIL_COUNT) as? Int ?: 0
        set(value) {
            putValue(KEY_DETAIL_COUNT, value)
        }
    /**
     * Semester, subject, manager, counselor, school and grade are tap-to-pick rows. The teacher
     * row is read-only and the textbook edition is free text.
     */
    private fun addBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1StageTeachingPlanDetailBean) {
        val defaultTitleBound = StudentRecordUtil.defaultItemTitleBound
        items.add(SingleTitleStudentRecordDetailItem(AppContext.context.resources.getString(R.string.student_record_basic_information_title), Gravity.START, defaultTitleBound))
        val year = getFormValueOrDefault(FORM_KEY_PLAN_YEAR, bean.planYear)
        val course = getFormValueOrDefault(FORM_KEY_COURSE_NAME, bean.courseName)
        // The text stays blank only when year and course are both empty. Otherwise both go through
        // the format, even when only one of them is set.
        val semesterText = if (year.isEmpty() && course.isEmpty()) "" else string(R.string.student_record_basic_year_semester_format, year, course)
        items.add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.common_semester), semesterText,
            createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp), bound = StudentRecordUtil.defaultItemBound).apply {
            // Tapping opens the year picker, preselected with the stored year. The chosen year is
            // written only once selectSemester gets a course, so backing out of the second dialog
            // leaves the old values.
            initButton(string(R.string.common_semester_select_hint), ID_SEMESTER, formKeyValues = *arrayOf(
                FORM_KEY_COURSE_ID to bean.courseId, FORM_KEY_COURSE_NAME to bean.courseName, FORM_KEY_PLAN_YEAR to bean.planYear
            )) {
                StudentRecordDetailHelper.getInstance(this@Student1V1EditStageTeachingPlanTransition)?.fragmentManager?.run {
                    StudentPlanYearSelectDialog.show(this, getFormValue(FORM_KEY_PLAN_YEAR) as? String) { year ->
                        selectSemester(year)
                    }
                }
            }
        })
        horClickText(items, AppContext.context.resources.getString(R.string.subject_title), formKeyValue = *arrayOf(
            FORM_KEY_SUB_NAME to bean.subName, FORM_KEY_SUB_ID to bean.subId
        )) {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditStageTeachingPlanTransition)?.fragmentManager?.run {
                // The dialog gets the current subject id to preselect. A pick writes its content
                // as the shown name and the name key, and its type as the subject id.
                StudentPlanSubjectSelectDialog.show(this, getFormValue(FORM_KEY_SUB_ID) as? String) {
                    this@horClickText.setTextWithFormValue(it.content, FORM_KEY_SUB_NAME)
                    this@horClickText.putFormValue(FORM_KEY_SUB_ID, it.type)
                }
            }
        }
        // Not selectable, and shows -- when the bean has no teacher name.
        items.add(SingleTitleContentStudentRecordDetailItem(AppContext.context.resources.getString(R.string.common_teacher
        ), bean.teacherName.ifNullOrEmpty("--"), bound = StudentRecordUtil.defaultItemBound))
        horClickText(items, AppContext.context.resources.getString(R.string.student_record_customer), formKeyValue = *arrayOf(
            FORM_KEY_MANAGE_NAME to bean.manageName, FORM_KEY_MANAGE_ID to bean.manageId
        )) {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditStageTeachingPlanTransition)?.fragmentManager?.run {
                // The picker opens on the campus last stored under KEY_CAMPUS_ID and
                // KEY_CAMPUS_NAME. Either this picker or the counselor picker can set that campus,
                // so choosing a manager also moves the counselor picker to the manager's campus.
                StudentSelectTeacherFragmentDialog.show(this, TeacherUserType.MANAGE, getValue(KEY_CAMPUS_ID) as? String, getValue(KEY_CAMPUS_NAME) as? String, getAttachFormValueString(this@horClickText, FORM_KEY_MANAGE_ID)) {
                    this@horClickText.setText(it.userName)
                    this@horClickText.putFormValue(FORM_KEY_MANAGE_ID, it.userId)
                    this@horClickText.putFormValue(FORM_KEY_MANAGE_NAME, it.userName)
                    putValue(KEY_CAMPUS_ID, it.camId)
                    putValue(KEY_CAMPUS_NAME, it.campusName)
                }
            }
        }
        horClickText(items, AppContext.context.resources.getString(R.string.common_counselor), formKeyValue = *arrayOf(
            FORM_KEY_CONSULT_NAME to bean.consultName, FORM_KEY_CONSULT_ID to bean.consultId
        )) {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditStageTeachingPlanTransition)?.fragmentManager?.run {
                // Same flow as the manager picker but for counselors, and it shares the stored
                // campus with the manager picker in both directions.
                StudentSelectTeacherFragmentDialog.show(this, TeacherUserType.COUNSELOR, getValue(KEY_CAMPUS_ID) as? String, getValue(KEY_CAMPUS_NAME) as? String, getAttachFormValueString(this@horClickText, FORM_KEY_CONSULT_ID)) {
                    this@horClickText.setText(it.userName)
                    this@horClickText.putFormValue(FORM_KEY_CONSULT_ID, it.userId)
                    this@horClickText.putFormValue(FORM_KEY_CONSULT_NAME, it.userName)
                    putValue(KEY_CAMPUS_ID, it.camId)
                    putValue(KEY_CAMPUS_NAME, it.campusName)
                }
            }
        }
        // Used by both the school row and the grade row. The argument is ignored: the school is
        // always written into the ID_SCHOOL row's editor. The grade row is then cleared, because a
        // grade picked under the old school would no longer match.
        val selectSchool: (IStudentRecordEditor) -> Unit = {
            StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.run {
                StudentRecordSchoolDialog.show(this) { school ->
                    getItemById(ID_SCHOOL, false)?.editor?.let { editor ->
                        editor.setTextWithFormValue(school.schoolName, FORM_KEY_SCHOOL_NAME)
                        editor.putFormValue(FORM_KEY_SCHOOL_ID, school.schId)
                    }
                    cleanEditorData(ID_GRADE)
                }
            }
        }
        // Reads the school id from the ID_SCHOOL row, not from the tapped row, so it follows the
        // latest school pick.
        val selectGrade: (IStudentRecordEditor) -> Unit = { current ->
            val schoolId = getAttachFormValueString(ID_SCHOOL, FORM_KEY_SCHOOL_ID)
            // Grades depend on the school, so a school has to be chosen first
            if (schoolId.isNullOrEmpty()) {
                selectSchool(current)
            } else {
                StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.run {
                    // The dialog gets the school id and the current grade id to preselect. A pick
                    // sets the shown name and both grade keys on the tapped row.
                    StudentRecordSchoolGradeDialog.show(schoolId, this, getAttachFormValueString(current, FORM_KEY_GRADE_ID)) {
                        current.setText(it.gradeName)
                        current.putFormValue(FORM_KEY_GRADE_ID, it.gradeId)
                        current.putFormValue(FORM_KEY_GRADE_NAME, it.gradeName)
                    }
                }
            }
        }
        // School and grade get fixed ids so the lambdas above can reach them through getItemById
        // and cleanEditorData.
        horClickText(items, AppContext.context.resources.getString(R.string.student_record_basic_info_school), id = ID_SCHOOL, formKeyValue = *arrayOf(
            FORM_KEY_SCHOOL_NAME to bean.schoolName, FORM_KEY_SCHOOL_ID to bean.schId
        )) {
            selectSchool(this)
        }
        horClickText(items, AppContext.context.resources.getString(R.string.replace_grade_title), id = ID_GRADE, formKeyValue = *arrayOf(
            FORM_KEY_GRADE_NAME to bean.gradeName, FORM_KEY_GRADE_ID to bean.gradeId
        )) {
            selectGrade(this)
        }
        horTitleAndEdit(items, AppContext.context.resources.getString(R.string.student_record_basic_textbook_edition), "textbookInfo", bean.textbookInfo)
    }

    /**
     * Second step of semester selection; the course dialog preselects the stored course id. On a
     * pick, the year from the first step is stored together with the course id and name on the
     * ID_SEMESTER row, and the text is redrawn. A course with a null name is formatted with an
     * empty string.
     */
    private fun selectSemester(year: String) {
        StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.run {
            StudentPlanSemesterSelectDialog.show(this, getFormValue(FORM_KEY_COURSE_ID) as? String) { course ->
                getItemById(ID_SEMESTER, false)?.apply {
                    this.editor?.putFormValue(FORM_KEY_PLAN_YEAR, year)
                    this.editor?.putFormValue(FORM_KEY_COURSE_ID, course.courseId)
                    this.editor?.putFormValue(FORM_KEY_COURSE_NAME, course.courseName)
                    editor?.setText(string(R.string.student_record_basic_year_semester_format, year, course.courseName ?: ""))
                }
            }
        }
    }

    /**
     * Adds the header with its add button, then the rows. The rows come from stored row marks when
     * they were built before, or else one per bean entry numbered from 1.
     */
    private fun addTeachingObjectives(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1StageTeachingPlanDetailBean) {
        items.titleButton(AppContext.context.resources.getString(R.string.student_record_teaching_objectives_class_time_allocation),
            AppContext.context.resources.getString(R.string.student_record_teaching_objectives_addition), id = ID_TEACHING_OBJECTIVES) {
            insertTeachingObjectives(this)
        }
        // The count is copied first because each addTeachingObjectives call resets detailCount to
        // the number it builds. After the loop, detailCount holds the last surviving number, or
        // the old count if no row survives.
        val count = detailCount
        // A count above 0 means the rows were built before. They are rebuilt blank by number and
        // their values come back from the form keys, not the bean. A number whose row was removed
        // has lost its mark with its keys and is skipped. For example, with 3 rows from the bean
        // plus 2 added and row 2 removed, a rebuild makes rows 1, 3, 4 and 5, titled 1 to 4 by
        // onResult.
        if (count > 0) {
            for (i in 0 until count) {
                if (getValue(createListFormKey(FORM_KEY_DETAIL_LIST, (i + 1).toString(), FORM_KEY_DETAIL_LIST_THEME)) != null) {
                    addTeachingObjectives(items, i + 1, null)
                }
            }
        } else {
            // A null detailList builds no rows and leaves detailCount at 0, so the next rebuild
            // reads the bean again.
            bean.detailList?.forEachIndexed { index, objectives ->
                addTeachingObjectives(items, index + 1, objectives)
            }
        }
    }

    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        // A rebuild skips removed rows, so the titles are numbered 1..n again once shown.
        updateTeachingObjectivesIndex()
    }

    /**
     * The header editor's id is handed to the helper's insert together with the new rows. The new
     * row takes detailCount + 1, so it never shares keys with a surviving row: with numbers up to
     * 5 handed out, it becomes 6.
     */
    private fun insertTeachingObjectives(editor: IStudentRecordEditor) {
        val insertIndex = editor.id
        val insertData = mutableListOf<StudentRecordDetailItem<*>>()
        addTeachingObjectives(insertData, detailCount + 1, null)
        insertData.apply {
            (StudentRecordDetailHelper.getInstance(this@Student1V1EditStageTeachingPlanTransition) as? StudentRecordEditorHelper)?.insert(insertIndex, this, true)
        }
        updateTeachingObjectivesIndex()
    }

    /**
     * Builds one objectives row numbered by index: a title with a delete icon, then an editor for
     * theme, hours and content. It sets detailCount to index, so a caller passing a lower number
     * than before lets a later insert reuse a surviving row's keys.
     */
    private fun addTeachingObjectives(items: MutableList<StudentRecordDetailItem<*>>, index: Int, bean: Student1V1StageTeachingPlanDetailBean.DetailList?) {
        detailCount = index
        // The same id goes to both editors of the row. Titles are later found by their parent id
        // being ID_TEACHING_OBJECTIVES.
        val parentId = genericDefaultId
        val indexValue = index.toString()
        val aimKey = createListFormKey(FORM_KEY_DETAIL_LIST, indexValue, FORM_KEY_DETAIL_LIST_THEME)
        val hourKey = createListFormKey(FORM_KEY_DETAIL_LIST, indexValue, FORM_KEY_DETAIL_LIST_HOURS)
        val detailKey = createListFormKey(FORM_KEY_DETAIL_LIST, indexValue, FORM_KEY_DETAIL_LIST_CONTENT)
        // Index only seeds the title. After removals the shown number differs from the key number,
        // so row 4 shows as 3 when row 2 is gone.
        items.add(SingleTitleContentStudentRecordDetailItem(string(R.string.student_record_teaching_objectives_index_format, index),
            "", createCompoundDrawables(right = R.drawable.ic_delete_c2d3ff_20dp), bound = StudentRecordUtil.defaultItemBound).apply {
                    initEditor(StudentRecordTitleTextClickableEditor(
                        parentId,
                        ID_TEACHING_OBJECTIVES
                    ) {
                        // Tapping the title calls removeSequence with the tapped editor, then
                        // renumbers the remaining titles.
                        removeSequence(it)
                        updateTeachingObjectivesIndex()
                    })
        })
        // Each field shows the form value for its numbered key when one is present, or else the
        // bean's value. Hours pass through getTrimZero for display.
        items.add(StudentTeachingPlanObjectivesRecord(
            getFormValueOrDefault(aimKey, bean?.theme), getFormValueOrDefault(hourKey, bean?.hours?.getTrimZero()),
            getFormValueOrDefault(detailKey, bean?.content), StudentRecordUtil.createSymmetryBound(
                StudentRecordUtil.dimen10, bottom = StudentRecordUtil.dimen20
            )
        ).apply {
            initEditor(StudentTeachingPlanObjectivesEditor(
                genericDefaultId, parentId, false
            ).apply {
                // The numbered keys are registered with the bean's raw values, with hours
                // untrimmed. For a rebuilt row the bean is null, so its fields come only from the
                // form.
                markForm(aimKey, bean?.theme)
                markForm(hourKey, bean?.hours)
                markForm(detailKey, bean?.content)
            })
        })
        // Marks the row as present. Removing the row drops this value with its keys, so a rebuild
        // skips its number.
        putValue(aimKey, true)
    }

    /**
     * Renumbers the title rows under ID_TEACHING_OBJECTIVES 1..n in list order. detailCount keeps
     * the highest number used in form keys, so a row added later never takes a surviving row's keys.
     */
    private fun updateTeachingObjectivesIndex() {
        // Works on the helper's current item list, so it must run after an insert or removal has
        // updated that list. It does nothing without an editor helper or with no items.
        val data = (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper)?.itemData
        if (data.isNullOrEmpty()) {
            return
        }
        var index = 0
        for (itemData in data) {
            // Items without an editor, and objective editors, are skipped, so only title rows
            // advance the count: titles 1, 3, 4 become 1, 2, 3.
            val editor = (itemData.editor as? IStudentRecordEditor) ?: continue
            if (editor.parentId == ID_TEACHING_OBJECTIVES && editor is StudentRecordTitleTextClickableEditor) {
                index++
                editor.setTitle(string(R.string.student_record_teaching_objectives_index_format, index))
            }
        }
    }

    companion object {

        /**
         * Each id is read from StudentRecordEditUtil.createId once, when the companion
         * initialises, so every instance uses the same ids.
         */
        val ID_SEMESTER = StudentRecordEditUtil.createId
        val ID_SCHOOL = StudentRecordEditUtil.createId
        val ID_GRADE = StudentRecordEditUtil.createId
        val ID_TEACHING_OBJECTIVES = StudentRecordEditUtil.createId

        /**
         * Form keys, most named like the bean field they are seeded from, such as schId for
         * bean.schId. Each detailList entry holds the theme, hours, content and sortNum keys.
         */
        const val FORM_PRIMARY_KEY = "atppId"
        const val FORM_KEY_PLAN_YEAR = "planYear"
        const val FORM_KEY_COURSE_ID = "courseId"
        const val FORM_KEY_COURSE_NAME = "courseName"
        const val FORM_KEY_SUB_NAME = "subName"
        const val FORM_KEY_SUB_ID = "subId"
        const val FORM_KEY_MANAGE_NAME = "manageName"
        const val FORM_KEY_MANAGE_ID = "manageId"
        const val FORM_KEY_CONSULT_NAME = "consultName"
        const val FORM_KEY_CONSULT_ID = "consultId"
        const val FORM_KEY_SCHOOL_NAME = "schoolName"
        const val FORM_KEY_SCHOOL_ID = "schId"
        const val FORM_KEY_GRADE_NAME = "gradeName"
        const val FORM_KEY_GRADE_ID = "gradeId"
        const val FORM_KEY_DETAIL_LIST = "detailList"
        const val FORM_KEY_DETAIL_LIST_THEME = "theme"
        const val FORM_KEY_DETAIL_LIST_HOURS = "hours"
        const val FORM_KEY_DETAIL_LIST_CONTENT = "content"
        const val FORM_KEY_DETAIL_LIST_NUM = "sortNum"

        /**
         * Kept with putValue, not as form keys. They carry the campus chosen in the manager or
         * counselor picker into the next opening of either picker.
         */
        const val KEY_CAMPUS_ID = "campusId"
        const val KEY_CAMPUS_NAME = "campusName"

        /**
         * Value key behind detailCount.
         */
        const val KEY_DETAIL_COUNT = "detailCount"
    }

}
