/*
 * Builds the editable form for a class syllabus archive record as a list of detail items and keeps
 * it in step with later user actions. The fill extension adds sections in display order: basic
 * class info, last-class feedback, lesson content, classroom performance with per-student analysis
 * rows, then next-section points. Selected students live in the form under FORM_STUDENT_LIST, and
 * each student's rows use an item id derived from the studentId hash and mapped back through
 * putValue/getValue. Annex headers start a file pick and upload through
 * StudentRecordEditViewModel, and rich-text results arrive through onActivityResult keyed by the
 * editor's item id.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import android.app.Activity
import android.text.Editable
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleCenterTextStudentRecord
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentClassArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.data.record.StudentRecordBasicData
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordRichTextEditor
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.data.record.UploadArchiveAnnexHeaderStudentRecord
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getTrimZeroOrNull
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.dialog.tclass.archive.StudentSelectClassArchiveMemberDialog
import com.seldevex.app.ui.record.fragment.SelectLocalFileFragment
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.insertAnnexFileRecord
import com.seldevex.app.ui.record.util.observeOnce
import com.seldevex.app.ui.record.util.oneEditText
import com.seldevex.app.ui.record.util.oneRichText
import com.seldevex.app.ui.record.util.setAnnexFileRecords
import com.seldevex.app.ui.record.util.setTitle
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.helper.IStudentOnActivityResult
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import java.io.File

/**
 * description: 授课课程表 - 编辑
 */
