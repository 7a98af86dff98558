/*
 * Shows one class section's detail list for the TTID passed in the launch intent. initView builds
 * the title bar and hands the view model's list to the RecyclerView adapter. initData reads the
 * intent extras, asks the view model to load the section, and on each result moves the header-type
 * rows into an inflated header view, adds a footer and refreshes the list. Taps on the attendance
 * or absence rows open count screens, using the courseName and ttId read earlier.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityClassDetailBinding
import com.seldevex.app.databinding.ItemCourseDetailHeadBinding
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.CourseDetailAdapter
import com.seldevex.app.ui.mine.vm.CourseDetailViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailActivity :
    AppBaseActivity<CourseDetailViewModel, ActivityClassDetailBinding>(), View.OnClickListener {

    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var llContent: LinearLayout

    private val courseDetailViewModel: CourseDetailViewModel by viewModel()

    /**
     * Lateinit and set in initView, so initListener and the result observer fail if they run
     * before initView.
     */
    private lateinit var courseDetailAdapter: CourseDetailAdapter

    private var courseName: String = ""
    private var cosuId: String = ""
    /**
     * Stays empty when the TTID extra is missing, and an empty value blocks both count screens in
     * the item click handler.
     */
    private var ttId: String = ""

    /**
     * Must run before any title bar field is read, since all of them are lateinit.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleRight = findViewById(R.id.ll_title_right)
        llContent = findViewById(R.id.ll_content)
    }

    override fun onCreate(): Int {
        return R.layout.activity_class_detail
    }

    override fun initViewModel(): CourseDetailViewModel {
        return courseDetailViewModel
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        initViews()
        dataBinding.vm = viewModel
        // Needs llStatusBar, which is why initViews runs first.
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleRight.visibility = View.VISIBLE
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.class_detail_title)
        dataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        // The adapter is given viewModel.list itself, so rows removed from that list in the
        // observer disappear from the screen after notifyDataSetChanged.
        courseDetailAdapter =
            CourseDetailAdapter(R.layout.item_course_detail, viewModel.list)
        dataBinding.rvDetail.adapter = courseDetailAdapter
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)

        courseDetailAdapter.setOnItemClickListener { adapter, view, position ->
            val showTargetType = viewModel.list[position].showTargetType
            // Only the "participationNum" and "absentNum" rows open a screen; every other row type
            // ignores the tap.
            if (showTargetType == "participationNum") {
                if (ttId.isNotEmpty()) {
                    StartActivityUtil.startActualAttendanceCountActivity(this, courseName, ttId)
                }
            } else if (showTargetType == "absentNum") {
                if (ttId.isNotEmpty()) {
                    StartActivityUtil.startAbsentCountActivity(this, courseName, ttId)
                }
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun initData() {
        intent.getStringExtra("COURSE_NAME")?.let {
            courseName = it
        }
        intent.getStringExtra("COSUID")?.let {
            cosuId = it
        }
        // The load is requested only when TTID is present, so without it the observer never gets a
        // result.
        intent.getStringExtra("TTID")?.let {
            ttId = it
            viewModel.getClassSectionDetail(it)
        }

        viewModel.result.observe(this) {

            // 得到脚布局的View
            val footerView: View = layoutInflater.inflate(
                R.layout.item_course_expend_foot,
                dataBinding.rvDetail.parent as ViewGroup,
                false
            )
            // 得到头布局的View
            val headerView: View = layoutInflater.inflate(
                R.layout.item_course_detail_head,
                dataBinding.rvDetail.parent as ViewGroup,
                false
            )
            // Can be null, and then the null-safe calls below skip the header texts, but the
            // matching rows are still removed.
            val headerViewBinding: ItemCourseDetailHeadBinding? =
                DataBindingUtil.bind(headerView)
            //给Recy绑定头布局
            courseDetailAdapter.addHeaderView(headerView)
            courseDetailAdapter.addFooterView(footerView)

            // 头部信息显示在头布局中，并从列表中移除
            val iterator = viewModel.list.iterator()
            // The iterator is used so that rows can be removed while walking the list; removing
            // inside a for-each would throw ConcurrentModificationException. For example, the list
            // [classTimeRange, campusName, participationNum] ends as [participationNum], and the
            // header shows the first two texts.
            while (iterator.hasNext()) {
                var next = iterator.next()
                when (next.showTargetType) {
                    "classTimeRange" -> {
                        headerViewBinding?.ctvDate?.text = next.showContent
                        iterator.remove()
                    }
                    "campusName" -> {
                        headerViewBinding?.ctvCampusName?.text = next.showContent
                        iterator.remove()
                    }
                    "baseInfo" -> {
                        headerViewBinding?.ctvBaseInfo?.text = next.showContent
                        iterator.remove()
                    }
                }
            }
            // Needed because the list was changed in place and the adapter is not told about each
            // removal.
            courseDetailAdapter.notifyDataSetChanged()
        }
    }

    override fun showError(obj: Any) {

    }

    override fun onClick(view: View) {
        when (view) {
            // Only the left title button is handled, and it closes the screen.
            llTitleLeft -> {
                finish()
            }
        }
    }
}
