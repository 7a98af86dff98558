/*
 * Builds and edits the form for a one-to-one course-schedule record: order details, student basic
 * info, per-course statistics, and free-text analysis. The list is built in four sections, and the
 * user's order picks later feed more rows into it. When a record has no courses, or no orders have
 * been picked, onResult opens the order dialog. The chosen orders are inserted under the orders
 * title, and the header shows their payment way. Those orders then trigger two requests: one
 * returns course statistics inserted under the course title, the other returns student info
 * inserted under the basic-info title. Ids go into the form store and display values or beans into
 * the value store, under the same keys.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import android.text.InputType
import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudent1v1CourseScheduleOrder
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleDetailBean
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.form.Student1v1ScheduleInfoForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderDetailForm
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.dateFormatTry
import com.seldevex.app.other.util.dateFormatTryNullable
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.getTrimZeroOrNull
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolDialog
import com.seldevex.app.ui.record.dialog.StudentRecordSchoolGradeClassDialog
import com.seldevex.app.ui.record.dialog.t1v1.schedule.StudentCourseScheduleOrderFragmentDialog
import com.seldevex.app.ui.record.dialog.t1v1.schedule.StudentRecordSituationFragmentDialog
import com.seldevex.app.ui.record.util.showToast
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.horClickText
import com.seldevex.app.ui.record.util.horTitleAndEdit
import com.seldevex.app.ui.record.util.observeOnce
import com.seldevex.app.ui.record.util.oneEditText
import com.seldevex.app.ui.record.util.parseFormValueToCalendar
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel

/**
 * Works on Student1v1CourseScheduleDetailBean. Anything picked later is read back from the value
 * store first, so rebuilding the list keeps the user's picks instead of the bean's originals.
 */
class Student1V1EditCourseScheduleTransition : BaseStudentRecordEditorTransition<Student1v1CourseScheduleDetailBean>() {
    companion object {
        /**
         * getModifyPrimaryKey returns this key, and canApplyForm writes the bean's acspaId under
         * it.
         */
        const val FORM_KEY_PRIMARY_KEY = "acspaId"
        const val FORM_KEY_PAY_ID_LIST = "payIdList"
        const val FORM_KEY_PAY_WAY = "payWay"
        const val FORM_KEY_APPLY_DATE = "applyDate"
        const val FORM_KEY_CAMPUS_ID = "camId"
        const val FORM_KEY_SCHOOL_ID = "schoolId"
        const val FORM_KEY_GRADE_ID = "gradeId"
        const val FORM_KEY_CLASS_ID = "classId"
        const val FORM_KEY_MANAGE_ID = "manageId"
        const val FORM_KEY_CONSULT_ID = "consultId"

        /**課次統計信息。*/
        const val FORM_KEY_COURSE_STATISTICS = "courseStatisticsList"
        /**老師等級id。*/
        const val FORM_KEY_COURSE_STATISTICS_THECHER_LEVE_ID = "tlevId"
        /**分數評價。*/
        const val FORM_KEY_COURSE_STATISTICS_SCORE = "score"
        /**
         * This key and the other FORM_KEY_COURSE_STATISTICS_* names are never used alone.
         * createListFormKey joins each one with the list key and a course index to give every
         * course its own key.
         */
        const val FORM_KEY_COURSE_STATISTICS_WEEK_CLASS_TIMES = "weekClassTimes"
        const val FORM_KEY_COURSE_STATISTICS_START_DATE = "startDate"
        /**課程科目。*/
        const val FORM_KEY_COURSE_STATISTICS_SUBJECT = "subName"
        /**
         * The form keeps the raw total, while the row shows it with trailing zeros trimmed.
         */
        const val FORM_KEY_COURSE_STATISTICS_CLASS_TIMES_TOTAL = "classTimesTotal"
        /**
         * The analysis id is kept apart from the analysis text, so picking an analysis from the
         * dialog and typing it by hand are separate form entries.
         */
        const val FORM_KEY_ANALYSIS_ID = "acsiId"
        const val FORM_KEY_ANALYSIS = "studentAnalysis"
        /**課後自學狀況*/
        const val FORM_KEY_SELF_STUDY = "selfStudy"
        /**允許的排課時間。*/
        const val FORM_KEY_ALLOW_PLAN_TIME = "allowPlanTime"

        /**
         * This is a value-store key, not a form key. It holds the flag read by fillBasicInfo, so
         * it is never submitted.
         */
        const val KEY_BASIC_INFO = "k_basic"

        /**
         * Each id is read once when the companion object initializes, so it stays fixed for the
         * process. Insertions and lookups use these ids as anchors, for example
         * insertItemSequence(ID_ORDERS, ...) and getAttachFormValueString(ID_SCHOOL, ...).
         */
        val ID_ORDERS = StudentRecordEditUtil.createId
        val ID_BASIC_INFO = StudentRecordEditUtil.createId
        val ID_COURSE = StudentRecordEditUtil.createId
        val ID_ANALYSIS = StudentRecordEditUtil.createId
        val ID_ANALYSIS_TEXT = StudentRecordEditUtil.createId
        val ID_CAMPUS = StudentRecordEditUtil.createId
        val ID_SCHOOL = StudentRecordEditUtil.createId
        val ID_GRADE_CLASS = StudentRecordEditUtil.createId
    }

