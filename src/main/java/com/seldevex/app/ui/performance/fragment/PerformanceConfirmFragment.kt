/*
 * Drives a performance-confirmation screen for one month: a horizontal row of class-type tabs, a
 * pager of detail pages that cannot be swiped, and a confirm button. Data comes in through the
 * shared view model's confirmData. handleConfirmData drops the double-teacher type, and
 * refreshPage then syncs the tabs, the pager and chooseClassType before pushing a
 * DisplayedPerformanceConfirmBean back to the view model. Tapping a tab requests fresh data for
 * that type, which returns along the same path. The confirm button's state comes from
 * viewModel.calendar and alreadyConfirm, and clicks go through handleConfirmClickEvent, whose
 * outcome arrives in confirmResult and resets the button.
 */
package com.seldevex.app.ui.performance.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentPerformanceConfirmBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.app.model.data.ClassTypeBean
import com.seldevex.app.model.data.DisplayedPerformanceConfirmBean
import com.seldevex.app.model.data.ExcuteExpendResultBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.PerformanceConfirmBean
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.performance.adapter.PerformanceClassTypeAdapter
import com.seldevex.app.ui.performance.adapter.PerformanceConfirmPageAdapter
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.performance.widget.ConfirmPerformanceDialogFragment
import com.seldevex.app.ui.performance.widget.DisabledConfirmPerformanceDialogFragment
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.extension.safeShow
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.viewpager.AutoHeightViewPager
import com.seldevex.base.view.viewpager.ViewPagerScroller
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Serves as the tab click listener, as the pager provider for the detail pages, and as the
 * listener for the confirm-inquiry dialog.
 */