class StudentClassEditArchiveSyllabusTransition : BaseStudentRecordEditorTransition<StudentClassArchiveSyllabusDetailBean>(),
    IStudentOnActivityResult {

    /**
     * Update key name for the form; canApplyForm writes the bean's atilpcId under this same key.
     */
    override fun getModifyPrimaryKey(): String = FORM_PRIMARY_KEY

    /**
     * FORM_ constants are keys into the form map, and the list-scoped ones are combined through
     * createListFormKey. ID_ values are taken from StudentRecordEditUtil.createId once, when the
     * class is initialised, and serve as item ids. ID_LESSON_CONTENT and ID_FEEDBACK_QUESTION_ASK
     * also come back as request codes in onActivityResult.
     */
    companion object {

        // 更新主键
        const val FORM_PRIMARY_KEY = "atilpcId"

        // 学员ID列表
        const val FORM_STUDENT_LIST_ID = "studentId"

        // 学员分析列表
        const val FORM_STUDENT_LIST_ANALYSIS = "studentAnalysis"

        // 选择的学员列表
        const val FORM_STUDENT_LIST = "studentList"

        // 模块一文件ID列表
        const val FORM_FIRST_FILE_LIST = "moduleOneFileList"

        // 模块二文件ID列表
        const val FORM_SECOND_FILE_LIST = "moduleTwoFileList"

        // 选择学员
        val ID_SELECT_STUDENT = StudentRecordEditUtil.createId

        // 模块一附件概览
        val ID_FIRST_FILE_LIST = StudentRecordEditUtil.createId

        // 模块二文件概览
        val ID_SECOND_FILE_LIST = StudentRecordEditUtil.createId

        // 本课教学内容ID
        val ID_LESSON_CONTENT = StudentRecordEditUtil.createId

        // 上节课提问互动
        val ID_FEEDBACK_QUESTION_ASK = StudentRecordEditUtil.createId
    }

    /**
     * 数据变化时ID可能变化，因此使用studentId来获取固定ID
     */
    private fun getStudentIdToItemId(studentId: String?) = studentId?.hashCode() ?: 0

    /**
     * 根据Id获取StudentID的value
     */
    private fun getIdToStudentId(id: Int): String? {
        // Looks up by the item id's decimal string, the same key setIdToStudentId writes; a
        // missing or non-String value gives null.
        return getValue(id.toString()) as? String
    }

    /**
     * 以item id为key、studentId为value存储，用于快速找到item id对应的学员
     */
    private fun setIdToStudentId(id: Int, value: String?) {
        // Keyed by the id as a string, so removeStudentItem can read it back with
        // getValue(itemId.toString()) when only the editor is at hand.
        putValue(id.toString(), value)
    }

    /**
     * 选中的student详情
     */
    private var selectedStudentList: MutableList<StudentClassParentMeetMemberItemBean>?
        get() = getFormValue(FORM_STUDENT_LIST) as? MutableList<StudentClassParentMeetMemberItemBean>
        set(value) {
            // Stored in the form map rather than in a field; the getter casts it back and yields
            // null when nothing, or a value of another type, is stored.
            putForm(FORM_STUDENT_LIST, value)
        }

    /**
     * Order matters: addClassroomPerformance appends the student rows directly after the
     * ID_SELECT_STUDENT button, which later insertions anchor on.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: StudentClassArchiveSyllabusDetailBean) {
        addBasicInfo(this, bean)
        addFeedbackInfo(this, bean)
        addLessonContent(this, bean)
        addClassroomPerformance(this, bean)
        addNextSection(this, bean)
    }

    @Throws(IllegalAccessException::class)
    override fun fillBasicInfo(bean: StudentClassArchiveSyllabusDetailBean, data: StudentRecordBasicData) {
        // The base fill runs first; atilpcId is then set to null, so canApplyForm hands null to
        // putIfValid for that key.
        super.fillBasicInfo(bean, data)
        bean.atilpcId = null
    }

    /**
     * Sends the ids taken from the bean plus commitType, and returns true in every case, so this
     * method never blocks applying the form.
     */
    override fun canApplyForm(form: MutableMap<String, Any?>, bean: StudentClassArchiveSyllabusDetailBean, hold: Boolean): Boolean {
        putIfValid(form, "atilpcId", bean.atilpcId)
        putIfValid(form, "cosuId", bean.cosuId)
        // commitType is 0 when hold is true and 1 otherwise.
        form["commitType"] = if (hold) 0 else 1
        putIfValid(form, "teacherId", bean.teacherId)
        putIfValid(form, "manageId", bean.manageId)
        return true
    }

    override fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // Cancelled results, and results without an Intent, leave the editor untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // The request code doubles as the item id of the target rich-text editor; if no such item
        // exists or its editor is not a StudentRecordRichTextEditor, nothing is changed. The new
        // content comes from the "extra_date" string extra.
        debugRequire(requestCode == ID_LESSON_CONTENT || requestCode == ID_FEEDBACK_QUESTION_ASK)

        ((getItemById(requestCode)?.editor as? StudentRecordRichTextEditor) ?: return)
            .content = data.getStringExtra("extra_date")
    }

    /**
     * 添加基本信息
     */
    private fun addBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Section header aligned to the start, with no divider and no background.
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_basic_class_info.string,
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            null,
            null
        )
        // Each read-only row passes "--" to ifNullOrEmpty as the fallback when the bean field is
        // null or empty.
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.common_campus.string,
            bean.campusName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )

        // Only the class name gets a span colour; the other rows pass plain strings.
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.student_record_basic_info_classroom.string,
            SpannableStringUtil.setTextStyle(
                bean.className.ifNullOrEmpty("--"),
                color = getResColor(R.color.app_color_638cfe)
            ),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.subject_title.string,
            bean.subName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.common_semester.string,
            bean.courseName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The grade text is educationalTypeContent (empty when null) followed by
        // gradeIndexContent, or gradeName when gradeIndexContent is null or empty. That second
        // part uses "--" as its ifNullOrEmpty fallback. For example, "Primary" with a null index
        // and gradeName "3" gives "Primary3".
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.replace_grade_title.string,
            StringBuilder().run {
                append(bean.educationalTypeContent ?: "")
                append((bean.gradeIndexContent?.takeIf { it.isNotEmpty() } ?: bean.gradeName).ifNullOrEmpty("--"))
                toString()
            },
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.student_record_class_adviser.string,
            bean.manageName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        items += SingleTitleContentStudentRecordDetailItem(
            R.string.common_kind_teacher.string,
            bean.teacherName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The only required field in this section. It uses a decimal input type and is prefilled
        // from unitTime through getTrimZeroOrNull.
        horTitleAndEdit(
            items,
            R.string.common_class_hour_count.string,
            "unitTime",
            bean.unitTime.getTrimZeroOrNull(),
            isRequire = true,
            inputType = StudentRecordEditUtil.getImeOptionsDecimalNum()
        )
    }

    /**
     * 添加上节课反馈
     */
    private fun addFeedbackInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // 上节课反馈 title
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_last_class.string,
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
        )

        // 作业完成情况
        val titleHomeworkCompletion = R.string.student_record_feedback_homework_completion.string
        // Title row with a divider; the free-text field below is saved under "workDone".
        items += SingleTitleStudentRecordDetailItem(
            titleHomeworkCompletion,
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            StudentRecordUtil.defaultDivider,
            null
        )
        // The hint is built by formatting the section title into the common input format.
        oneEditText(
            items,
            string(R.string.common_input_format, titleHomeworkCompletion),
            "workDone",
            bean.workDone
        )

        // 提问互动
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_question_ask_with_test_change.string,
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            StudentRecordUtil.defaultDivider,
            null
        )
        // The header, the existing files and the rich text share one pattern. The header gets
        // ID_FIRST_FILE_LIST as its id, and the existing files are attached with that id as
        // parentId, so later uploads are inserted under the same header.
        addAnnexFilesTitle(items, ID_FIRST_FILE_LIST, FORM_FIRST_FILE_LIST)
        setAnnexFileRecords(items, FORM_FIRST_FILE_LIST, bean.moduleOneFileList, parentId = ID_FIRST_FILE_LIST)
        // ID_FEEDBACK_QUESTION_ASK is what onActivityResult matches on to put returned rich text
        // into this editor.
        oneRichText(
            items,
            R.string.student_record_feedback_question_ask.string,
            R.string.student_record_feedback_question_ask_input_hint.string,
            "moduleOneContent",
            bean.moduleOneContent,
            id = ID_FEEDBACK_QUESTION_ASK
        )
    }

    /**
     * 添加学员分析
     *
     * @param bean 用于获取当前的详细
     */
    private fun addStudentAnalysis(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // 获取选中的列表
        val selectedStudent = selectedStudentList
        // bean中的列表
        val beanStudentList = bean.studentList
        // Students are numbered from 1 in list order.
        var nextIndex = 0
        when {
            // The list already in the form takes precedence over the bean. This happens on
            // rebuilds after the user has picked students, and analysis values are not taken from
            // the bean here.
            selectedStudent != null -> {
                selectedStudent.forEach {
                    nextIndex++
                    addStudentItem(items, it.studentId ?: "", nextIndex, it.studentName ?: "", null)
                }
            }
            // Neither source has students, so no student rows are added.
            beanStudentList.isNullOrEmpty() -> {
                // 两个列表都为空
            }
            else -> {
                // bean中的参数与表单的参数不一致，需要转换
                selectedStudentList = beanStudentList.map {
                    nextIndex++
                    addStudentItem(items, it.studentId ?: "", nextIndex, it.studentName ?: "", it.studentAnalysis)
                    StudentClassParentMeetMemberItemBean(studentId = it.studentId, studentName = it.studentName, studentCode = it.studentCode)
                }.toMutableList()
            }
        }
    }

    /**
     * 上课要点
     */
    private fun addNextSection(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Closing section with two title-and-edit fields saved under "homework" and
        // "nextTeachPlan".
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_homework_section_emphasis.string,
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
        )
        titleWidthSingleEditText(
            items,
            R.string.student_record_feedback_homework_current,
            R.string.student_record_feedback_homework_current_input_hint,
            "homework",
            bean.homework
        )
        // Only this field passes a title divider.
        titleWidthSingleEditText(
            items,
            R.string.student_record_feedback_next_section_emphasis.string,
            "nextTeachPlan",
            bean.nextTeachPlan,
            titleDivider = StudentRecordUtil.defaultDivider
        )
    }

    /**
     * 课堂表现
     */
    private fun addClassroomPerformance(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // Title
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_lesson_expression.string,
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
        )
        // Title row for the free-text analysis that follows.
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_expression.string,
            Gravity.START,
            StudentRecordUtil.defaultItemTitleBound,
            false,
            StudentRecordUtil.defaultDivider,
            null
        )
        // The suggestion line is drawn as centred text, with a starting part styled in its own
        // colour by setStartTextStyle.
        items += SingleCenterTextStudentRecord(
            SpannableStringUtil.setStartTextStyle(
                R.string.student_record_feedback_lesson_expression_suggest_class.string,
                3,
                true,
                ContextCompat.getColor(AppContext.context, R.color.app_color_e07a2d)
            ),
            StudentRecordUtil.defaultItemBound
        )
        // The class-wide analysis text is saved under "studyAnalysis".
        oneEditText(
            items,
            R.string.student_record_feedback_lesson_expression_input_hint.string,
            "studyAnalysis",
            bean.studyAnalysis,
            divider = StudentRecordUtil.defaultDivider
        )

        // 学员分析
        items.titleButton(
            title = R.string.student_record_feedback_learning_situation_analysis.string,
            text = SpannableStringUtil.beginDrawable(
                R.string.student_record_add_student.string,
                ContextCompat.getDrawable(AppContext.context, R.drawable.ic_add_1v1_archive_fff_12dp)!!,
                marginEnd = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_3)
            ),
            divider = StudentRecordUtil.defaultDivider,
            hint = string(R.string.common_select_add_hint_format, R.string.common_student.string),
            id = ID_SELECT_STUDENT,
            formKeyValues = *arrayOf(FORM_STUDENT_LIST to null)
        ) {
            // Clicking the add-student button opens the member picker; the button's form entry for
            // FORM_STUDENT_LIST starts as null.
            showSelectStudentDialog()
        }
        // Student rows are appended right after the button, so they sit directly below the
        // ID_SELECT_STUDENT item that setStudentItem inserts relative to.
        addStudentAnalysis(items, bean)
    }

    /**
     * 添加本课教学内容
     */
    private fun addLessonContent(items: MutableList<StudentRecordDetailItem<*>>, bean: StudentClassArchiveSyllabusDetailBean) {
        // The lesson content section uses the same header, file list and rich text pattern as the
        // feedback section, with the second module's ids and keys.
        items += SingleTitleStudentRecordDetailItem(
            R.string.student_record_feedback_lesson_content.string,
            Gravity.CENTER,
            StudentRecordUtil.defaultItemCenterTitleBound,
            false,
            null,
            StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
        )
        addAnnexFilesTitle(items, ID_SECOND_FILE_LIST, FORM_SECOND_FILE_LIST)
        setAnnexFileRecords(items, FORM_SECOND_FILE_LIST, bean.moduleTwoFileList, parentId = ID_SECOND_FILE_LIST)
        // ID_LESSON_CONTENT links this editor to the result handled in onActivityResult.
        oneRichText(
            items,
            R.string.student_record_feedback_lesson_content.string,
            string(R.string.common_input_format, R.string.student_record_feedback_lesson_content.string),
            "moduleTwoContent",
            bean.moduleTwoContent,
            id = ID_LESSON_CONTENT,
            divider = StudentRecordUtil.defaultDivider
        )
    }

    private fun addAnnexFilesTitle(items: MutableList<StudentRecordDetailItem<*>>, id: Int, fileFormKey: String) {
        // On click, the header asks the helper for a file from SelectLocalFileFragment. It gives
        // up quietly if the helper or its fragmentManager is null, and uploads the chosen path
        // under this header's id and form key.
        val record = UploadArchiveAnnexHeaderStudentRecord(StudentRecordUtil.defaultItemBound) {
            StudentRecordDetailHelper.getInstance(this@StudentClassEditArchiveSyllabusTransition)?.run {
                SelectLocalFileFragment.getFile(fragmentManager ?: return@run) {
                    // 上传文件到服务器
                    uploadAnnexFile(it, id, fileFormKey)
                }
            }
        }
        // The header takes the given id so file records added later with that parentId can be
        // placed under it.
        record.initEditId(id)
        items += record
    }

    /**
     * 附件上传
     */
    private fun uploadAnnexFile(path: String, parentId: Int, formKey: String) {
        // Only an existing regular file is uploaded; a missing path or a directory shows the
        // invalid-state toast instead.
        val file = File(path)
        if (file.exists() && file.isFile) {
            val transition = this
            StudentRecordDetailHelper.getInstance(this)?.run {
                getViewModel(StudentRecordEditViewModel::class)?.run {
                    val model: StudentRecordEditViewModel = this
                    // The observer is registered before upload1v1ArchiveRecodeFile starts, so the
                    // upload's results reach it. consume returns null for an event already
                    // handled, and this observer then returns without acting.
                    transition.observeOnce(model.archive1v1UploadResult) {
                        val result = it.consume ?: return@observeOnce
                        // A loading state shows the loading indicator; the Success and Error
                        // branches below dismiss it.
                        if (result.isLoading()) {
                            transition.showLoading()
                        }
                        if (result is HandleResult.Success) {
                            val data = result.data
                            if (data != null) {
                                transition.dismissLoading()
                                // A successful upload adds the returned file record under the
                                // header parentId and into the list under formKey.
                                transition.insertAnnexFileRecord(parentId, formKey, data)
                            }
                        }
                        if (result is HandleResult.Error) {
                            // An error shows its message as a toast only when the message is
                            // non-empty, then dismisses loading either way.
                            val message = result.throwable.message
                            if (!message.isNullOrEmpty()) {
                                showToast(message)
                            }
                            transition.dismissLoading()
                        }
                    }
                    model.upload1v1ArchiveRecodeFile(file)
                }
            }
        } else {
            showToast(R.string.student_record_upload_annex_file_state_invalid)
        }
    }

    /**
     * 显示选择学生弹窗
     */
    private fun showSelectStudentDialog() {
        // The picker needs the bean's cosuId; when it is null or empty, the dialog is not shown.
        val cosuId = currentBean?.cosuId ?: return
        if (cosuId.isEmpty()) return
        StudentRecordDetailHelper.getInstance(this)?.run {
            // The current selection is passed to the dialog, and the chosen list comes back to
            // setStudentItem.
            StudentSelectClassArchiveMemberDialog.show(cosuId, fragmentManager ?: return, selectedStudentList) { data ->
                setStudentItem(data)
            }
        }
    }

    /**
     * 设置学生详情
     */
    private fun setStudentItem(data: List<StudentClassParentMeetMemberItemBean>) {
        // The previous selection is captured before the form list is replaced by the dialog
        // result.
        val selected = selectedStudentList
        // 第一次新增数据 data是全部的列表
        var addedItems: Collection<StudentClassParentMeetMemberItemBean> = data
        // The new list becomes the form's selection at once, even before the rows are updated.
        selectedStudentList = data.toMutableList()

        // 非第一次新增数据，比较新旧列表
        if (!selected.isNullOrEmpty()) {
            // 获取新增的列表
            addedItems = data subtract selected
            // 获取移除的列表
            val removedSet = selected subtract data.toSet()
            if (removedSet.isNotEmpty()) {
                removedSet.forEach {
                    // A removed student's row is found through the studentId hash id and removed
                    // through its editor, and removeStudentItem then renumbers the remaining
                    // titles.
                    val itemId = getStudentIdToItemId(it.studentId)
                    getItemById(itemId, false)?.editor?.let { editor ->
                        removeStudentItem(editor)
                    }
                }
            }
        }
        // If nobody was added, only removals (if any) happen.
        if (addedItems.isEmpty()) return
        // New rows are numbered after the kept ones. For example, with 3 students previously, one
        // removed and 2 added, data has 4 entries, nextIndex starts at 4 - 2 = 2, and the new rows
        // get 3 and 4.
        var nextIndex = data.size - addedItems.size
        val newItems = mutableListOf<StudentRecordDetailItem<*>>()
        addedItems.forEach {
            nextIndex++
            addStudentItem(newItems, it.studentId ?: "", nextIndex, it.studentName ?: "", null)
        }
        // The new rows are handed to insertItemSequence with ID_SELECT_STUDENT as the anchor.
        insertItemSequence(ID_SELECT_STUDENT, newItems, false)
    }

    /**
     * 添加学生条目到表单
     *
     * @param index 学员的序号
     */
    private fun addStudentItem(
        items: MutableList<StudentRecordDetailItem<*>>,
        studentId: String,
        index: Int,
        studentName: String,
        formValue: String?
    ) {
        // 添加学员标题
        val itemId = getStudentIdToItemId(studentId)
        // The item id is studentId.hashCode(), so the same student gets the same id across
        // rebuilds. An empty studentId hashes to 0. The mapping lets removeStudentItem recover the
        // student from the editor id.
        setIdToStudentId(itemId, studentId)
        // The title shows the index and the name in a coloured span, with a delete icon drawn on
        // the right.
        val item = SingleTitleContentStudentRecordDetailItem(
            SpannableStringUtil.setTextStyle(
                string(R.string.student_record_add_student_index_format, index, studentName),
                true,
                ContextCompat.getColor(AppContext.context, R.color.app_color_244ec0)
            ),
            "",
            createCompoundDrawables(right = R.drawable.ic_delete_888888_20dp),
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The editor carries the student's item id and ID_SELECT_STUDENT as its parentId. That
        // parent is what removeStudentItem matches when renumbering, and clicking the row removes
        // it.
        val editor: IStudentRecordEditor = StudentRecordTitleTextClickableEditor(itemId, ID_SELECT_STUDENT) {
            removeStudentItem(it)
        }
        // Both entries are keyed per student under FORM_STUDENT_LIST; the analysis key is the same
        // one the required edit text below writes to.
        markForm(editor, createListFormKey(FORM_STUDENT_LIST, studentId, FORM_STUDENT_LIST_ID), studentId)
        markForm(editor, createListFormKey(FORM_STUDENT_LIST, studentId, FORM_STUDENT_LIST_ANALYSIS), formValue)
        item.initEditor(editor)
        items += item

        // 添加学员输入内容
        oneEditText(
            items,
            string(R.string.student_record_recent_learning_student_hint_format, studentName),
            createListFormKey(FORM_STUDENT_LIST, studentId, FORM_STUDENT_LIST_ANALYSIS),
            formValue,
            isRequire = true,
            parentId = itemId
        )
    }

    /**
     * 删除一个学生，id由studentId映射而来
     */
    private fun removeStudentItem(editor: IStudentRecordEditor) {
        // 删除对应的条目
        val itemId = editor.id
        // The item's sequence is removed first; the student is then dropped from the form list by
        // the studentId stored under the item id.
        editor.removeSequence()
        // 删除student对应的表单项
        val studentId = getValue(itemId.toString()) as? String
        if (studentId?.isNotEmpty() == true) {
            (getFormValue(FORM_STUDENT_LIST) as? MutableList<StudentClassParentMeetMemberItemBean>)?.removeAll {
                it.studentId == studentId
            }
        }

        // Renumbering happens only when students remain.
        val list = getFormValue(FORM_STUDENT_LIST) as? MutableList<StudentClassParentMeetMemberItemBean>
        // 列表中还有学员时，把最新的序号填充到标题上
        if (list.isNullOrEmpty()) return
        // Renumbering needs the helper to be a StudentRecordEditorHelper, since only that gives
        // access to itemData.
        val helper = (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper) ?: return
        // 刷新数据项
        helper.itemData?.apply {
            // Walks every item in display order and renumbers only the clickable title editors
            // that share the removed editor's parentId. For example, removing the second of three
            // leaves titles numbered 1 and 2.
            var nextIndex = 0
            forEach {
                val itemEditor = it.editor ?: return@forEach
                // 判断是否为当前分组下的标签
                if (itemEditor.parentId == editor.parentId) {
                    // 判断是否为标题
                    if (itemEditor is StudentRecordTitleTextClickableEditor) {
                        nextIndex++
                        itemEditor.setTitle(changeIndexText(itemEditor.title.get(), nextIndex))
                    }
                }
            }
        }
    }

    /**
     * 修改title中的索引值
     * @param text title
     */
    private fun changeIndexText(text: CharSequence?, index: Int): CharSequence {
        // A null or empty title gives an empty result.
        if (text.isNullOrEmpty()) return ""
        var start = -1
        var end = -1
        val c = text.length
        // Finds the first run of digits: start is its first index and end is the first non-digit
        // after it. For example, "No.12 Amy" gives start 3 and end 5, and index 3 turns it into
        // "No.3 Amy".
        for (i in 0 until c) {
            val next = text[i]
            if (next in '0'..'9') {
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
        // 数字一直延续到末尾
        if (end == -1) {
            // Digits running to the end of the text make the range end at the text length.
            end = c
        }
        // An Editable title is changed in place and returned. Any other CharSequence is rebuilt as
        // a new string and styled with the same bold colour as addStudentItem uses.
        if (text is Editable) {
            text.replace(start, end, index.toString())
        } else {
            return SpannableStringUtil.setTextStyle(
                StringBuilder(text).replace(start, end, index.toString()).toString(),
                true,
                ContextCompat.getColor(AppContext.context, R.color.app_color_244ec0)
            )
        }
        return text
    }
}
