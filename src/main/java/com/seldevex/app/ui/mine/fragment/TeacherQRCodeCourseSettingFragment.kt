/*
 * Collects the filter conditions a teacher sets for a course QR code into one
 * AcquireQRCodeRequestBean: grade, study stage, area, campus, term, subject, live flag, product
 * type, class type, date range, class name and price range. Option data arrives through the shared
 * view model's setQrConditionInitBean LiveData, and until it has fired, condition clicks only show
 * a retry toast. Each condition has a number from 0 to 10 that setCondition uses to clear it or
 * open its picker, and that setConditionViewControl uses to index the parallel label and
 * clear-button arrays. Picker callbacks write into the request bean, update the label and re-run
 * setEssentialConditionJudge, which decides whether Next is enabled. Next checks the price order,
 * copies the free-text fields, publishes the bean on the view model and tells the host activity to
 * change page.
 */
package com.seldevex.app.ui.mine.fragment

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentTeacherQrCodeCourseSettingBinding
import com.seldevex.app.model.data.AcquireQRCodeRequestBean
import com.seldevex.app.model.data.CommonFiltrateBean
import com.seldevex.app.model.data.SetQrConditionInitBean
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.activity.share.AppendTeacherShareActivity
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * 描述：教师分享
 */
class TeacherQRCodeCourseSettingFragment : AppBaseFragment<TeacherShareViewModel, FragmentTeacherQrCodeCourseSettingBinding>(), View.OnClickListener {
    /**
     * The request under construction. It is lateinit, so initData must create it before any picker
     * callback, clear action or nextJudge touches it. The same instance is mutated by every
     * condition and is the object nextJudge publishes.
     */
    private lateinit var acquireQRCodeRequestBean: AcquireQRCodeRequestBean
    /**
     * Koin's sharedViewModel scopes the instance to the host activity. The published request and
     * the area and grade data are therefore the same objects the activity's other pages see.
     */
    private val teacherShareViewModel by sharedViewModel<TeacherShareViewModel>()
    override fun initViewModel(): TeacherShareViewModel {
        return teacherShareViewModel
    }

    override fun onCreate(): Int = R.layout.fragment_teacher_qr_code_course_setting

