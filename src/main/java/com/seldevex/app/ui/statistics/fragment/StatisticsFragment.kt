/*
 * Drives a statistics screen that keeps a selected period (month, quarter or year) in a TimeBean
 * and the chosen filters in a StatisticsParameterBean, and after each change asks the shared
 * StatisticsViewModel for new filter conditions or statistics built from both. initView sets up
 * the date label, a three-dot page indicator and a ViewPager2 of three child fragments,
 * initListener wires clicks, page swipes and the period radio group, and initData subscribes to
 * the view model's LiveData so that replies update labels, popups and summary cards. A filter
 * choice arrives through setFiltrateCondition, which writes the label and parameter ids,
 * re-requests statistics and, when both the category and product labels hold a specific choice,
 * adds a fourth page and locks swiping. clearPage rebuilds the parameters from the first filter
 * conditions that held any level.
 */
package com.seldevex.app.ui.statistics.fragment

import android.widget.TextView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentStatisticsBinding
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.model.data.StatisticsParameterBean
import com.seldevex.app.model.data.StatisticsPopUpCondition
import com.seldevex.app.model.data.TeacherStatisticsBean
import com.seldevex.app.model.data.TimeBean
import com.seldevex.app.other.widget.StatisticSummaryTextView
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.performance.adapter.ViewPager2Adapter
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel
import com.seldevex.app.ui.statistics.widget.StatisticsFiltrateConditionPopupWindow
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.ScreenUtils
import java.util.Calendar
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Acts as its own View.OnClickListener, so the single onClick below dispatches every filter and
 * date button registered in initListener.
 */
