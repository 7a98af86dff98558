/*
 * Builds and runs the edit form for a one-to-one student archive syllabus record. fill lays out a
 * total-hours header, a block of selected consumption or punch course entries, and the feedback,
 * lesson review, classroom performance and next-lesson sections. The selected entries are held
 * twice: as bean lists through putValue and as id lists through putForm, under FORM_UNIT_ID_LIST
 * or FORM_ORDER_ID_LIST. Each change also refreshes the total-hours text, and consumption and
 * punch entries are kept mutually exclusive. onCreate must capture unitIdParam and orIdParam
 * first, because onResult, the header choices and the hold-button state all branch on them.
 * Rich-text results come back through onActivityResult by request code, and annex uploads go
 * through the view model into the block under their file header.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.PictureTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleCenterTextStudentRecord
import com.seldevex.app.model.data.record.SingleCenterWrapTextStudentRecord
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1ArchiveSyllabusDetailBean
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.model.data.record.StudentEdit1V1ArchiveUnitId
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordRichTextEditor
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.data.record.UploadArchiveAnnexHeaderStudentRecord
import com.seldevex.app.model.form.Student1v1CourseConsumeList
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.ui.record.util.setTitle
import com.seldevex.app.ui.record.util.showToast
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.ui.record.dialog.t1v1.archive.Student1v1ConsumeSelectDialog
import com.seldevex.app.ui.record.fragment.SelectLocalFileFragment
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.insertAnnexFileRecord
import com.seldevex.app.ui.record.util.observeOnce
import com.seldevex.app.ui.record.util.oneEditText
import com.seldevex.app.ui.record.util.oneRichText
import com.seldevex.app.ui.record.util.setAnnexFileRecords
import com.seldevex.app.ui.record.util.setText
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.title
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.helper.IStudentOnActivityResult
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import java.io.File
import java.math.BigDecimal

/**
 * The class implements IStudentOnActivityResult so that both rich-text editors can return their
 * edited content through onActivityResult, using their item id as the request code.
 */