    override fun showError(obj: Any) {
        showToast(this, obj.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }

    override fun initView() {
        val rootView = mRootView ?: return
        initViews(rootView)
        // The keyboard allows digits and a decimal point. The limit of two decimals is enforced
        // separately by the watchers added below.
        dataBinding.edtQrHighPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        dataBinding.edtQrLowPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Filters the class name while it is typed. setText inside onTextChanged fires this
        // watcher again, but on that pass the text is already filtered, so str equals newStr and
        // the recursion stops.
        dataBinding.edtQrClassName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val str = dataBinding.edtQrClassName.text.toString()
                val newStr = stringFilter(str)
                if (str != newStr) {
                    dataBinding.edtQrClassName.setText(newStr)
                    //光标移动到最后
                    val start = newStr.length
                    dataBinding.edtQrClassName.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // After each edit of the high price, a value that fails isOnlyPointNumber loses the
        // character just before the cursor. Example: typing 6 after "3.45" gives "3.456" with the
        // cursor at 5, so delete(4, 5) leaves "3.45". Assigning the text fires the watcher again,
        // and it then passes.
        dataBinding.edtQrHighPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The cursor positions are read before the text is changed because delete needs
                // them to find the character that was just typed.
                selectionStart2 = dataBinding.edtQrHighPrice.selectionStart
                selectionEnd2 = dataBinding.edtQrHighPrice.selectionEnd
                if (dataBinding.edtQrHighPrice.text.toString() != "") {
                    if (!isOnlyPointNumber(dataBinding.edtQrHighPrice.text.toString())) {
                        showToast(this@TeacherQRCodeCourseSettingFragment, "您输入的数字保留在小数点后两位")
                        s?.delete(selectionStart2 - 1 /*这个里面的int参数就是你需要删除的位置*/, selectionEnd2)
                        dataBinding.edtQrHighPrice.text = s
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The same two-decimal guard as the high-price watcher, using the
        // selectionStart1/selectionEnd1 pair for the low-price box.
        dataBinding.edtQrLowPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                selectionStart1 = dataBinding.edtQrLowPrice.selectionStart
                selectionEnd1 = dataBinding.edtQrLowPrice.selectionEnd
                if (dataBinding.edtQrLowPrice.text.toString() != "") {
                    if (!isOnlyPointNumber(dataBinding.edtQrLowPrice.text.toString())) {
                        showToast(this@TeacherQRCodeCourseSettingFragment, "您输入的数字保留在小数点后两位")
                        s?.delete(selectionStart1 - 1 /*这个里面的int参数就是你需要删除的位置*/, selectionEnd1)
                        dataBinding.edtQrLowPrice.text = s
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
    /**
     * Whether Next may proceed. Only setEssentialConditionJudge writes it, and onClick reads it to
     * choose between nextJudge and the toast.
     */
    private var isClickAbleNext = false
    /**
     * 编辑框的默认开始位置和结束位置
     */
    private var selectionStart1 = 0
    /**
     * Pair 1 belongs to the low-price box and pair 2 to the high-price box. They only carry the
     * cursor positions from the start of afterTextChanged to its delete call.
     */
    private var selectionEnd1 = 0
    private var selectionStart2 = 0
    private var selectionEnd2 = 0
    /**
     * The label (tv…) and the clear button (rl…) of each condition both route to onClick. Labels
     * open a picker and clear buttons reset the condition.
     */
    override fun initListener() {
        dataBinding.tvQrGrade.setOnClickListener(this)
        dataBinding.tvSelectStudyStage.setOnClickListener(this)
        dataBinding.tvQrArea.setOnClickListener(this)
        dataBinding.tvQrCampus.setOnClickListener(this)
        dataBinding.tvQrTerm.setOnClickListener(this)
        dataBinding.tvQrSubject.setOnClickListener(this)
        dataBinding.tvQrIsLiveCourse.setOnClickListener(this)
        dataBinding.tvQrProductType.setOnClickListener(this)
        dataBinding.tvQrClassType.setOnClickListener(this)
        dataBinding.tvQrStartTime.setOnClickListener(this)
        dataBinding.tvQrEndTime.setOnClickListener(this)
        dataBinding.rlQrGrade.setOnClickListener(this)
        dataBinding.rlClearStudyStage.setOnClickListener(this)
        dataBinding.rlQrArea.setOnClickListener(this)
        dataBinding.rlQrCampus.setOnClickListener(this)
        dataBinding.rlQrTerm.setOnClickListener(this)
        dataBinding.rlQrSubject.setOnClickListener(this)
        dataBinding.rlQrIsLiveCourse.setOnClickListener(this)
        dataBinding.rlQrProductType.setOnClickListener(this)
        dataBinding.rlQrClassType.setOnClickListener(this)
        dataBinding.rlQrStartTime.setOnClickListener(this)
        dataBinding.rlQrEndTime.setOnClickListener(this)
        dataBinding.tvQrNext.setOnClickListener(this)
    }

    /**
     * Set to true on the first emission of setQrConditionInitBean and never reset. setCondition
     * does nothing but toast until it is true.
     */
    private var isGetInfoSucceed = false
    private var setQrConditionInitBean: SetQrConditionInitBean = SetQrConditionInitBean()
    /**
     * The class-type tree used by both class-type pickers. initClassTypePickerView inserts header
     * rows into the childNodes lists of this tree in place, and onClassTypeSelected relies on
     * those rows when it maps picker indices back to beans.
     */
    private var classTypeList: List<SetQrConditionInitBean.DeanClassTypeListBean>? = null
    private var referralCode: String = ""
    /**
     * Single-column option lists. Each entry pairs a display name with the code that is written
     * into the request when that row is picked.
     */
    private val networkStateList = ArrayList<CommonFiltrateBean>()
    private val termList = ArrayList<CommonFiltrateBean>()
    private val subjectList = ArrayList<CommonFiltrateBean>()
    private val productTypeList = ArrayList<CommonFiltrateBean>()
    private val gradeList = ArrayList<CommonFiltrateBean>()
    /**
     * Refilled by initAreaParameter from the chosen district's campuses and emptied whenever the
     * area changes or is cleared. The campus picker therefore only opens after a specific district
     * is picked.
     */
    private val campusList = ArrayList<CommonFiltrateBean>()
    /**
     * startCalendar and endCalendar are the outer bounds of both date pickers. initData moves them
     * one year back and three years forward.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()
    /**
     * These two start from the same shifts as the bounds and then hold the chosen begin and end
     * dates. Each one narrows the range of the other date picker.
     */
    private val startSelectCalendar: Calendar = Calendar.getInstance()
    private val endSelectCalendar: Calendar = Calendar.getInstance()
    /**
     * Preselected in a date picker when the opposite date still equals its default bound.
     */
    private val nowCalendar: Calendar = Calendar.getInstance()
    /**
     * The calendar shifts and the request bean are set up here, before the observer is registered,
     * because the picker callbacks need both.
     */
    override fun initData() {
        startSelectCalendar.add(Calendar.YEAR, -1)
        endSelectCalendar.add(Calendar.YEAR, 3)
        startCalendar.add(Calendar.YEAR, -1)
        endCalendar.add(Calendar.YEAR, 3)
        acquireQRCodeRequestBean = AcquireQRCodeRequestBean()

        // Turns the init data into picker lists. Each emission appends to termList, subjectList
        // and productTypeList without emptying them first.
        viewModel.setQrConditionInitBean.observe(this) { setQrConditionInitBean ->
            isGetInfoSucceed = true
            this.setQrConditionInitBean = setQrConditionInitBean
            if (setQrConditionInitBean.webDeanCourseList != null) {
                setQrConditionInitBean.webDeanCourseList?.forEach {
                    termList.add(CommonFiltrateBean(it.selectCourseName, it.courseId))
                }
            }
            if (setQrConditionInitBean.webDeanSubjectList != null) {
                setQrConditionInitBean.webDeanSubjectList?.forEach {
                    subjectList.add(CommonFiltrateBean(it.subName, it.subId))
                }
            }
            if (setQrConditionInitBean.classTypeList != null) {
                setQrConditionInitBean.classTypeList?.forEach {
                    // The product-type code is the numeric type converted to text, so the request
                    // receives it as a string.
                    productTypeList.add(
                        CommonFiltrateBean(
                            it.typeContent,
                            it.type.toString()
                        )
                    )
                }
            }
            // Province and grade data are passed to the view model. It derives the picker columns
            // (getProvinceList, getCityList, getGradeFirstLine and so on) that the area, stage and
            // grade pickers read later.
            if (setQrConditionInitBean.provinceList != null) {
                viewModel.setAreaInfo(setQrConditionInitBean)
            }
            // Stored unconverted. The class-type pickers build their own column structures from it
            // the first time they open.
            classTypeList = setQrConditionInitBean.deanClassTypeList
            if (setQrConditionInitBean.gradeIndexList != null) {
                viewModel.setGradeInfo(setQrConditionInitBean)
            }
        }
        // A fixed two-row list for the live flag. initNetworkStatusPickerView maps row 0 to
        // isLiveFlag true and row 1 to false.
        networkStateList.add(CommonFiltrateBean("是", "1"))
        networkStateList.add(CommonFiltrateBean("否", "0"))
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun lazyLoad() {
    }

    override fun refreshLoad() {
    }

    /**
     * The cached pickers were built on the activity and their callbacks capture this fragment's
     * binding, so they are dismissed and dropped along with the view. The view arrays are dropped
     * so they are rebuilt from the next binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mConditionLayoutArray = null
        mConditionTextViewArray = null

        mOnlineClassTypePickerView?.dismiss()
        mOnlineClassTypePickerView = null

        mClassTypePickerView?.dismiss()
        mClassTypePickerView = null

        mGradeStagePickerView?.dismiss()
        mGradeStagePickerView = null

        gradePickerView?.dismiss()
        gradePickerView = null
    }

    override fun release() {
    }

    override fun onClick(v: View?) {
        when (v) {
            // Grade options depend on the chosen study stage, so clearing the stage also clears
            // the grade. The stage can be a required condition, so Next is re-evaluated.
            dataBinding.rlClearStudyStage -> {
                setCondition(10, true)
                setCondition(0, true)
                setEssentialConditionJudge()

            }
            dataBinding.rlQrGrade -> {
                setCondition(0, true)
            }
            dataBinding.rlQrArea -> {
                setCondition(1, true)
            }
            dataBinding.rlQrCampus -> {
                setCondition(2, true)
            }
            dataBinding.rlQrTerm -> {
                // Term is one of the required conditions, so clearing it must re-run the Next
                // check.
                setCondition(3, true)
                setEssentialConditionJudge()
            }
            dataBinding.rlQrSubject -> {
                setCondition(4, true)
            }
            dataBinding.rlQrIsLiveCourse -> {
                // The class-type options depend on the live flag (the online list versus the full
                // tree), so clearing the flag also clears the class type.
                setCondition(5, true)
                setCondition(7, true)
                setEssentialConditionJudge()
            }
            dataBinding.rlQrProductType -> {
                setCondition(6, true)
            }
            dataBinding.rlQrClassType -> {
                setCondition(7, true)
            }
            dataBinding.rlQrStartTime -> {
                setCondition(8, true)
            }
            dataBinding.rlQrEndTime -> {
                setCondition(9, true)
            }
            dataBinding.tvQrGrade -> {
                setCondition(0, false)
            }
            dataBinding.tvSelectStudyStage -> {
                setCondition(10, false)
            }
            dataBinding.tvQrArea -> {
                setCondition(1, false)
            }
            dataBinding.tvQrCampus -> {
                setCondition(2, false)
            }
            dataBinding.tvQrTerm -> {
                setCondition(3, false)
            }
            dataBinding.tvQrSubject -> {
                setCondition(4, false)
            }
            dataBinding.tvQrIsLiveCourse -> {
                setCondition(5, false)
            }
            dataBinding.tvQrProductType -> {
                setCondition(6, false)
            }
            dataBinding.tvQrClassType -> {
                setCondition(7, false)
            }
            dataBinding.tvQrStartTime -> {
                setCondition(8, false)
            }
            dataBinding.tvQrEndTime -> {
                setCondition(9, false)
            }
            dataBinding.tvQrNext -> {
                // Next is gated by the flag that setEssentialConditionJudge computed at the last
                // change; the prices are only checked later, inside nextJudge.
                if (isClickAbleNext) {
                    nextJudge()
                } else {
                    showToast(this, "请选择必要条件")
                }
            }

            else -> {}
        }
    }

    /**
     * 编辑框内容过滤字符
     */
    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String): String {
        // The character class of what is kept: ASCII letters, digits, '@', '_', '.' and the CJK
        // range U+4E00–U+9FA5. Everything else, including spaces, is removed, and trim runs
        // afterwards. Example: "ab c#1" becomes "abc1".
        val regEx = "[^a-zA-Z0-9@_\\.\u4E00-\u9FA5]" //要过滤掉的字符
        //过滤掉特殊字符
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.replaceAll("").trim()
    }

    /**
     * Accepts one or more digits, an optional point, then at most two digits. "12", "12." and
     * "12.34" pass, while "12.345" fails.
     */
    fun isOnlyPointNumber(number: String): Boolean {
        // ".1" "-1." "1.2.3" 都识别为false
        val p = Pattern.compile("^\\d+\\.?\\d{0,2}\$");//正则表达式
        val m = p.matcher(number);//开始匹配
        return m.matches()
    }

    private fun initViews(view: View) {
    }

    /**
     * Positions: 0 grade, 1 area, 2 campus, 3 term, 4 subject, 5 live flag, 6 product type, 7
     * class type, 8 start date, 9 end date, 10 study stage. isClear resets the request fields and
     * the label, and otherwise the matching picker opens.
     */
    private fun setCondition(position: Int, isClear: Boolean) {
        if (isGetInfoSucceed) {
            when (position) {
                0 -> {
                    if (isClear) {
                        // A grade choice writes both gradeIndex and courseEducationalType in
                        // initGradeParameter, so both are reset together.
                        acquireQRCodeRequestBean.gradeIndex = ""
                        acquireQRCodeRequestBean.courseEducationalType = ""
                        setConditionViewControl(0, true, "")
                    } else {
                        showQrGradePopupWindows()
                    }
                }
                1 -> {
                    if (isClear) {
                        // A campus belongs to a district, so clearing the area also wipes the
                        // campus id, the campus options and the campus label.
                        acquireQRCodeRequestBean.provinceId = ""
                        acquireQRCodeRequestBean.cityId = ""
                        acquireQRCodeRequestBean.disId = ""
                        acquireQRCodeRequestBean.camId = ""
                        campusList.clear()
                        setConditionViewControl(1, true, "")
                        setConditionViewControl(2, true, "")
                    } else {
                        showQrAreaPopupWindows()
                    }
                }
                2 -> {
                    if (isClear) {
                        acquireQRCodeRequestBean.camId = ""
                        setConditionViewControl(2, true, "")
                    } else {
                        showQrCampusPopupWindows()
                    }
                }
                3 -> {
                    if (isClear) {
                        acquireQRCodeRequestBean.courseId = ""
                        setConditionViewControl(3, true, "")
                    } else {
                        showQrTermPopupWindows()
                    }
                }
                4 -> {
                    if (isClear) {
                        acquireQRCodeRequestBean.subId = ""
                        setConditionViewControl(4, true, "")
                    } else {
                        showQrSubjectPopupWindows()
                    }
                }
                5 -> {
                    if (isClear) {
                        // Null means unset. showQrClassTypePopupWindows treats null as "pick the
                        // live flag first".
                        acquireQRCodeRequestBean.isLiveFlag = null
                        setConditionViewControl(5, true, "")
                    } else {
                        showQrIsLiveCoursePopupWindows()
                    }
                }
                6 -> {
                    if (isClear) {
                        acquireQRCodeRequestBean.classType = ""
                        setConditionViewControl(6, true, "")
                    } else {
                        showQrProductTypePopupWindows()
                    }
                }
                7 -> {
                    if (isClear) {
                        acquireQRCodeRequestBean.typeId = ""
                        // The stage-required marker is driven by the selected class type. Hiding
                        // it here means setEssentialConditionJudge no longer demands a stage.
                        dataBinding.tvStudyStageImport.visibility = View.INVISIBLE
                        setConditionViewControl(7, true, "")
                    } else {
                        showQrClassTypePopupWindows()
                    }
                    // Runs after both the clear and the open branch. On open it sees the state
                    // before the choice, and the picker callback runs the check again once a row
                    // is confirmed.
                    setEssentialConditionJudge()

                }
                8 -> {
                    if (isClear) {
                        // Positions 8 and 9 both clear both dates, because each date bounds the
                        // other picker's range.
                        transformTimeClear()
                    } else {
                        showQrStartTimePopupWindows()
                    }
                }
                9 -> {
                    if (isClear) {
                        transformTimeClear()
                    } else {
                        showQrEndTimePopupWindows()
                    }

                }
                10 -> {
                    if (isClear) {
                        // gradeType is what setEssentialConditionJudge checks when the stage is
                        // required, so Next is re-evaluated right after this branch.
                        acquireQRCodeRequestBean.gradeType = null
                        setConditionViewControl(10, true, "")
                    } else {
                        showStudyStagePopupWindows()
                    }
                    setEssentialConditionJudge()

                }
                else -> {

                }
            }
        } else {
            // Before the init data arrives, every position lands here, and nothing happens if the
            // fragment is no longer attached.
            lifecycleActivity?.let {
                showToast(it, "网络开小差，请稍后重试")
            }
        }
    }

    /**
     * On success the free-text fields are copied into the bean, the bean is posted to the shared
     * LiveData, and the host activity is asked to change page. The bean is posted before the page
     * changes, so the next page can read the new value.
     */
    private fun nextJudge() {
        if (priceJude()) {
            createQRCodeCondition()
            viewModel.acquireQRCodeRequestBean.value = acquireQRCodeRequestBean
            (lifecycleActivity as AppendTeacherShareActivity?)?.changeViewPager()
            LogUtils.e("请求参数", acquireQRCodeRequestBean.toString())
        } else {
            showToast(this, "最低价格大于最高价格")
        }
    }

    /**
     * Returns false only when both prices are filled in and the high price is below the low price.
     * Example: high "50" and low "80.5" gives false. If either field is blank, the comparison is
     * skipped and the result is true.
     */
    private fun priceJude(): Boolean {

        val maxPrice = dataBinding.edtQrHighPrice.text?.toString()?.trim()
        if (!maxPrice.isNullOrEmpty()) {
            val minPrice = dataBinding.edtQrLowPrice.text?.toString()?.trim()
            if (!minPrice.isNullOrEmpty()) {
                LogUtils.e("价格", maxPrice.toDouble().toString())
                LogUtils.e("价格", minPrice.toDouble().toString())
                if (maxPrice.toDouble() < minPrice.toDouble()) {
                    return false
                }
            }
        }

        return true
    }

    private fun showQrGradePopupWindows() {
        initGradePickerView()

    }

    /**
     * Cached stage picker. Its data is reset on every open.
     */
    private var mGradeStagePickerView: OptionsPickerView<String>? = null

    private fun showStudyStagePopupWindows() {
        // Stage names come from the view model's grade data, so without them the picker cannot
        // open.
        if (viewModel.getGradeFirstLine().isEmpty()) {
            showCustomToast(this, getString(R.string.learning_period_empty_retry))
            return
        }

        // The local copy shadows the field so the null check gives a smart cast. A newly built
        // picker is also written back to the field through also, so later calls reuse it.
        var mGradeStagePickerView = mGradeStagePickerView

        if (mGradeStagePickerView == null) {
            mGradeStagePickerView = OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                val result = viewModel.getGradeFirstLine().getOrNull(options1)
                // A missing row is treated like a cleared stage.
                if (result == null) {
                    acquireQRCodeRequestBean.gradeType = null
                    setConditionViewControl(10, true, "")
                } else {
                    // The stage code comes from the grade data at the same options1 index as the
                    // displayed name.
                    acquireQRCodeRequestBean.gradeType =
                        viewModel.getGetGradeData().value?.get(options1)?.dictCode
                    setConditionViewControl(10, false, result)
                }
                setEssentialConditionJudge()
                // A grade picked under an earlier stage no longer fits, so the grade is cleared
                // after every stage choice.
                setCondition(0, true)
            }
                .setTitleText(resources.getString(R.string.choose_grade_stage_tips))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor)) // “取消”的颜色
                .setSubmitColor(resources.getColor(R.color.textSelectColor)) // “确定”的颜色
                .setSubCalSize(16)
                .build<String>().also { this.mGradeStagePickerView = it }
        }

        // Reassigned on each open so the picker shows the current first-line data.
        mGradeStagePickerView.setPicker(viewModel.getGradeFirstLine())

        mGradeStagePickerView.show()
    }

    private fun showQrAreaPopupWindows() {
        initAreaPickerView()
    }

    private fun showQrCampusPopupWindows() {
        // campusList only has entries after a specific district has been chosen in the area
        // picker.
        if (campusList.size > 0) {
            initCampusPickerView()
        } else {
            showToast(this, "请先选择省市区")
        }

    }

    private fun showQrTermPopupWindows() {
        initTermPickerView()
    }

    private fun showQrSubjectPopupWindows() {
        initSubjectPickerView()
    }

    private fun showQrIsLiveCoursePopupWindows() {
        initNetworkStatusPickerView()
    }

    private fun showQrProductTypePopupWindows() {
        initProductTypePickerView()
    }

    private fun showQrClassTypePopupWindows() {

        // Null means the live flag has not been chosen. true opens the flattened online list.
        // false opens the three-level tree.
        when (acquireQRCodeRequestBean.isLiveFlag) {
            null -> {
                showToast(
                    this,
                    "请先选择" + getString(R.string.append_promotion_code_basic_information_condition_6)
                )
            }
            true -> {
                initOnlineClassTypePickerView()
            }
            else -> {
                initClassTypePickerView()
            }
        }

    }

    private fun showQrStartTimePopupWindows() {
        // Equality with the outer bound means no end date has been picked since the last clear, so
        // the picker starts on today. Otherwise it starts on the chosen start date. Either way,
        // the range stops at the chosen end date.
        if (endSelectCalendar.time == endCalendar.time) {
            //结束时间未改变，默认选中当前时间
            initStartTimePicker(startCalendar, endSelectCalendar, nowCalendar)
        } else {
            //说明结束的时间不是默认时间，已经发生改变，那么开始时间应该只能小于当前结束时间
            initStartTimePicker(startCalendar, endSelectCalendar, startSelectCalendar)
        }

    }

    private fun showQrEndTimePopupWindows() {
        // Mirrors the start-date logic. The end picker's range begins at the chosen start date, so
        // the end date cannot come before it.
        if (startCalendar.time == startSelectCalendar.time) {
            //开始时间是默认的时间，没有被更改过，默认选中当前时间
            initEndTimePicker(startSelectCalendar, endCalendar, nowCalendar)
        } else {
            //说明开始的时间已经不是默认时间，只能更改为比开始时间还要大的时间
            initEndTimePicker(startSelectCalendar, endCalendar, startSelectCalendar)
        }

    }

    /**
     * Label and clear-button views, indexed by the same positions as setCondition.
     */
    private var mConditionTextViewArray: Array<CustomTextView>? = null
    private var mConditionLayoutArray: Array<RelativeLayout>? = null
    /**
     * position indexes both arrays, so their order must match the numbering in setCondition. Index
     * 10 is the study stage even though it comes last. Clearing shows the placeholder and hides
     * the clear button; setting a value shows both the value and the clear button.
     */
    private fun setConditionViewControl(position: Int, isClear: Boolean, conditionText: String) {
        // Built lazily from the current binding on first use, and set back to null in
        // onDestroyView.
        if (mConditionTextViewArray == null) {
            mConditionTextViewArray = dataBinding.run {
                arrayOf(
                    tvQrGrade,
                    tvQrArea,
                    tvQrCampus,
                    tvQrTerm,
                    tvQrSubject,
                    tvQrIsLiveCourse,
                    tvQrProductType,
                    tvQrClassType,
                    tvQrStartTime,
                    tvQrEndTime,
                    tvSelectStudyStage
                )
            }
        }

        if (mConditionLayoutArray == null) {
            mConditionLayoutArray = dataBinding.run {
                arrayOf(
                    rlQrGrade,
                    rlQrArea,
                    rlQrCampus,
                    rlQrTerm,
                    rlQrSubject,
                    rlQrIsLiveCourse,
                    rlQrProductType,
                    rlQrClassType,
                    rlQrStartTime,
                    rlQrEndTime,
                    rlClearStudyStage,
                )
            }
        }

        val tvArr = mConditionTextViewArray!!
        val llArr = mConditionLayoutArray!!
        // Colors are resolved through the activity, so nothing changes while the fragment is
        // detached.
        lifecycleActivity?.run {
            if (isClear) {
                // setEssentialConditionJudge compares labels against this same literal, so the two
                // strings must stay identical.
                tvArr[position].text = "请选择"
                tvArr[position].setTextColor(resources.getColor(R.color.app_color_CCCCCC))
                llArr[position].visibility = View.GONE
            } else {
                tvArr[position].text = conditionText
                tvArr[position].setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                llArr[position].visibility = View.VISIBLE
            }
        }
    }

    /**
     * Next is enabled only when the live-flag and term labels hold a value and, if the stage
     * marker is visible, a stage code is set. Example: term and live flag are chosen, the marker
     * is visible and gradeType is null, so Next is disabled.
     */
    private fun setEssentialConditionJudge() {
        // The marker becomes visible when a third-level class type with educationMode 1 is chosen
        // (see onClassTypeSelected).
        if (dataBinding.tvStudyStageImport.visibility == View.VISIBLE) {
            if (acquireQRCodeRequestBean.gradeType.isNullOrEmpty()) {
                isClickAbleNext = false
                dataBinding.tvQrNext.setBackgroundResource(R.drawable.bg_change_9dd1a7_to_70c28e_left_18dp_unable)
                return
            }
        }

        // These conditions are judged from the label text rather than the bean, so any label still
        // showing the placeholder counts as unset.
        if (dataBinding.tvQrIsLiveCourse.text.toString().trim() == "请选择"
            || dataBinding.tvQrTerm.text.toString().trim() == "请选择"
        ) {
            isClickAbleNext = false
            dataBinding.tvQrNext.setBackgroundResource(R.drawable.bg_change_9dd1a7_to_70c28e_left_18dp_unable)

        } else {
            isClickAbleNext = true
            dataBinding.tvQrNext.setBackgroundResource(R.drawable.bg_change_9dd1a7_to_70c28e_left_18dp)

        }
    }

    /**
     * Cached grade picker. Its columns are reset on every open in initGradePickerView.
     */
    private var gradePickerView: OptionsPickerView<String>? = null

    /**
     * A new picker is built on each open. The list always has two rows, so the else branch only
     * runs if it is emptied.
     */
    private fun initNetworkStatusPickerView() {
        if (networkStateList.size > 0) {
            OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                val flag = acquireQRCodeRequestBean.isLiveFlag
                // Row 0 is the first entry of networkStateList, so it yields true and row 1 yields
                // false.
                acquireQRCodeRequestBean.isLiveFlag = options1 == 0
                networkStateList[options1].filtrateName?.let {
                    setConditionViewControl(5, false, it)
                }
                // Switching between live and non-live invalidates the class type, because the two
                // class-type pickers use different data. Picking the same value again keeps it.
                // Example: null changing to true counts as a change.
                if (flag != acquireQRCodeRequestBean.isLiveFlag) {
                    setCondition(7, true)
                }
                setEssentialConditionJudge()
            }
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<CommonFiltrateBean>().also {
                    it.setPicker(networkStateList)
                    it.show()
                }
        } else {
            showToast(this, "获取网络状态信息为空")
        }
    }

    /**
     * Built anew on every open over termList. Choosing a term re-runs the Next check, because term
     * is a required condition.
     */
    private fun initTermPickerView() {
        if (termList.size > 0) {
            OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->

                if (termList.size - 1 >= options1) {
                    // options1 has passed the bounds check just above, so it is a valid row in
                    // termList.
                    acquireQRCodeRequestBean.courseId = termList[options1].filtrateCode
                    termList[options1].filtrateName?.let {
                        setConditionViewControl(3, false, it)
                    }
                    setEssentialConditionJudge()
                }

            }
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<CommonFiltrateBean>().also {
                    it.setPicker(termList)
                    it.show()
                }
        } else {
            showToast(this, "获取学期信息为空，请稍后重试")
        }
    }

    /**
     * Same pattern as the term picker. Subject is optional, so the Next check is not re-run after
     * a choice.
     */
    private fun initSubjectPickerView() {
        if (subjectList.size > 0) {
            OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->

                if (subjectList.size - 1 >= options1) {
                    // Only the selected subject's code goes into the request. Its name is just the
                    // label text.
                    acquireQRCodeRequestBean.subId = subjectList[options1].filtrateCode
                    subjectList[options1].filtrateName?.let {
                        setConditionViewControl(4, false, it)
                    }
                }

            }
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<CommonFiltrateBean>().also {
                    it.setPicker(subjectList)
                    it.show()
                }
        } else {
            showToast(this, "获取学期信息为空，请稍后重试")
        }
    }

    /**
     * Same pattern as the subject picker, over productTypeList, writing classType.
     */
    private fun initProductTypePickerView() {
        if (productTypeList.size > 0) {
            OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->

                if (productTypeList.size - 1 >= options1) {
                    acquireQRCodeRequestBean.classType = productTypeList[options1].filtrateCode
                    productTypeList[options1].filtrateName?.let {
                        setConditionViewControl(6, false, it)
                    }
                }

            }
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<CommonFiltrateBean>().also {
                    it.setPicker(productTypeList)
                    it.show()
                }
        } else {
            showToast(this, "获产品类型信息为空，请稍后重试")
        }
    }

