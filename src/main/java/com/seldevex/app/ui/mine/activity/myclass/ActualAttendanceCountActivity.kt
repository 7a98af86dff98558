/*
 * Shows the students who actually attended one timetable entry, whose id comes from the TTID
 * intent extra, with the course name from COURSE_NAME shown above the list. initView reads both
 * extras first, then finds the title bar views and builds a StudentCountAdapter on viewModel.list.
 * initListener disables pull gestures and opens a student record when a row is tapped. initData
 * requests the data once and observes the result. initView must run before initListener and
 * initData, because both use the lateinit adapter and title views that it sets.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityActualAttendanceCountBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.StudentCountAdapter
import com.seldevex.app.ui.mine.vm.ActualAttendanceCountViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 实到学生数
 *
 * @constructor Create  actual attendance count activity
 */
class ActualAttendanceCountActivity :
    AppBaseActivity<ActualAttendanceCountViewModel, ActivityActualAttendanceCountBinding>(),
    View.OnClickListener {
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var llTitleRight: LinearLayout
    private var courseName: String = ""
    /**
     * Stays empty when the intent has no TTID extra, and is then sent as it is to
     * getActualAttendanceCount.
     */
    private var ttId: String = ""

    //adapter
    private lateinit var adapter: StudentCountAdapter

    //viewModel
    private val actualAttendanceCountViewModel by lazy { getViewModel<ActualAttendanceCountViewModel>() }
    /**
     * Returns the lazily created Koin view model, so the first call to this method creates it.
     */
    override fun initViewModel(): ActualAttendanceCountViewModel = actualAttendanceCountViewModel
    override fun showError(obj: Any) {
        LogUtils.d("====showError====", obj.toString())
    }

    /**
     * 返回根view
     */
    override fun getRootView(): View = dataBinding.llContent

    /**
     * The extras are read before initViews. This works because they only touch dataBinding and
     * plain fields, not the lateinit title views.
     */
    override fun initView() {
        //课程名称
        intent.getStringExtra("COURSE_NAME")?.apply {
            dataBinding.ctvClassName.text = this
            courseName = this
        }
        //ttId
        intent.getStringExtra("TTID")?.apply { ttId = this }
        // This must come before the status bar and title lines below, which read the views that it
        // assigns.
        initViews()
        setDefaultStateContentView(dataBinding.refresh)
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.actual_attendance_count)
        //adapter
        adapter = StudentCountAdapter(R.layout.item_student_count, viewModel.list)
        dataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ActualAttendanceCountActivity)
            adapter = this@ActualAttendanceCountActivity.adapter
        }
    }

    /**
     * Finds the title bar views by id instead of through dataBinding; each lateinit view used
     * later must be assigned here first.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleRight = findViewById(R.id.ll_title_right)
    }

    override fun initListener() {
        //返回
        llTitleLeft.setOnClickListener(this)
        // With refresh and load-more both off, the list is only filled by the single request in
        // initData.
        dataBinding.refresh.setEnableRefresh(false)
        dataBinding.refresh.setEnableLoadMore(false)
        // The position indexes viewModel.list directly, so it must match the adapter's rows. For
        // position 0, the record is built from the first student's id, code, name and sex.
        adapter.setOnItemClickListener { adapter, view, position ->
            StartActivityUtil.startStudentRecordActivity(
                this,
                MyStudentBean.RecordsBean(
                    viewModel.list[position].studentId,
                    viewModel.list[position].studentCode,
                    viewModel.list[position].studentName,
                    viewModel.list[position].studentSex
                )
            )
        }
    }

    override fun initData() {
        //获取实到学生数
        viewModel.getActualAttendanceCount(ttId)
        // On each result, every row is redrawn and any refresh or load-more state is finished.
        // When the list is null or empty, the no-data layout for actual attendance is set.
        viewModel.result.observe(this) {
            adapter.notifyDataSetChanged()
            dataBinding.refresh.finishRefresh()
            dataBinding.refresh.finishLoadMore()
            //无内容
            if (viewModel.list.isNullOrEmpty()) {
                setOtherStateContentView(R.layout.layout_no_data_of_actual_attendance_count)
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Returns this screen's layout id; this no-argument overload is separate from the platform
     * onCreate(Bundle?).
     */
    override fun onCreate(): Int {
        return R.layout.activity_actual_attendance_count
    }

    /**
     * Only the title bar back button reacts, by closing this screen; clicks from any other view
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            llTitleLeft -> finish()
            else -> {}
        }
    }

}
