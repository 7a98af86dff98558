/*
 * Builds and submits the edit form for a one-to-one exam analysis record. fill lays out four
 * sections in order: basic exam and school info, a difficulty text box, a variable list of
 * lost-point blocks, and a summary with uploaded files. Editors hold their values in a shared
 * value store and form store through getValue/putValue and getFormValue/putFormValue, keyed by the
 * constants below. lostPointsCount in that store lets a rebuild restore the blocks added in the
 * session. Before submit, canApplyForm adds the record and student ids and turns the summary file
 * beans into a URL list.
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
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1ExamineAnalysisDetailBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsEditor
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsRecord
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordPersonalEditorBean
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.enumdata.TeacherUserType
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolGradeClassDialog
import com.seldevex.app.ui.record.dialog.StudentSelectTeacherFragmentDialog
import com.seldevex.app.ui.record.dialog.t1v1.StudentSubjectIdSelectDialog
import com.seldevex.app.ui.record.fragment.SelectLocalFileFragment
import com.seldevex.app.ui.record.util.showToast
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.addExamTypeItem
import com.seldevex.app.ui.record.util.addExamWayItem
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.insertAnnexFileRecord
import com.seldevex.app.ui.record.util.oneEditText
import com.seldevex.app.ui.record.util.setAnnexFileRecords
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.setTitle
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import java.io.File

/**
 * Bound to Student1V1ExamineAnalysisDetailBean through the base transition, which calls fill,
 * fillBasicInfo, getFillData, canApplyForm and getModifyPrimaryKey.
 */