class PerformanceConfirmFragment : AppBaseFragment<PerformanceViewModel, FragmentPerformanceConfirmBinding>(),
    BaseBindingAdapter.OnItemClickerListener,
    PerformanceConfirmDetailFragment.IViewPageProvider,
    ConfirmPerformanceDialogFragment.ConfirmPerformanceListener {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and shared with
     * other fragments in that activity.
     */
    private val performanceViewModel: PerformanceViewModel by sharedViewModel()
    private lateinit var rvClassType: RecyclerView
    private lateinit var autoHeightVP: AutoHeightViewPager
    private lateinit var ctvConfirmPerformance: CustomTextView
    private lateinit var classTypeAdapter: PerformanceClassTypeAdapter
    private lateinit var fragmentPagerAdapter: PerformanceConfirmPageAdapter

    /**
     * Holds the typeCode of the selected tab, or null when there are no tabs; it is kept across
     * refreshes so the same type stays selected.
     */
    private var chooseClassType: Int? = null
    /**
     * Holds the last bean from confirmData; its lessonList and modelList are copied in
     * updateDisplayedPerformanceConfirm.
     */
    private var performanceConfirmBean: PerformanceConfirmBean? = null

    /**
     * Returns null until the root view exists.
     */
    override val contentViewPage: AutoHeightViewPager?
        get() = if (mRootView != null) autoHeightVP else null

    private fun initViews(view: View) {
        rvClassType = view.findViewById(R.id.rv_class_type)
        autoHeightVP = view.findViewById(R.id.auto_height_vp)
        ctvConfirmPerformance = view.findViewById(R.id.ctv_confirm_performance)
    }

    override fun initViewModel(): PerformanceViewModel {
        return performanceViewModel
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.rlContent
    }

    override fun onCreate(): Int {
        return R.layout.fragment_performance_confirm
    }

    /**
     * initViews must run first because both setup methods read the lateinit views it assigns; any
     * exception is printed and not rethrown.
     */
    override fun initView() {
        try {
            mRootView?.let {
                initViews(it)
                dataBinding.vm = viewModel
                initClassTypeRV()
                initViewPager()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClassTypeRV() {
        classTypeAdapter = PerformanceClassTypeAdapter(requireContext())
        rvClassType.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        classTypeAdapter.setOnItemClickListener(this)
        rvClassType.adapter = classTypeAdapter
    }

    private fun initViewPager() {
        // Sets a 300 ms page-change animation; with scrolling disabled, pages change only through
        // tab clicks or refreshPage.
        ViewPagerScroller(lifecycleActivity)
            .run {
                setScrollDuration(300)
                initViewPagerScroll(autoHeightVP)
            }
        autoHeightVP.setScrollable(false)
        fragmentPagerAdapter = PerformanceConfirmPageAdapter(childFragmentManager)
        autoHeightVP.adapter = fragmentPagerAdapter
    }

    override fun initData() {
        // Registers both LiveData observers; handleConfirmData's refreshPage needs the adapters
        // that initView created.
        handleConfirmData()
        handleConfirmResult()
    }

    override fun initListener() {
        autoHeightVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                // Remeasures the auto-height pager so its height fits the newly selected page.
                autoHeightVP.resetHeight(position)
            }
        })
    }

    private fun handleConfirmResult() {
        viewModel.confirmResult.observe(this, Observer { result ->
            when (result) {
                is HandleResult.Success<*> -> {
                    (result.data as? ExcuteExpendResultBean).let {
                        // When status is false, the button is re-evaluated as unconfirmed, which
                        // re-enables it if the month can still be confirmed.
                        initConfirmButtonState(it?.status == true)
                        if (it?.statusMsg.isNullOrEmpty()) {
                            showCenterToast(R.string.confirm_performance_failed)
                        } else {
                            showCenterToast(it?.statusMsg.toString())
                        }
                    }
                }

                is HandleResult.Error -> {
                    // On error the button returns to its unconfirmed state, so the user can try
                    // again.
                    initConfirmButtonState(false)
                    showCenterToast(R.string.confirm_performance_failed)
                }
                else -> {}
            }
        })
    }

    // 所选月份早于当前月份时才显示确认按钮
    private fun getNeedShowConfirmButton(needShowConfirmButton: Calendar): Boolean {
        // Compares year first and then month, so month 11 of the previous year counts as earlier
        // even though 11 is larger than the current month index.
        val compareYear = needShowConfirmButton[Calendar.YEAR]
        val compareMonth = needShowConfirmButton[Calendar.MONTH]
        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar[Calendar.YEAR]
        val nowMonth = nowCalendar[Calendar.MONTH]
        return compareYear < nowYear || (compareYear == nowYear && compareMonth < nowMonth)
    }

    private fun handleConfirmData() {
        viewModel.confirmData.observe(this, Observer { categories ->
            performanceConfirmBean = categories
            // A null alreadyConfirm is treated as not confirmed.
            initConfirmButtonState(categories.alreadyConfirm == true)
            // A new list is built on every emission, so refreshPage compares it by content, not by
            // identity.
            refreshPage(ArrayList<ClassTypeBean>().apply {
                categories.categoryList?.forEach {
                    // 不显示双师类型。
                    if (it.classType != ClassTypeEnum.DOUBLE_TEACHER_CLASS.typeCode) {
                        add(it)
                    }
                }
            })
        })
    }

    private fun refreshPage(categoryList: List<ClassTypeBean>?) {
        // The comparison uses equals, so an unchanged category list leaves the tabs alone and
        // avoids a full rebind.
        if (classTypeAdapter.items != categoryList) {
            classTypeAdapter.items.clear()
            if (!categoryList.isNullOrEmpty()) {
                classTypeAdapter.items.addAll(categoryList)
            }
            classTypeAdapter.notifyDataSetChanged()
        }
        if (categoryList.isNullOrEmpty()) {
            // An empty or null list clears the pager and drops the selection.
            fragmentPagerAdapter.clear()
            chooseClassType = null
        } else {
            fragmentPagerAdapter.setData(categoryList)
            if (chooseClassType != null) {
                categoryList.apply {
                    // Keeps the previous type if it is still present. If it is gone, -1 is coerced
                    // to 0: with types [1, 3] and a previous choice of 2, the first tab is picked
                    // and chooseClassType becomes 1.
                    val chooseIndex = indexOfFirst {
                        it.classType == chooseClassType
                    }.coerceAtLeast(0)
                    chooseClassType = this[chooseIndex].classType
                    if (chooseIndex != autoHeightVP.currentItem) {
                        autoHeightVP.currentItem = chooseIndex
                    }
                }
            } else {
                // On the first non-empty load the first type is selected.
                chooseClassType = categoryList.first().classType
            }
        }

        // Runs in every case, including an empty list, where the displayed type falls back to
        // one-to-one.
        updateDisplayedPerformanceConfirm()
    }

    /**
     * Highlights the tab, moves the pager and records the type before requesting data; the
     * response returns through confirmData and refreshPage.
     */
    override fun onListItemClick(v: View, position: Int) {
        try {
            classTypeAdapter.updateChoosePosition(position)
            autoHeightVP.currentItem = position
            chooseClassType = classTypeAdapter.items[position].classType
            getPerformanceConfirmData(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPerformanceConfirmData(position: Int) {
        try {
            // The bounds check skips requests for positions the current tab list no longer has.
            if (!classTypeAdapter.items.isNullOrEmpty() && classTypeAdapter.items.size > position) {
                // Reuses the month and hours mode held in the view model and passes the class type
                // as a string.
                viewModel.getPerformanceConfirmData(
                    viewModel.calendar,
                    classTypeAdapter.items[position].classType.toString(),
                    viewModel.hoursPosition
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showError(obj: Any) {
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onListItemLongClick(v: View, position: Int): Boolean {
        // Returns true, which consumes long clicks without doing anything.
        return true
    }

    override fun lazyLoad() {
    }

    override fun release() {
    }

    override fun refreshLoad() {
    }

    override fun onConfirmPerformance() {
        // Reads the calendar that initConfirmButtonState stored in the button's tag and does
        // nothing once it has been cleared; passing false avoids a second inquiry dialog.
        val curCalendar = ctvConfirmPerformance.tag as? Calendar ?: return
        handleConfirmClickEvent(curCalendar, false)
    }

    private fun initConfirmButtonState(isConfirm: Boolean) {
        // Visible only for months before the current one. A confirmed month shows "has confirm"
        // and is disabled. An allowed month shows the confirm text. Otherwise "not confirm" is
        // shown, but the button stays enabled so a click can explain why through the disabled
        // dialog.
        var needShowConfirmButton = false
        viewModel.calendar.apply {
            val nowCalendar = Calendar.getInstance()
            // A new Calendar with the same time is used, so the instance stored in the tag does
            // not change if viewModel.calendar is later mutated.
            nowCalendar.timeInMillis = timeInMillis
            needShowConfirmButton = getNeedShowConfirmButton(nowCalendar)
            ctvConfirmPerformance.visibility = if (needShowConfirmButton) View.VISIBLE else View.GONE
            if (needShowConfirmButton) {
                when {
                    isConfirm -> {
                        ctvConfirmPerformance.setText(R.string.has_confirm)
                        ctvConfirmPerformance.setBackgroundResource(R.drawable.bg_rectangle_round_corner_19dp_ec908b)
                        needShowConfirmButton = false
                    }

                    viewModel.isCanConfirmPerformance(nowCalendar) -> {
                        ctvConfirmPerformance.setText(R.string.confirm_performance)
                        ctvConfirmPerformance.setBackgroundResource(R.drawable.bg_rectangle_round_corner_19dp_d95b54)
                    }

                    else -> {
                        ctvConfirmPerformance.setText(R.string.not_confirm)
                        ctvConfirmPerformance.setBackgroundResource(R.drawable.bg_rectangle_round_corner_19dp_ec908b)
                    }
                }
            }

            ctvConfirmPerformance.isEnabled = needShowConfirmButton

            if (needShowConfirmButton) {
                ctvConfirmPerformance.tag = nowCalendar
                // Clicks pass true, so the inquiry dialog appears before anything is executed.
                ctvConfirmPerformance.setOnClickListener { view ->
                    // 防止重复点击
                    if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        (view.tag as? Calendar)?.apply {
                            handleConfirmClickEvent(this, true)
                        }
                    }
                }
            } else {
                ctvConfirmPerformance.tag = null
                ctvConfirmPerformance.setOnClickListener(null)
            }
        }
    }

    internal fun handleConfirmClickEvent(selectCalendar: Calendar, showInquiryDialog: Boolean) {
        // Three outcomes. A month that cannot be confirmed shows the disabled dialog with
        // dateErrorMsg, or an empty text. A click opens the inquiry dialog. The dialog callback
        // submits exactly once.
        var canConfirmPerformance = viewModel.isCanConfirmPerformance(selectCalendar)
        if (!canConfirmPerformance) {
            val dialog = DisabledConfirmPerformanceDialogFragment.newInstance(
                viewModel.confirmData.value?.dateErrorMsg?.toString().orEmpty()
            )
            dialog.safeShow(childFragmentManager, "ConfirmDisableDialog")
        } else if (showInquiryDialog) {
            ConfirmPerformanceDialogFragment().apply {
                confirmPerformanceListener = this@PerformanceConfirmFragment
            }.safeShow(childFragmentManager, "ConfirmInquiryDialog")
        } else if (ctvConfirmPerformance.isEnabled) {
            // Disabling the button before executeConfirm blocks duplicate submissions until
            // confirmResult re-evaluates the button.
            ctvConfirmPerformance.isEnabled = false
            viewModel.executeConfirm(selectCalendar.time)
        }
    }

    private fun updateDisplayedPerformanceConfirm() {
        DisplayedPerformanceConfirmBean().also {
            // Falls back to the one-to-one type code when no tab is selected.
            it.classType = (chooseClassType ?: ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode).toString()
            it.lessonList = performanceConfirmBean?.lessonList
            it.modelList = performanceConfirmBean?.modelList
            // Adds two fixed hour-mode options, by lesson period with code "0" and by minute with
            // code "1".
            it.hoursFlags = arrayListOf<AchievementBean>().apply {
                add(AchievementBean("按节次查询", "0", null))
                add(AchievementBean("按分钟查询", "1", null))
            }
        }.run {
            viewModel.setDisplayedPerformanceConfirm(this)
        }
    }
}