    /**選中的訂單列表。*/
    private inline var paymentList : List<Student1v1CourseScheduleOrderBean>?
        set(value) = putValue(FORM_KEY_PAY_ID_LIST, value)
        get() = getValue(FORM_KEY_PAY_ID_LIST) as? List<Student1v1CourseScheduleOrderBean>

    /**
     * Names the form entry that identifies which record is being modified.
     */
    override fun getModifyPrimaryKey(): String {
        return FORM_KEY_PRIMARY_KEY
    }

    /**
     * Shows the payment way in the header title. For a full detail bean it comes from the bean.
     * For any other bean it comes from the two stores that updateTitle filled, with the id from
     * the form store and the name from the value store.
     */
    override fun attachHeader(
        bean: IStudentRecordDetailBean,
        replaceView: IHeaderReplaceView,
        headerText: IStudentRecordDetailHeaderText,
    ) {
        // Example: a bean with payWay 3 gives the id "3". The title only changes when this id is
        // non-empty.
        val payWayId: String?
        val payWayName: String?
        if (bean is Student1v1CourseScheduleDetailBean) {
            payWayName = bean.payWayContent
            payWayId = bean.payWay?.toString()
        } else {
            payWayName = getValue(FORM_KEY_PAY_WAY) as? String
            payWayId = getFormValue(FORM_KEY_PAY_WAY) as? String
        }
        if (payWayId.isNullOrEmpty().not()) {
            // A missing name becomes an empty string, so the title ends in "()" rather than
            // "(null)".
            updateTitle(headerText, payWayId, payWayName ?: "")
        }
    }

    /**
     * Appends the payment-way name in parentheses to the standard detail title. It also saves the
     * id and the name, so a later attachHeader on a non-detail bean can restore them.
     */
    private fun updateTitle(headerText: IStudentRecordDetailHeaderText, payWayId: String?, payWayName: String?) {
        val helper = StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper
        // The detail title is built from the helper's parameter, which means the helper registered
        // for this transition must be a StudentRecordEditorHelper.
        headerText.setTitle("${StudentRecordUtil.getDetailTitle(helper!!.parameter)} (${payWayName})")
        putForm(FORM_KEY_PAY_WAY, payWayId)
        putValue(FORM_KEY_PAY_WAY, payWayName)
    }