    /**
     * Cached online class-type picker. Its data is computed only when it is first built.
     */
    private var mOnlineClassTypePickerView: OptionsPickerView<SetQrConditionInitBean.DeanClassTypeListBean>? =
        null

    /**
     * Because the flattened list is made only at creation, later changes to classTypeList are not
     * shown until onDestroyView drops the cached picker.
     */
    private fun initOnlineClassTypePickerView() {
        val list = classTypeList
        if (list.isNullOrEmpty()) {
            showToast(this, "获取班型信息为空，请稍后重试")
            return
        }

        //开始初始化选择器
        var onlineClassTypePickerView = mOnlineClassTypePickerView
        if (onlineClassTypePickerView == null) {
            onlineClassTypePickerView =
                OptionsPickerBuilder(
                    lifecycleActivity
                ) { options1: Int, options2: Int, options3: Int, v: View? ->
                    onClassTypeSelected(options1, options2, options3, true)
                }
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build<SetQrConditionInitBean.DeanClassTypeListBean>()

            // Stored before its data is computed. Each later call only shows the picker.
            mOnlineClassTypePickerView = onlineClassTypePickerView

            //寻找网课
            val onlineList = mutableListOf<SetQrConditionInitBean.DeanClassTypeListBean>()
            // Top-level entries whose educationMode is not 0 are skipped, so every entry with
            // educationMode 0 is searched. Each adds those of its childNodes that have a non-empty
            // typeId.
            for ((_, level2Bean) in list.withIndex()) {
                //只查看是在线的班型
                if (level2Bean.educationMode?.equals(0) != true) {
                    // Skips any top-level entry whose educationMode is not 0, including null.
                    continue
                }
                //是否还存在三级
                val level3 = level2Bean.childNodes
                if (level3.isNullOrEmpty()) {
                    continue
                }
                // This also drops any entry with an empty typeId, such as a header row addHeader
                // may have inserted earlier.
                for (levelBean in level3) {
                    //在线-只获取最里层的内容
                    if (!levelBean.typeId.isNullOrEmpty()) {
                        onlineList.add(levelBean)
                    }
                }
            }
            // Kept so onClassTypeSelected can map the single-column index back to a bean.
            mOnlineCoursePickData = onlineList
            onlineClassTypePickerView.setPicker(onlineList)
        }

        onlineClassTypePickerView.show()
    }

