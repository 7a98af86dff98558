/*
 * Shows salary statistics as a horizontal pager with one SalaryStatisticsFragment per month
 * string, which comes from viewModel.getPrevious12Months for the current "yyyy-MM" month. initView
 * must run first: it fills parameterData, builds the adapter and, when months exist, installs the
 * page transformer, the arrow buttons and the page callbacks. initData then loads the items and
 * jumps to the last page. Each page change updates the arrow visibility and the header date. A
 * nested lifecycle observer moves one forever-observer onto the selected month's detail LiveData,
 * so the header follows the loaded salaryDate; it detaches that observer when the activity is
 * destroyed.
 */
package com.seldevex.app.ui.performance.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySalaryStatisticsBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.SalaryStatisticsDetailBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.performance.fragment.SalaryStatisticsFragment
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.record.widget.ScalePageTransformer
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar

/**************************************************************************************************
 * 功能说明：工资统计
 *
 *************************************************************************************************/
class SalaryStatisticsActivity : AppBaseActivity<PerformanceViewModel, ActivitySalaryStatisticsBinding>(),
    SalaryStatisticsFragment.OnDateClickListener{
    /**
     * Koin-provided instance, handed to the base class through initViewModel.
     */
    private val mViewModel by viewModel<PerformanceViewModel>()
    private var mFragmentAdapter: ViewPage2FragmentAdapter<String>? = null
    /**
     * Current month formatted as a four-digit year and a two-digit month; it seeds the month list
     * and is the fallback single page.
     */
    private val currentDate: String = SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().time)
    /**
     * Assigned only in initView; initData, switchPage(String) and updateViews read it, so they
     * throw if initView returned early because the activity was finishing.
     */
    private lateinit var parameterData: List<String>


    override fun onCreate(): Int = R.layout.activity_salary_statistics

    override fun initViewModel(): PerformanceViewModel = mViewModel

    override fun getRootView(): View? = null

    /**创建对应月份的页面*/
    private val String.createTargetFragment: Fragment
        get() {
            // Captures the receiver string before apply rebinds this to the fragment.
            val date = this
            return SalaryStatisticsFragment().apply {
                arguments = Bundle().apply {
                    // The month reaches the fragment through the "extra_id" argument.
                    putString("extra_id", date)
                }
            }
        }

    /**是否没有列表数据*/
    private val isDisablePageSwitch: Boolean
        get() = parameterData.isEmpty()

    /**是否在请求更多数据的页面*/
    private val inObtainMorePage: Boolean
        get() = dataBinding.vpContent.currentItem == mFragmentAdapter!!.itemCount - 1

    /**是否在最开始的页面*/
    private val inFirstPage: Boolean
        get() = dataBinding.vpContent.currentItem == 0

    override fun initView() {
        if (isFinishing) return
        parameterData = viewModel.getPrevious12Months(currentDate)
        mFragmentAdapter = ViewPage2FragmentAdapter<String>(this).apply {
            // Ignores the position and builds a new fragment from the month string alone.
            onFragmentFactory = { _, item ->
                item.createTargetFragment
            }
        }
        dataBinding.vpContent.apply {
            adapter = mFragmentAdapter
            // Runs while the adapter is still empty; the callbacks it registers fire only after
            // initData sets the items.
            initPageSwitch(this)
        }
    }

    override fun initData() {
        if (isFinishing) return
        // An empty month list still yields one page for the current month, but that page gets no
        // decoration, no jump and no page-switch setup.
        val data = if (parameterData.isEmpty()){
            currentDate.singleItemList()
        } else{
            parameterData
        }
        mFragmentAdapter!!.setItem(data)
        if (parameterData.isNotEmpty()) {
            dataBinding.vpContent.apply {
                val lastIndex = parameterData.size - 1
                addItemDecoration(
                    RecyclerSpaceItemDecoration(
                        getResDimen(R.dimen.dp_10),
                        bottom = getResDimen(R.dimen.dp_10)
                    )
                )
                // Jumps without animation to the newest entry, for example index 11 of 12 months.
                setCurrentItem(lastIndex, false)
                viewModel.initPageInfo(data, parameterData.size)
            }
        }
    }

    override fun initListener() {
        val listener = ViewSingleClickListener {
            if (it.id == R.id.img_back) {
                finish()
            }
        }
        dataBinding.imgBack.setOnClickListener(listener)
    }

    override fun showError(obj: Any) {
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**初始化页面切换*/
    private fun initPageSwitch(pager: ViewPager2) {
        if (parameterData.isEmpty()){
            return
        }
        //添加切换动画和页面间距
        pager.setPageTransformer(ScalePageTransformer(.85f))
        // The RecyclerView inside ViewPager2 gets side padding, and clipToPadding=false lets
        // neighbouring pages show at the edges, scaled to 0.85 by the transformer.
        pager.forEach {
            if (it is RecyclerView) { //设置内容填充
                val padding = getResDimen(R.dimen.dp_20)
                it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
                it.clipToPadding = false
            }
        }
        //更多菜单
        inflaterMenuItems()
        //初始化更新监听
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Registered only when parameterData is non-empty, so updateViews can index
            // parameterData with the adapter position.
            override fun onPageSelected(position: Int) {
                updateViews(position)
                obtainMoreData()
            }
        })
    }

    private fun obtainMoreData() {

    }

    /**动态填充视图*/
    private fun inflaterMenuItems(){
        val txtSalaryDate = dataBinding.txtSalaryDate
        val menuItemSwitch = View.OnClickListener {
            when (it.id) {
                R.id.iv_left_salary -> {
                    switchPage(-1)
                }
                R.id.iv_right_salary -> {
                    switchPage(+1)
                }
            }
        }
        dataBinding.ivLeftSalary.setOnClickListener(menuItemSwitch)
        dataBinding.ivRightSalary.setOnClickListener(menuItemSwitch)
        // The observer registers its own page callback in its init block, so it must be created
        // after the pager exists.
        lifecycle.addObserver(UpdateEditActionObserver(txtSalaryDate, this))
    }


    /**页面切换*/
    private fun switchPage(index: Int) { //是否越界
        val vp = dataBinding.vpContent
        // Target index is the current page plus the step: page 3 with -1 gives 2.
        val range = 0 + index + vp.currentItem
        // Stepping before the first page does nothing; stepping past the last page calls
        // obtainMoreData.
        if (range < 0) {
            return
        }
        val adapter = vp.adapter!!
        if (range in 0 until adapter.itemCount) {
            vp.setCurrentItem(range)
        } else {
            obtainMoreData()
        }
    }

    /**页面切换*/
    private fun switchPage(date: String) { //是否越界
        val vp = dataBinding.vpContent
        // indexOf gives -1 for a month not in the list, and maxOf turns that into 0, so an unknown
        // date goes to the first page.
        val range = maxOf(parameterData.indexOf(date), 0)
        if (range < 0) {
            return
        }
        val adapter = vp.adapter!!
        if (range in 0 until adapter.itemCount) {
            vp.setCurrentItem(range)
        } else {
            obtainMoreData()
        }
    }


    private fun updateViews(position: Int) { //更新更多按钮的状态
        // With a single page, index 0 is both first and last, and this first branch wins: left
        // hidden, right shown.
        if (dataBinding.vpContent.currentItem == 0) {
            dataBinding.ivLeftSalary.visibility = View.GONE
            dataBinding.ivRightSalary.visibility = View.VISIBLE
        } else if (dataBinding.vpContent.currentItem == mFragmentAdapter!!.itemCount - 1) {
            dataBinding.ivLeftSalary.visibility = View.VISIBLE
            dataBinding.ivRightSalary.visibility = View.GONE
        } else {
            dataBinding.ivLeftSalary.visibility = View.VISIBLE
            dataBinding.ivRightSalary.visibility = View.VISIBLE
        }
        // Sets the header from the month string; the detail observer may overwrite it with the
        // loaded salaryDate.
        dataBinding.txtSalaryDate.text = viewModel.getFirstAndLastDayOfMonth(parameterData[position])
    }

    /**item点击*/
    override fun onDateClicked(date: String) {
        switchPage(date)
    }

    /**
     * Holds the view and activity through weak references, so its pager callback and
     * forever-observer do not keep them reachable.
     */
    private class UpdateEditActionObserver(
        view: View,
        activity: SalaryStatisticsActivity,
    ) : LifecycleEventObserver {
        private val weakView: WeakReference<View> = WeakReference(view)
        private val weakAct: WeakReference<SalaryStatisticsActivity> = WeakReference(activity)
        private var mLast: LiveData<HandleResult<SalaryStatisticsDetailBean>>? = null

        init {
            activity.dataBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // When a drag ends (idle or settling), it re-syncs to the current item; a drag
                    // that returns to the same page then redispatches the current value.
                    if (state != ViewPager2.SCROLL_STATE_DRAGGING) {
                        weakAct.get()?.dataBinding?.vpContent?.currentItem?.let { changeLiveData(it) }
                    }
                }

                override fun onPageSelected(position: Int) {
                    changeLiveData(position)
                }
            })
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checks the owner's current state, not the event, and removes itself once the owner
            // is destroyed.
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                source.lifecycle.removeObserver(this)
                clean()
            }
        }

        /**切换对应实时的数据监听*/
        private fun changeLiveData(position: Int) {
            val activity = weakAct.get() ?: return
            // Months the adapter cannot return are skipped.
            val item = activity.mFragmentAdapter!!.getItem(position) ?: return
            val observer = activity.viewModel.getDetailObserver(item)
            // Identity check: the same LiveData as before is not re-registered; its latest value
            // is pushed to the header again.
            if (mLast === observer) { //live未切换，直接分发当前值
                observer.value?.let { this.observer.onChanged(it) }
                return
            }
            //移除旧的监听
            mLast?.removeObserver(this.observer)
            mLast = observer //注册新的监听
            // observeForever is not tied to any lifecycle, so only changeLiveData or clean ever
            // removes it.
            observer.observeForever(this.observer)
        }

        /**取消绑定 - 清理数据*/
        private fun clean() { //取消绑定实时的数据监听
            mLast?.removeObserver(this.observer)
            mLast = null
        }

        /**实时数据监听*/
        private val observer = Observer<HandleResult<SalaryStatisticsDetailBean>> {
            if (it is HandleResult.Success){
                // Success with null data or null salaryDate is ignored, and Error results change
                // nothing.
                it.data?.salaryDate?.let { time -> onChanged(time) }
            } else if (it is HandleResult.Error){
            }
        }

        private fun onChanged(date: String) {
            weakView.get()?.let {
                if (it is TextView) {
                    val activity = weakAct.get() ?: return
                    // Overwrites the header text that updateViews set from the month string.
                    it.text = activity.viewModel.getFirstAndLastDayOfMonth(date)
                }
            }
        }
    }
}