class Student1V1EditExamineAnalysisTransition :
    BaseStudentRecordEditorTransition<Student1V1ExamineAnalysisDetailBean>() {

    /**
     * The ID_ values come from StudentRecordEditUtil.createId once, when the companion is first
     * loaded. Items use them as id or parentId so that later lookups, inserts and clears can find
     * them. The FORM_KEY_ strings are the form field names. The KEY_ strings name values in the
     * store that are not sent under those names.
     */
    companion object {
        /**
         * Looked up by the grade button to read the chosen school id.
         */
        val ID_SCHOOL = StudentRecordEditUtil.createId
        /**
         * Cleared whenever a new school is picked, because the grade and class list depends on the
         * school.
         */
        val ID_GRADE = StudentRecordEditUtil.createId
        /**
         * Parent of every lost-point title editor; updateLostPointsIndex renumbers only editors
         * with this parent.
         */
        val ID_ANALYSIS_LOST_POINTS = StudentRecordEditUtil.createId
        /**
         * Parent id of the summary file items passed to setAnnexFileRecords.
         */
        val ID_SUMMARY_FILE_LIST = StudentRecordEditUtil.createId

        const val FORM_KEY_MANAGE_ID = "manageId"
        const val FORM_KEY_DISCIPLINE_ID = "teachDirectorId"
        const val FORM_KEY_PRIMARY_KEY = "atpaId"
        const val FORM_KEY_CLASS_ID = "classId"
        const val FORM_KEY_GRADE_ID = "gradeId"
        const val FORM_KEY_SUB_ID = "subId"
        const val FORM_KEY_SCHOOL_ID = "schId"
        /**
         * Prefix that createListFormKey joins with a 1-based position and one of the four field
         * names below, giving one key per field per block.
         */
        const val FORM_KEY_LOST_ANALYSIS_LIST = "loseQuestionAnalysisList"
        const val FORM_KEY_LOST_ANALYSIS_LIST_TYPE = "questionType"
        const val FORM_KEY_LOST_ANALYSIS_LIST_SCORE = "questionScore"
        const val FORM_KEY_LOST_ANALYSIS_LIST_QUESTION = "loseQuestion"
        const val FORM_KEY_LOST_ANALYSIS_LIST_REASON = "reason"

        /**
         * Holds the summary file beans in the form only until canApplyForm removes it and sends
         * teachPaperUrlList in its place.
         */
        const val KEY_SUMMARY_FILE_LIST = "sumFiles"
        /**
         * Value-store key behind lostPointsCount.
         */
        const val KEY_LOST_POINTS = "lostPoints"

        /**
         * Written by both teacher pickers, so the campus of the last picked person is preset in
         * the next picker.
         */
        const val KEY_CAMPUS_ID = "campusId"
        const val KEY_CAMPUS_NAME = "campusName"
    }

    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // The order of these calls sets the order of sections on screen.
        addBasicInfo(this, bean)
        // 难点分析
        titleWidthSingleEditText(
            data = this,
            title = R.string.student_record_investigation_emphasis_analysis,
            hint = R.string.student_record_investigation_emphasis_analysis_input_hint,
            formKey = "difficultAnalysis",
            formValue = bean.difficultAnalysis,
            titleDivider = StudentRecordUtil.defaultDivider
        )

        // 失分分析
        addLostPoints(this, bean)
        // Comes last, so its text box gets defaultLastItemBound as the final item.
        addSummary(this, bean)
    }

    /**
     * reflectSetValue writes bean fields by name, which can throw IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    override fun fillBasicInfo(
        bean: Student1V1ExamineAnalysisDetailBean,
        data: StudentRecordBasicData
    ) {
        // The base values are filled first; teacherId and teacherName then come from the current
        // user.
        super.fillBasicInfo(bean, data)
        // Smart-casts data so that user can be read. Any other StudentRecordBasicData type would
        // throw ClassCastException here.
        data as StudentRecordPersonalEditorBean
        val user = data.user
        reflectSetValue(bean, "teacherId", user.userId)
        reflectSetValue(bean, "teacherName", user.userName)
    }

    /**
     * Gives the base class the live value of one lost-point field, matched by key suffix. A key
     * made with position 2 and questionScore gives score.get(). Any other editor type or suffix
     * returns null.
     */
    override fun IStudentRecordEditor.getFillData(key: String): Any? {
        var value: CharSequence? = null
        if (this is StudentExamAnalysisLosePointsEditor) {
            when {
                key.endsWith(FORM_KEY_LOST_ANALYSIS_LIST_TYPE) -> {
                    value = type.get()
                }
                key.endsWith(FORM_KEY_LOST_ANALYSIS_LIST_SCORE) -> {
                    value = score.get()
                }
                key.endsWith(FORM_KEY_LOST_ANALYSIS_LIST_QUESTION) -> {
                    value = question.get()
                }
                key.endsWith(FORM_KEY_LOST_ANALYSIS_LIST_REASON) -> {
                    value = reason.get()
                }
            }
        }
        return value
    }

    /**
     * hold is not read and the result is always true, so this step never blocks a submit.
     */
    override fun canApplyForm(
        form: MutableMap<String, Any?>,
        bean: Student1V1ExamineAnalysisDetailBean,
        hold: Boolean
    ): Boolean {
        // putIfValid decides by itself whether each id goes in.
        form.putIfValid(FORM_KEY_PRIMARY_KEY, bean.atpaId)
        form.putIfValid("studentId", bean.studentId)
        // 文档
        form.remove(KEY_SUMMARY_FILE_LIST).let { files ->
            if (files is List<*>) {
                // Keeps only bean URLs that are not null or empty. For example, beans with URLs
                // "a" and "" plus a non-bean entry give ["a"].
                val fileUrlList = files.mapNotNull {
                    if (it is StudentArchiveAnnexFileBean) {
                        val fileUrl = it.fileUrl
                        if (fileUrl.isNullOrEmpty()) {
                            null
                        } else {
                            fileUrl
                        }
                    } else {
                        null
                    }
                }
                // When no usable URL is left, teachPaperUrlList stays out of the form entirely.
                if (fileUrlList.isNotEmpty()) {
                    form["teachPaperUrlList"] = fileUrlList
                }
            }
        }
        return true
    }

    /**
     * 取键为[KEY_LOST_POINTS]的值
     */
    private var lostPointsCount: Int
        get() = getValue(KEY_LOST_POINTS) as? Int ?: 0
        set(value) = putValue(KEY_LOST_POINTS, value)

    /**
     * Adds the summary header with its upload button, the existing files, and the summary text
     * box.
     */
    private fun addSummary(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // The !! fails at once if the upload icon cannot be loaded.
        items.titleButton(
            title = R.string.student_record_summary_analysis.string,
            text = SpannableStringUtil.beginDrawable(
                text = R.string.student_record_upload_annex_file.string,
                drawable = ContextCompat.getDrawable(
                    AppContext.context,
                    R.drawable.ic_cloud_upload_fff_16dp
                )!!,
                marginEnd = R.dimen.dp_5.dimen
            ),
            divider = StudentRecordUtil.defaultDivider
        ) {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                ?.fragmentManager
                ?.run {
                    SelectLocalFileFragment.getFile(fragmentManager = this) { path ->
                        uploadAnnexFile(path, this@titleButton.id)
                    }
                }
        }
        // 准备数据
        bean.fileUrlList?.map { StudentRecordEditUtil.createArchiveAnnexFile(it) }.let { files ->
            setAnnexFileRecords(
                data = items,
                formKey = KEY_SUMMARY_FILE_LIST,
                formValue = files,
                parentId = ID_SUMMARY_FILE_LIST
            )
        }

        // 增加文本框
        oneEditText(
            data = items,
            hint = string(
                R.string.common_input_format,
                R.string.student_record_summary_analysis.string
            ),
            formKey = "summaryAnalysis",
            formValue = bean.summaryAnalysis,
            bound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Checks the path, then uploads through StudentRecordEditViewModel and appends the returned
     * file after appendId. If the helper or the view model is missing, nothing happens and no
     * message is shown.
     */
    internal fun uploadAnnexFile(path: String, appendId: Int) {
        val file = File(path)
        // Rejects missing paths and directories before any network work.
        if (!file.exists() || !file.isFile) {
            showToast(R.string.student_record_upload_annex_file_state_invalid)
            return
        }
        val helper = StudentRecordDetailHelper.getInstance(this)
        helper?.run {
            getViewModel(StudentRecordEditViewModel::class)?.run {
                // The observer is registered before the upload starts, so the loading, success and
                // error states of this upload reach it. consume is read on each emission.
                singleObserve(examAnalysis1v1UploadResult) {
                    it.consume?.also { state ->
                        if (state.isLoading()) {
                            showLoading()
                        }
                        // Loading is dismissed only here, when a Success carries non-null data.
                        // The returned file is turned into an annex bean and stored under
                        // KEY_SUMMARY_FILE_LIST.
                        if (state is HandleResult.Success) {
                            state.data?.also { file ->
                                dismissLoading()
                                insertAnnexFileRecord(
                                    appendId = appendId,
                                    formKey = KEY_SUMMARY_FILE_LIST,
                                    file = StudentRecordEditUtil.createArchiveAnnexFile(file),
                                )
                            }
                        }
                        // An empty or missing error message shows no toast, but loading is still
                        // dismissed.
                        if (state is HandleResult.Error) {
                            state.throwable.message?.takeIf {
                                it.isNotEmpty()
                            }?.also { msg ->
                                msg.showToast()
                            }
                            dismissLoading()
                        }
                    }
                }
                // Runs after the observer is in place. The outcome arrives through
                // examAnalysis1v1UploadResult.
                upload1v1ExamAnalysisRecodeFile(file)
            }
        }
    }

    /**
     * 补充失分分析
     */
    private fun addLostPoints(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // The button's parentId ties it to ID_ANALYSIS_LOST_POINTS. Tapping it appends one more
        // block after it.
        items.titleButton(
            title = R.string.student_record_lost_point_analysis.string,
            text = R.string.student_record_lost_point_analysis_addition.string,
            divider = StudentRecordUtil.defaultDivider,
            parentId = ID_ANALYSIS_LOST_POINTS,
        ) {
            insertLostPoints(this)
        }
        // A positive lostPointsCount means blocks already existed in this session, so the list is
        // rebuilt from that count. Each block passes a null item and takes its values from the
        // stored form through getFormValueOrDefault. A position whose block was removed has lost
        // its mark with its keys and is skipped. Only when the count is 0 do the blocks come from
        // bean.loseQuestionAnalysis, so a rebuild never brings back entries that were removed.
        if (lostPointsCount > 0) {
            // repeat reads lostPointsCount once, but each addLostPoints call sets it to that
            // block's position. For example, with count 3 and block 2 removed, positions 1 and 3
            // are rebuilt and the count ends at 3. With block 3 removed, it ends at 2.
            repeat(lostPointsCount) { index ->
                val typeKey = createListFormKey(
                    FORM_KEY_LOST_ANALYSIS_LIST, (index + 1).toString(), FORM_KEY_LOST_ANALYSIS_LIST_TYPE
                )
                // typeKey is 1-based, as in addLostPoints, so index + 1 matches the key made when
                // the block was created.
                if (getValue(typeKey) != null) {
                    addLostPoints(items, index + 1, null)
                }
            }
        } else {
            // 首次填充时使用详情中的失分分析
            bean.loseQuestionAnalysis?.forEachIndexed { index, analysis ->
                addLostPoints(items, index + 1, analysis)
            }
        }
    }

    /**
     * Runs after the base class has handled the loaded bean.
     */
    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        // A rebuild skips removed positions, so the titles are numbered 1..n again once shown.
        updateLostPointsIndex()
    }

    /**
     * Builds one block at position lostPointsCount + 1 in a separate list and inserts it after the
     * button whose editor is given. For example, a count of 2 gives a block whose keys use
     * position 3.
     */
    private fun insertLostPoints(editor: IStudentRecordEditor) {
        val id = editor.id
        val list: MutableList<StudentRecordDetailItem<*>> = ArrayList()
        // This call raises lostPointsCount before the insert. If the helper is not a
        // StudentRecordEditorHelper, the count still grows but no block is shown.
        addLostPoints(list, lostPointsCount + 1, null)
        (StudentRecordDetailHelper.getInstance(this) as?
        StudentRecordEditorHelper)?.insert(id, list, false)
        // Renumbers titles at once, since inserted blocks are not rebuilt through onResult.
        updateLostPointsIndex()
    }

    /**
     * Adds the basic info section. Several pickers write both the shown text and the form value,
     * and the grade picker depends on the school choice.
     */
    private fun addBasicInfo(
        items: MutableList<StudentRecordDetailItem<*>>,
        bean: Student1V1ExamineAnalysisDetailBean
    ) {
        // 基本信息的标题
        SingleTitleStudentRecordDetailItem(
            R.string.student_record_basic_information_title.string,
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            null,
            null
        ).also { items += it }
        // 考试名称
        horTitleAndEdit(
            data = items,
            title = R.string.student_record_examination_name.string,
            formKey = "examName",
            formValue = bean.examName)
        // 考试类别
        addExamTypeItem(
            data = items,
            formKey = "examType",
            formValue = bean.examType,
            existValue = bean.examTypeContent
        )
        // 考试方式
        addExamWayItem(
            data = items,
            formKey = "examWay",
            formValue = bean.examWay,
            existValue = bean.examWayContent
        )
        // 科目
        horClickText(
            data = items,
            title = R.string.subject_title.string,
            formKey = "subId",
            viewValue = bean.subName,
            formValue = bean.subId,
        ) {
            // The dialog opens with the current subId selected. The chosen content is shown and
            // its type is stored as subId.
            StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                ?.fragmentManager
                ?.let { manager ->
                    StudentSubjectIdSelectDialog.show(
                        fragmentManager = manager,
                        selectId = getFormValue("subId") as? String
                    ) { result ->
                        setTextWithFormValue(
                            editor = this@horClickText,
                            text = result.content,
                            field = "subId",
                            value = result.type,
                        )
                    }
                }
        }
        // 学校
        val clickListener: IStudentRecordEditor.() -> Unit = {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                ?.fragmentManager
                ?.let { manager ->
                    StudentRecordSchoolDialog.show(manager) { school ->
                        getItemById(ID_SCHOOL, false)?.editor?.run {
                            // The school name is put in the value store under schId, and the id
                            // goes in the form under the same key.
                            setText(school.schoolName)
                            putValue(FORM_KEY_SCHOOL_ID, school.schoolName)
                            putFormValue(this, FORM_KEY_SCHOOL_ID, school.schId)
                        }
                        // Clearing the grade item prevents a grade or class from the previous
                        // school being sent with a new schId.
                        cleanEditorData(ID_GRADE)
                    }
                }
        }
        // clickListener is a named value so that the grade button can reuse it when no school is
        // chosen yet.
        horClickText(
            data = items,
            title = R.string.student_record_basic_info_school.string,
            formKey = "schId",
            viewValue = bean.schoolName,
            formValue = bean.schId,
            id = ID_SCHOOL,
            clickListener = clickListener
        )
        // 年级班级
        val gradeItem = SingleTitleContentStudentRecordDetailItem(
            R.string.student_record_basic_info_grade_classroom.string,
            getValueOrDefault(
                FORM_KEY_GRADE_ID,
                "${bean.gradeName ?: ""}${bean.className ?: ""}"
            ),
            createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The item starts with gradeId and classId form values from the bean and is registered
        // under ID_GRADE.
        gradeItem.initButton(
            string(
                R.string.common_select_hint_format,
                R.string.student_record_basic_info_grade_classroom.string
            ),
            ID_GRADE,
            formKeyValues = *arrayOf(
                FORM_KEY_GRADE_ID to bean.gradeId,
                FORM_KEY_CLASS_ID to bean.classId
            )
        ) {
            // Reads schId from the school item's form values, so the grade picker always works
            // within the school currently chosen.
            val schoolId = getAttachFormValueString(ID_SCHOOL, FORM_KEY_SCHOOL_ID)
            // With no school chosen, the tap opens the school picker instead of the grade picker.
            if (schoolId.isNullOrEmpty()) {
                // 没有选择学校
                clickListener(this)
            } else {
                val helper = StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                val manager = helper?.fragmentManager
                if (manager != null) {
                    // Opens with the current grade and class preselected. The result sets the
                    // display text in the value store and the two ids in the form.
                    StudentRecordSchoolGradeClassDialog.show(
                        schId = schoolId,
                        fragmentManager = manager,
                        selectGradeId = getFormValue(FORM_KEY_GRADE_ID) as? String,
                        selectClassId = getFormValue(FORM_KEY_CLASS_ID) as? String
                    ) { result ->
                        setValue(
                            editor = this@initButton,
                            key = FORM_KEY_GRADE_ID,
                            value = "${result.gradeName}${result.className}"
                        )
                        putFormValue(this@initButton, FORM_KEY_GRADE_ID, result.gradeId)
                        putFormValue(this@initButton, FORM_KEY_CLASS_ID, result.classId)
                    }
                }
            }
        }
        // Appended by hand, because the item is built directly rather than through a helper that
        // takes items.
        items += gradeItem
        // 分数
        horTitleAndEdit(
            data = items,
            title = R.string.common_achievement.string,
            formKey = "score",
            formValue = bean.score?.getTrimZero(),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        // 试卷总分
        horTitleAndEdit(
            data = items,
            title = R.string.student_record_question_total_score.string,
            formKey = "fullScore",
            formValue = bean.fullScore?.getTrimZero(),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            maxLine = 6,
        )
        // 创建者（老师）
        SingleTitleContentStudentRecordDetailItem(
            R.string.common_teacher.string,
            ifNullOrEmpty(bean.teacherName, "--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).also { items += it }
        // 教研主任
        horClickText(
            data = items,
            title = R.string.student_record_discipline_head.string,
            formKey = FORM_KEY_DISCIPLINE_ID,
            viewValue = bean.teachDirectorName,
            formValue = bean.teachDirectorId,
            clickListener = {
                StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                    ?.fragmentManager
                    ?.let { manager ->
                        StudentSelectTeacherFragmentDialog.show(
                            fragmentManager = manager,
                            userType = TeacherUserType.CHAIRMAN,
                            campusId = getValue(KEY_CAMPUS_ID) as? String,
                            campusName = getValue(KEY_CAMPUS_NAME) as? String,
                            selectedId = getFormValue(FORM_KEY_DISCIPLINE_ID) as? String
                        ) { r ->
                            setTextWithFormValue(
                                editor = this@horClickText,
                                text = r.userName,
                                field = FORM_KEY_DISCIPLINE_ID,
                                value = r.userId,
                            )
                            // Stores the picked person's campus so that the next discipline or
                            // manager picker opens on it.
                            putValue(KEY_CAMPUS_ID, r.camId)
                            putValue(KEY_CAMPUS_NAME, r.campusName)
                        }
                    }
            }
        )
        // 管理
        horClickText(
            data = items,
            title = R.string.student_record_customer.string,
            formKey = FORM_KEY_MANAGE_ID,
            viewValue = bean.manageName,
            formValue = bean.manageId,
            clickListener = {
                StudentRecordDetailHelper.getInstance(this@Student1V1EditExamineAnalysisTransition)
                    ?.fragmentManager
                    ?.let { manager ->
                        StudentSelectTeacherFragmentDialog.show(
                            fragmentManager = manager,
                            userType = TeacherUserType.MANAGE,
                            campusId = getValue(KEY_CAMPUS_ID) as? String,
                            campusName = getValue(KEY_CAMPUS_NAME) as? String,
                            selectedId = getFormValue(FORM_KEY_MANAGE_ID) as? String
                        ) { r ->
                            setTextWithFormValue(
                                editor = this@horClickText,
                                text = r.userName,
                                field = FORM_KEY_MANAGE_ID,
                                value = r.userId,
                            )
                            // The same campus values as the discipline picker, so the two pickers
                            // share the last campus picked.
                            putValue(KEY_CAMPUS_ID, r.camId)
                            putValue(KEY_CAMPUS_NAME, r.campusName)
                        }
                    }
            }
        )
        // 分析时间
        addDateSelectItem(
            data = items,
            title = R.string.student_record_analysis_time.string,
            existValue = bean.analysisTime,
            displayFormat = "yyyy/MM/dd",
            putFormat = "yyyy-MM-dd HH:mm:ss",
            formKey = "analysisTime",
        )
    }

    /**
     * 增加失分分析
     */
    private fun addLostPoints(
        items: MutableList<StudentRecordDetailItem<*>>,
        index: Int,
        item: Student1V1ExamineAnalysisDetailBean.LoseQuestionAnalysis?
    ) {
        // Each call raises or lowers the count to this position, so after a rebuild or insert the
        // count is the last position built.
        lostPointsCount = index
        // The title editor's id is also the parentId of the input editor below, which links the
        // two items of one block.
        val id = genericDefaultId
        val position = index.toString()
        // 表单 键
        val typeKey = createListFormKey(FORM_KEY_LOST_ANALYSIS_LIST, position, FORM_KEY_LOST_ANALYSIS_LIST_TYPE)
        // All four keys share the position. Renumbering titles later never changes them.
        val scoreKey = createListFormKey(FORM_KEY_LOST_ANALYSIS_LIST, position, FORM_KEY_LOST_ANALYSIS_LIST_SCORE)
        val questionKey = createListFormKey(FORM_KEY_LOST_ANALYSIS_LIST, position, FORM_KEY_LOST_ANALYSIS_LIST_QUESTION)
        val reasonKey = createListFormKey(FORM_KEY_LOST_ANALYSIS_LIST, position, FORM_KEY_LOST_ANALYSIS_LIST_REASON)
        // 标题部分
        SingleTitleContentStudentRecordDetailItem(
            string(
                R.string.student_record_lost_point_analysis_index_format,
                index
            ),
            "",
            createCompoundDrawables(right = R.drawable.ic_delete_c2d3ff_20dp),
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        ).apply {
            // The delete icon's handler removes the sequence built on this title, then renumbers
            // the titles that remain.
            initEditor(
                StudentRecordTitleTextClickableEditor(
                    id = id,
                    parentId = ID_ANALYSIS_LOST_POINTS,
                    clickListener = {
                        removeSequence(it)
                        updateLostPointsIndex()
                    }
                )
            )
        }.also { items += it }
        // 输入部分
        val record = StudentExamAnalysisLosePointsRecord(
            type = getFormValueOrDefault(typeKey, item?.questionType),
            score = getFormValueOrDefault(
                scoreKey,
                item?.questionScore?.getTrimZero()
            ),
            question = getFormValueOrDefault(questionKey, item?.loseQuestion),
            reason = getFormValueOrDefault(reasonKey, item?.reason),
            bound = StudentRecordUtil.createSymmetryBound(
                left = StudentRecordUtil.dimen10,
                bottom = StudentRecordUtil.dimen20
            )
        )
        // isRequire is true for every field group in a block.
        val editor = StudentExamAnalysisLosePointsEditor(
            id = genericDefaultId,
            parentId = id,
            isRequire = true
        )
        // 标记对应的表单
        editor.run {
            // Marks each key with the bean's raw value. The score is marked untrimmed, while the
            // shown score went through getTrimZero.
            markForm(typeKey, item?.questionType)
            markForm(scoreKey, item?.questionScore)
            markForm(questionKey, item?.loseQuestion)
            markForm(reasonKey, item?.reason)
        }
        // Marks the block as present. Removing the block drops this value with its keys, so a
        // rebuild skips the position.
        putValue(typeKey, true)
        // The record takes its editor only after the keys are marked and the presence flag is set.
        record.initEditor(editor)
        items += record
    }

    /**
     * Renumbers the block titles 1..n in list order. Only the titles change here; the form keys
     * built when each block was created keep their position, and lostPointsCount keeps the highest
     * one used, so a block added later never takes a surviving block's keys.
     */
    private fun updateLostPointsIndex() {
        // Returns with no change when there is no editor helper or its item list is empty.
        val helper = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper
        (helper?.itemData ?: return).takeIf {
            it.isNotEmpty()
        }?.also { list ->
            var count = 0
            // Only title editors under ID_ANALYSIS_LOST_POINTS are counted, so the input items and
            // other sections never change the numbers. For example, titles at positions 1 and 3
            // become 1 and 2.
            list.forEach { detailItem ->
                detailItem.editor?.also { editor ->
                    if (editor.parentId == ID_ANALYSIS_LOST_POINTS &&
                        editor is StudentRecordTitleTextClickableEditor
                    ) {
                        editor.setTitle(
                            text = string(
                                R.string.student_record_lost_point_analysis_index_format,
                                ++count
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The form field named here, atpaId, is the one canApplyForm fills from bean.atpaId.
     */
    override fun getModifyPrimaryKey(): String {
        return FORM_KEY_PRIMARY_KEY
    }
}