    /**
     * Three linked columns over classTypeList. The columns are built once, when the picker is
     * first created.
     */
    private fun initClassTypePickerView() {
        val list = classTypeList
        if (list.isNullOrEmpty()) {
            showToast(this, "获取班型信息为空，请稍后重试")
            return
        }
        var classTypePickerView = mClassTypePickerView
        if (classTypePickerView == null) {
            classTypePickerView =
                OptionsPickerBuilder(lifecycleActivity) { options1: Int, options2: Int, options3: Int, v: View? ->
                    onClassTypeSelected(options1, options2, options3, false)
                }
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build<SetQrConditionInitBean.DeanClassTypeListBean>()

            // Stored before its columns are filled. Each later call only shows the picker.
            mClassTypePickerView = classTypePickerView

            // Parallel structures indexed by top-level row: transition2[i] holds row i's children,
            // and transition3[i][j] holds the children of child j. One entry is added per
            // top-level row, so the column indices line up.
            val transition3 = ArrayList<List<List<SetQrConditionInitBean.DeanClassTypeListBean>>>()
            val transition2 = ArrayList<List<SetQrConditionInitBean.DeanClassTypeListBean>>()
            val transition1 = list.let { list2 ->
                list2.forEach { item1 ->
                    val child2 = ArrayList<List<SetQrConditionInitBean.DeanClassTypeListBean>>()
                    // The loop runs before addHeader, so child2 holds one list per original child.
                    // Inserting an empty list at index 0 gives the header row an empty third
                    // column, which keeps child2 aligned with list3 after the header is added.
                    val transition1 = item1.childNodes?.let { list3 ->
                        list3.forEach { item2 ->
                            child2.add(item2.childNodes.addHeader() ?: emptyList())
                        }
                        // addHeader changes item1.childNodes itself, so the stored tree now
                        // contains the header rows. onClassTypeSelected indexes into this same
                        // tree, and its index arithmetic depends on those rows being there.
                        list3.addHeader()
                    }
                    // A row without children still gets an empty entry, so later rows keep their
                    // index.
                    transition2.add(transition1 ?: emptyList())
                    if (child2.isNotEmpty()) {
                        child2.add(0, emptyList())
                    }
                    transition3.add(child2)
                }
                list2
            }

            // Builds one, two or three linked columns depending on which of the structures have
            // entries.
            if (transition2.isEmpty()) {
                classTypePickerView.setPicker(transition1)
            } else {
                if (transition3.isEmpty()) {
                    classTypePickerView.setPicker(transition1, transition2)
                } else {
                    classTypePickerView.setPicker(transition1, transition2, transition3)
                }
            }
        }
        classTypePickerView.show()
    }

