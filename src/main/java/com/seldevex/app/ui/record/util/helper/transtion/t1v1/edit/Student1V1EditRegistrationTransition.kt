/*
 * Builds the editable form for a one-to-one student registration record and sends the edited
 * values to be saved. fill lays out four sections in order: basic information, scores, guardian
 * information and study analysis. The school, grade/class and guardian rows depend on each other:
 * choosing a school resets the grade/class, and grade/class cannot be picked until a school id
 * exists. A flag kept through putValue decides whether the second guardian block is shown. Before
 * saving, canApplyForm adds the record identifiers to the form, then applyForm saves it and opens
 * a parent-signature share dialog with the URL returned.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.text.InputType
import android.text.SpannableString
import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SelectMarketSchoolGradeClassResult
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1RegistrationDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextSize
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentParentSignatureShareDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolGradeClassDialog
import com.seldevex.app.ui.record.util.DatePicker
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.addDateSelectItem
import com.seldevex.app.ui.record.util.addExamTypeItem
import com.seldevex.app.ui.record.util.addExamWayItem
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.phoneCode
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.title
import com.seldevex.app.ui.record.util.titleWidthSingleEditText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.vm.StudentRecordEditSaveViewModel
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import java.util.Calendar

// 一对一信息修改
open class Student1V1EditRegistrationTransition :
    BaseStudentRecordEditorTransition<Student1v1RegistrationDetailBean>() {

    /**
     * Item ids are taken from StudentRecordEditUtil.createId once, when the companion is
     * initialized. The FORM_KEY_* strings are the field names the form values are stored and
     * submitted under.
     */
    companion object {
        /**
         * The key the edited record is identified by; canApplyForm puts it into the form and
         * getModifyPrimaryKey returns it.
         */
        private const val FORM_KEY_PRIMARY_KEY = "acsiId"

        // 基本信息相关
        val ID_SCHOOL = StudentRecordEditUtil.createId
        /**
         * The school row carries both of these values on the ID_SCHOOL item, so the id and display
         * name are read back from one editor.
         */
        const val FORM_KEY_SCHOOL_ID = "schId"
        const val FORM_KEY_SCHOOL_NAME = "schoolName"
        const val FORM_KEY_BIRTHDAY = "studentBirthday"
        /**
         * Id of the school nature row, which onSchoolSelect fills from the chosen school.
         */
        val ID_SCHOOL_NATURE = StudentRecordEditUtil.createId
        const val FORM_KEY_SCHOOL_NATURE = "schoolNature"
        /**
         * Id of the combined grade/class row; onSchoolSelect clears it through this id.
         */
        val ID_GRADE_CLASS = StudentRecordEditUtil.createId
        const val FORM_KEY_GRADE_ID = "gradeId"
        const val FORM_KEY_GRADE_NAME = "gradeName"
        const val FORM_KEY_CLASS_ID = "classId"
        const val FORM_KEY_CLASS_NAME = "className"


        // 家长监护信息
        val ID_GUARDIAN_INFO_FIRST = StudentRecordEditUtil.createId
        /**
         * Flag key for keeping the second guardian block visible when the form is rebuilt, even if
         * all its fields are empty.
         */
        val ID_GUARDIAN_INFO_SECOND = StudentRecordEditUtil.createId
        const val KEY_GUARDIAN_INFO_SECOND = "key_second_guardian_info"
    }

    /**
     * The order of these calls is the order the sections appear on screen.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1RegistrationDetailBean) {
        // 基本信息
        addBasicInfo(bean)
        // 成绩信息
        addScoreInfo(bean)
        // 家长监护信息
        addGuardianInfo(bean)
        // 学情分析
        addAnalyseInfo(bean)
    }


    // 基本信息
    protected fun MutableList<StudentRecordDetailItem<*>>.addBasicInfo(bean: Student1v1RegistrationDetailBean) {
        // One bound shared by every plain row in the basic section, so they line up.
        val itemBound = StudentRecordUtil.defaultItemBound

        // 基本信息
        add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_basic_information_title),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound
            )
        )
        // 学生姓名
        add(
            SingleTitleContentStudentRecordDetailItem(
                string(R.string.student_record_basic_info_name),
                bean.studentName.orEmpty(), bound = itemBound
            )
        )
        // 注册号码
        add(
            SingleTitleContentStudentRecordDetailItem(
                string(R.string.student_record_basic_info_register_number),
                bean.studentCode.orEmpty(), bound = itemBound
            )
        )
        // 性别
        add(
            SingleTitleContentStudentRecordDetailItem(
                string(R.string.student_record_basic_info_sex),
                StudentRecordUtil.parseSexName(bean.studentSex), bound = itemBound
            )
        )
        // 生日
        addDateSelectItem(
            this,
            string(R.string.student_record_basic_info_birthday),
            FORM_KEY_BIRTHDAY,
            bean.studentBirthday,
            "yyyy/MM/dd",
            "yyyy-MM-dd",
            type = DatePicker.YMD,
            isRequire = false,
            endCalendar = Calendar.getInstance()
        )
        // 就读学校
        val clickListener: IStudentRecordEditor.() -> Unit = {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditRegistrationTransition)
                ?.fragmentManager?.let { fm ->
                    StudentRecordSchoolDialog.show(fm) { data ->
                        onSchoolSelect(data)
                    }
                }
        }
        // Required school row. A red asterisk is appended to the label with 2dp spacing. Tapping
        // it opens the school picker, and the chosen school comes back through onSchoolSelect.
        horClickText(
            this,
            SpannableStringUtil.appendDrawable(
                string(R.string.student_record_basic_info_school),
                getResDrawable(R.drawable.ic_asterisk_fd5516_12dp),
                getResDimen(R.dimen.dp_2)
            ),
            string(R.string.student_record_basic_info_school_select_hint),
            ID_SCHOOL,
            formKeyValue = *arrayOf(
                FORM_KEY_SCHOOL_NAME to bean.schoolName,
                FORM_KEY_SCHOOL_ID to bean.schId,
            ),
            isRequire = true,
            clickListener = clickListener
        )
        // 学校性质
        horClickText(
            this,
            SpannableStringUtil.appendDrawable(
                string(R.string.append_promotion_code_basic_information_study_stage),
                getResDrawable(R.drawable.ic_asterisk_fd5516_12dp),
                getResDimen(R.dimen.dp_2)
            ),
            string(R.string.student_record_basic_info_school_nature_hint),
            ID_SCHOOL_NATURE,
            formKey = FORM_KEY_SCHOOL_NATURE,
            formValue = bean.schoolNature,
            viewValue = bean.schoolNatureContent,
            isRequire = true)
        // 年级班级, 未选择学校时先选择学校
        val gradeClassClick: IStudentRecordEditor.() -> Unit = {
            val schoolId = getAttachFormValueString(ID_SCHOOL, FORM_KEY_SCHOOL_ID)
            if (schoolId.isNullOrEmpty()) {
                // With no school id yet, the tap opens the school picker instead, because grades
                // and classes are listed per school.
                clickListener(this)
            } else {
                // The currently held grade and class ids are passed so the dialog can preselect
                // them.
                StudentRecordDetailHelper.getInstance(this@Student1V1EditRegistrationTransition)
                    ?.fragmentManager?.let { fm ->
                        StudentRecordSchoolGradeClassDialog.show(
                            schoolId,
                            fm,
                            getAttachFormValueString(this, FORM_KEY_GRADE_ID),
                            getAttachFormValueString(this, FORM_KEY_CLASS_ID),
                        ) { data ->
                            onClassSelected(data)
                        }
                    }
            }
        }
        // The grade/class text shows a stored FORM_KEY_GRADE_NAME value when one exists, otherwise
        // the bean's grade name and class name joined with no separator. For example, "Grade 7"
        // and "Class 2" give "Grade 7Class 2".
        add(
            SingleTitleContentStudentRecordDetailItem(
                SpannableStringUtil.appendDrawable(
                    string(R.string.student_record_basic_info_grade_classroom),
                    getResDrawable(R.drawable.ic_asterisk_fd5516_12dp),
                    getResDimen(R.dimen.dp_2)
                ),
                getValueOrDefault(
                    FORM_KEY_GRADE_NAME,
                    bean.gradeName.orEmpty() + bean.className.orEmpty()
                ),
                createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
                bound = itemBound
            ).apply {
                // All four grade/class values are attached to this row, which lets
                // cleanEditorData(ID_GRADE_CLASS) reset them together.
                initButton(
                    string(R.string.common_select_hint_format, string(R.string.student_record_basic_info_grade_classroom)),
                    ID_GRADE_CLASS,
                    isRequire = true,
                    formKeyValues = *arrayOf(
                        FORM_KEY_GRADE_ID to bean.gradeId,
                        FORM_KEY_GRADE_NAME to bean.gradeName,
                        FORM_KEY_CLASS_ID to bean.classId,
                        FORM_KEY_CLASS_NAME to bean.className,
                    ),
                    clickListener = gradeClassClick
                )
            }
        )
    }

    /**
     * Writes the chosen school's name and id into the school row and its nature into the nature
     * row. Each row is updated only if it is found; the false argument is passed to getItemById as
     * shown.
     */
    protected open fun IStudentRecordEditor.onSchoolSelect(data: StudentRecordSchoolItemBean) {
        getItemById(ID_SCHOOL, false)?.editor?.let { editor ->
            editor.setTextWithFormValue(
                data.schoolName,
                field = FORM_KEY_SCHOOL_NAME
            )
            // The id is stored as a form value only, with no visible text; gradeClassClick reads
            // it back via getAttachFormValueString.
            editor.putFormValue(FORM_KEY_SCHOOL_ID, data.schId)
        }
        // The nature text shown and the nature value submitted are set together, so the two cannot
        // drift apart.
        getItemById(ID_SCHOOL_NATURE, false)?.editor?.let { editor ->
            editor.setTextWithFormValue(
                data.schoolNatureContent,
                field = FORM_KEY_SCHOOL_NATURE,
                value = data.schoolNature
            )
        }
        // 清空年级班级编辑数据
        cleanEditorData(ID_GRADE_CLASS)
    }

    /**
     * Shows grade name plus class name as one string, but stores the four ids and names as
     * separate form values. The display value is written through setValue under the same key
     * string used for the grade name form value.
     */
    protected open fun IStudentRecordEditor.onClassSelected(data: SelectMarketSchoolGradeClassResult) {
        // This stored value is what getValueOrDefault in addBasicInfo reads when the list is
        // rebuilt.
        setValue(
            this,
            FORM_KEY_GRADE_NAME,
            (data.gradeName + data.className)
        )
        // These four form values overwrite the bean values attached in initButton.
        putFormValue(FORM_KEY_GRADE_ID, data.gradeId)
        putFormValue(FORM_KEY_GRADE_NAME, data.gradeName)
        putFormValue(FORM_KEY_CLASS_ID, data.classId)
        putFormValue(FORM_KEY_CLASS_NAME, data.className)
    }

    // 成绩信息
    protected fun MutableList<StudentRecordDetailItem<*>>.addScoreInfo(bean: Student1v1RegistrationDetailBean) {
        // Header for the score section, separated from the previous section by the default
        // divider.
        add(
            SingleTitleStudentRecordDetailItem(
                string(R.string.student_record_score_information_create_hint),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                divider = StudentRecordUtil.defaultDivider,
            )
        )
        // Each subject's form key equals the bean property name it is seeded from.
        addScoreInfo(R.string.student_record_subject_chinese, bean.chineseScore, "chineseScore")
        addScoreInfo(R.string.student_record_subject_math, bean.mathScore, "mathScore")
        addScoreInfo(R.string.student_record_subject_english, bean.englishScore, "englishScore")
        addScoreInfo(R.string.student_record_subject_chemistry, bean.chemistryScore, "chemistryScore")
        addScoreInfo(R.string.student_record_subject_physics, bean.physicsScore, "physicsScore")
        addScoreInfo(R.string.student_record_subject_history, bean.historyScore, "historyScore")
        addScoreInfo(R.string.student_record_subject_biology, bean.biologyScore, "biologyScore")
        addScoreInfo(R.string.student_record_subject_geography, bean.geographyScore, "geographyScore")
        addScoreInfo(R.string.student_record_subject_political, bean.politicalScore, "politicalScore")
        // 班级排名
        horTitleAndEdit(
            this,
            R.string.student_record_class_ranking,
            R.string.student_record_class_ranking_input_hint,
            "classRank",
            bean.classRank
        )
        // 系部排名
        horTitleAndEdit(
            this,
            R.string.student_record_division_ranking,
            R.string.student_record_division_ranking_input_hint,
            "departmentRank",
            bean.departmentRank,
            maxLength = 6
        )
        // 近期考试类型
        addExamTypeItem(
            this,
            "examType",
            bean.examType,
            bean.examTypeContent,
            false
        )
        // 近期考试方式
        addExamWayItem(
            this,
            "examWay",
            bean.examWay,
            bean.examWayContent,
            false
        )
    }

    /**
     * Private overload, distinct from the section builder, for one score row. The input type
     * combines the class and flag bits, so the keyboard is numeric and allows a decimal point.
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addScoreInfo(title: Int, score: String?, formKey: String) {
        horTitleAndEdit(
            this,
            title,
            R.string.student_record_basic_examination_score_input_hint,
            formKey,
            score,
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        )
    }

    // 家长监护信息
    protected fun MutableList<StudentRecordDetailItem<*>>.addGuardianInfo(bean: Student1v1RegistrationDetailBean) {
        // The section title carries an "add" button. addTextSize(0, 1, 0.8f) shrinks only the
        // first character of its label to 80% size.
        titleButton(
            string(R.string.student_record_guardian_information),
            SpannableString(string(R.string.student_operation_addition_record_guardian)).addTextSize(
                0,
                1,
                textSizeRate = 0.8f
            ),
            divider = StudentRecordUtil.defaultDivider,
        ) {
            // Adds the second guardian only while none exists, so repeated taps cannot create
            // duplicates. The new block is built without values and inserted through the editor
            // helper, relative to the first guardian's id.
            if (itemCount(ID_GUARDIAN_INFO_SECOND) < 1) {
                val items = mutableListOf<StudentRecordDetailItem<*>>()
                items.addGuardianItem(ID_GUARDIAN_INFO_SECOND)
                (StudentRecordDetailHelper.getInstance(this@Student1V1EditRegistrationTransition) as? StudentRecordEditorHelper)
                    ?.insert(ID_GUARDIAN_INFO_FIRST, items, true)
            }
        }
        // 第一家长监护信息
        addGuardianItem(
            ID_GUARDIAN_INFO_FIRST,
            bean.parentFirstName,
            bean.parentFirstOrganization,
            bean.parentFirstRole,
            bean.parentFirstWeChat,
            bean.parentFirstPhone,
        )
        // 第二家长监护信息
        val list = arrayOf(
            bean.parentSecondName,
            bean.parentSecondOrganization,
            bean.parentSecondRole,
            bean.parentSecondWeChat,
            bean.parentSecondPhone
        )
        // The second guardian is shown at build time if any of its five fields has text, or if the
        // flag was set earlier in this editing session.
        val any = list.any { !it.isNullOrEmpty() }
        if (any || hasSecondGuardianInfo) {
            addGuardianItem(ID_GUARDIAN_INFO_SECOND, *list)
        }
    }

    /**
     * Backed by the editor's value store rather than a field, so it survives a rebuild of the item
     * list. Only a stored true reads as true; a missing value reads as false. Setting false
     * removes the key instead of storing false.
     */
    private var hasSecondGuardianInfo: Boolean
        get() {
            return getValue(KEY_GUARDIAN_INFO_SECOND) == true
        }
        set(value) {
            if (value) {
                putValue(KEY_GUARDIAN_INFO_SECOND, true)
            } else {
                removeValue(KEY_GUARDIAN_INFO_SECOND)
            }
        }

    /**
     * Any id other than the first guardian's is treated as the second guardian. The values are
     * positional: name, organization, role, WeChat, phone. For example, "Second" builds keys such
     * as "parentSecondName" and "parentSecondPhone".
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addGuardianItem(itemId: Int, vararg values: String?) {
        val formKeyDesc: String
        val guardianIndex: Int
        if (itemId == ID_GUARDIAN_INFO_FIRST) {
            formKeyDesc = "First"
            guardianIndex = 1
        } else {
            formKeyDesc = "Second"
            guardianIndex = 2
        }
        // The header label is the formatted title with the guardian's number, drawn in grey. Only
        // the second guardian gets a delete icon on the right.
        val guardianItem = SingleTitleContentStudentRecordDetailItem(
            SpannableStringUtil.setTextStyle(
                string(R.string.student_record_guardian_info_title_format, guardianIndex),
                null,
                getResColor(R.color.app_color_888888)
            ),
            "",
            if (itemId == ID_GUARDIAN_INFO_SECOND) {
                createCompoundDrawables(right = R.drawable.ic_delete_888888_20dp)
            } else {
                null
            },
            bound = StudentRecordUtil.defaultItemBound
        )
        // 第二监护人可删除
        val itemClick: (IStudentRecordEditor.() -> Unit)? = if (itemId == ID_GUARDIAN_INFO_SECOND) {
            // Building the second guardian block sets the flag as a side effect, so it keeps
            // showing after a rebuild until it is deleted.
            hasSecondGuardianInfo = true
            // Deleting clears the flag first and then removes the item sequence, so a later
            // rebuild does not bring the block back.
            val removeGuardian: IStudentRecordEditor.() -> Unit = {
                hasSecondGuardianInfo = false
                removeSequence()
            }
            removeGuardian
        } else {
            null
        }
        // The first guardian gets no click listener, so it cannot be removed.
        guardianItem.initButton(
            id = itemId,
            clickListener = itemClick
        )
        // The header is added before its fields, and each field gets parentId = itemId, grouping
        // them under the header.
        add(guardianItem)
        // 监护人姓名
        horTitleAndEdit(
            this,
            R.string.student_record_basic_info_name,
            R.string.student_record_basic_info_name_input_hint,
            "parent$formKeyDesc" + "Name",
            values.getOrNull(0),
            parentId = itemId
        )
        // 监护人工作
        horTitleAndEdit(
            this,
            R.string.student_record_guardian_info_work,
            R.string.student_record_guardian_info_work_input_hint,
            "parent$formKeyDesc" + "Organization",
            values.getOrNull(1),
            parentId = itemId
        )
        // 监护人职务
        horTitleAndEdit(
            this,
            R.string.student_record_guardian_info_job,
            R.string.student_record_guardian_info_job_input_hint,
            "parent$formKeyDesc" + "Role",
            values.getOrNull(2),
            parentId = itemId
        )
        // 监护人微信
        horTitleAndEdit(
            this,
            R.string.student_record_guardian_info_wechat,
            R.string.student_record_guardian_info_wechat_input_hint,
            "parent$formKeyDesc" + "WeChat",
            values.getOrNull(3),
            parentId = itemId
        )
        // 监护人手机号
        phoneCode(
            this,
            "parent$formKeyDesc" + "Phone",
            values.getOrNull(4),
            parentId = itemId,
            clickListener = { _, phone, callback ->
                sendPhoneCode(phone, callback)
            },
            onCodeComplete = { _, phoneAndCode, callback ->
                verifyPhoneCode(phoneAndCode, callback)
            }
        )
    }

    // 获取验证码
    private fun sendPhoneCode(phone: String, callback: (HandleResult<*>) -> Unit) {
        // If the helper or view model is missing, the function returns before observing or
        // requesting, and the callback is never called.
        val model = StudentRecordDetailHelper.getInstance(this)?.getViewModel(
            StudentRecordRegistrationViewModel::class
        ) as StudentRecordRegistrationViewModel? ?: return
        // The observer is attached before the request is sent. Every consumed result, including
        // errors, is passed to the caller's callback before any toast.
        singleObserve(model.phoneMessageCodeResult) {
            it.consume?.let {
                callback(it)

                // On success the server message is shown if it is non-empty, otherwise the default
                // success text. A success with null data shows nothing.
                if (it is HandleResult.Success) {
                    val result = it.data
                    if (result != null) {
                        showToast(
                            result.msg.takeIf { it.isNullOrEmpty().not() } ?: string(
                                R.string.verification_code_success
                            )
                        )
                    }
                }
                if (it is HandleResult.Error) {
                    it.throwable.toastMessage()
                }
            }
        }
        // Triggers the request whose result the observer above handles.
        model.getPhoneMessageCode(phone)
    }

    // 校验验证码
    private fun verifyPhoneCode(
        phoneAndCode: Pair<String, String>,
        callback: (HandleResult<Boolean>) -> Unit
    ) {
        // Same lookup as sendPhoneCode: without the view model, verification silently does
        // nothing.
        val model = StudentRecordDetailHelper.getInstance(this)?.getViewModel(
            StudentRecordRegistrationViewModel::class
        ) as StudentRecordRegistrationViewModel? ?: return
        // Forwards each verification result to the caller, and drives the loading indicator and
        // toasts from the same result.
        singleObserve(model.phoneMessageCodeVerifyResult) {
            it.consume?.let { it ->
                callback(it)

                // Loading is shown on the loading state and dismissed on error or on a success
                // carrying a value.
                if (it.isLoading()) {
                    showLoading()
                }
                if (it is HandleResult.Error) {
                    it.throwable.toastMessage()
                    dismissLoading()
                }
                // The Boolean data tells whether the code matched: true shows the success toast,
                // false shows the wrong-code toast.
                if (it is HandleResult.Success) {
                    val result = it.data
                    if (result != null) {
                        if (result) {
                            showToast(R.string.common_verify_status_success)
                        } else {
                            showToast(R.string.common_send_verification_code_verify_wrong)
                        }
                        dismissLoading()
                    }
                }
            }
        }
        // The pair holds the phone number first and the code second, in the order the view model
        // takes them.
        model.checkPhoneMessageCode(
            phoneAndCode.first, phoneAndCode.second
        )
    }

    // 学情分析
    protected fun MutableList<StudentRecordDetailItem<*>>.addAnalyseInfo(bean: Student1v1RegistrationDetailBean) {
        // Last section: a 6 to 8 line free-text box that uses the last-item bound to close the
        // list.
        titleWidthSingleEditText(
            this,
            R.string.student_record_study_analyze_situation,
            R.string.student_record_study_analyze_situation_input_hint,
            "studyAnalysis",
            bean.studyAnalysis.orEmpty(),
            minLine = 6,
            maxLine = 8,
            titleDivider = StudentRecordUtil.defaultDivider,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Adds the record identity fields from the bean, which the editable rows do not supply. The
     * birthday is re-run through dateFormatTry with the same input and output pattern. The method
     * always returns true, so it never blocks the save.
     */
    override fun canApplyForm(form: MutableMap<String, Any?>, bean: Student1v1RegistrationDetailBean, hold: Boolean): Boolean {
        // The primary key goes into the form under the same name getModifyPrimaryKey reports.
        form.putIfValid(FORM_KEY_PRIMARY_KEY, bean.acsiId)
        form.putIfValid("studentId", bean.studentId)
        form.putIfValid("studentName", bean.studentName)
        form.putIfValid("studentSex", bean.studentSex)
        // Only an existing form birthday is reformatted; a missing one passes null to putIfValid.
        form.putIfValid(
            FORM_KEY_BIRTHDAY,
            (form[FORM_KEY_BIRTHDAY]?.toString())?.dateFormatTry(
                "yyyy-MM-dd", "yyyy-MM-dd"
            )
        )
        return true
    }

    /**
     * Looks up the save view model and returns without saving if it is unavailable. The observer
     * is attached before save, so the save result reaches this handler.
     */
    override fun applyForm(form: MutableMap<String, Any?>, bean: Student1v1RegistrationDetailBean) {
        val model = StudentRecordDetailHelper.getInstance(this)?.getViewModel(
            StudentRecordEditSaveViewModel::class
        ) as StudentRecordEditSaveViewModel? ?: return
        // Loading is shown on the loading state and dismissed on error, or on success with a
        // non-null result. Error text is toasted only when it is non-empty.
        singleObserve(model.saveInformationResult) {
            it.consume?.let { handleResult ->
                if (handleResult.isLoading()) {
                    showLoading()
                }
                if (handleResult is HandleResult.Success) {
                    handleResult.data?.let { signatureUrl ->
                        dismissLoading()
                        // The success data is the signature URL handed to the share dialog.
                        showSignatureDialog(signatureUrl)
                    }
                }
                if (handleResult is HandleResult.Error) {
                    handleResult.throwable.message?.takeIf(String::isNotEmpty)?.let { msg ->
                        showToast(msg)
                    }
                    dismissLoading()
                }
            }
        }
        // Passes the form, already completed by canApplyForm, to the shared save routine.
        save(model, form)
    }

    /**
     * Shows the share dialog only when both the helper and its fragment manager exist; otherwise
     * nothing appears.
     */
    private fun showSignatureDialog(url: String) {
        StudentRecordDetailHelper.getInstance(this)?.let { helper ->
            helper.fragmentManager?.let { fm ->
                StudentParentSignatureShareDialog.show(url, true, fm, title, true)
            }
        }
    }

    /**
     * Must match the key canApplyForm writes, since both use FORM_KEY_PRIMARY_KEY.
     */
    override fun getModifyPrimaryKey(): String = FORM_KEY_PRIMARY_KEY
}
