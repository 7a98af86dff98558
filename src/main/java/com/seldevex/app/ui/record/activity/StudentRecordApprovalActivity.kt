/*
 * Hosts a tabbed approval screen: a ViewPager2 holding one StudentRecordApprovalFragment per
 * category, linked by a TabLayoutMediator to a TabLayout whose tabs use a custom view with a count
 * badge. initView builds the adapter and the mediator, and initData supplies the categories and
 * observes the view model's pending counts. Each incoming count is stored in a map kept in the
 * TabLayout's tag, then written to the matching tab's number view. The mediator can rebuild tabs,
 * so the stored map lets a newly configured tab show the last known count.
 */
package com.seldevex.app.ui.record.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tamsiree.rxkit.RxBarTool
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActStudentMyApprovalBinding
import com.seldevex.app.model.data.TabCategoryCountData
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.record.dialog.StudentApprovalFilterDialog
import com.seldevex.app.ui.record.fragment.StudentRecordApprovalFragment
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentRecordApprovalActivity : AppBaseActivity<StudentRecordApprovalViewModel, ActStudentMyApprovalBinding>(){

    private lateinit var contentAdapter: ViewPage2FragmentAdapter<StudentRecordApprovalCategory>

    override fun onCreate(): Int = R.layout.act_student_my_approval

    private val mViewModel: StudentRecordApprovalViewModel by viewModel()

    /**
     *
     * description 获取映射Tip 标签集
     *
     */
    @Suppress("UNCHECKED_CAST")
    private var tipCountData: SimpleArrayMap<StudentRecordApprovalCategory, Int>
        get() {
            val tlCategory = dataBinding.tlCategory
            // The map lives in tlCategory's tag. It is created with capacity 2 on the first read
            // and stored back, so later reads return the same instance. A tag of any other type is
            // replaced by a new empty map.
            return tlCategory.tag as? SimpleArrayMap<StudentRecordApprovalCategory, Int> ?: SimpleArrayMap<StudentRecordApprovalCategory, Int>(2).also { tlCategory.tag = it }
        }
        set(value) {
            dataBinding.tlCategory.tag = value
        }

    private fun getCreateTabView(tab: TabLayout.Tab): View = layoutInflater.inflate(R.layout.tab_student_record_approval, tab.view as ViewGroup, false)

    override fun getRootView(): View = dataBinding.root

    override fun initView() {
        contentAdapter = ViewPage2FragmentAdapter<StudentRecordApprovalCategory>(this).apply {
            setOnFragmentFactory { _, item -> StudentRecordApprovalFragment.newInstance(item) }
        }
        // The status bar height is added to the title's top padding and to the top margins of the
        // filter and close buttons, which moves the header content below the status bar.
        val statusBarHeight = RxBarTool.getStatusBarHeight(this)
        dataBinding.run {
            tvTitle.updatePadding(top = tvTitle.paddingTop + statusBarHeight)
            tvFiltrate.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBarHeight }
            ibClose.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBarHeight }
            tlCategory.setSelectedTabIndicator(TabFixedIndicatorDrawable(getResDrawable(R.drawable.ic_indicator_student_my_approval)))
            vpContent.adapter = contentAdapter
            // With autoRefresh set to true, the mediator recreates the tabs when the adapter's
            // data changes and runs this block again for each position. Passing false for
            // smoothScroll makes tab clicks jump straight to the page.
            TabLayoutMediator(tlCategory, vpContent, true, false) { tab, position ->
                layoutInflater.inflate(R.layout.tab_student_record_approval, tab.view as ViewGroup, false).also {
                    tab.customView = it
                }
                // This throws if the adapter has no item at this position.
                val category = contentAdapter.getItem(position)!!
                // The when has no else branch, so it must cover every category to yield a string
                // resource. INITIATED therefore has a label even though initData never adds it.
                tab.setText(when(category) {
                    StudentRecordApprovalCategory.PENDING -> R.string.common_approval_pending
                    StudentRecordApprovalCategory.PROCESSED -> R.string.common_approval_processed
                    StudentRecordApprovalCategory.INITIATED -> R.string.common_approval_initiated
                })
                // The count is read from the cached map so that a rebuilt tab gets its badge back.
                // A category with no cached count gets 0, which hides the badge.
                val number = tipCountData.getOrDefault(category, 0)
                updateCount(tab, number)
            }.attach()
        }
    }

    override fun initData() {
        // Only PENDING and PROCESSED are shown, in that order, so tab positions 0 and 1 map to
        // them.
        contentAdapter.setItem(mutableListOf<StudentRecordApprovalCategory>().apply {
            add(StudentRecordApprovalCategory.PENDING)
            add(StudentRecordApprovalCategory.PROCESSED)
        })
        getViewModel().pendingTipNumber.observe(this){ data ->
            changeTipCount(data)
        }
    }

    override fun initListener() {
        // One listener serves both buttons and tells them apart by view identity. tvFiltrate opens
        // the filter dialog, and any other view it is attached to finishes the activity; here that
        // is only ibClose.
        val clickListener = ViewSingleClickListener {
            when(it) {
                dataBinding.tvFiltrate -> {
                    StudentApprovalFilterDialog().run { show(supportFragmentManager, "filter") }
                }
                else -> {
                    finish()
                }
            }
        }
        dataBinding.run {
            ibClose.setOnClickListener(clickListener)
            tvFiltrate.setOnClickListener(clickListener)
        }
    }

    override fun initViewModel(): StudentRecordApprovalViewModel = mViewModel

    private fun changeTipCount(data: TabCategoryCountData<StudentRecordApprovalCategory>) {
        val tlCategory = dataBinding.tlCategory
        // The count is cached before the tab lookup, so it is kept even when no tab exists yet for
        // the category.
        tipCountData.put(data.category, data.count)
        val category = data.category
        var position = -1
        // This is a linear search for the category's adapter position. A category that is not in
        // the adapter, such as INITIATED, only updates the cache.
        for (i in (0 until contentAdapter.itemCount)) {
            if (contentAdapter.getItem(i) == category) {
                position = i
                break
            }
        }
        if (position < 0) return
        tlCategory.getTabAt(position)?.also { tab ->
            updateCount(tab, data.count)
        }
    }

    /**
     * The number view is shown only for positive counts: 5 shows "5", and 150 shows "99+". A count
     * of 0 or below hides it. Nothing happens if the tab has no custom view or the view has no
     * tv_number.
     */
    private fun updateCount(tab: TabLayout.Tab, count: Int) = tab.customView?.findViewById<TextView>(R.id.tv_number)?.let {
        it.isVisible = if (count > 0) {
            it.text = if (count > 99) "99+" else count.toString()
            true
        } else {
            false
        }
    }

    override fun handleEvent(eventObject: EventObject) {}

    override fun showError(obj: Any) {}

}