    /**
     * Cached full class-type picker, built and filled once by initClassTypePickerView.
     */
    private var mClassTypePickerView: OptionsPickerView<SetQrConditionInitBean.DeanClassTypeListBean>? =
        null

    /**
     * 首项不是"全部"时，在列表头部插入"全部"
     */
    private fun MutableList<SetQrConditionInitBean.DeanClassTypeListBean>?.addHeader(): MutableList<SetQrConditionInitBean.DeanClassTypeListBean>? {
        // A null list stays null, so callers fall back to an empty list.
        if (this == null) {
            return null
        }
        // A header is inserted only when the list has entries and its first entry has a non-empty
        // typeId. A list whose first entry has no typeId is left as it is. Example: [A, B] with a
        // typeId on A becomes [header, A, B], and an empty list stays empty.
        if (!isEmpty() && !first().typeId.isNullOrEmpty()) {
            add(0, SetQrConditionInitBean.DeanClassTypeListBean().apply {
                typeName = "全部"
            })
        }
        return this
    }

    /**
     * 用户选择了班型,如:小学一年级
     * @param isOnline 是否是在线班型
     */
    private fun onClassTypeSelected(
        school: Int,
        grade: Int,
        class2: Int,
        isOnline: Boolean,
    ) {
        // Column index 0 or below selects the parent itself, which matches the header rows
        // inserted by addHeader. Example: school 1, grade 2, class2 0 picks
        // classTypeList[1].childNodes[2] and uses its typeId and name. In the online list, grade 0
        // or below selects the flattened entry itself.
        val level2Bean: SetQrConditionInitBean.DeanClassTypeListBean?
        if (isOnline) {
            level2Bean = mOnlineCoursePickData?.getOrNull(school)
        } else {
            level2Bean = classTypeList?.getOrNull(school)
        }
        // Starts from the top-level entry's id. A deeper pick overwrites it, and a deeper index
        // that resolves to nothing keeps the parent's id.
        var selectId: String? = null
        var selectName = ""
        // isLiving changes only when a third-level entry is chosen. educationMode 1 there makes it
        // false, which shows the marker and makes the study stage required.
        var isLiving = true
        if (level2Bean != null) {
            selectId = level2Bean.typeId
            if (grade <= 0) {
                selectName = level2Bean.typeName ?: ""
            } else {
                //二级
                val grade2Bean = level2Bean.childNodes?.getOrNull(grade)
                if (grade2Bean != null) {
                    if (class2 <= 0) {
                        selectId = grade2Bean.typeId
                        selectName = grade2Bean.typeName ?: ""
                    } else {
                        //三级
                        val class3Bean = grade2Bean.childNodes?.getOrNull(class2)
                        if (class3Bean != null) {
                            selectId = class3Bean.typeId
                            isLiving = class3Bean.educationMode != 1
                            selectName = class3Bean.typeName ?: ""
                        }
                    }
                }
            }
        }
        // typeId becomes null when the top-level index resolves to nothing.
        acquireQRCodeRequestBean.typeId = selectId
        setConditionViewControl(7, false, selectName)
        // The marker's visibility controls whether setEssentialConditionJudge requires a study
        // stage.
        dataBinding.tvStudyStageImport.visibility =
            if (isLiving) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        setEssentialConditionJudge()
    }

