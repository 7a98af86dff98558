/*
 * Shows one page of a performance-record detail inside an AutoHeightViewPager. Its page position
 * and class type come from the arguments, and it listens to the shared
 * DisplayedPerformanceRecordLiveData. When a record for its class type arrives, onChanged refills
 * gradeList and levelList, and updateView fills a horizontal teacher-identity list and a vertical
 * detail list, preferring levelList. Taps on an identity item, or on a grade in
 * ChooseGradePopupWindow, call updateView with the chosen index. The adapters are created in
 * initView and must exist before onChanged or updateView touches them.
 */
package com.seldevex.app.ui.performance.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.databinding.FragmentConfirmPerformanceDetailBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.app.model.data.DisplayedPerformanceRecordBean
import com.seldevex.app.model.data.DisplayedPerformanceRecordLiveData
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.ui.performance.adapter.PerformanceRecordDetailListAdapter
import com.seldevex.app.ui.performance.adapter.PerformanceRecordTeacherIdentityAdapter
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.performance.widget.ChooseGradePopupWindow
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.multipletype.ItemClickListener
import com.seldevex.base.base.BaseFragment
import com.seldevex.base.extension.dip2px
import com.seldevex.base.extension.rotateAnimator
import com.seldevex.base.view.viewpager.AutoHeightViewPager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bundle keys written by newInstance and read back in initView; DATA is not read anywhere in this
 * class.
 */
private const val POSITION = "position"
private const val CLASS_TYPE = "classType"
private const val DATA = "data"

/**
 * 签单成绩详情信息
 */