class Student1V1EditArchiveSyllabusTransition : BaseStudentRecordEditorTransition<Student1V1ArchiveSyllabusDetailBean>(),
    IStudentOnActivityResult {
    /**
     * The FORM_* strings are the field names written into the submitted form. Each ID_* is read
     * once from StudentRecordEditUtil.createId when the companion initialises. These ids are given
     * to header items so that getItemById, insertItemSequence and removeItemSequence can find the
     * headers later. ID_LESSON_CONTENT and ID_FEEDBACK_QUESTION_ASK also serve as activity request
     * codes.
     */
    companion object {
        const val FORM_PRIMARY_KEY = "atilpId"
        /**
         * Both lists hold ids taken from StudentArchiveSyllabusUnitBean. toIds reads unitId for
         * this key and orId for FORM_ORDER_ID_LIST.
         */
        const val FORM_UNIT_ID_LIST = "unitIdList"
        const val FORM_ORDER_ID_LIST = "orIdList"
        const val FORM_STUDY_ANALYSIS = "studyAnalysis"
        const val FORM_FIRST_CONTENT = "moduleOneContent"
        const val FORM_FIRST_FILE_LIST = "moduleOneFileList"
        const val FORM_SECOND_CONTENT = "moduleTwoContent"
        const val FORM_SECOND_FILE_LIST = "moduleTwoFileList"

        val ID_CONSUME_TOTAL_TIME = StudentRecordEditUtil.createId
        val ID_CONSUME_TITLE = StudentRecordEditUtil.createId
        val ID_PUNCH_TITLE = StudentRecordEditUtil.createId
        val ID_FIRST_FILE_LIST = StudentRecordEditUtil.createId
        val ID_SECOND_FILE_LIST = StudentRecordEditUtil.createId
        val ID_LESSON_CONTENT = StudentRecordEditUtil.createId
        val ID_FEEDBACK_QUESTION_ASK = StudentRecordEditUtil.createId
    }

    /**
     * Both are filled in onCreate from a StudentEdit1V1ArchiveUnitId extra, and a null id becomes
     * "". A non-empty unitIdParam disables adding consumption entries and blocks
     * checkNeedAddCourseHeader. When both are empty, onResult loads no list.
     */
    private var unitIdParam = ""
    private var orIdParam = ""


    /**
     *检查页面是否是保存
     */
    private fun getCurrentIsDraft(): Boolean {
        // Returns true when nothing is stored under FORM_UNIT_ID_LIST, the stored value is not a
        // List, or the list is empty. addCourseItemHeader uses this to choose the punch block over
        // the consumption block.
        val unitList = getValue(FORM_UNIT_ID_LIST) as? List<*>
        return unitList.isNullOrEmpty()
    }

    /**
     * The safe cast only checks that the value is a List. Callers rely on putValue having stored
     * StudentArchiveSyllabusUnitBean lists under the key.
     */
    private fun getCurrentCourseRecordList(key: String): List<StudentArchiveSyllabusUnitBean>? {
        return getValue(key) as? List<StudentArchiveSyllabusUnitBean>
    }

    private fun setCurrentCourseRecordList(key: String, value: List<StudentArchiveSyllabusUnitBean>) {
        putValue(key, value)
        putForm(key, value.toIds(key))
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val item = getItemById(ID_CONSUME_TOTAL_TIME, false)
            item?.editor?.setText(value.getComputeTotalTime())
        }
    }

    /**
     * Gives the prefix for each entry title. addCourseConsumeItem and removeCourseItems append a
     * 1-based number to it, so FORM_UNIT_ID_LIST gives the harvest-information title followed by
     * 1, 2 and so on. An unknown key throws in debug builds and yields "" otherwise.
     */
    private fun getSubTitle(key: String): String {
        return when (key) {
            FORM_UNIT_ID_LIST -> {
                string(R.string.common_information_format, string(R.string.class_harvest))
            }

            FORM_ORDER_ID_LIST -> {
                string(R.string.student_record_punch_info)
            }

            else -> {
                "not found".throwIllegalStateExceptionInDebug()
                ""
            }
        }
    }

    /**
     * Only the first StudentEdit1V1ArchiveUnitId found in parameter.extra is used, because the
     * loop breaks on a match. With no match, both parameters stay "".
     */
    override fun onCreate(parameter: StudentRecordHelperParameter) {
        super.onCreate(parameter)
        for (element in parameter.extra) {
            if (element is StudentEdit1V1ArchiveUnitId) {
                unitIdParam = element.unitId ?: ""
                orIdParam = element.orId ?: ""
                break
            }
        }
    }

    /**
     * After the base class handles the bean, the hold button state is refreshed. Then, if the page
     * was opened for a specific unit or order, the complete list is requested once and inserted
     * into the form. The page size is Int.MAX_VALUE, so page 1 holds every record.
     */
    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        checkActionState()//检查是否可以保存
        if (unitIdParam.isEmpty() && orIdParam.isEmpty()) {
            return
        }

        val helper = StudentRecordDetailHelper.getInstance(this) ?: return
        val viewModel = helper.getViewModel(StudentRecordEditViewModel::class) ?: return

        val id: Int
        val key: String
        // unitIdParam takes precedence. The punch list is requested only when unitIdParam is
        // empty, which after the early return means orIdParam is non-empty. The id and key chosen
        // here tell insertCourseConsumeItem which block receives the records.
        if (unitIdParam.isEmpty()) {
            id = ID_PUNCH_TITLE
            viewModel.get1v1CoursePunchList(
                Student1v1CourseConsumeList(
                    orId = orIdParam,
                    pageNumber = 1,
                    pageSize = Int.MAX_VALUE,
                )
            )
            key = FORM_ORDER_ID_LIST
        } else {
            id = ID_CONSUME_TITLE
            viewModel.get1v1CourseConsumeList(
                Student1v1CourseConsumeList(
                    unitId = unitIdParam,
                    pageNumber = 1,
                    pageSize = Int.MAX_VALUE,
                )
            )
            key = FORM_UNIT_ID_LIST
        }
        // Both requests answer on the same archive1v1ConsumeList, and it.consume ensures a
        // delivered event is handled once. On Success with non-null data, null records become an
        // empty list, and insertCourseConsumeItem then clears the block and may re-add headers. On
        // Error, the message is shown only when it is non-empty.
        observeOnce(viewModel.archive1v1ConsumeList) {
            val result = it.consume ?: return@observeOnce
            if (result.isLoading()) {
                showLoading()
            }
            if (result is HandleResult.Success) {
                val data = result.data
                if (data != null) {
                    dismissLoading()
                    insertCourseConsumeItem(id, key, data.records ?: emptyList())
                }
            }
            if (result is HandleResult.Error) {
                val message = result.throwable.message
                if (message.isNullOrEmpty().not()) {
                    message.showToast()
                }
                dismissLoading()
            }
        }
    }


    /**
     * The statistic header must be added first. Its ID_CONSUME_TOTAL_TIME item is the anchor that
     * checkNeedAddCourseHeader later inserts headers at, and its text is refreshed on every
     * selection change.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1V1ArchiveSyllabusDetailBean) {
        //课次统计录入头部
        addCourseStatisticHeader(this, bean)
        //消耗/打卡条目录入头部
        addCourseItemHeader(this, bean)
        //反馈录入
        addFeedbackInfo(this, bean)
        //课中内容回顾
        addLessonContent(this, bean)
        //课堂表现
        addClassroomPerformance(this, bean)
        //下次课教学计划
        addNextSection(this, bean)
    }

    /**
     * The primary key is always put through putIfValid. When no consumption units are stored,
     * commitType is always 1 and studentId plus localKeyDraftCFlag are added, whatever hold is.
     * Otherwise hold=true gives commitType 0 and hold=false gives 1. The method returns true in
     * all cases, so it never blocks applying the form.
     */
    override fun canApplyForm(form: MutableMap<String, Any?>, bean: Student1V1ArchiveSyllabusDetailBean, hold: Boolean): Boolean {
        form.putIfValid(FORM_PRIMARY_KEY, bean.atilpId)
        val unitList = getValue(FORM_UNIT_ID_LIST) as? List<*>
        //1v1保存逻辑不同
        if (unitList.isNullOrEmpty()) {
            form.putIfValid("studentId", bean.studentId)
            form["commitType"] = 1 //保存
            form["localKeyDraftCFlag"] = true
        } else {
            form["commitType"] = if (hold) 0 else 1 //保存|暂存
        }

        return true
    }

    /**
     * Results other than RESULT_OK are ignored. debugRequire checks, in debug builds, that
     * requestCode is one of the two rich-text ids. The "extra_date" string extra replaces the
     * editor content. A missing intent, a missing item or a non-rich-text editor leaves the form
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        debugRequire(requestCode == ID_LESSON_CONTENT || requestCode == ID_FEEDBACK_QUESTION_ASK)
        val data = result.data ?: return
        val item = getItemById(requestCode)
        val editor = item?.editor as? StudentRecordRichTextEditor ?: return
        editor.content = data.getStringExtra("extra_date")
    }

    /**
     * 反馈录入
     */
    private fun addFeedbackInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        //反馈录入
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_feedback_last_class),
                Gravity.CENTER,
                StudentRecordUtil.defaultItemCenterTitleBound,
                false,
                null,
                StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc)),
            )
        )
        //课后作业
        titleWidthSingleEditText(
            items,
            string(R.string.student_record_feedback_homework_completion),
            "workDone",
            bean.workDone,
            isRequire = true,
            titleDivider = StudentRecordUtil.defaultDivider
        )
        //提问
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_feedback_question_ask_with_test),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                StudentRecordUtil.defaultDivider,
                null,
            )
        )
        //附件列表
        addAnnexFilesTitle(items, ID_FIRST_FILE_LIST, FORM_FIRST_FILE_LIST)
        // These annex records are tied to the upload header through parentId ID_FIRST_FILE_LIST
        // and to the form through FORM_FIRST_FILE_LIST. Those are the same id and key that the
        // header passes to uploadAnnexFile, so new uploads join this list. The rich-text item
        // below uses ID_FEEDBACK_QUESTION_ASK, which onActivityResult matches.
        setAnnexFileRecords(items, FORM_FIRST_FILE_LIST, bean.moduleOneFileList, parentId = ID_FIRST_FILE_LIST)
        //提问内容
        oneRichText(
            items,
            string(R.string.student_record_feedback_question_ask),
            string(R.string.student_record_feedback_question_ask_input_hint),
            FORM_FIRST_CONTENT,
            bean.moduleOneContent,
            id = ID_FEEDBACK_QUESTION_ASK
        )
    }

    /**
     * 下次课教学计划
     */
    private fun addNextSection(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        // This is a centred section title with the shared tinted background, built the same way as
        // the other section titles. Its homework and next-plan fields bind to the "homework" and
        // "nextTeachPlan" form keys.
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_feedback_homework_section_emphasis),
                Gravity.CENTER,
                StudentRecordUtil.defaultItemCenterTitleBound,
                false,
                null,
                StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
            )
        )
        //本次课后作业
        titleWidthSingleEditText(
            items,
            R.string.student_record_feedback_homework_current,
            R.string.student_record_feedback_homework_current_input_hint,
            "homework",
            bean.homework
        )
        //下次课重点
        titleWidthSingleEditText(
            items,
            string(R.string.student_record_feedback_next_section_emphasis),
            "nextTeachPlan",
            bean.nextTeachPlan,
            titleDivider = StudentRecordUtil.defaultDivider
        )

    }

    /**
     * 课堂表现
     */
    private fun addClassroomPerformance(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_feedback_lesson_expression),
                Gravity.CENTER,
                StudentRecordUtil.defaultItemCenterTitleBound,
                false,
                null,
                StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
            )
        )
        // The suggestion text is styled through SpannableStringUtil.setStartTextStyle with the
        // arguments 3, true and the orange colour. It is shown as a centred, non-editable line
        // above the analysis input.
        items.add(
            SingleCenterTextStudentRecord(
                SpannableStringUtil.setStartTextStyle(
                    string(R.string.student_record_feedback_lesson_expression_suggest_1v1),
                    3, true, ContextCompat.getColor(AppContext.context, R.color.app_color_e07a2d)
                ),
                StudentRecordUtil.defaultItemBound
            )
        )
        // The free text binds to FORM_STUDY_ANALYSIS and is pre-filled from bean.studyAnalysis.
        oneEditText(
            items,
            string(R.string.student_record_feedback_lesson_expression_input_hint),
            FORM_STUDY_ANALYSIS,
            bean.studyAnalysis,
            divider = StudentRecordUtil.defaultDivider
        )
    }

    /**
     * 课中内容回顾
     */
    private fun addLessonContent(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        items.add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_feedback_lesson_content),
                Gravity.CENTER,
                StudentRecordUtil.defaultItemCenterTitleBound,
                false,
                null,
                StudentRecordDetailItem.Background(getResDrawable(R.color.app_color_e1e7fc))
            )
        )
        //附件列表
        addAnnexFilesTitle(items, ID_SECOND_FILE_LIST, FORM_SECOND_FILE_LIST)
        // This is the second annex list, using ID_SECOND_FILE_LIST and FORM_SECOND_FILE_LIST, and
        // it is paired with its own upload header above. Files uploaded from that header are
        // inserted here and not into the feedback list.
        setAnnexFileRecords(items, FORM_SECOND_FILE_LIST, bean.moduleTwoFileList, parentId = ID_SECOND_FILE_LIST)
        // The id ID_LESSON_CONTENT is both the item id and the request code, which
        // onActivityResult uses to find this editor.
        oneRichText(
            items,
            string(R.string.student_record_feedback_lesson_content),
            string(R.string.common_input_format, string(R.string.student_record_feedback_lesson_content)),
            FORM_SECOND_CONTENT,
            bean.moduleTwoContent,
            id = ID_LESSON_CONTENT,
            divider = StudentRecordUtil.defaultDivider,
        )
    }

    /**
     * The upload button opens SelectLocalFileFragment and hands the chosen path to uploadAnnexFile
     * with this header's id and key, so each header feeds only its own list. Nothing happens if
     * the helper or its fragment manager is missing.
     */
    private fun addAnnexFilesTitle(items: MutableList<StudentRecordDetailItem<*>>, id: Int, key: String) {
        val record = UploadArchiveAnnexHeaderStudentRecord(
            StudentRecordUtil.defaultItemBound,
            uploadListener = addact@{
                val helper = StudentRecordDetailHelper.getInstance(this@Student1V1EditArchiveSyllabusTransition) ?: return@addact
                SelectLocalFileFragment.getFile(helper.fragmentManager ?: return@addact) { path ->
                    uploadAnnexFile(path, id, key)
                }
            }
        )
        // Giving the header the list id lets insertAnnexFileRecord and setAnnexFileRecords attach
        // file rows to it as parent.
        record.initEditId(id)
        items.add(record)
    }

    /**
     * Paths that do not exist, or that point to a directory, are rejected with a toast and never
     * uploaded. Here the one-shot observer is registered before upload1v1ArchiveRecodeFile is
     * called. Success with non-null data inserts one annex record under parentId and formKey, and
     * Error shows the message when it is non-empty.
     */
    internal fun uploadAnnexFile(path: String, parentId: Int, formKey: String) {
        val file = File(path)
        if (file.exists().not() || file.isFile.not()) {
            R.string.student_record_upload_annex_file_state_invalid.showToast()
            return
        }
        val helper = StudentRecordDetailHelper.getInstance(this) ?: return
        val viewModel = helper.getViewModel(StudentRecordEditViewModel::class) ?: return
        observeOnce(viewModel.archive1v1UploadResult) {
            val result = it.consume ?: return@observeOnce
            if (result.isLoading()) {
                showLoading()
            }
            if (result is HandleResult.Success) {
                val data = result.data
                if (data != null) {
                    dismissLoading()
                    insertAnnexFileRecord(parentId, formKey, data)
                }
            }
            if (result is HandleResult.Error) {
                val message = result.throwable.message
                if (message.isNullOrEmpty().not()) {
                    message.showToast()
                }
                dismissLoading()
            }
        }
        viewModel.upload1v1ArchiveRecodeFile(file)
    }

    /**
     * Sums the unitTime strings as BigDecimal, skipping null, empty or unparseable values, then
     * truncates to one decimal with ROUND_DOWN. For example, "1.5", "0.75" and "abc" give 2.25,
     * which becomes "2.2". A null or empty list gives "0". The result is placed into the summary
     * format with the harvest label.
     */
    private fun List<StudentArchiveSyllabusUnitBean>?.getComputeTotalTime(): String {
        val time = if (this.isNullOrEmpty()) {
            "0"
        } else {
            var total = BigDecimal.ZERO
            for (bean in this) {
                val unit = bean.unitTime
                if (unit.isNullOrEmpty()) {
                    continue
                }
                val unitTime = unit.toBigDecimalOrNull() ?: continue
                total = total.add(unitTime)
            }
            total.setScale(1, BigDecimal.ROUND_DOWN).toString()
        }
        return string(R.string.student_record_course_consume_summary_format, string(R.string.class_harvest), time)
    }

    /**
     * Returns null, not an empty list, for a null or empty input, and also for an unsupported key,
     * which additionally throws in debug builds. A missing id becomes "". For example, unitIds
     * "u1" and null under FORM_UNIT_ID_LIST map to ["u1", ""].
     */
    private fun List<StudentArchiveSyllabusUnitBean>?.toIds(formKey: String): List<String>? {
        if (this.isNullOrEmpty()) {
            return null
        }
        val useOrId = when (formKey) {
            FORM_UNIT_ID_LIST -> {
                false
            }

            FORM_ORDER_ID_LIST -> {
                true
            }

            else -> {
                "not support".throwIllegalStateExceptionInDebug()
                return null
            }
        }
        return map { (if (useOrId) it.orId else it.unitId) ?: "" }
    }

    /**
     * 课次统计录入头部
     */
    private fun addCourseStatisticHeader(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        // The initial total comes from bean.unitList. Later changes overwrite it through the
        // editor of the item with ID_CONSUME_TOTAL_TIME.
        val record = SingleCenterWrapTextStudentRecord(
            bean.unitList.getComputeTotalTime(),
            background = StudentRecordDetailItem.Background(
                ContextCompat.getDrawable(AppContext.context, R.drawable.bg_student_archive_edit_header)!!,
                StudentRecordUtil.createSymmetryBound(
                    left = StudentRecordUtil.dimen20,
                    top = AppContext.context.resources.getDimensionPixelSize(R.dimen.dp_30)
                ),
            )
        )
        // ID_CONSUME_TOTAL_TIME is attached here. That is what lets getItemById find this header
        // to refresh the total, and lets checkNeedAddCourseHeader insert headers at it.
        record.initButton(
            string(R.string.common_request_add_hint_format, string(R.string.class_harvest)),
            ID_CONSUME_TOTAL_TIME
        )
        items.add(record)
    }

    /**
     * 课次表消耗/打卡条目录入头部
     */
    private fun addCourseItemHeader(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1V1ArchiveSyllabusDetailBean) {
        // A record counts as editable-new when it is a draft or has an empty primaryKey. In that
        // case the block depends on unitIdParam and on what is already stored. A saved formal
        // record always shows the consumption block, which stays editable only while commitType is
        // 0.
        val unitList = bean.unitList
        //保存&&暂存 加载列表&填充
        if (bean.isDraft || bean.primaryKey.isEmpty()) {
            // Without a unit parameter, the block type follows the stored state. No stored
            // consumption units means punch mode, and bean.unitList is read as punch entries
            // through orId.
            if (unitIdParam.isEmpty()) {
                if (getCurrentIsDraft()) {
                    addCoursePunchHeader(items, unitList.toIds(FORM_ORDER_ID_LIST))
                    //打卡没有记录了
                    val orIdList = getValue(FORM_ORDER_ID_LIST) as? List<*>
                    if (orIdList.isNullOrEmpty()) {
                        // The punch block is kept only for a draft that has entries and where
                        // nothing has been stored yet under FORM_ORDER_ID_LIST (null, not an empty
                        // list), as on the first fill. Any other empty case shows only the
                        // consumption header, with no entries.
                        if (bean.isDraft && unitList.isNullOrEmpty().not() && orIdList == null) {
                            //说明是暂存
                        } else {
                            //不是暂存或者都没有数据，直接隐藏打卡列表
                            addCourseConsumeHeader(items, null)
                            return
                        }
                    }
                    // If FORM_ORDER_ID_LIST is still unset, addCourseItemHeaderContent seeds it
                    // from unitList. Otherwise the stored list wins over the bean.
                    addCourseItemHeaderContent(items, ID_PUNCH_TITLE, FORM_ORDER_ID_LIST, unitList)
                } else {
                    // Consumption units are already stored, so only the consumption header and
                    // entries are shown, and no punch header is added.
                    addCourseConsumeHeader(items, null)
                    addCourseItemHeaderContent(items, ID_CONSUME_TITLE, FORM_UNIT_ID_LIST, unitList)
                }
            } else {
                //第一次进来没有数据
                addCourseConsumeHeader(items, null)
                // With null data, an unset key is stored as null and the total shows "0". The
                // entries arrive later through onResult and insertCourseConsumeItem.
                addCourseItemHeaderContent(items, ID_CONSUME_TITLE, FORM_UNIT_ID_LIST, null)
            }
        } else {
            // For a saved record, commitType 0 keeps the add button and delete icons. Any other
            // value shows a plain title and entries that cannot be deleted.
            addCourseConsumeHeader(items, unitList.toIds(FORM_UNIT_ID_LIST), bean.commitType == 0)
            addCourseItemHeaderContent(items, ID_CONSUME_TITLE, FORM_UNIT_ID_LIST, unitList, bean.commitType == 0)
        }
    }

    /**
     * A list already stored under formKey takes priority over data, so re-filling keeps the
     * current selection. Only when nothing usable is stored are the value, the form ids and, on
     * the main thread, the total text seeded from data. Entries are numbered from 1, so two stored
     * beans give titles ending in 1 and 2.
     */
    private fun addCourseItemHeaderContent(
        items: MutableList<StudentRecordDetailItem<*>>, id: Int, formKey: String, data: List<StudentArchiveSyllabusUnitBean>?,
        canCourseModify: Boolean = true
    ) {
        val unitIds = getValue(formKey) as? List<StudentArchiveSyllabusUnitBean> ?: run {
            putValue(formKey, data)
            putForm(formKey, data.toIds(formKey))
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val item = getItemById(ID_CONSUME_TOTAL_TIME, false)
                item?.editor?.setText(data.getComputeTotalTime())
            }
            data
        }

        unitIds?.forEachIndexed { index, bean ->
            addCourseConsumeItem(
                items = items,
                index = index + 1,
                formKey = formKey,
                item = bean,
                belongId = id,
                isEditable = canCourseModify
            )
        }
    }

    /**
     * An editable header becomes a title button with an add action. A non-editable header is a
     * plain title, and its ids are written with putFormIfAbsent instead of putForm.
     */
    private fun addCourseConsumeHeader(items: MutableList<StudentRecordDetailItem<*>>, formValue: List<String>?, isEditable: Boolean = true) {
        if (isEditable) {
            addCourseConsumeHeader(
                items, string(R.string.common_information_format, string(R.string.class_harvest)), string(R.string.student_record_archive_add_punched),
                ID_CONSUME_TITLE, FORM_UNIT_ID_LIST, formValue
            )
        } else {
            items.add(
                SingleTitleStudentRecordDetailItem(
                    string(R.string.common_information_format, string(R.string.class_harvest)),
                    Gravity.START,
                    StudentRecordUtil.defaultItemTitleBound,
                    false,
                    null,
                    null
                )
            )
            putFormIfAbsent(FORM_UNIT_ID_LIST, formValue)
        }
    }

    /**
     * This is the punch counterpart of the consumption header. It uses ID_PUNCH_TITLE and
     * FORM_ORDER_ID_LIST, so entries and dialog results go to the punch block.
     */
    private fun addCoursePunchHeader(items: MutableList<StudentRecordDetailItem<*>>, formValue: List<String>?) {
        addCourseConsumeHeader(
            items, string(R.string.student_record_1v1_punch_info), string(R.string.student_record_archive_add_punch),
            ID_PUNCH_TITLE, FORM_ORDER_ID_LIST, formValue
        )
    }

    /**
     * formKeyValues binds formKey to formValue for this header. The add text is disabled only for
     * the consumption key when the page was opened with a unit id.
     */
    private fun addCourseConsumeHeader(
        items: MutableList<StudentRecordDetailItem<*>>, title: CharSequence, content: CharSequence,
        id: Int, formKey: String, formValue: List<String>?
    ) {
        //如果是从消耗列表进入的就不可以添加消耗列表了
        val isDisabled = formKey == FORM_UNIT_ID_LIST && unitIdParam.isNotEmpty()
        items.titleButton(
            title,
            content,
            bound = StudentRecordUtil.defaultItemTitleLFBound,
            hint = string(R.string.common_request_add_hint_format, title),
            enableText = !isDisabled,
            id = id,
            formKeyValues = *arrayOf(formKey to formValue),
        ) {
            // The dialog opens in punch mode when formKey is FORM_ORDER_ID_LIST and receives the
            // current form ids as the existing selection. Its result replaces the whole block
            // through insertCourseConsumeItem. Nothing opens if the helper or its fragment manager
            // is missing.
            val helper = StudentRecordDetailHelper.getInstance(this@Student1V1EditArchiveSyllabusTransition) ?: return@titleButton
            Student1v1ConsumeSelectDialog.show(
                currentBean?.studentId ?: "",
                helper.fragmentManager ?: return@titleButton,
                formKey == FORM_ORDER_ID_LIST,
                getFormValue(formKey) as? List<String>
            ) { data ->
                insertCourseConsumeItem(id, formKey, data)
            }
        }
    }

    /**
     * 插入课次消费记录
     */
    internal fun insertCourseConsumeItem(belongId: Int, formKey: String, data: List<StudentArchiveSyllabusUnitBean>) {
        // The new list replaces the stored beans and the id list under formKey. An empty list
        // writes null ids, because toIds returns null for it.
        putValue(formKey, data)
        putForm(formKey, data.toIds(formKey))
        // The total text is refreshed only on the main thread. On any other thread the value and
        // form ids are still stored, but the displayed total is left unchanged.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val item = getItemById(ID_CONSUME_TOTAL_TIME, false)
            item?.editor?.setText(data.getComputeTotalTime())
        }
        // The old child rows under belongId are cleared first, so a new selection replaces the old
        // entries instead of being appended to them.
        removeAllChildSequence(belongId)
        checkActionState()

        // An empty selection ends here, after possibly re-adding missing headers. In that case the
        // other block is not removed.
        if (data.isEmpty()) {
            checkNeedAddCourseHeader()
            return
        }
        //消耗与打卡记录互斥，删除另一类记录
        if (belongId == ID_CONSUME_TITLE) {
            removeItemSequence(ID_PUNCH_TITLE)
        } else if (belongId == ID_PUNCH_TITLE) {
            removeItemSequence(ID_CONSUME_TITLE)
        } else {
            "not found".throwIllegalStateExceptionInDebug()
        }

        // The entries are built into a separate list and inserted under belongId in one call. They
        // are always editable here.
        val list = ArrayList<StudentRecordDetailItem<*>>(data.size)
        data.forEachIndexed { index, bean ->
            addCourseConsumeItem(
                items = list,
                index = index + 1,
                formKey = formKey,
                item = bean,
                belongId = belongId,
                isEditable = true
            )
        }
        insertItemSequence(belongId, list)
    }

    /**
     * Each entry is a title row with a fresh id from getGenericDefaultId, followed by detail rows
     * whose parentId is that id, which groups them under the title. The title editor also receives
     * belongId, and removeCourseItems compares the editors' parentId to renumber a single block.
     */
    private fun addCourseConsumeItem(
        items: MutableList<StudentRecordDetailItem<*>>, index: Int, formKey: String, item: StudentArchiveSyllabusUnitBean,
        belongId: Int, isEditable: Boolean = true
    ) {
        val id = getGenericDefaultId()
        val titleItem = SingleTitleContentStudentRecordDetailItem(
            StringBuilder(getSubTitle(formKey)).append(index).toString(),
            "",
            if (isEditable) {
                createCompoundDrawables(right = R.drawable.ic_delete_888888_20dp)
            } else {
                null
            },
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The delete action and the delete icon above are both present only when the entry is
        // editable. Otherwise the title row does nothing on click.
        val onDeleteClick: (IStudentRecordEditor.() -> Unit)? = if (isEditable) {
            { removeCourseItems(this, formKey, item) }
        } else {
            null
        }
        titleItem.initEditor(StudentRecordTitleTextClickableEditor(id, belongId, clickListener = onDeleteClick))
        items.add(titleItem)

        //上课时间
        val timeItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_basic_info_time),
            StringBuilder().append(item.schDate ?: "").append(' ').append(item.startTime.ifNullOrEmpty("??")).append('-')
                .append(item.endTime.ifNullOrEmpty("??")).append(" · ").append(item.unitTime.ifNullOrEmpty("??")).append('h').toString(),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // The time text is built as date, start-end, " · ", hours and "h". For example, startTime
        // "09:00", endTime "10:30" and unitTime "1.5" give "<schDate> 09:00-10:30 · 1.5h", and any
        // missing piece becomes "??".
        timeItem.initEditId(parentId = id)
        items.add(timeItem)
        //上课校区
        val campusItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.common_campus),
            item.campusName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        campusItem.initEditId(parentId = id)
        items.add(campusItem)
        //上课科目
        val courseItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.common_course),
            StringBuilder().append(item.courseEducationalContent ?: "").append(item.gradeIndexContent ?: "")
                .append('·').append(item.subName.ifNullOrEmpty("--")).toString(),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        // Education content and grade are joined with no separator, then "·" and the subject. A
        // missing subject shows as "--", while missing content or grade is simply left out.
        courseItem.initEditId(parentId = id)
        items.add(courseItem)
        //消耗订单号
        val orderItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.common_order),
            SpannableStringUtil.setTextStyle(item.payCode.ifNullOrEmpty("--"), color = getResColor(R.color.app_color_638cfe)),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        orderItem.initEditId(parentId = id)
        items.add(orderItem)
        //老师
        val teacherItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.common_teacher),
            item.teacherName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        teacherItem.initEditId(parentId = id)
        items.add(teacherItem)
        //销售
        val customerItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_customer),
            item.manageName.ifNullOrEmpty("--"),
            null,
            0,
            false,
            StudentRecordUtil.defaultItemBound,
            null,
            null
        )
        customerItem.initEditId(parentId = id)
        items.add(customerItem)
        //图片描述
        val picList = item.unitPhotoList
        // The picture row is added only when photos exist. Tapping a photo opens a preview at that
        // position, but only if the helper has an attached activity.
        if (!picList.isNullOrEmpty()) {
            val pictureItem = PictureTextStudentRecordDetailItem(
                string(R.string.common_description_picture),
                picList,
                StudentRecordUtil.defaultItemBound,
                onClickListener = { position, data ->
                    val activity = StudentRecordDetailHelper.getInstance(this)?.attachActivity
                    if (activity != null) {
                        PictureSelectorHelper.startActivityPreview(activity, data, position)
                    }
                },
            )
            pictureItem.initEditId(parentId = id)
            items.add(pictureItem)
        }
    }

    /**
     * Returns true only for the consumption key, when exactly one entry is stored and the record
     * is saved and not a draft. In that state the last consumption entry cannot be deleted: with
     * one entry the delete is blocked with a toast, and with two it is allowed.
     */
    private fun getInterceptRemoveCourseItem(key: String): Boolean {
        if (key != FORM_UNIT_ID_LIST) {
            return false
        }
        val value = (getValue(key) as? List<*>) ?: return false
        if (value.isEmpty()) {
            return false
        }
        if (value.size > 1) {
            return false
        }
        val bean = currentBean ?: return false
        val isEdit = bean.isDraft.not() && bean.primaryKey.isNotEmpty()
        return isEdit
    }

    /**
     * The stored list is updated first, then the entry's rows are removed, then the remaining
     * entries in the same block are renumbered. If no entry remains, the headers are restored and
     * the hold button is rechecked.
     */
    private fun removeCourseItems(editor: IStudentRecordEditor, formKey: String, item: StudentArchiveSyllabusUnitBean) {
        if (getInterceptRemoveCourseItem(formKey)) {
            R.string.student_record_require_least_one.showToast()
            return
        }
        val data = getCurrentCourseRecordList(formKey)
        var needAddHeader = true
        // A mutable stored list is edited in place, and any other list is copied first. In both
        // cases remove takes out the first equal bean. A null or empty stored list is left
        // untouched, but the rows are still removed below.
        if (data is MutableList<StudentArchiveSyllabusUnitBean>) {
            data.remove(item)
            putValue(formKey, data)
            putForm(formKey, data.toIds(formKey))

            if (Looper.getMainLooper() == Looper.myLooper()) {
                val totalItem = getItemById(ID_CONSUME_TOTAL_TIME, false)
                totalItem?.editor?.setText(data.getComputeTotalTime())
            }
        } else if (!data.isNullOrEmpty()) {
            val list = data.toMutableList()
            list.remove(item)
            putValue(formKey, list)
            putForm(formKey, list.toIds(formKey))

            if (Looper.getMainLooper() == Looper.myLooper()) {
                val totalItem = getItemById(ID_CONSUME_TOTAL_TIME, false)
                totalItem?.editor?.setText(list.getComputeTotalTime())
            }
        }

        // This removes the deleted entry's rows from the displayed list before renumbering, so the
        // loop below sees only the entries that remain.
        removeSequence(editor, false)

        // If the helper is not a StudentRecordEditorHelper or has no items, the method returns
        // early, so no renumbering or header check takes place.
        val items = (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper)?.itemData
        if (items.isNullOrEmpty()) {
            return
        }
        //更新的时候修改序号,如果没有序号抬头，则说明没有数据了，添加头部
        val title = getSubTitle(formKey)
        var index = 0
        val parentId = editor.parentId
        // Only title editors that share the deleted entry's parentId are renumbered, in list
        // order. For example, deleting entry 2 of three turns the titles 1 and 3 into 1 and 2.
        for (any in items) {
            val ed = any.editor ?: continue
            if (ed.parentId != parentId || ed !is StudentRecordTitleTextClickableEditor) {
                continue
            }
            ed.setTitle(StringBuilder(title).append(++index).toString())
            needAddHeader = false
        }

        // When no title editor was found, the block is empty. checkActionState is called only in
        // this case.
        if (needAddHeader) {
            checkNeedAddCourseHeader()
            checkActionState()//检查是否可以操作按钮
        }
    }

    /**
     * 检查是否需要添加头部
     */
    private fun checkNeedAddCourseHeader() {
        // This does nothing when the page was opened from a unit id or the record is saved formal.
        // It requires currentBean to be non-null, since it uses !!. Each missing header is created
        // separately and inserted at ID_CONSUME_TOTAL_TIME with no ids.
        if (unitIdParam.isNotEmpty()) {
            return
        }
        val bean = currentBean!!
        //已保存的正式记录不添加头部
        if ((bean.isDraft || bean.primaryKey.isEmpty()).not()) {
            return
        }
        if (getItemById(ID_CONSUME_TITLE) == null) {
            val list = ArrayList<StudentRecordDetailItem<*>>()
            addCourseConsumeHeader(list, null)
            val helper = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper
            helper?.insert(ID_CONSUME_TOTAL_TIME, list, false)
        }
        if (getItemById(ID_PUNCH_TITLE) == null) {
            val list = ArrayList<StudentRecordDetailItem<*>>()
            addCoursePunchHeader(list, null)
            val helper = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper
            helper?.insert(ID_CONSUME_TOTAL_TIME, list, false)
        }
    }

    /**
     * Sets the visibility of the hold button. Without a unit parameter, on a draft or unsaved
     * record, the button is hidden while no consumption units are stored. In every other case it
     * is hidden when commitType is non-null and not 0. currentBean must be non-null.
     */
    private fun checkActionState() {
        val helper = (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper) ?: return
        val action = helper.action ?: return
        //未保存隐藏暂存按钮
        val hide = if (unitIdParam.isEmpty() && currentBean!!.let { (it.primaryKey.isNotEmpty() && it.isDraft.not()).not() }) {
            (getValue(FORM_UNIT_ID_LIST) as? List<*>).isNullOrEmpty()
        } else {
            val commitType = currentBean!!.commitType
            commitType != null && commitType != 0
        }
        action.holdAction.visibility = if (hide) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The form field named by FORM_PRIMARY_KEY is the same one canApplyForm fills from
     * bean.atilpId.
     */
    override fun getModifyPrimaryKey(): String {
        return FORM_PRIMARY_KEY
    }
}