    //在线班型选择数据
    private var mOnlineCoursePickData: List<SetQrConditionInitBean.DeanClassTypeListBean>? = null

    /**
     * Builds a new date-only dialog picker each time. The range runs from startDate to endDate and
     * the dialog opens on selectDate.
     */
    private fun initStartTimePicker(
        startDate: Calendar,
        endDate: Calendar,
        selectDate: Calendar
    ) {
        timerPicker = TimePickerBuilder(lifecycleActivity,
            OnTimeSelectListener { date: Date, v: View ->
                startSelectCalendar.time = transformTime(
                    initSelectCalendar(
                        date
                    )
                )
                // The request gets the yyyy-MM-dd text, and startSelectCalendar gets the same day
                // at local midnight, parsed back by transformTime. That midnight value becomes the
                // lower bound of the end picker.
                acquireQRCodeRequestBean.beginDate = initSelectCalendar(date)
                setConditionViewControl(8, false, initSelectCalendar(date))
                //点击确定时触发
            })
            .setTimeSelectChangeListener { date: Date? -> //改变时，会触发此监听器
                Log.i(
                    "pvTime",
                    "onTimeSelectChanged"
                )
            }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )// 只显示年月日
            .isDialog(true) //用dialog方式展示
            .setDate(selectDate)
            .setRangDate(startDate, endDate)
            .addOnCancelClickListener { v: View? ->
                Log.i(
                    "pvTime",
                    "onCancelClickListener"
                )
            }
            .setItemVisibleCount(2)//设置显示条数
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true) //true为渐变样式，false为非渐变样式
            .build()

        // The dialog exists only in dialog mode. It is laid out full width, anchored to the
        // bottom, and shown only if it was created.
        val mDialog = timerPicker?.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timerPicker?.dialogContainerLayout?.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom
                dialogWindow.setDimAmount(0.3f) //设置灰色背景的浓度
            }
            timerPicker?.show()
        }
    }

    /**
     * The counterpart of initStartTimePicker. It writes endDate and endSelectCalendar, and
     * endSelectCalendar becomes the upper bound of the start picker.
     */
    private fun initEndTimePicker(
        startDate: Calendar,
        endDate: Calendar,
        selectDate: Calendar
    ) {
        timerPicker = TimePickerBuilder(lifecycleActivity,
            OnTimeSelectListener { date: Date, v: View ->
                endSelectCalendar.time = transformTime(
                    initSelectCalendar(
                        date
                    )
                )
                // The same string is used for both the request and the label, so they always
                // match.
                acquireQRCodeRequestBean.endDate = initSelectCalendar(date)
                setConditionViewControl(9, false, initSelectCalendar(date))
                //点击确定时触发
            })
            .setTimeSelectChangeListener { date: Date? -> //改变时，会触发此监听器
                Log.i(
                    "pvTime",
                    "onTimeSelectChanged"
                )
            }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )// 只显示年月日
            .isDialog(true) //用dialog方式展示
            .setDate(selectDate)
            .setRangDate(startDate, endDate)
            .addOnCancelClickListener { v: View? ->
                Log.i(
                    "pvTime",
                    "onCancelClickListener"
                )
            }
            .setItemVisibleCount(2)//设置显示条数
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true) //true为渐变样式，false为非渐变样式
            .build()

        // Same bottom-sheet setup as the start picker.
        val mDialog = timerPicker?.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timerPicker?.dialogContainerLayout?.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom
                dialogWindow.setDimAmount(0.3f) //设置灰色背景的浓度
            }
            timerPicker?.show()
        }
    }

    /**
     * One field serves both date pickers. It is replaced every time either picker opens.
     */
    private var timerPicker: TimePickerView? = null

    /**
     * Requires grade data and a chosen stage before it opens.
     */
    private fun initGradePickerView() {
        if (viewModel.getGradeFirstLine().isEmpty()) {
            showCustomToast(this, getString(R.string.get_grade_information_empty_retry))
            return
        }
        // An empty stage code means no stage is selected, so there is no grade column to show.
        if (acquireQRCodeRequestBean.gradeType.isNullOrEmpty()) {
            //学段未选择,或是无匹配学段
            showCustomToast(this, getString(R.string.learning_period_empty_hint))
            return
        }
        // The stage is found by its label text. If the label matches no stage name, the stage is
        // cleared through the clear button's click path, and that path clears the grade as well.
        val gradeIndex = viewModel.getGradeFirstLine().indexOf(dataBinding.tvSelectStudyStage.text.toString())
        if (gradeIndex == -1) {
            dataBinding.rlClearStudyStage.callOnClick()
            return
        }
        // Same caching pattern as the stage picker: built once, with its columns reset on each
        // open.
        var mGradePickerView = gradePickerView
        if (mGradePickerView == null) {
            mGradePickerView = OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                initGradeParameter(
                    options1,
                    options2,
                    options3
                )
            }
                .setTitleText(resources.getString(R.string.choose_grade_tips))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor)) // “取消”的颜色
                .setSubmitColor(resources.getColor(R.color.textSelectColor)) // “确定”的颜色
                .setSubCalSize(16)
                .build<String>()
                .also { gradePickerView = it }

        }
        val second = viewModel.getGradeSecondLine().getOrNull(gradeIndex)
        // Without third-line data for this stage, nothing opens.
        val third = viewModel.getGradeThirdLine().getOrNull(gradeIndex) ?: return

        // A stage whose second line has one entry shows only that entry's grades as a single
        // column. Otherwise two linked columns are shown. initGradeParameter reverses this split
        // through hasTwo.
        if (second?.size == 1) {
            mGradePickerView.setPicker(third.firstOrNull() ?: return)
        } else {
            mGradePickerView.setPicker(second, third)
        }

        mGradePickerView.show()


    }

    // 地区选择器
    private var areaPickerView: OptionsPickerView<String>? = null

    /**
     * 地区选择
     */
    private fun initAreaPickerView() {
        // A new picker is built on every open, with province, city and district columns from the
        // view model.
        if (viewModel.getProvinceList() != null && viewModel.getProvinceList().size > 0) {
            areaPickerView = OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                initAreaParameter(
                    options1, options2, options3
                )
            }.setTitleText(resources.getString(R.string.chooseCity))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor)) // “取消”的颜色
                .setSubmitColor(resources.getColor(R.color.textSelectColor)) // “确定”的颜色
                .setSubCalSize(16) // 确定和取消字体的大小

                .build<String>()
            areaPickerView?.setPicker(
                viewModel.getProvinceList(),
                viewModel.getCityList(),
                viewModel.getDistrictList()
            )
            areaPickerView?.show()
        } else {
            showCustomToast(this, "地区信息为空")
        }
    }

    /**
     * Built anew on each open over campusList, writing camId and the campus label.
     */
    private fun initCampusPickerView() {
        if (campusList.size > 0) {
            OptionsPickerBuilder(
                lifecycleActivity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->

                if (campusList.size - 1 >= options1) {
                    acquireQRCodeRequestBean.camId = campusList[options1].filtrateCode
                    campusList[options1].filtrateName?.let {
                        setConditionViewControl(2, false, it)
                    }
                }

            }
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<CommonFiltrateBean>().also {
                    it.setPicker(campusList)
                    it.show()
                }
        } else {
            showToast(this, "获取校区信息为空，请稍后重试")
        }
    }

    /**
     * Changing the area invalidates the campus, so the campus state is reset before the new
     * district's campuses are loaded.
     */
    private fun initAreaParameter(options1: Int, options2: Int, options3: Int) {
        campusList.clear()
        acquireQRCodeRequestBean.camId = ""
        setConditionViewControl(2, true, "")
        val areaTemp = StringBuilder()
        // Province and city rows index the view model's area data directly. The label becomes
        // "province-city", and the district part is added below.
        areaTemp.append(viewModel.getGetAreaData().value!![options1].provinceName)
            .append("-")
            .append(viewModel.getGetAreaData().value!![options1].cityList[options2].cityName)
        // District row 0 means all districts. In that case disId stays empty and no campuses are
        // loaded. Any other row is shifted by one, so options3 3 reads districtList[2].
        if (options3 == 0) {
            areaTemp.append("-全部区域")
            acquireQRCodeRequestBean.disId = ""
        } else {
            // Campus entries come from setQrConditionInitBean's provinceList, while ids and names
            // come from getGetAreaData. Both are indexed with the same options.
            viewModel.setQrConditionInitBean.value?.provinceList?.get(options1)
                ?.cityList?.get(options2)?.districtList?.get(options3 - 1)?.campusList?.forEach {
                campusList.add(CommonFiltrateBean(it.campusName, it.camId))
            }
            val disId = viewModel.getGetAreaData().value!![options1].cityList[options2]
                .districtList[options3 - 1].disId
            acquireQRCodeRequestBean.disId = disId
            areaTemp.append("-")
                .append(viewModel.getGetAreaData().value!![options1].cityList[options2].districtList[options3 - 1].districtName)
        }
        setConditionViewControl(1, false, areaTemp.toString())
        acquireQRCodeRequestBean.cityId =
            viewModel.getGetAreaData().value!![options1].cityList[options2].cityId
        acquireQRCodeRequestBean.provinceId = viewModel.getGetAreaData().value!![options1].provinceId

    }

    /**
     * Turns the grade picker's indices into gradeIndex and courseEducationalType, and sets the
     * label.
     */
    private fun initGradeParameter(options1: Int, options2: Int, options3: Int) {

        // The stage is found again by its label, as in initGradePickerView. A mismatch clears the
        // stage instead.
        val gradeIndex = viewModel.getGradeFirstLine().indexOf(dataBinding.tvSelectStudyStage.text.toString())
        if (gradeIndex == -1) {
            dataBinding.rlClearStudyStage.callOnClick()
            return
        }
        val data = viewModel.getGetGradeData().value
            ?.get(gradeIndex)
            ?.childen ?: return
        // With one level-1 group the picker had a single column, so options1 is the grade index
        // inside data[0]. Example: one group with grades [A, B, C] and options1 1 gives data1 0,
        // data2 1 and the label B. With two or more groups, options (1, 0) gives
        // "group1-firstGrade".
        val hasTwo = data.size > 1
        val data1 = if (hasTwo) options1 else 0
        val data2 = if (hasTwo) options2 else options1
        val level1 = data[data1]
        val level1EducationType = level1.dictCode
        val level2 = level1.childen?.getOrNull(data2)


        // With several groups the label names both levels. With one group, only the grade name is
        // shown.
        val gradeTemp = when {
            level2 == null -> ""
            hasTwo -> level1.dictName + "-" + level2.dictName
            else -> level2.dictName
        }
        acquireQRCodeRequestBean.gradeIndex = level2?.dictCode
        acquireQRCodeRequestBean.courseEducationalType = level1EducationType
        setConditionViewControl(0, false, gradeTemp)
    }

    /**
     * A field left empty keeps whatever value the reused bean already had, because only non-empty
     * fields are copied.
     */
    private fun createQRCodeCondition() {
        if (!dataBinding.edtQrClassName.text.isNullOrEmpty()) {
            acquireQRCodeRequestBean.showClassName = dataBinding.edtQrClassName.text.toString().trim()
        }
        try {
            if (!dataBinding.edtQrHighPrice.text.isNullOrEmpty()) {
                acquireQRCodeRequestBean.maxPresentPrice =
                    dataBinding.edtQrHighPrice.text.toString().trim()
            }
            if (!dataBinding.edtQrLowPrice.text.isNullOrEmpty()) {
                acquireQRCodeRequestBean.minPresentPrice =
                    dataBinding.edtQrLowPrice.text.toString().trim()
            }
        } catch (e: Exception) {
            LogUtils.e("教师分享错误", e.toString())
        }

    }

    /**
     * 将日期转为 yyyy-MM-dd 格式的字符串
     */
    private fun initSelectCalendar(data: Date): String {
        // Produces yyyy-MM-dd. Calendar.MONTH is zero-based, so 1 is added, and months and days
        // below 10 get a leading zero.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = data
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        return StringBuilder().apply {
            append(calendar.get(Calendar.YEAR).toString())
            append("-")
            if (calendar.get(Calendar.MONTH) + 1 < 10) {
                append("0")
            }
            append((calendar.get(Calendar.MONTH) + 1).toString())
            append("-")
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                append("0")
            }
            append(calendar.get(Calendar.DAY_OF_MONTH).toString())
        }.toString()

    }

    /**
     * 时间转化
     */
    private fun transformTime(selectDate: String): Date {
        // Parses the yyyy-MM-dd text back into a Date at local midnight. Both callers pass the
        // output of initSelectCalendar.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val dateTemp: String = formatter.format(startCalendar.time)
        return formatter.parse(selectDate)
    }

    /**
     * 清除设置的时间
     */
    private fun transformTimeClear() {
        // Clears both dates together, because each date bounds the other's picker.
        acquireQRCodeRequestBean.endDate = ""
        setConditionViewControl(9, true, "")
        acquireQRCodeRequestBean.beginDate = ""
        setConditionViewControl(8, true, "")
        // Resetting the selections to the outer bounds makes the equality checks in
        // showQrStartTimePopupWindows and showQrEndTimePopupWindows see unchanged values again, so
        // both pickers return to preselecting today.
        endSelectCalendar.time = endCalendar.time
        startSelectCalendar.time = startCalendar.time

    }

    companion object {
        fun newInstance(): TeacherQRCodeCourseSettingFragment {
            return TeacherQRCodeCourseSettingFragment()
        }
    }

}
