/*
 * Hosts a student's profile as four tabs: basic info, orders, one-to-one class records and group
 * class records. The owner parameter is read from the intent before the base onCreate runs. When
 * it is missing, initView finishes the activity and the other init steps return early. initView
 * builds the fragment adapter, shifts the header views by the status bar height and links the tabs
 * to the pager. initData then supplies the categories, whose order sets the tab positions. A
 * header filter button is shown or hidden per page and, when tapped, opens the filter of the
 * visible fragment that supports filtering.
 */
package com.seldevex.app.ui.record.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordBinding
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.record.fragment.StudentBasicInfoFragment
import com.seldevex.app.ui.record.fragment.StudentOrderInfoFragment
import com.seldevex.app.ui.record.fragment.StudentRecordFragment
import com.seldevex.app.ui.record.util.IStudentRecordFilterAction
import com.seldevex.app.ui.record.util.IStudentRecordFilterContainer
import com.seldevex.app.ui.record.util.IStudentRecordListContainer
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

class StudentPresentRecordActivity :
    BaseNoModelActivity<ActStudentRecordBinding>(),
    IStudentRecordListContainer,
    IStudentRecordFilterAction {
    
    private var mFragmentAdapter: ViewPage2FragmentAdapter<StudentPresentInformationCategory>? = null
    /**
     * Null when the intent lacked the extra. isInvalidData tests this, and the !! in
     * recordParameter throws in that case, so it may only be read after the validity checks pass.
     */
    private var mParameter: StudentPersonalInfoParameter? = null

    private fun isInvalidData(): Boolean = mParameter == null
    
    override val recordParameter: StudentRecordOwnerParameter get() {
        return mParameter!!
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        mParameter = intent.getParcelableExtra("extra_parcelable")
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreate(): Int {
        return R.layout.act_student_record
    }
    
    override fun getRootView(): View {
        return dataBinding.root
    }
    
    override fun initView() {
        if (isInvalidData()) {
            finish()
            return
        }
        // BASIC and ORDER get dedicated fragments, and every other category becomes a
        // StudentRecordFragment created for that category.
        mFragmentAdapter = ViewPage2FragmentAdapter<StudentPresentInformationCategory>(this).also {
            it.setOnFragmentFactory { _, item ->
                when (item) {
                    StudentPresentInformationCategory.BASIC -> {
                        StudentBasicInfoFragment()
                    }
                    
                    StudentPresentInformationCategory.ORDER -> {
                        StudentOrderInfoFragment()
                    }
                    
                    else -> StudentRecordFragment.newInstance(item)
                }
            }
        }
        // Offsets the header by the status bar height. The title keeps its own top padding plus
        // the bar height, for example 8 + 24 = 32 px. The filter and close buttons get a top
        // margin equal to the bar height, which replaces any margin set in the layout.
        val statusBarHeight = RxBarTool.getStatusBarHeight(this)
        dataBinding.parameter = mParameter
        dataBinding.tvTitle.updatePadding(top = dataBinding.tvTitle.paddingTop + statusBarHeight)
        dataBinding.tvFiltrate.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight
        }
        dataBinding.ibClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight
        }
        dataBinding.tlCategory.setSelectedTabIndicator(
            TabFixedIndicatorDrawable(
                getResDrawable(R.drawable.ic_indicator_student_present_record))
        )
        dataBinding.vpContent.adapter = mFragmentAdapter
        // Re-evaluates the filter button on every page change, since its visibility depends on the
        // selected tab.
        dataBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                checkFilterState(position)
            }
        })
        TabLayoutMediator(
            dataBinding.tlCategory,
            dataBinding.vpContent,
            true,
            true
        ) { tab, position ->
            val item = mFragmentAdapter?.getItem(position)
            // A position with no item gets an empty title and is reported through
            // throwIllegalStateExceptionInDebug.
            if (item == null) {
                tab.setText("")
                throwIllegalStateExceptionInDebug("not found item")
                return@TabLayoutMediator
            }
            tab.setText(
                when (item) {
                    StudentPresentInformationCategory.BASIC -> {
                        R.string.student_record_tabs_basic_info
                    }
                    
                    StudentPresentInformationCategory.ORDER -> {
                        R.string.student_record_tabs_order_info
                    }
                    
                    StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                        R.string.student_record_tabs_1v1_record
                    }
                    
                    StudentPresentInformationCategory.STUDENT_CLASS -> {
                        R.string.student_record_tabs_class_record
                    }
                    
                    else -> R.string.common_word_none
                }
            )
        }.attach()
    }
    
    override fun initData() {
        if (isInvalidData()) return
        // The list order fixes tab positions 0 to 3, which checkFilterState and the tab titles
        // look up by position.
        mFragmentAdapter?.setItem(
            listOf(
                StudentPresentInformationCategory.BASIC,
                StudentPresentInformationCategory.ORDER,
                StudentPresentInformationCategory.STUDENT_CLASS1V1,
                StudentPresentInformationCategory.STUDENT_CLASS
            )
        )
    }
    
    override fun initListener() {
        if (isInvalidData()) return
        // One listener serves both buttons. The filter button opens the current filter container,
        // if there is one, and any other view, here the close button, finishes the activity.
        val clickListener = ViewSingleClickListener { v ->
            if (v == dataBinding.tvFiltrate) {
                getFilterContainer()?.showFilter()
            } else {
                finish()
            }
        }
        dataBinding.ibClose.setOnClickListener(clickListener)
        dataBinding.tvFiltrate.setOnClickListener(clickListener)
    }
    
    /**
     * Scans the activity's fragments and returns the first one that is resumed, visible and
     * implements IStudentRecordFilterContainer, or null when none matches.
     */
    private fun getFilterContainer(): IStudentRecordFilterContainer? {
        return supportFragmentManager.fragments.find {
            it.isResumed && it is IStudentRecordFilterContainer && it.isVisible
        } as? IStudentRecordFilterContainer
    }
    
    /**
     * Lets a fragment show or hide the filter button directly, without the tab checks done in
     * checkFilterState.
     */
    override fun changeFilterVisibility(isVisible: Boolean) {
        dataBinding.tvFiltrate.isVisible = isVisible
    }
    
    // The filter button is hidden on the basic and order tabs.
    private fun checkFilterState(position: Int) {
        val item = mFragmentAdapter?.getItem(position)
        dataBinding.tvFiltrate.isVisible =
            if (item == StudentPresentInformationCategory.BASIC || item == StudentPresentInformationCategory.ORDER) {
                false
            } else {
                // Record tabs show the button only if a filter container is found and reports
                // hasFilter. With no container the result is false and the button is hidden.
                getFilterContainer()?.hasFilter == true
            }
    }
    
}
