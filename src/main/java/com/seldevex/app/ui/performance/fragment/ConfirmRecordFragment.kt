/*
 * Shows the confirmed performance record from the PerformanceViewModel it shares with its
 * activity: a horizontal strip of class types above an auto-height pager that users cannot swipe,
 * with one ConfirmRecordDetailFragment per class type. initView builds the adapters and the pager,
 * and initListener wires item clicks and page changes. initData registers observers on recordData
 * and confirmResult. The later steps use the lateinit views, so initView has to run first. Picking
 * a class type stores it in chooseClassType and requests that type's records. Each recordData
 * emission rebuilds the pages only when the class-type list has changed, then publishes the shown
 * record through DisplayedPerformanceRecordLiveData.
 */
package com.seldevex.app.ui.performance.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seldevex.app.R
import com.seldevex.app.databinding.FragmentPerformanceRecordBinding
import com.seldevex.app.model.data.DisplayedPerformanceRecordBean
import com.seldevex.app.model.data.DisplayedPerformanceRecordLiveData
import com.seldevex.app.model.data.ExcuteExpendResultBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.PerformanceRecordBean
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.performance.adapter.PerformanceClassTypeAdapter
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.base.BaseFragment
import com.seldevex.base.util.LogUtils
import com.seldevex.base.view.adapter.ViewClearFragmentPagerAdapter
import com.seldevex.base.view.viewpager.AutoHeightViewPager
import com.seldevex.base.view.viewpager.ViewPagerScroller
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 确认记录 fragment
 */