class StatisticsFragment : AppBaseFragment<StatisticsViewModel, FragmentStatisticsBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Takes no arguments; all state is built later in initView and initData.
         */
        fun newInstance(): StatisticsFragment {
            return StatisticsFragment()
        }
    }

    //收入fragment
    private  lateinit var classHarvestFragment : ClassHarvestFragment

    //支出fragment
    private  lateinit var classExpendFragment :  ClassExpendFragment

    //课时统计fragment1
    private lateinit var classStudentCountFragment: ClassStudentCountFragment

    //课时统计fragment2
    private lateinit var classConsumeAndStudentCountFragment: ClassConsumeAndStudentCountFragment

    //viewPager2的Adapter
    private lateinit var viewPager2Adapter: ViewPager2Adapter

    //上一个滑动点的位置
    private  var lastPosition = 0

    //数据Bean
    private lateinit var timeBean : TimeBean

    //获取共享的 ViewModel
    private val statisticsViewModel: StatisticsViewModel by sharedViewModel()

    //指示器 选中
    private val indicatorSelectedResId = R.mipmap.img_tt

    //指示器 未选中
    private  val indicatorUnselectedResId = R.mipmap.img_dd

    //获取当前系统时间
    private var calendar : Calendar = Calendar.getInstance()

    //存储 ViewPager2 中 Fragment 的集合
    private val fmList: MutableList<Fragment> = mutableListOf()

    //初始的筛选条件
    private var statisticsConditionBean : StatisticsConditionBean = StatisticsConditionBean()

    //轮播图的小点集合
    private val indicatorImages: ArrayList<ImageView> = ArrayList()

    //统计界面参数
    var statisticsParameterBean : StatisticsParameterBean = StatisticsParameterBean()

    //初次获取筛选条件
    private var isFirstGetCondition = true

    //第一次获取到的筛选条件(用于初始化数据恢复)
    private var firstStatisticsConditionBean : StatisticsConditionBean? = StatisticsConditionBean()

    /**
     * 选择日期的判断值
     * 1 月
     * 2 季
     * 3 年
     * */
    private var selectDate = 1

    //是否首次加载页面
    private var isFirstLoadingPage = true

    /**
     * Returns the Koin sharedViewModel, which is scoped to the host activity, so other fragments
     * of that activity that use sharedViewModel get this same instance.
     */
    override fun initViewModel(): StatisticsViewModel {
        return statisticsViewModel
    }

    /**
     * Errors only go to the log; nothing is shown to the user here.
     */
    override fun showError(obj: Any) {
        LogUtils.e(obj.toString())
    }

    /**
     * The base class uses llContent as the content view for its default state handling.
     */
    override fun getDefaultStateContentView(): View {
        return getDataBinding().llContent
    }

    /**
     * 初始化View的显示
     */
    override fun initView() {

        isFirstLoadingPage = false
        // Clears the refreshing flag; setFiltrateCondition sets it to true and setCondition sets
        // it back to false.
        viewModel.booleanIsRefreshing.value = false

        //初始化当前时间
        initNowTime()

        //适配刘海
        getDataBinding().llContent.setPadding(
            getDataBinding().llContent.paddingLeft,
            RxBarTool.getStatusBarHeight(requireContext()),
            getDataBinding().llContent.paddingRight,
            getDataBinding().llContent.paddingBottom
        )

        // One dot per page of the three-page list; the optional fourth page gets no dot, and the
        // indicator is hidden while it is shown.
        initIndicator(3)

        // All four child fragments are created here, but classConsumeAndStudentCountFragment stays
        // out of fmList until selectConditionJudge or selectConditionJudgeByDate adds it.
        classExpendFragment = ClassExpendFragment.newInstance()
        classHarvestFragment = ClassHarvestFragment.newInstance()

        classStudentCountFragment = ClassStudentCountFragment.newInstance()
        classConsumeAndStudentCountFragment = ClassConsumeAndStudentCountFragment.newInstance()

        //添加fragment
        fmList.clear()
        // This order fixes page indexes 0 to 2, which are also the indexes of the indicator dots.
        fmList.add(classHarvestFragment)
        fmList.add(classExpendFragment)
        fmList.add(classStudentCountFragment)

        //绑定并初始化Adapter
        lifecycleActivity?.let {
            // Created only while the activity is attached; later page changes edit fmList and then
            // call notifyDataSetChanged on this adapter.
            viewPager2Adapter = ViewPager2Adapter(this, fmList)
            getDataBinding().viewPagerStatistics.adapter = viewPager2Adapter
        }

        //初始化时间
        getDataBinding().ctvChooseDate.text = "${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}"

    }

    /**
     * 初始化监听事件
     */
    override fun initListener() {
        // All eight controls go through onClick, which tells them apart by view.
        getDataBinding().llStaffingSelect.setOnClickListener(this)
        getDataBinding().llSubjectSelect.setOnClickListener(this)
        getDataBinding().ctvNow.setOnClickListener(this)
        getDataBinding().llGradeSelect.setOnClickListener(this)
        getDataBinding().llProductTypeSelect.setOnClickListener(this)
        getDataBinding().ivLastMonth.setOnClickListener(this)
        getDataBinding().ivNextMonth.setOnClickListener(this)
        getDataBinding().ivClear.setOnClickListener(this)

        //设置ViewPager2监听
        getDataBinding().viewPagerStatistics.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 3 is the optional fourth page, which has no dot, so selecting it leaves the
                // dots and lastPosition untouched.
                if (position != 3) {
                    super.onPageSelected(position)
                    // For positions 0 to 2, (x + 3) % 3 equals x, e.g. lastPosition 2 gives 5 % 3
                    // = 2, so the old dot is cleared and the new one lit; lastPosition never holds
                    // 3 because of the check above.
                    indicatorImages[(lastPosition + 3) % 3].setImageResource(indicatorUnselectedResId)
                    indicatorImages[(position + 3) % 3].setImageResource(indicatorSelectedResId)
                    lastPosition = position
                }
            }
        })

        //RadioButton的点击切换导致的时间的改变
        getDataBinding().rgStatisticsDate.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                //月
                R.id.radio_btn_month -> {
                    // selectDate is passed to every request as the period code; the label is
                    // rebuilt from the current selection without stepping it.
                    selectDate = 1
                    getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}.${timeBean.selectMonth}"
                    viewModel.radioGroupDefaultSelectPosition = 1
                }
                //季
                R.id.radio_btn_quarter -> {
                    selectDate = 2
                    // Quarter labels take the form "<year>.Q<season>", the same form
                    // renderCTVToday compares against.
                    getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}" + ".Q${timeBean.selectSeason}"
                    viewModel.radioGroupDefaultSelectPosition = 2
                }
                //年
                R.id.radio_btn_year -> {
                    selectDate = 3
                    getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}"
                    // Stored in the view model so the radio position is available outside this
                    // fragment.
                    viewModel.radioGroupDefaultSelectPosition = 3
                }
            }
            // A step of 0 runs the full changeDate path without moving the period: clickNum is 0
            // for every mode (a quarter step of 0 is not > 0), so the check passes whenever the
            // selection is not past now. It still resets the category and product filters and
            // reloads conditions, and in year mode changeYear sets selectMonth to 1.
            changeDate(isChangeText = false, dateValue = 0)
            //执行判断
            renderCTVToday()
        }

    }

    /**
     * 初始化请求数据
     */
    override fun initData() {
        lifecycleActivity?.let {
            // Each of the three calls receives the host activity; their results are not read in
            // this fragment.
            viewModel.getMaxHeight(it)
            viewModel.getMaxWidth(it)
            viewModel.getMinWidth(it)
        }

        // Fills the summary cards from a fresh bean before any data arrives; null or empty fields
        // show the "——" placeholder.
        TeacherStatisticsBean.TotalIncomeDataBean().initIncomeSummaryInformation()

        /**
         * 初始化获取到的筛选条件
         */
        viewModel.initialStatisticsConditionBean.observe(this) {
            // Each delivery replaces the conditions that showPopupWindow reads; only deliveries
            // before the first non-empty one are copied into firstStatisticsConditionBean, which
            // clearPage restores from.
            statisticsConditionBean = it
            if (isFirstGetCondition) firstStatisticsConditionBean = it
            // A null or empty levelList shows the empty-state layout and sends no statistics
            // request; isFirstGetCondition stays true, so the next delivery is treated as the
            // first again.
            if (it.levelList.isNullOrEmpty()) {
                getDataBinding().llStatisticsContent.visibility = View.GONE
                getDataBinding().llStatisticsNull.visibility = View.VISIBLE
            } else {
                getDataBinding().llStatisticsNull.visibility = View.GONE
                getDataBinding().llStatisticsContent.visibility = View.VISIBLE

                if (isFirstGetCondition) {
                    isFirstGetCondition = false
                    // On the first non-empty delivery the first level and first subject become the
                    // default filters; subList must hold at least one entry and both names must be
                    // non-null, otherwise get(0) or !! throws.
                    statisticsParameterBean.expenseTlevld = it.levelList?.get(0)?.expenseTlevld.toString()
                    statisticsParameterBean.subId = it.subList?.get(0)?.subId
                    viewModel.postName = it.levelList?.get(0)?.levelName!!
                    viewModel.subjectName = it.subList?.get(0)?.subName!!
                    getDataBinding().tvStaffingSelect.text = it.levelList?.get(0)?.levelName
                    getDataBinding().tvSubjectSelect.text = it.subList?.get(0)?.subName
                }

                // Every non-empty delivery, not only the first, requests statistics with the
                // current labels, period and parameters.
                viewModel.selectTeacherStatistics(
                    viewModel.getStatisticsParameter(
                        statisticsParameterBean, timeBean,
                        getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
                    )
                )
            }
        }

        /**
         * 二次筛选刷新界面(大分类/产品)
         */
        viewModel.afterScreenStatisticsConditionBean.observe(this) { it ->
            showPopupWindow(it.popShowPosition)
        }

        /**
         * 刷新 - 关联筛选
         */
        viewModel.gradeIndex.observe(this) {
            // Stores the grade index from the view model and re-requests statistics;
            // setFiltrateCondition, selectConditionJudgeByDate and clearPage set it back to null.
            statisticsParameterBean.gradeIndex = it
            viewModel.selectTeacherStatistics(
                viewModel.getStatisticsParameter(
                    statisticsParameterBean, timeBean,
                    getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
                )
            )
        }

        // Startup request built from the default parameters, the current period and whatever the
        // category and product labels show at this point.
        viewModel.getStatisticsCondition(
            viewModel.getStatisticsParameter(
                statisticsParameterBean, timeBean,
                getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
            )
        )

        //刷新- 班级选择
        viewModel.refreshGradeList.observe(this){
            // setCondition posts 2 here; the value itself is ignored and only triggers
            // getGradeList.
            getGradeList()
        }

        //收入和支出的总汇总显示
        viewModel.incomeSummaryInformation.observe(viewLifecycleOwner) {
            // Unlike the other observers, this one is bound to viewLifecycleOwner; each new
            // summary refills the four summary cards.
            it.initIncomeSummaryInformation()
        }
    }

    /**
     * Refresh does not fetch directly: clearPage restores the defaults and its call to
     * selectConditionJudge re-requests statistics.
     */
    override fun refreshLoad() {
        //清空离开页面所有的筛选条件，恢复调整到的默认懂得该条件
        clearPage()
    }

    override fun onClick(view: View?) {
        // The branches compare the clicked view against the binding's views, so each branch
        // matches exactly one control.
        when (view) {
            //今天
            getDataBinding().ctvNow -> {
                // Jumps the selection back to the current period in whatever mode is checked.
                blackToday()
            }
            //教职工选择
            getDataBinding().llStaffingSelect -> {
                // Filter positions 0 to 3 stand for staffing, subject, category and product, the
                // same order used by the arrays in showPopupWindow and setFiltrateCondition.
                initPopupWindowComparisonValue(0)
            }
            //科目选择
            getDataBinding().llSubjectSelect -> {
                initPopupWindowComparisonValue(1)
            }
            //分类选择
            getDataBinding().llGradeSelect -> {
                initPopupWindowComparisonValue(2)
            }
            //产品分类选择
            getDataBinding().llProductTypeSelect -> {
                initPopupWindowComparisonValue(3)
            }
            //上一个月
            getDataBinding().ivLastMonth -> {
                // Steps one unit of the checked period backwards; changeDate turns it into a month
                // count for the bound check.
                changeDate(isChangeText = false, dateValue = -1)
            }
            //下一个月
            getDataBinding().ivNextMonth -> {
                // A forward step is ignored when it would pass the current period.
                changeDate(isChangeText = false, dateValue = 1)
            }
            //清楚筛选条件
            getDataBinding().ivClear -> {
                // Same reset as refreshLoad.
                clearPage()
            }
        }

    }

    /**
     * Required by the base class; this screen does nothing in these callbacks.
     */
    override fun handleEvent(eventObject: EventObject) {

    }

    override fun lazyLoad() {

    }

    override fun onCreate(): Int {
        // The base class inflates this layout for the fragment.
        return R.layout.fragment_statistics
    }

    override fun release() {

    }

    /**
     * 请求对应位置筛选条件的对比数据
     */
    private fun initPopupWindowComparisonValue(position: Int) {
        // Passes false as the first argument here, while getGradeList passes true; position is
        // passed both inside the parameters and as the second argument.
        viewModel.comparisonStatisticsCondition(
            viewModel.getStatisticsComparisonParameter(
                false,
                statisticsParameterBean, timeBean,
                getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate, position
            ), position
        )
    }

    /**
     * 展示筛选条件的二级的PopupWindow
     */
    private fun showPopupWindow(position: Int) {
        // Anchors in the same order as the filter positions, so position 0 to 3 picks the arrow of
        // the clicked filter; any other position throws and is caught below.
        val showPopupShowPosition : Array<View> = arrayOf(
            getDataBinding().ivStaffingSelect,
            getDataBinding().ivSubjectSelect,
            getDataBinding().ivGradeSelect,
            getDataBinding().ivProductTypeSelect
        )
        try {
            // The popup gets the conditions for this position converted from the latest
            // statisticsConditionBean.
            StatisticsFiltrateConditionPopupWindow(
                this,
                showPopupShowPosition[position],
                position,
                viewModel.statisticsConditionTransition(statisticsConditionBean, position)
            ).showPopupWindowDown()
        } catch (e: Exception) {
            // Failures only print a stack trace; no popup is shown.
            e.printStackTrace()
        }
    }

    /**
     * 月份-增减
     */
    private fun changeMonth(isReset: Boolean, dateValue: Int) {
        // Wraps across years: month 12 with +1 gives 13, so month 1 of the next year; month 1 with
        // -1 gives 0, so month 12 of the previous year; month 5 with -1 gives 4.
        if (timeBean.selectMonth + dateValue > 12) {
            timeBean.selectMonth = timeBean.selectMonth + dateValue - 12
            timeBean.selectYear = timeBean.selectYear + 1
        } else if (timeBean.selectMonth + dateValue == 0 || timeBean.selectMonth + dateValue < 0) {
            timeBean.selectMonth = timeBean.selectMonth + dateValue + 12
            timeBean.selectYear = timeBean.selectYear - 1
        } else {
            timeBean.selectMonth = timeBean.selectMonth + dateValue
        }
        // The label is "<year>.<month>" with no zero padding, the same form renderCTVToday
        // compares against.
        getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}.${timeBean.selectMonth}"
    }

    /**
     * 季度-增减
     */
    private fun changeSeason(isReset: Boolean, dateValue: Int) {
        // Only selectMonth and selectYear are written; the label below reads selectSeason from
        // timeBean. Forward from season 4 lands on January of the next year, backward from season
        // 1 on December of the previous year, and otherwise the month moves by 3 per step, e.g.
        // month 5 with -1 becomes 2.
        if (timeBean.selectSeason + dateValue > 4) {
            timeBean.selectMonth = 1
            timeBean.selectYear = timeBean.selectYear + 1
        } else if (timeBean.selectSeason + dateValue == 0) {
            timeBean.selectMonth = 12
            timeBean.selectYear = timeBean.selectYear - 1
        } else {
            timeBean.selectMonth = timeBean.selectMonth + (3 * dateValue)
        }
        getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}" + ".Q${timeBean.selectSeason}"
    }

    /**
     * 年-增减
     */
    private fun changeYear(isReset: Boolean, dateValue: Int) {
        // Year steps always put the month on January, including the step of 0 sent when the year
        // radio button is picked.
        timeBean.selectMonth = 1
        timeBean.selectYear = timeBean.selectYear + dateValue
        getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}"
    }

    /**
     * 日期的更新 更改 ctvChooseDate 和 viewModel 中的时间
     * @param isChangeText 文本的更改
     * @param dateValue 增减数值
     */
    private fun changeDate(isChangeText: Boolean, dateValue: Int) {
        // Works in three stages: the step is turned into months, checked against the current
        // period, and only then applied, after which the category and product filters are reset
        // and conditions are reloaded.
        var clickNum: Int

        // clickNum is the step in months, checked against nowMountQuantity so the user can't go
        // past the current period. Month steps by dateValue and year by 12 * dateValue. Quarter
        // forward steps by 3 (by the months up to January when leaving Q4 of an earlier year),
        // or by 100 when the next quarter of the current year is after
        // nowSeason, which always fails the check.
        clickNum = when (getDataBinding().rgStatisticsDate.checkedRadioButtonId) {
            R.id.radio_btn_month -> {
                dateValue
            }
            R.id.radio_btn_quarter -> {
                if (dateValue > 0) {
                    if (timeBean.nowYear == timeBean.selectYear) {
                        if (timeBean.selectSeason + 1 > timeBean.nowSeason) {
                            100
                        } else {
                            3 * dateValue
                        }
                    } else {
                        // Example: leaving season 4 of an earlier year with selectMonth 11 gives
                        // 13 - 11 = 2, with selectMonth 10 it gives 3.
                        if (timeBean.selectSeason + dateValue > 4) 13 - timeBean.selectMonth else 3 * dateValue
                    }
                } else {
                    // Backward quarter steps count as -1 month, which never raises the total, so
                    // the check below always passes for them; there is no lower bound.
                    dateValue
                }
            }
            R.id.radio_btn_year -> {
                12 * dateValue
            }
            else -> {
                dateValue
            }
        }

        // When the move would pass the current period nothing changes at all, not even the label.
        if (timeBean.selectMountQuantity + clickNum <= timeBean.nowMountQuantity) {
            when (getDataBinding().rgStatisticsDate.checkedRadioButtonId) {
                R.id.radio_btn_month -> {
                    changeMonth(isChangeText, dateValue)
                }
                R.id.radio_btn_quarter -> {
                    changeSeason(isChangeText, dateValue)
                }
                R.id.radio_btn_year -> {
                    changeYear(isChangeText, dateValue)
                }
            }
            // Publishes the same mutated timeBean object to the view model.
            viewModel.timeBean.value = timeBean
            // Every accepted date change resets the category and product labels to "all" and
            // clears the three ids tied to them.
            getDataBinding().tvGradeSelect.text = "全部分类"
            getDataBinding().tvProductTypeSelect.text = "全部产品"

            statisticsParameterBean.gradeIndex = null
            statisticsParameterBean.gradeType = null
            statisticsParameterBean.oneClassType = null
            // Both labels are now "all", the state in which setCondition also calls
            // setControlRadioButtonInvisible(true).
            viewModel.setControlRadioButtonInvisible(true)
            viewModel.getStatisticsCondition(
                viewModel.getStatisticsParameter(
                    statisticsParameterBean, timeBean,
                    getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
                )
            )
            // With both labels reset to "all", this removes the fourth page if it is shown.
            selectConditionJudgeByDate()
            renderCTVToday()
        }
    }

    /**
     * 初始化指示器的点
     */
    private fun initIndicator(quantity: Int) {
        // Each dot gets 3dp margins on both sides; only the first starts selected, matching page
        // 0.
        for (i in 0 until quantity) {
            val imageView = ImageView(lifecycleActivity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = ScreenUtils.dip2px(lifecycleActivity, 3F)
            params.rightMargin = ScreenUtils.dip2px(lifecycleActivity, 3F)
            if (i == 0) {
                imageView.setImageResource(indicatorSelectedResId)
            } else {
                imageView.setImageResource(indicatorUnselectedResId)
            }
            //添加到图片组
            indicatorImages.add(imageView)
            //将指示器添加到指示器布局
            getDataBinding().llIndicator.addView(imageView, params)
        }
    }

    /**
     * 选择筛选条件
     */
    fun setFiltrateCondition(statisticsPopUpCondition: StatisticsPopUpCondition, filterConditionPosition: View) {
        // Set to true while the choice is applied; setCondition sets it back to false at its end.
        viewModel.booleanIsRefreshing.value = true
        val selectTextViewArray: Array<TextView> = arrayOf(
            getDataBinding().tvStaffingSelect,
            getDataBinding().tvSubjectSelect,
            getDataBinding().tvGradeSelect,
            getDataBinding().tvProductTypeSelect
        )
        val showPopupShowPosition: Array<View> = arrayOf(
            getDataBinding().ivStaffingSelect,
            getDataBinding().ivSubjectSelect,
            getDataBinding().ivGradeSelect,
            getDataBinding().ivProductTypeSelect
        )
        // The popup reports its anchor view, and its id is matched against the four arrows to find
        // the filter index; the loop stops at the first match.
        for (i in 0..3) {
            if (showPopupShowPosition[i].id == filterConditionPosition.id) {
                selectTextViewArray[i].text = statisticsPopUpCondition.conditionName
                if (i == 0) {
                    // conditionName must be non-null for positions 0, 1 and 3, otherwise !!
                    // throws.
                    viewModel.postName = statisticsPopUpCondition.conditionName!!
                }
                if (i == 1) {
                    viewModel.subjectName = statisticsPopUpCondition.conditionName!!
                }
                if (i == 2) {
                    // A new category clears the grade index and keeps the grade index list that
                    // getGradeList checks before requesting.
                    statisticsParameterBean.gradeIndex = null
                    viewModel.controlGradeProductShow()
                    viewModel.selectGradeIndexList = statisticsPopUpCondition.gradeIndexList
                }
                if (i == 3) {
                    // A new product clears the grade index and publishes its name as classType.
                    statisticsParameterBean.gradeIndex = null
                    viewModel.controlGradeProductShow()
                    viewModel.classType.value = statisticsPopUpCondition.conditionName!!
                }
                // While either label still reads "all", no grade index applies.
                if (getDataBinding().tvGradeSelect.text == "全部分类" || getDataBinding().tvProductTypeSelect.text == "全部产品") {
                    statisticsParameterBean.gradeIndex = null
                }
                setCondition(i, statisticsPopUpCondition)
                break
            }
        }

        // Requests statistics and shows or hides the fourth page according to the new labels.
        selectConditionJudge()
    }

    /**
     * 设置选择的条件赋值到参数
     */
    private fun setCondition(position: Int, statisticsPopUpCondition: StatisticsPopUpCondition) {
        // For positions 2 and 3 the radio controls follow the two labels: both "all" or both
        // specific calls setControlRadioButtonInvisible(true); only a product chosen calls
        // controlRadioButton(true), only a category chosen calls controlRadioButton(false), each
        // followed by setControlRadioButtonInvisible(false).
        when (position) {
            0 -> {
                statisticsParameterBean.expenseTlevld = statisticsPopUpCondition.conditionId
            }
            1 -> {
                statisticsParameterBean.subId = statisticsPopUpCondition.conditionId
            }
            2 -> {
                if (getDataBinding().tvGradeSelect.text == "全部分类") {
                    if (getDataBinding().tvProductTypeSelect.text == "全部产品") {
                        viewModel.setControlRadioButtonInvisible(true)
                    } else {
                        viewModel.controlRadioButton(true)
                        viewModel.setControlRadioButtonInvisible(false)
                    }
                    // The category label reading "all" clears gradeType; otherwise the chosen
                    // condition id is sent.
                    statisticsParameterBean.gradeType = null
                } else {
                    if (getDataBinding().tvProductTypeSelect.text == "全部产品") {
                        viewModel.controlRadioButton(false)
                        viewModel.setControlRadioButtonInvisible(false)
                    } else {
                        viewModel.setControlRadioButtonInvisible(true)
                    }
                    statisticsParameterBean.gradeType = statisticsPopUpCondition.conditionId
                }
                // Posting to refreshGradeList runs getGradeList through the observer in initData.
                viewModel.refreshGradeList.value = 2
            }
            3 -> {
                if (getDataBinding().tvProductTypeSelect.text == "全部产品") {
                    if (getDataBinding().tvGradeSelect.text == "全部分类") {
                        viewModel.setControlRadioButtonInvisible(true)
                    } else {
                        viewModel.controlRadioButton(false)
                        viewModel.setControlRadioButtonInvisible(false)
                    }
                    // The product label reading "all" clears oneClassType; otherwise the chosen
                    // condition id is sent.
                    statisticsParameterBean.oneClassType = null
                } else {
                    if (getDataBinding().tvGradeSelect.text == "全部分类") {
                        viewModel.controlRadioButton(true)
                        viewModel.setControlRadioButtonInvisible(false)
                    } else {
                        viewModel.setControlRadioButtonInvisible(true)
                    }
                    statisticsParameterBean.oneClassType = statisticsPopUpCondition.conditionId
                }
                viewModel.refreshGradeList.value = 2
            }
        }
        // Ends the refreshing state started in setFiltrateCondition.
        viewModel.booleanIsRefreshing.value = false
    }

    /**
     * viewPager 滑动到第四个界面的判断条件
     */
    private fun selectConditionJudge() {
        // Requests statistics first, then adjusts the pages for the current labels.
        viewModel.selectTeacherStatistics(
            viewModel.getStatisticsParameter(
                statisticsParameterBean, timeBean,
                getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
            )
        )

        if (getDataBinding().tvGradeSelect.text.toString() == "全部分类" || getDataBinding().tvProductTypeSelect.text == "全部产品") {
            // The size checks make add and remove happen once: with four pages and either label
            // "all", the fourth page is dropped, the pager returns to page 0, swiping is enabled
            // and the dots come back.
            if (fmList.size == 4) {
                fmList.remove(classConsumeAndStudentCountFragment)
                viewPager2Adapter.notifyDataSetChanged()
                getDataBinding().viewPagerStatistics.setCurrentItem(0, true)
                getDataBinding().viewPagerStatistics.isUserInputEnabled = true
                getDataBinding().llIndicator.visibility = View.VISIBLE
            }
        } else {
            // With both labels specific and three pages, the fourth page is added and shown,
            // swiping is disabled and the dots are hidden, so the user stays on that page.
            if (fmList.size == 3) {
                fmList.add(classConsumeAndStudentCountFragment)
                viewPager2Adapter.notifyDataSetChanged()
                getDataBinding().viewPagerStatistics.setCurrentItem(4, true)
                getDataBinding().viewPagerStatistics.isUserInputEnabled = false
                getDataBinding().llIndicator.visibility = View.INVISIBLE
            }
        }
    }

    private fun initTime(): TimeBean {
        // Month is 0-based in Calendar, so + 1 gives 1 to 12; the current and selected fields are
        // read from the same calendar, which is taken once when the fragment is created.
        return TimeBean(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun initNowTime() {
        // Two separate TimeBean objects are made, so the view model's copy is replaced by the
        // fragment's own only when changeDate publishes it.
        viewModel.timeBean.value = initTime()
        timeBean = initTime()
    }

    /**
     * 根据当前选择的日期渲染“今天”按钮的状态
     */
    private fun renderCTVToday() {
        // The button is highlighted when the label matches the current period in any of the three
        // label forms, e.g. a month label equal to "<nowYear>.<nowMonth>".
        if (getDataBinding().ctvChooseDate.text.toString().trim() == "${timeBean.nowYear}"
            || getDataBinding().ctvChooseDate.text.toString().trim() == "${timeBean.nowYear}.Q${timeBean.nowSeason}"
            || getDataBinding().ctvChooseDate.text.toString().trim() == "${timeBean.nowYear}.${timeBean.nowMonth}") {
            getDataBinding().ctvNow.setTextColor(resources.getColor(R.color.white))
            getDataBinding().ctvNow.background = resources.getDrawable(R.drawable.bg_circle_selected_5c96f4)
        } else {
            getDataBinding().ctvNow.setTextColor(resources.getColor(R.color.app_blue_text_color))
            getDataBinding().ctvNow.background = resources.getDrawable(R.drawable.bg_circle_unselected_5c96f4)
        }
    }

    /**
     * 今天
     */
    private fun blackToday() {
        // Resets year, month and day to now but leaves the category and product filters as they
        // are, unlike changeDate; the quarter label reads selectSeason after the month reset.
        timeBean.selectYear = timeBean.nowYear
        timeBean.selectMonth = timeBean.nowMonth
        timeBean.selectDay = timeBean.nowDay
        when(getDataBinding().rgStatisticsDate.checkedRadioButtonId){
            R.id.radio_btn_month -> {
                getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}.${timeBean.selectMonth}"
            }
            R.id.radio_btn_quarter -> {
                getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}" + ".Q${timeBean.selectSeason}"
            }
            R.id.radio_btn_year -> {
                getDataBinding().ctvChooseDate.text = "${timeBean.selectYear}"
            }
        }

        viewModel.getStatisticsCondition(
            viewModel.getStatisticsParameter(
                statisticsParameterBean, timeBean,
                getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate
            )
        )
        // The highlight is set directly instead of through renderCTVToday.
        getDataBinding().ctvNow.setTextColor(resources.getColor(R.color.white))
        getDataBinding().ctvNow.background = resources.getDrawable(R.drawable.bg_circle_selected_5c96f4)
    }

    /**
     * 选择日期时的选择条件的判断(滑动到第四个界面的判断条件)
     */
    private fun selectConditionJudgeByDate() {
        // Same page handling as selectConditionJudge but without a statistics request, and it also
        // clears the grade index whenever either label reads "all".
        if (getDataBinding().tvGradeSelect.text.toString() == "全部分类" || getDataBinding().tvProductTypeSelect.text == "全部产品") {
            statisticsParameterBean.gradeIndex = null
            if (fmList.size == 4) {
                fmList.remove(classConsumeAndStudentCountFragment)
                viewPager2Adapter.notifyDataSetChanged()
                getDataBinding().viewPagerStatistics.setCurrentItem(0, true)
                getDataBinding().viewPagerStatistics.isUserInputEnabled = true
                getDataBinding().llIndicator.visibility = View.VISIBLE
            }
        } else {
            if (fmList.size == 3) {
                fmList.add(classConsumeAndStudentCountFragment)
                viewPager2Adapter.notifyDataSetChanged()
                getDataBinding().viewPagerStatistics.setCurrentItem(4, true)
                getDataBinding().viewPagerStatistics.isUserInputEnabled = false
                getDataBinding().llIndicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 下拉刷新如果不重新进入该页面就离开，恢复该页面所有的初始状态
     */
    private fun clearPage() {
        // Does nothing without an attached activity; a null levelList makes isEmpty()!! throw,
        // which is caught and logged below.
        try {
            lifecycleActivity?.let {
                viewModel.setControlRadioButtonInvisible(true)
                // A fresh bean drops every filter id; only the first level's and first subject's
                // ids are copied back below.
                statisticsParameterBean = StatisticsParameterBean()
                firstStatisticsConditionBean?.let { conditionBean ->
                    if (!conditionBean.levelList?.isEmpty()!!) {
                        if (!conditionBean.levelList?.get(0)?.levelName.isNullOrEmpty()) {
                            getDataBinding().tvStaffingSelect.text = conditionBean.levelList?.get(0)?.levelName
                            viewModel.postName = conditionBean.levelList?.get(0)?.levelName!!
                        }
                        if (!conditionBean.subList?.get(0)?.subName.isNullOrEmpty()) {
                            getDataBinding().tvSubjectSelect.text = conditionBean.subList?.get(0)?.subName
                            viewModel.subjectName = conditionBean.subList?.get(0)?.subName!!
                        }
                        if (conditionBean.levelList?.get(0)?.expenseTlevld.toString().isNotEmpty()) {
                            statisticsParameterBean.expenseTlevld = conditionBean.levelList?.get(0)?.expenseTlevld.toString()
                            statisticsParameterBean.subId = conditionBean.subList?.get(0)?.subId
                        }
                        getDataBinding().tvGradeSelect.text = "全部分类"
                        getDataBinding().tvProductTypeSelect.text = "全部产品"
                        statisticsParameterBean.gradeType = null
                        statisticsParameterBean.oneClassType = null
                        statisticsParameterBean.gradeIndex = null
                    }

                    // Re-requests statistics with the restored parameters; when the labels were
                    // reset it also removes the fourth page.
                    selectConditionJudge()
                }
            }
        } catch (e: Exception) {
            // Any failure during the reset is only logged.
            LogUtils.e("统计错误", e.toString())
        }
    }

    private fun getGradeList() {
        // Only runs when a chosen category supplied a grade index list; the category label text is
        // passed along as the second argument.
        if (!viewModel.selectGradeIndexList.isNullOrEmpty()) {
            viewModel.comparisonStatisticsConditionForGradeList(
                viewModel.getStatisticsComparisonParameter(
                    true,
                    statisticsParameterBean, timeBean,
                    getDataBinding().tvGradeSelect.text.toString(), getDataBinding().tvProductTypeSelect.text.toString(), selectDate, 2
                ), getDataBinding().tvGradeSelect.text.toString()
            )
        }
    }

    /**
     * 处理收入汇总数据的显示逻辑
     */
    private fun TeacherStatisticsBean.TotalIncomeDataBean.initIncomeSummaryInformation() {

        // Runs as an extension on the summary bean but writes into this fragment's binding.
        val dataBinding = getDataBinding()
        val checkedRadioButtonId = dataBinding.rgStatisticsDate.checkedRadioButtonId
        val checkedRadioButton =
            dataBinding.rgStatisticsDate.findViewById<RadioButton>(checkedRadioButtonId)
        val selectType: String? = checkedRadioButton?.text?.toString()
        // The hint prefix uses the checked radio button's text; with no button checked the lookup
        // gives null and the prefix is formatted with an empty string.
        val formatCurrentTime = getString(R.string.statistic_current_format, selectType ?: "")

        //总课消
        dataBinding.sstClassCollection.apply {
            // A null or empty total shows the "——" placeholder.
            title = totalIncome?.takeUnless { it.isEmpty() } ?: "——"
            hint = formatCurrentTime + getString(R.string.total_class_harvest)
        }
        //完成率
        dataBinding.sstComplete.apply {
            val finalText = incomePercent?.takeUnless { it.isEmpty() } ?: "——"
            title = finalText
            hint = formatCurrentTime + getString(R.string.percentage_complete)

            // The pattern takes the first number and ignores a sign, e.g. "85.5%" gives 85.5,
            // "-12.3%" gives 12.3, "7%" gives 7.0, and "——" gives no match, so 0.0.
            val matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(finalText)
            var value = 0.00
            if (matcher.find()) {
                value = finalText.substring(matcher.start(), matcher.end()).toDouble()
            }
            // The parsed number is set as the card's value, so the placeholder text gives 0.0.
            this.value = value
        }

        dataBinding.sstDiffer.apply {
            // The two difference cards share setTitleWithState, which marks negative values.
            setTitleWithState(differenceIncome)
        }

        dataBinding.sstCompare.apply {
            setTitleWithState(differencePercent)
        }
    }

    /**
     * 设置标题，并按数值是否为负设置激活状态
     *
     * @param text 文本
     */
    private fun StatisticSummaryTextView.setTitleWithState(text: String?) {
        // Null or empty text shows "——" and clears the activated state; otherwise a leading "-"
        // activates it, e.g. "-3.2%" is activated and "3.2%" is not.
        if (text.isNullOrEmpty()) {
            isActivated = false
            title = "——"
        } else {
            isActivated = text.startsWith("-")
            title = text
        }
    }

}
