/*
 * Hosts a two-page performance screen. Page 0 is the confirmation page and page 1 is the records
 * page. Tapping a tab label switches the page, and the chosen label grows and turns blue through
 * ValueAnimators. The `calendar` field holds the month being viewed. The previous, next and now
 * controls move it through changeMonth and then call loadData, which asks the shared view model
 * for both record and confirmation data for that month. `showPerformanceConfirm` tracks the
 * highlighted tab so each transition animates once. A third, salary tab appears only when home
 * config carries salary data, and it opens a confirmation dialog instead of a page.
 */
package com.seldevex.app.ui.performance.fragment

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentPerformanceBinding
import com.seldevex.app.model.data.DisplayedPerformanceRecordLiveData
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.performance.adapter.ViewPager2Adapter
import com.seldevex.app.ui.performance.dialog.ConfidentialityRequirementDialog
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.DateUtils
import com.seldevex.base.util.TranslucentStatusUtil
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PerformanceFragment : AppBaseFragment<PerformanceViewModel, FragmentPerformanceBinding>(), View.OnClickListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments observing the
     * same view model see the same confirmResult and displayed data.
     */
    private val performanceViewModel by sharedViewModel<PerformanceViewModel>()
    /**
     * Each tab label has its own animator. start() grows its text size from 14 to 18, and
     * reverse() shrinks it back toward 14.
     */
    private lateinit var performanceRecordAnimator: ValueAnimator

    private lateinit var performanceConfirmAnimator: ValueAnimator

    private lateinit var performanceSalaryStatisticsAnimator: ValueAnimator
    private lateinit var llTitleBar: LinearLayout
    private lateinit var ctvPerformanceRecord: CustomTextView
    private lateinit var ctvPerformanceConfirm: CustomTextView
    private lateinit var ctvSalaryStatistics: CustomTextView
    private lateinit var vp2Content: ViewPager2

    private lateinit var ctvNow: CustomTextView
    private lateinit var ivLastMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var ctvChooseDate: CustomTextView


    /**
     * True while the confirmation tab is highlighted. The record and salary branches of
     * changePageAnimator set it false, and it lets repeated calls for an already-selected tab
     * return early.
     */
    private var showPerformanceConfirm = true

    /**
     * Adapter order matters: index 0 is the confirmation page and index 1 is the records page,
     * matching the positions used in onClick and onPageSelected.
     */
    private val fmList = mutableListOf<Fragment>()
    /**
     * Reassigned on reset and mutated in place by add. loadData reads it for every month change
     * except lazyLoad.
     */
    private var calendar: Calendar = Calendar.getInstance()      //默认选中的是当前时间

    companion object {
        const val MY_PERFORMANCE = 0
        const val CONFIRM_PERFORMANCE = 1

        fun newInstance() = PerformanceFragment()
    }

    private var mConfigViewModel: UserConfigurationViewModel? = null

    /**
     * Fetches the activity-scoped UserConfigurationViewModel once and caches it. requireActivity
     * means this must only run while the fragment is attached.
     */
    private fun getConfigViewModel(): UserConfigurationViewModel {
        var configViewModel = mConfigViewModel
        if (configViewModel == null) {
            configViewModel = requireActivity().getViewModel<UserConfigurationViewModel>()
            mConfigViewModel = configViewModel
        }
        return configViewModel
    }


    override fun initViewModel(): PerformanceViewModel = performanceViewModel

    override fun getDefaultStateContentView() = getDataBinding().vp2Content

    override fun onCreate() = R.layout.fragment_performance

    override fun initView() {
        // If the root view is absent, none of the lateinit views or animators get assigned.
        if (getMRootView() == null) return
        initViews(getMRootView()!!)
        TranslucentStatusUtil.initState(getLifecycleActivity(), llTitleBar)
        getDataBinding().vm = getViewModel()
        // Calendar.MONTH is zero-based, hence +1. For example, March (MONTH 2) renders as
        // "YYYY.3".
        ctvChooseDate.text = "${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}"
        // Animators are created before the pager so the page callback, which calls
        // changePageAnimator, finds them assigned.
        initAnimator()
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // If page 0 is already current, setCurrentItem fires no onPageSelected, so the tab
        // highlight is also restored directly. It is a no-op if the confirmation tab is already
        // highlighted.
        vp2Content.setCurrentItem(0)     //默认选中左边
        changePageAnimator(ctvPerformanceConfirm)
    }

    private fun initViewPager() {
        fmList.clear()
        fmList.add(PerformanceConfirmFragment())
        fmList.add(ConfirmRecordFragment.newInstance())
        // The adapter and callback are only installed when a host activity is available.
        getLifecycleActivity()?.let {
            // Swiping is off, so pages change only through tab clicks and setCurrentItem.
            vp2Content.isUserInputEnabled = false
            vp2Content.adapter = ViewPager2Adapter(it, fmList)
            vp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the tab highlight in step with the page however the page was changed.
                // Duplicate calls are absorbed by the showPerformanceConfirm guard.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        changePageAnimator(ctvPerformanceConfirm)
                    } else {
                        changePageAnimator(ctvPerformanceRecord)
                    }
                }
            })
        }
    }

    private fun initAnimator() {
        // Runs over 300 ms. The listener writes each animated value straight into the label's text
        // size.
        performanceRecordAnimator = ValueAnimator.ofFloat(14f, 18f)
        performanceRecordAnimator.duration = 300
        //设置值改变时触发回调
        performanceRecordAnimator.addUpdateListener { objOfAnimator ->
            //获取当前的值
            ctvPerformanceRecord.textSize = objOfAnimator.animatedValue as Float
        }

        performanceConfirmAnimator = ValueAnimator.ofFloat(14f, 18f)
        performanceConfirmAnimator.duration = 300
        //设置值改变时触发回调
        performanceConfirmAnimator.addUpdateListener { objOfAnimator ->
            //获取当前的值
            ctvPerformanceConfirm.textSize = objOfAnimator.animatedValue as Float
        }

        performanceSalaryStatisticsAnimator = ValueAnimator.ofFloat(14f, 18f)
        performanceSalaryStatisticsAnimator.duration = 300
        //设置值改变时触发回调
        performanceSalaryStatisticsAnimator.addUpdateListener { objOfAnimator ->
            //获取当前的值
            ctvSalaryStatistics.textSize = objOfAnimator.animatedValue as Float
        }
    }

    /**
     * Binds every lateinit view. initListener, initData, onResume and the animators all rely on
     * these fields.
     */
    private fun initViews(rootView: View) {
        llTitleBar = rootView.findViewById<LinearLayout>(R.id.ll_title_bar)
        ctvPerformanceConfirm = rootView.findViewById<CustomTextView>(R.id.ctv_performance_confirm)
        ctvPerformanceRecord = rootView.findViewById<CustomTextView>(R.id.ctv_performance_record)
        ctvSalaryStatistics = rootView.findViewById<CustomTextView>(R.id.ctv_salary_statistics)
        vp2Content = rootView.findViewById<ViewPager2>(R.id.vp2_content)
        ctvNow = rootView.findViewById<CustomTextView>(R.id.ctv_now)
        ivLastMonth = rootView.findViewById<ImageView>(R.id.iv_last_month)
        ivNextMonth = rootView.findViewById<ImageView>(R.id.iv_next_month)
        ctvChooseDate = rootView.findViewById<CustomTextView>(R.id.ctv_choose_date)
    }

    override fun initListener() {
        ivLastMonth.setOnClickListener(this)
        ivNextMonth.setOnClickListener(this)
        ctvNow.setOnClickListener(this)
        ctvPerformanceConfirm.setOnClickListener(this)
        ctvPerformanceRecord.setOnClickListener(this)
        ctvSalaryStatistics.setOnClickListener(this)
    }

    override fun initData() {

        // After a successful confirmation, this switches to the records tab, resets to now, steps
        // back one month and reloads. For example, confirming during March shows February. Null
        // data, a false status and errors change nothing.
        getViewModel().confirmResult.observe(this) { result ->
            when (result) {
                is HandleResult.Success -> {
                    if (result.data == null) {
                        return@observe
                    }
                    if (result.data.status == true) {       //确认成功
                        // Goes through onClick so both the tab animation and the move to page 1
                        // happen.
                        onClick(getDataBinding().ctvPerformanceRecord)
                        changeMonth(true, 0)
                        changeMonth(false, -1)
                        loadData(calendar)
                    }
                }

                is HandleResult.Error -> {

                }
                else -> {}
            }
        }

        // Hidden by default until home config reports salary data.
        ctvSalaryStatistics.visibility = View.GONE
        val configViewModel = getConfigViewModel()
        val homeConfigData = configViewModel.getHomeConfigData()
        // 注册前是否已有活跃观察者，决定是否需要重新请求
        val hasActiveObservers = homeConfigData.hasActiveObservers()
        // Bound to viewLifecycleOwner. The salary tab is shown only when teacherSalary is
        // non-empty, and it is hidden on empty data or on error.
        homeConfigData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is HandleResult.Success -> {
                    //没有显示权限展示我的还是我的绩效确认
                    if (data.data?.teacherSalary.isNullOrEmpty()) {
                        ctvSalaryStatistics.visibility = View.GONE
                        return@observe
                    }
                    ctvSalaryStatistics.visibility = View.VISIBLE
                }

                is HandleResult.Error -> {
                    ctvSalaryStatistics.visibility = View.GONE
                }
                else -> {
                }
            }
        }

        // Requests config only if nothing is cached or nobody was observing beforehand. Otherwise
        // the cached value, which LiveData delivers to this new observer, is reused.
        if (homeConfigData.value == null || !hasActiveObservers) configViewModel.getHomeTabEnableStatus()

    }

    override fun refreshLoad() {
    }


    override fun lazyLoad() {
        // Always loads the real current month from a fresh Calendar, not from the `calendar`
        // field.
        val calendar = Calendar.getInstance()
        loadData(calendar)
    }

    override fun showError(obj: Any) {

    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onClick(view: View) {
        // Animates first, then dispatches by view. For the salary tab, this sets
        // showPerformanceConfirm to false before the dialog appears.
        changePageAnimator(view)    //改变字体动画
        if (view == ctvPerformanceRecord) {
            vp2Content.setCurrentItem(1)
        } else if (view == ctvPerformanceConfirm) {
            vp2Content.setCurrentItem(0)
        } else if (view == ctvSalaryStatistics) {
            // The salary tab opens a dialog instead of a page. On confirm, the salary activity
            // starts and the salary tab stays highlighted.
            ConfidentialityRequirementDialog.show(parentFragmentManager,
                listener = object : ConfidentialityRequirementDialog.OnButtonListener {
                    override fun onConfirm() {
                        StartActivityUtil.startSalaryStatisticsActivity(context = requireActivity())
                    }

                    override fun onCancel() {
                        // Works because the earlier salary branch set showPerformanceConfirm to
                        // false, so this call is not skipped and restores the confirmation
                        // highlight.
                        changePageAnimator(ctvPerformanceConfirm)
                        vp2Content.setCurrentItem(0)
                    }

                })
        } else if (view == ivNextMonth) {       //下个月
            // changeMonth refuses to move past the current month, yet loadData still runs and
            // re-requests the unchanged month.
            changeMonth(false, 1)
            loadData(calendar)
        } else if (view == ivLastMonth) {        //上个月
            changeMonth(false, -1)
            loadData(calendar)
        } else if (view == ctvNow) {             //当前月
            changeMonth(true, 0)
            loadData(calendar)
        }
    }

    /**
     * 改变字体动画
     */
    private fun changePageAnimator(view: View) {
        // The record and confirm branches return early when their tab is already highlighted, so
        // an animation is never restarted from scratch.
        if (view == ctvPerformanceRecord) {
            if (!showPerformanceConfirm) {       //当前显示的是右边页面
                return
            }
            performanceConfirmAnimator.reverse()
            performanceSalaryStatisticsAnimator.reverse()
            performanceRecordAnimator.start()
            ctvPerformanceRecord.setTextColor(resources.getColor(R.color.app_blue_color_89ACF2))
            ctvPerformanceConfirm.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            ctvSalaryStatistics.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            showPerformanceConfirm = false
        } else if (view == ctvPerformanceConfirm) {
            if (showPerformanceConfirm) {       //当前显示的是我的绩效
                return
            }
            performanceRecordAnimator.reverse()
            performanceSalaryStatisticsAnimator.reverse()
            performanceConfirmAnimator.start()
            ctvPerformanceConfirm.setTextColor(resources.getColor(R.color.app_blue_color_89ACF2))
            ctvPerformanceRecord.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            ctvSalaryStatistics.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            showPerformanceConfirm = true
        } else if (view == ctvSalaryStatistics) {
            performanceRecordAnimator.reverse()
            performanceConfirmAnimator.reverse()
            performanceSalaryStatisticsAnimator.start()
            ctvSalaryStatistics.setTextColor(resources.getColor(R.color.app_blue_color_89ACF2))
            ctvPerformanceRecord.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            ctvPerformanceConfirm.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
            showPerformanceConfirm = false
        }
    }

    /**
     * If isReset is true, the calendar is replaced with now. Otherwise a negative step always
     * moves back, a positive step moves forward only when allowed, and zero only re-renders the
     * label.
     */
    private fun changeMonth(isReset: Boolean, month: Int) {
        if (isReset) {
            //重置
            calendar = Calendar.getInstance()
        } else {
            if (month < 0) {
                //设置月数
                calendar.add(Calendar.MONTH, month)
            } else if (month > 0) {
                //判断是否超过当前时间
                val isYearCurrent = calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)
                val isMonthCurrent = calendar.get(Calendar.MONTH) >= Calendar.getInstance().get(Calendar.MONTH)
                if (isYearCurrent && isMonthCurrent) {
                    //如果超过当前年月，则不调用
                } else {
                    calendar.add(Calendar.MONTH, month)
                }
            }
        }
        //渲染UI
        ctvChooseDate.text = "${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}"
    }

    /**
     * Both class types default to the one-to-one code. The record type is overridden by the
     * singleton's displayed record, and the confirmation type is overridden by the view model's
     * displayed confirmation. The parameter shadows the `calendar` field.
     */
    private fun loadData(calendar: Calendar) {
        var classTypeRecord = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString()
        var classTypeConfirm = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString()
        DisplayedPerformanceRecordLiveData.getInstance().getValue()?.let {
            classTypeRecord = it.classType
        }
        getViewModel().displayedPerformanceConfirm.value?.let {
            classTypeConfirm = it.classType
        }
        getViewModel().getPerformanceRecord(calendar, classTypeRecord)
        getViewModel().getPerformanceConfirmData(calendar, classTypeConfirm)
        // Month is converted to 1-based here because renderCTVNow and DateUtils take it that way.
        renderCTVNow(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }

    private fun renderCTVNow(year: Int, month: Int) {
        // The "now" control uses the filled, white-text style only when the viewed month is the
        // current one. Otherwise it uses the outlined, blue-text style.
        if (DateUtils.isCurrentYearAndMonth(year, month)) {
            getDataBinding().ctvNow.setTextColor(resources.getColor(R.color.white))
            getDataBinding().ctvNow.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_circle_selected_5c96f4))
        } else {
            getDataBinding().ctvNow.setTextColor(resources.getColor(R.color.app_blue_text_color))
            getDataBinding().ctvNow.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_circle_unselected_5c96f4))
        }
    }

    override fun release() {
    }
}