class ConfirmRecordFragment : BaseFragment<PerformanceViewModel, FragmentPerformanceRecordBinding>(),
    BaseBindingAdapter.OnItemClickerListener {

    //与所在 Activity 共享的 ViewModel
    private val performanceViewModel: PerformanceViewModel by sharedViewModel()

    /**
     * Holds one detail fragment per class-type item, in the same order as classTypeAdapter.items,
     * so a page index equals an item position.
     */
    private val fmList: ArrayList<Fragment> by lazy { arrayListOf() }

    //班级类型 adapter
    private lateinit var classTypeAdapter: PerformanceClassTypeAdapter
    private lateinit var rvClassType: RecyclerView
    private lateinit var autoHeightVP: AutoHeightViewPager
    private lateinit var ctvConfirmDate: CustomTextView
    private lateinit var ctvTeacherName: CustomTextView
    private lateinit var ctvConfirmName: CustomTextView


    /**
     * Created once in initView and set on the pager again after each rebuild of fmList.
     */
    private lateinit var viewClearFragmentPagerAdapter: ViewClearFragmentPagerAdapter

    /**
     * Latest recordData emission, possibly null; updateDisplayedPerformanceRecord reads its grade
     * and level lists.
     */
    private var performanceRecordBean: PerformanceRecordBean? = null
    /**
     * Stored as a string because it is compared against classType.toString() of adapter items. It
     * starts as the one-to-one code and drives both page selection and reloads.
     */
    private var chooseClassType = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString()
    /**
     * Signature of the last class-type list that was built. Each new signature begins with a fixed
     * prefix, so the first non-empty list always triggers a build.
     */
    private var allClassTypeAndName = ""

    companion object {
        fun newInstance(): ConfirmRecordFragment {
            return ConfirmRecordFragment()
        }
    }

    override fun release() {

    }

    override fun onCreate(): Int {
        return R.layout.fragment_performance_record
    }

    override fun lazyLoad() {
    }

    override fun refreshLoad() {

    }

    /**
     * Hands the activity-scoped instance to the base class, so viewModel and performanceViewModel
     * are the same object.
     */
    override fun initViewModel(): PerformanceViewModel = performanceViewModel

    override fun getDefaultStateContentView(): View {
        // The no-data layout set through setOtherStateContentView takes the place of this
        // ll_content region.
        return dataBinding.root.findViewById(R.id.ll_content)
    }

    override fun initView() {
        try {
            // Without a root view, nothing is bound or built.
            val rootView = mRootView ?: return
            initViews(rootView)
            dataBinding.vm = viewModel

            // Checked before requireContext(), which throws when the fragment is not attached.
            if (context == null || lifecycleActivity == null) {
                return
            }
            //班级类型adapter
            classTypeAdapter = PerformanceClassTypeAdapter(requireContext())
            rvClassType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvClassType.adapter = classTypeAdapter

            //控制viewpager 滚动速度
            val viewPagerScroller = ViewPagerScroller(lifecycleActivity)
            // Sets page transitions to 300 ms. Pages change only through code setting currentItem,
            // because swiping is turned off below.
            viewPagerScroller.setScrollDuration(300)
            viewPagerScroller.initViewPagerScroll(autoHeightVP)
            //不支持viewpager 全局手势滑动
            autoHeightVP.setScrollable(false)

            // Uses childFragmentManager so this fragment owns the page fragments.
            viewClearFragmentPagerAdapter = ViewClearFragmentPagerAdapter(
                childFragmentManager, lifecycleActivity, fmList
            )
            autoHeightVP.adapter = viewClearFragmentPagerAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化控件
     */
    private fun initViews(view: View) {
        rvClassType = view.findViewById(R.id.rv_class_type)
        autoHeightVP = view.findViewById(R.id.auto_height_vp)
        ctvConfirmDate = view.findViewById(R.id.ctv_confirm_date)
        ctvTeacherName = view.findViewById(R.id.ctv_teacher_name)
        ctvConfirmName = view.findViewById(R.id.ctv_confirm_name)
    }

    override fun initListener() {
        classTypeAdapter.setOnItemClickListener(this)
        autoHeightVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pages can differ in height, so the pager resizes to the selected page.
                autoHeightVP.resetHeight(position)
            }
        })
    }

    override fun initData() {
        try {
            //获取性能记录列表数据
            handlePerformanceRecordData()
            //处理确认老师性能结果
            handlePerformanceConfirmResult()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("===Exception====", e.toString())
        }
    }

    /**
     * 处理确认老师性能结果
     */
    private fun handlePerformanceConfirmResult() {
        // Observed with this fragment as lifecycle owner. Data that is not an
        // ExcuteExpendResultBean, or has a false status, is ignored.
        viewModel.confirmResult.observe(this, Observer {
            when (it) {
                is HandleResult.Success -> {
                    if (it.data != null && (it.data as? ExcuteExpendResultBean)?.status == true) {
                        // Only a successful result whose status is true triggers a reload, and it
                        // reloads the chosen class type.
                        viewModel.getPerformanceRecord(viewModel.calendar, chooseClassType)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * 处理获取性能记录列表数据
     */
    private fun handlePerformanceRecordData() {
        // Every emission stores the bean and ends by publishing the displayed record, whether or
        // not the pages were rebuilt.
        viewModel.recordData.observe(this, Observer {
            performanceRecordBean = it
            if (it != null) {
                val list = it.categoryList
                if (null != list && list.isNotEmpty()) {
                    resetDefaultStateContentView()
                    setConfirmTextInfo(it)
                    // Concatenates content and class type per item. For example, items ("A", 1)
                    // and ("B", 2) give "temporaryA1B2".
                    val signature = list.run {
                        var str = "temporary"
                        for (i in 0 until size) {
                            str += list[i].content + list[i].classType
                        }
                        str
                    }
                    // An unchanged signature skips the rebuild, but the confirm text above has
                    // already been refreshed.
                    if (allClassTypeAndName == signature) {
                        //班级类型数据和内容没有任何变化，不作处理
                    } else {
                        allClassTypeAndName = signature
                        classTypeAdapter.items.clear()
                        classTypeAdapter.items.addAll(list)
                        classTypeAdapter.notifyDataSetChanged()

                        fmList.clear()
                        // If no item matches chooseClassType, the pager opens on page 0. If
                        // several match, the last one wins. For example, with chosen "2" and item
                        // types 1, 2, the pager opens on page 1.
                        var currentItem = 0
                        for (i in 0 until classTypeAdapter.items.size) {
                            if (classTypeAdapter.items[i].classType.toString() == chooseClassType) {
                                currentItem = i
                            }
                            // Each detail page receives the pager, its class type code and its
                            // index.
                            val confirmRecordDetailFragment = ConfirmRecordDetailFragment.newInstance(
                                autoHeightVP, classTypeAdapter.items[i].classType.toString(), i
                            )
                            fmList.add(confirmRecordDetailFragment)
                        }

                        //清空之前数据
                        viewClearFragmentPagerAdapter.clear(autoHeightVP)
                        // The old fragments are cleared from the adapter first, then the adapter
                        // is set again so the pager rebuilds from the refilled fmList.
                        autoHeightVP.adapter = viewClearFragmentPagerAdapter
                        autoHeightVP.currentItem = currentItem
                    }
                } else {
                    // An empty or null category list gets the same no-data layout as a null bean.
                    setOtherStateContentView(
                        R.layout.layout_performance_record_no_data
                    )
                }
            } else {
                setOtherStateContentView(
                    R.layout.layout_performance_record_no_data
                )
            }
            //刷新右边 首次获取性能数据列表时，没有数据时用到
            updateDisplayedPerformanceRecord()
        })
    }

    /**
     * 设置上次编辑 文本信息
     */
    private fun setConfirmTextInfo(bean: PerformanceRecordBean?) {
        bean?.let {
            // Null or empty fields show as blank text.
            ctvConfirmDate.text = if (it.confirmDate.isNullOrEmpty()) "" else it.confirmDate
            ctvConfirmName.text = if (it.confirmerName.isNullOrEmpty()) "" else it.confirmerName
            ctvTeacherName.text = if (it.userName.isNullOrEmpty()) "" else it.userName
        }
    }

    /**
     * 获取班级类型 性能记录列表
     */
    private fun getPerformanceRecord(position: Int) {
        // The bounds check keeps an out-of-range position from indexing the items.
        if (classTypeAdapter.items.isNotEmpty()) {
            if (classTypeAdapter.items.size > position) {
                val calendar = viewModel.calendar
                viewModel.getPerformanceRecord(
                    calendar,
                    classTypeAdapter.items[position].classType.toString()
                )
            }
        }
    }

    /**
     * 刷新右边 显示班级类型 性能记录列表
     * 用于 没有数据时 清空 记录列表
     */
    private fun updateDisplayedPerformanceRecord() {
        // Publishes to a shared singleton LiveData. When performanceRecordBean is null, both lists
        // are null, which clears the list shown on the right.
        val bean = DisplayedPerformanceRecordBean()
        bean.classType = chooseClassType
        bean.gradeBeanList = performanceRecordBean?.gradeList
        bean.levelBeanList = performanceRecordBean?.levelList
        DisplayedPerformanceRecordLiveData.getInstance().value = bean
    }

    /**
     * Order: highlight the item, move the pager, store the type, then request data. An
     * out-of-range position throws at the items lookup and is caught, after the highlight and
     * pager have already changed.
     */
    override fun onListItemClick(v: View, position: Int) {
        try {
            classTypeAdapter.updateChoosePosition(position)
            autoHeightVP.currentItem = position
            chooseClassType = classTypeAdapter.items[position].classType.toString()
            getPerformanceRecord(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onListItemLongClick(v: View, position: Int): Boolean {
        // Returning true consumes the long press without doing anything.
        return true
    }

    override fun showError(obj: Any) {

    }
}