class ConfirmRecordDetailFragment : BaseFragment<PerformanceViewModel,
        FragmentConfirmPerformanceDetailBinding>(), ItemClickListener,
    BaseBindingAdapter.OnItemClickerListener, View.OnClickListener,
    ChooseGradePopupWindow.PopupListOnClickListener, Observer<DisplayedPerformanceRecordBean?> {
    companion object {
        @JvmStatic
        fun newInstance(
            viewPager: AutoHeightViewPager,
            classType: String,
            position: Int
        ): ConfirmRecordDetailFragment {
            // Only the page position and class type go in the bundle; the pager is kept in a plain
            // field, so only instances built here have it, and every other use goes through the ?.
            // calls.
            val fragment = ConfirmRecordDetailFragment()
            fragment.viewPager = viewPager
            val bundle = Bundle().apply {
                putInt(POSITION, position)
                putString(CLASS_TYPE, classType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val performanceViewModel by sharedViewModel<PerformanceViewModel>()
    /**
     * Same default that initView falls back to when the CLASS_TYPE argument is absent.
     */
    private var classType = ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString()
    private var gradeList = arrayListOf<AchievementBean>()
    private var levelList = arrayListOf<AchievementBean>()
    private lateinit var detailListAdapter: PerformanceRecordDetailListAdapter
    private lateinit var recordTeacherIdentityAdapter: PerformanceRecordTeacherIdentityAdapter

    /**
     * Index under which the root view is registered with the pager so the pager can size itself to
     * this page.
     */
    private var viewPagerPosition: Int = 0
    private var viewPager: AutoHeightViewPager? = null

    override fun onCreate(): Int {
        return R.layout.fragment_confirm_performance_detail
    }

    override fun initViewModel() = performanceViewModel

    override fun getDefaultStateContentView(): View = dataBinding.rlRoot

    override fun release() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is both lifecycle owner and observer, so records reach onChanged only while
        // it is active.
        DisplayedPerformanceRecordLiveData.getInstance().observe(this, this)
    }

    override fun initView() {
        // Without an inflated root there is nothing to bind or register with the pager, so setup
        // is skipped.
        if (mRootView == null)
            return
        dataBinding.vm = viewModel
        arguments?.let {
            viewPagerPosition = it.getInt(POSITION)
        }
        arguments?.getString(CLASS_TYPE, ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode.toString())?.let {
            classType = it
        }
        // Registering the root view lets the pager measure this page by position; updateView
        // repeats this after every refill.
        viewPager?.setObjectForPosition(mRootView, viewPagerPosition)
        initRVTeacherIdentityList()
        initRVDetailList()
    }

    override fun refreshLoad() {

    }

    override fun lazyLoad() {

    }

    /**
     * 展示老师的身份
     */
    private fun initRVTeacherIdentityList() {
        context?.let {
            dataBinding.rvTeacherType.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recordTeacherIdentityAdapter = PerformanceRecordTeacherIdentityAdapter(it)
            dataBinding.rvTeacherType.adapter = recordTeacherIdentityAdapter
            recordTeacherIdentityAdapter.setOnItemClickListener(this)
        }
    }


    /**
     * 绘制考核的详情
     */
    private fun initRVDetailList() {
        context?.let {
            dataBinding.rvDetail.isNestedScrollingEnabled = false
            detailListAdapter =
                PerformanceRecordDetailListAdapter(it)
            dataBinding.rvDetail.layoutManager =
                LinearLayoutManager(it)
            dataBinding.rvDetail.isNestedScrollingEnabled = false
            dataBinding.rvDetail.adapter = detailListAdapter
        }
    }

    override fun initListener() {
        dataBinding.llChooseGrade.setOnClickListener(this)

    }

    override fun showError(obj: Any) {
    }

    override fun onItemClick(
        view: View,
        position: Int,
        data: Any
    ) {
    }

    override fun onItemLongClick(
        view: View,
        position: Int,
        data: Any
    ) = Unit


    /**
     * Returning true consumes long presses on list items.
     */
    override fun onListItemLongClick(v: View, position: Int):Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // The arrow turns to 180 degrees when tapped and back to 0 when the popup closes; with an
        // empty gradeList it turns, but no popup opens to turn it back.
        if (v == dataBinding.llChooseGrade) {
            dataBinding.ivExpand.rotateAnimator(180f, 300L)
            if (gradeList.isNotEmpty()) {
                val popupWindow = ChooseGradePopupWindow(gradeList, context, this)
                // Passing the current label lets the popup preselect the grade already shown.
                popupWindow.initChoosePosition(classType,dataBinding.ctvChooseGrade.text.toString())
                // Offsets are in dp and converted to pixels: 10dp left and 5dp below the tapped
                // row.
                popupWindow.showAsDropDown(v,dip2px(-10f),dip2px(5f))
                popupWindow.setOnDismissListener { dataBinding.ivExpand.rotateAnimator(0f, 300L) }
            }
        }
    }

    /**
     * 根据条件来更新考核详情
     */
    private fun updateView(position: Int) {
        try {
            if (levelList.isEmpty() && !gradeList.isEmpty()) {
            }
            // Both adapters are emptied first, so if position is out of range for both lists the
            // page ends up blank rather than showing stale items.
            detailListAdapter.items.clear()
            recordTeacherIdentityAdapter.items.clear()
            //如果老师的等级列表不为空
            if (levelList.isNotEmpty() && levelList.size > position) {
                recordTeacherIdentityAdapter.items.addAll(levelList)
                dataBinding.ctvNoGrade.visibility = View.VISIBLE
                dataBinding.llChooseGrade.visibility = View.GONE
                //展示考核项目详情选项
                levelList[position].list?.let { detailListAdapter.items.addAll(it) }
            } else if (gradeList.isNotEmpty() && gradeList.size > position) {
                dataBinding.ctvNoGrade.visibility = View.GONE
                dataBinding.ctvChooseGrade.text = gradeList[position].achievement
                dataBinding.llChooseGrade.visibility = View.VISIBLE
                gradeList[position].list?.let { detailListAdapter.items.addAll(it) }
            }
            detailListAdapter.notifyDataSetChanged()
            recordTeacherIdentityAdapter.notifyDataSetChanged()
            // Content height has changed, so the pager is told again about this page.
            viewPager?.setObjectForPosition(mRootView, viewPagerPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The index goes through updateView, so it selects from levelList if that list has such an
     * entry, otherwise from gradeList.
     */
    override fun onPopupListOnClick(position: Int) {
        updateView(position)
    }

    override fun onChanged(recordBean: DisplayedPerformanceRecordBean?) {
        // Only records for this page's class type replace the lists; any other record leaves them
        // unchanged, but updateView(0) below still resets the page, and its highlight, to its first entry.
        if (recordBean != null && recordBean.classType == classType) {
            // Clearing before adding keeps repeated deliveries from stacking duplicate entries.
            gradeList.clear()
            levelList.clear()
            recordTeacherIdentityAdapter.items.clear()
            detailListAdapter.items.clear()
            recordBean.gradeBeanList?.let {
                if (it.isNotEmpty()) {
                    gradeList.addAll(it)
                }
            }
            recordBean.levelBeanList?.let {
                if (it.isNotEmpty()) {
                    levelList.addAll(it)
                }
            }
        }
        // Set before updateView(0), whose notifyDataSetChanged then redraws the identity list with
        // the first item highlighted.
        recordTeacherIdentityAdapter.choosePosition = 0
        updateView(0)
    }

    override fun onListItemClick(v: View, position: Int) {
        when (v.id) {
            // Only taps on the identity item view change the page; the detail list is rebuilt
            // first, then the highlight moves and the identity list is redrawn a second time.
            R.id.ll_confirm_teacher_identity -> {
                updateView(position)
                recordTeacherIdentityAdapter.choosePosition = position
                recordTeacherIdentityAdapter.notifyDataSetChanged()
            }
            else -> {}
        }

    }

}