    /**
     * Runs the base handling first, then decides whether to ask the user for orders at once.
     */
    override fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter) {
        super.onResult(bean, parameter)
        // A detail bean with a null or empty courseList counts as a record still lacking orders.
        // For any other bean, the test is whether orders were already picked in this session.
        val needOpen = if (bean is Student1v1CourseScheduleDetailBean) {
            bean.courseList.isNullOrEmpty()
        } else {
            paymentList.isNullOrEmpty()
        }

        if (needOpen) showSelectOrderDialog(bean)
    }

    /**
     * The section order matters. Each title row is an anchor for later insertions, and the orders
     * must come first so the user picks them before the details they drive.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1CourseScheduleDetailBean) {
        //觸發了新的訂單選擇後這裏就不顯示了，但是得從網絡上聯繫學員信息，填充基礎信息。
        addOrderInfo(this, bean)
        setBasicInfo(this, bean)
        addCourseInfo(this, bean)
        addDescriptionInfo(this, bean)
    }

    /**
     * Set by addBasicInfo. Once basic-info rows have been built one time, a later rebuild shows
     * them again even if the record still has no acspaId.
     */
    private inline var fillBasicInfo: Boolean
        get() = getValue(KEY_BASIC_INFO) == true
        set(value) {
            putValue(KEY_BASIC_INFO, value)
        }

    /**
     * Always adds the basic-info title, which is the anchor that insertBasicInfo uses. The rows
     * under it are added only for a saved record, meaning a non-empty acspaId, or after basic info
     * was already filled.
     */
    private fun setBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1v1CourseScheduleDetailBean) {
        val titleItem = SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_tabs_basic_info), Gravity.START,
            StudentRecordUtil.defaultItemTitleBound, false, StudentRecordUtil.defaultDivider, null
        )
        titleItem.initEditId(ID_BASIC_INFO)
        items.add(titleItem)
        // A new record starts with just the title. Its rows arrive later through obtainStudentInfo
        // and insertBasicInfo.
        if (bean.acspaId.isNullOrEmpty().not() || fillBasicInfo) addBasicInfo(items, bean)
    }

    /**
     * Builds the basic-info rows from the fetched student data and inserts them under the
     * ID_BASIC_INFO title. This only happens when the registered helper is a
     * StudentRecordEditorHelper.
     */
    private fun insertBasicInfo(bean: Student1v1CourseScheduleDetailBean) {
        val data = ArrayList<StudentRecordDetailItem<*>>()
        addBasicInfo(data, bean)
        (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper)?.insert(
            ID_BASIC_INFO, data, true)
    }

    /**
     * Adds name, sex, filing date, campus, school, and grade/class rows. Calling it also sets
     * fillBasicInfo, so later rebuilds keep these rows.
     */
    private fun addBasicInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1v1CourseScheduleDetailBean) {
        // Set before any rows are built, so the flag already holds even while the list is still
        // being assembled.
        fillBasicInfo = true
        items.add(SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_basic_info_name), bean.studentName ?: "",
            null, 0, false, StudentRecordUtil.defaultItemBound, null, null
        ))
        items.add(SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_basic_info_sex), StudentRecordUtil.parseSexName(bean.studentSex),
            null, 0, false, StudentRecordUtil.defaultItemBound, null, null
        ))
        //登記日期。
        val applyDate = bean.applyDate.ifNullOrEmpty(DateUtil.currentDate("yyyy/MM/dd"))
        // The shown date comes from the form store when a date was already picked. Otherwise it is
        // the bean's date, or today's date when the bean has none.
        val applyDateItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.common_filing_date),
            getFormValueOrDefault(FORM_KEY_APPLY_DATE, applyDate.dateFormatTryNullable("yyyy/MM/dd", "yyyy/MM/dd")),
            createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
            0, false, StudentRecordUtil.defaultItemBound, null, null
        )
        // The picker opens at the date currently in the form. BasicInfoDateCallback receives both
        // this transition and the tapped item so it can write the chosen date back.
        applyDateItem.initButton(
            R.string.common_filing_date_select_hint, formKey = FORM_KEY_APPLY_DATE,
            formValue = applyDate.dateFormatTryNullable("yyyy/MM/dd", "yyyy/MM/dd")
        ) {
            // Nothing happens if the helper or its activity is gone, for example after the screen
            // has been torn down.
            StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.attachActivity?.let { activity ->
                StudentRecordEditUtil.showYMDPickerDialog(
                    activity, selectDate = parseFormValueToCalendar(FORM_KEY_APPLY_DATE, "yyyy-MM-dd"),
                    result = BasicInfoDateCallback(this@Student1V1EditCourseScheduleTransition, this@initButton)
                )
            }
        }
        items.add(applyDateItem)
        // The campus row holds camId in the form and shows campusName. Tapping it opens the campus
        // picker from the helper's fragment manager.
        horClickText(
            items, string(R.string.common_campus), id = ID_CAMPUS, formKey = FORM_KEY_CAMPUS_ID,
            formValue = bean.camId, viewValue = bean.campusName) {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.fragmentManager?.let { fragmentManager ->
                val container = SelectCampusFragment.get(fragmentManager)
                // The listener is set before show(), so the container has a listener in place when
                // it is shown.
                container.resultListener = CampusSelectedListener(this@Student1V1EditCourseScheduleTransition, this@horClickText)
                container.show()
            }
        }
        // Shared by the school row and the grade/class row. The grade/class row falls back to it
        // whenever no school has been chosen yet.
        val defaultSchoolClick : IStudentRecordEditor.() -> Unit = {
            StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.fragmentManager?.let { fragmentManager ->
                StudentRecordSchoolDialog.show(fragmentManager, SchoolClickCallback(this@Student1V1EditCourseScheduleTransition))
            }
        }
        horClickText(
            items, string(R.string.student_record_school), id = ID_SCHOOL, formKey = FORM_KEY_SCHOOL_ID,
            formValue = bean.schoolId, viewValue = bean.schoolName) {
            defaultSchoolClick(this)
        }
        //年級班级
        val gradeClassItem = SingleTitleContentStudentRecordDetailItem(
            string(R.string.student_record_basic_info_grade_classroom),
            getValueOrDefault(FORM_KEY_GRADE_ID, "${bean.gradeName ?: ""}${bean.className ?: ""}"),
            createCompoundDrawables(right = R.drawable.ic_pull_down_a5a5a5_15dp),
            0, false, StudentRecordUtil.defaultItemBound, null, null
        )
        // One button writes two form keys at once, gradeId and classId, so both can be set from
        // the same selection.
        gradeClassItem.initButton(
            string(R.string.common_select_hint_format, string(R.string.student_record_basic_info_grade_classroom)),
            id = ID_GRADE_CLASS,
            formKeyValues = *arrayOf(FORM_KEY_GRADE_ID to bean.gradeId, FORM_KEY_CLASS_ID to bean.classId)
        ) {
            // Reads the school id from the item attached to the school row, so a school picked
            // earlier in this session is used rather than the bean's school.
            val schoolId = getAttachFormValueString(ID_SCHOOL, FORM_KEY_SCHOOL_ID)
            // Grades and classes depend on the school, so with no school chosen, the school picker
            // opens first.
            if (schoolId.isNullOrEmpty()) defaultSchoolClick(this) else {
                StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.fragmentManager?.let { fragmentManager ->
                    StudentRecordSchoolGradeClassDialog.show(
                        schoolId, fragmentManager,
                        getAttachFormValueString(this, FORM_KEY_GRADE_ID),
                        getAttachFormValueString(this, FORM_KEY_CLASS_ID)
                    , GradeClassSelectedCallback(this@Student1V1EditCourseScheduleTransition, this@initButton))
                }
            }
        }
        items.add(gradeClassItem)
    }

    /**
     * The orders title is the anchor for order rows. Its initial form value lists the bean's
     * payIds, and rows come from the orders picked in this session when there are any, otherwise
     * from the bean.
     */
    private fun addOrderInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1v1CourseScheduleDetailBean) {
        val titleItem = SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_order_information), Gravity.START,
            StudentRecordUtil.defaultItemTitleBound, false, null, null
        )
        titleItem.initEditId(
            ID_ORDERS,
            hint = string(R.string.student_record_order_information_select_hint),
            formKey = FORM_KEY_PAY_ID_LIST, formValue = bean.paymentList?.map { it.payId }
        )
        items.add(titleItem)
        addOrderItems(items, paymentList ?: bean.paymentList)
    }

    /**
     * The course title holds no form value of its own. Its rows use per-course list keys and come
     * from the stored course statistics first, then from the bean's courseList.
     */
    private fun addCourseInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1v1CourseScheduleDetailBean) {
        val titleItem = SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_class_init_information), Gravity.START,
            StudentRecordUtil.defaultItemTitleBound, false, StudentRecordUtil.defaultDivider, null
        )
        titleItem.initEditId(
            ID_COURSE,
            hint = string(R.string.student_record_class_init_information_select_hint),
            formKey = FORM_KEY_COURSE_STATISTICS
        )
        items.add(titleItem)
        addCourseItems(items, getValue(FORM_KEY_COURSE_STATISTICS) as? List<Student1V1CourseScheduleOrderDetailBean> ?: bean.courseList)
    }

    /**
     * Adds the teacher-advice title with an obtain button, an editable analysis text, and
     * free-text sections for self study and allowed scheduling time. Only the last section uses
     * the last-item bound.
     */
    private fun addDescriptionInfo(items: MutableList<StudentRecordDetailItem<*>>, bean: Student1v1CourseScheduleDetailBean) {
        items.titleButton(
            string(R.string.student_record_situation_advice_teachers_title),
            string(R.string.common_action_obtain),
            divider = StudentRecordUtil.defaultDivider,
            hint = string(R.string.student_record_situation_advice_teachers_select_hint),
            id = ID_ANALYSIS,
            formKeyValues = *arrayOf(FORM_KEY_ANALYSIS_ID to bean.acsiId)
        ) {
            // The analysis dialog is given the student id, with an empty string when missing, and
            // the current analysis id so it can show the existing selection.
            StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.fragmentManager?.let { fragmentManager ->
                StudentRecordSituationFragmentDialog.show(bean.studentId ?: "",
                    getAttachFormValueString(this, FORM_KEY_ANALYSIS_ID),
                    fragmentManager
                ) { item ->
                    DescriptionInfoCallback(this@Student1V1EditCourseScheduleTransition, this@titleButton)(item)
                }
            }
        }
        // The analysis text gets its own id, ID_ANALYSIS_TEXT, so the item can be found apart from
        // the obtain button.
        oneEditText(
            items, string(R.string.common_input_format, string(R.string.student_record_situation_advice_teachers_title)),
            FORM_KEY_ANALYSIS, bean.studentAnalysis, true, ID_ANALYSIS_TEXT
        )
        items.add(SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_study_night_situation), Gravity.START,
            StudentRecordUtil.defaultItemTitleBound, false, null, null
        ))
        oneEditText(
            items, string(R.string.student_record_study_night_situation_input_hint),
            FORM_KEY_SELF_STUDY, bean.selfStudy
        )
        items.add(SingleTitleStudentRecordDetailItem(
            string(R.string.student_record_allowed_schedule_time), Gravity.START,
            StudentRecordUtil.defaultItemTitleBound, false, null, null
        ))
        oneEditText(
            items, string(R.string.student_record_allowed_schedule_time_input_hint),
            FORM_KEY_ALLOW_PLAN_TIME, bean.allowPlanTime,
            bound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * Copies the record's identity fields from the bean into the outgoing form through putIfValid.
     * It returns true in every case, so this step never blocks submission.
     */
    override fun canApplyForm(
        form: MutableMap<String, Any?>,
        bean: Student1v1CourseScheduleDetailBean,
        hold: Boolean,
    ): Boolean {
        putIfValid(form, FORM_KEY_PRIMARY_KEY, bean.acspaId)
        putIfValid(form, "studentId", bean.studentId)
        putIfValid(form, "studentName", bean.studentName)
        putIfValid(form, "studentSex", bean.studentSex)
        putIfValid(form, FORM_KEY_MANAGE_ID, bean.manageId)
        putIfValid(form, FORM_KEY_CONSULT_ID, bean.consultId)
        return true
    }

    /**
     * Opens the order picker for this record and student. Null keys are passed as empty strings.
     */
    private fun showSelectOrderDialog(data: IStudentRecordDetailBean) {
        StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let { fragmentManager ->
            StudentCourseScheduleOrderFragmentDialog.show(
                data.primaryKey ?: "", data.studentId ?: "", true, fragmentManager
            ) { orderList ->
                addOrderInfo(orderList)
                // An empty pick changes nothing here, and addOrderInfo also returns early on empty
                // input. The payment way of the first order is used to load student info.
                if (orderList.isNotEmpty()) {
                    obtainStudentInfo(orderList.first().payWay ?: "")
                }
            }
        }
    }

    /**
     * 獲取學生信息並填充基礎信息。
     * @param payWay 支付方式ID。
     * */
    private fun obtainStudentInfo(payWay: String) {
        // Without a student id, no request is made, so basic info stays unfilled.
        val studentId = currentBean?.studentId
        if (studentId.isNullOrEmpty()) return
        StudentRecordDetailHelper.getInstance(this)?.let { helper ->
            helper.getViewModel(StudentRecordSchedulingViewModel::class).run {
                // The observer is registered before the request is sent. Loading is shown during
                // the request, and a successful result with data inserts the basic-info rows.
                this@Student1V1EditCourseScheduleTransition.observeOnce(student1V1Information) { event ->
                    event.consume?.let { result ->
                        if (result.isLoading()) showLoading()
                        if (result is HandleResult.Success) {
                            result.data?.let { data ->
                                dismissLoading()
                                insertBasicInfo(data)
                            }
                        }
                        if (result is HandleResult.Error) {
                            val message = result.throwable.message
                            // Only a non-empty error message is shown as a toast. The loading
                            // state is dismissed either way.
                            if (!message.isNullOrEmpty()) message.showToast()
                            dismissLoading()
                        }
                    }
                }
                getStudent1V1Information(Student1v1ScheduleInfoForm(studentId, payWay))
            }
        }
    }

    /**
     * 填充訂單信息，更新标题栏支付方式名称。
     * */
    private fun addOrderInfo(data: List<Student1v1CourseScheduleOrderBean>?) {
        // Null or empty input leaves the list, the stores, and the header unchanged.
        if (data.isNullOrEmpty()) return
        val orderItems = ArrayList<StudentRecordDetailItem<*>>(data.size).apply {
            addOrderItems(this, data)
        }
        // A null payId is stored as an empty string, so the id list keeps one entry per order.
        val orderIdList = data.map { it.payId ?: "" }
        putForm(FORM_KEY_PAY_ID_LIST, orderIdList)
        // The beans go to the value store, which the paymentList property reads. onResult and
        // rebuilds therefore see these orders.
        putValue(FORM_KEY_PAY_ID_LIST, data)
        // The rows are inserted under the orders title. The order-info section is then followed by
        // a course request for the same ids.
        insertItemSequence(ID_ORDERS, orderItems, false)
        //獲取學員的課程統計數據
        getCourseInfo(orderIdList)

        // The header uses the first order's payment way. For example, picking two orders with
        // different payment ways titles the page by the first one.
        val firstOrder = data.first()
        StudentRecordDetailHelper.getInstance(this)?.headerText?.let { headerText ->
            updateTitle(headerText, firstOrder.payWay ?: "", firstOrder.payWayContent ?: "")
        }
    }

    /**
     * Stores the fetched course statistics so that rebuilds read them back, then inserts their
     * rows under the course title. Empty or null results change nothing.
     */
    private fun addCourseInfo(data: List<Student1V1CourseScheduleOrderDetailBean>?) {
        if (data.isNullOrEmpty()) return
        val orderItems = ArrayList<StudentRecordDetailItem<*>>(data.size).apply {
            addCourseItems(this, data)
        }
        putValue(FORM_KEY_COURSE_STATISTICS, data)
        insertItemSequence(ID_COURSE, orderItems, false)
    }

    /**
     * Requests course statistics for the chosen pay ids. On success, the returned records go to
     * addCourseInfo, and other results are ignored.
     */
    private fun getCourseInfo(payIdList: List<String>) {
        StudentRecordDetailHelper.getInstance(this)?.let { helper ->
            helper.getViewModel(StudentRecordSchedulingViewModel::class).run {
                this@Student1V1EditCourseScheduleTransition.singleObserve(order1V1Detail) { event ->
                    event.consume?.let { result ->
                        if (result is HandleResult.Success) {
                            result.data?.let { addCourseInfo(it.records) }
                        }
                    }
                }
                getOrder1V1Detail(Student1v1SchedulingOrderDetailForm(payIdList, 1, Int.MAX_VALUE))
            }
        }
    }

    /**
     * Adds four rows per order: a numbered header, the order number (highlighted), the finance
     * name, and the customer manager. Missing values show as "--".
     */
    private fun addOrderItems(items: MutableList<StudentRecordDetailItem<*>>, data: List<IStudent1v1CourseScheduleOrder>?) {
        if (data.isNullOrEmpty()) return
        data.forEachIndexed { index, order ->
            val count = "${index + 1}"
            items.add(SingleTitleContentStudentRecordDetailItem(
                string(R.string.student_record_associated_order_name_format, count), "",
                null, 0, false, StudentRecordUtil.defaultItemBound,
                if (index > 0) StudentRecordUtil.defaultDivider else null, null
            ))
            items.add(SingleTitleContentStudentRecordDetailItem(
                string(R.string.select_teach_student_order_number) + count,
                SpannableStringUtil.setTextStyle(
                    order.payCode.ifNullOrEmpty("--"),
                    color = getResColor(R.color.app_color_739bf9)
                ),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            ))
            items.add(SingleTitleContentStudentRecordDetailItem(
                string(R.string.main_bottom_tab_customer_finance), order.financeName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            ))
            items.add(SingleTitleContentStudentRecordDetailItem(
                string(R.string.student_record_customer), order.manageName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            ))
        }
    }

    /**
     * Adds six rows per course: subject, total class hours, teacher level, score, weekly class
     * hours, and start date. Each row's form key is specific to that course.
     */
    private fun addCourseItems(items: MutableList<StudentRecordDetailItem<*>>, data: List<Student1V1CourseScheduleOrderDetailBean>?) {
        if (data.isNullOrEmpty()) return
        // The subject label gets a number only when there are several courses. Two courses give
        // labels like "Subject1" and "Subject2", while a single course gives just "Subject".
        val displayIndex = data.size > 1
        val subjectText = string(R.string.subject_title)
        data.forEachIndexed { index, courseDetail ->
            // The course's place in the list keys its entries: an order may hold several courses.
            val courseId = index.toString()
            // formKey is declared inside the per-course lambda and is not reassigned after the
            // start-date key, so the date picker lambda below, which captures it, always writes to
            // that course's start-date key. Keys combine the list key, the index and field name.
            var formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_SUBJECT)
            val subjectItem = SingleTitleContentStudentRecordDetailItem(
                if (displayIndex) "${subjectText}${index + 1}" else subjectText,
                courseDetail.subName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound,
                if (index > 0) StudentRecordUtil.defaultDivider else null, null
            )
            subjectItem.initEditId(formKey = formKey, formValue = courseDetail.subName)
            items.add(subjectItem)
            formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_CLASS_TIMES_TOTAL)
            val classTimesItem = SingleTitleContentStudentRecordDetailItem(
                string(R.string.common_class_hour_with_unit),
                courseDetail.classTimesTotal.ifNullOrEmpty("--").getTrimZero(),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
            classTimesItem.initEditId(formKey = formKey, formValue = courseDetail.classTimesTotal)
            items.add(classTimesItem)
            // 講師等級
            formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_THECHER_LEVE_ID)
            // The row shows the level name, but the form stores tlevId.
            val levelItem = SingleTitleContentStudentRecordDetailItem(
                string(R.string.common_teacher_level),
                courseDetail.levName.ifNullOrEmpty("--"),
                null, 0, false, StudentRecordUtil.defaultItemBound, null, null
            )
            levelItem.initEditId(formKey = formKey, formValue = courseDetail.tlevId)
            items.add(levelItem)
            formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_SCORE)
            // The score is required and accepts decimal numbers of up to six characters. Trailing
            // zeros are trimmed from the starting value.
            horTitleAndEdit(
                items, string(R.string.common_score), formKey, courseDetail.score.getTrimZeroOrNull(),
                isRequire = true,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                maxLength = 6
            )
            formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_WEEK_CLASS_TIMES)
            // The weekly hours field uses the same rules as the score: required, decimal, at most
            // six characters, and trimmed.
            horTitleAndEdit(
                items, R.string.common_week_class_hour_with_unit, R.string.common_week_class_hour_input_hint,
                formKey, courseDetail.weekClassTimes.getTrimZeroOrNull(), true,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                maxLength = 6
            )
            // 課程開始時間
            formKey = createListFormKey(FORM_KEY_COURSE_STATISTICS, courseId, FORM_KEY_COURSE_STATISTICS_START_DATE)
            // The form keeps the start date in one date pattern and the row shows it in another.
            // The picker opens at the date currently stored under this course's start-date key.
            horClickText(
                items, string(R.string.student_record_curriculum_time), formKey = formKey,
                formValue = courseDetail.startDate.dateFormatTryNullable("yyyy-MM-dd", "yyyy/MM/dd"),
                viewValue = courseDetail.startDate.dateFormatTry("yyyy/MM/dd", "yyyy-MM-dd")) {
                StudentRecordDetailHelper.getInstance(this@Student1V1EditCourseScheduleTransition)?.attachActivity?.let { activity ->
                    StudentRecordEditUtil.showYMDPickerDialog(
                        activity, selectDate = parseFormValueToCalendar(formKey, "yyyy-MM-dd")
                    , result = CourseItemDateCallback(this@Student1V1EditCourseScheduleTransition, this@horClickText, formKey))
                }
            }
        }
    }
}
