/*
 * Shows the students on leave for one timetable entry, whose id comes from the TTID intent extra,
 * with the course name from COURSE_NAME shown above the list. initView reads the extras, finds the
 * title bar views and builds a StudentCountAdapter on viewModel.list. initListener turns off both
 * pull gestures and opens a student record when a row is tapped. initData requests the data and
 * observes the result. initView must run before initListener and initData, because both use the
 * lateinit adapter and title views that it assigns.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityAbsentCountBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.StudentCountAdapter
import com.seldevex.app.ui.mine.vm.AbsentCountViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 请假学生数
 *
 * @constructor Create  absent count activity
 */
class AbsentCountActivity : AppBaseActivity<AbsentCountViewModel, ActivityAbsentCountBinding>(),
    View.OnClickListener {
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var llTitleRight: LinearLayout
    private var courseName: String = ""
    /**
     * Stays empty when the intent has no TTID extra, and is then passed as it is to the count
     * request.
     */
    private var ttId: String = ""

    //adapter
    private lateinit var adapter: StudentCountAdapter

    //viewModel
    private val absentCountViewModel by lazy { getViewModel<AbsentCountViewModel>() }
    /**
     * Returns the lazily created Koin view model, so the first call to this method creates it.
     */
    override fun initViewModel(): AbsentCountViewModel = absentCountViewModel
    override fun showError(obj: Any) {
        LogUtils.d("====showError====", obj.toString())
    }

    /**
     * 返回根view
     */
    override fun getRootView(): View = dataBinding.llRoot

    /**
     * initViews must run first, because the status bar and title lines below use the lateinit
     * views that it assigns.
     */
    override fun initView() {
        initViews()
        setDefaultStateContentView(dataBinding.refresh)
        TranslucentStatusUtil.initState(this, llStatusBar)
        //课程名称
        intent.getStringExtra("COURSE_NAME")?.apply {
            dataBinding.ctvClassName.text = this
            courseName = this
        }
        //ttId
        intent.getStringExtra("TTID")?.apply { ttId = this }
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.absent_count)
        //adapter
        adapter = StudentCountAdapter(R.layout.item_student_count, viewModel.list)
        dataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@AbsentCountActivity)
            adapter = this@AbsentCountActivity.adapter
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
        // Refresh and load-more are both turned off, so the list is only filled by the single
        // request in initData.
        dataBinding.refresh.setEnableRefresh(false)
        dataBinding.refresh.setEnableLoadMore(false)
        // The position indexes viewModel.list directly, so it must match the adapter's rows. For
        // position 2, the record is built from the third student's id, code, name and sex.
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
        //获取请假学生数
        viewModel.getAbsentCountActivityCount(ttId)
        // On each result, every row is redrawn and any refresh or load-more state is finished.
        // When the list is null or empty, the no-data layout is set for absent counts.
        viewModel.result.observe(this) {
            adapter.notifyDataSetChanged()
            dataBinding.refresh.finishRefresh()
            dataBinding.refresh.finishLoadMore()
            //无内容
            if (viewModel.list.isNullOrEmpty()) {
                setOtherStateContentView(R.layout.layout_no_data_of_absent_count)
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
        return R.layout.activity_absent_count
    }

    /**
     * Only the back button in the title bar reacts, by closing this screen; clicks from any other
     * view are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            llTitleLeft -> finish()
            else -> {}
        }
    }

}
