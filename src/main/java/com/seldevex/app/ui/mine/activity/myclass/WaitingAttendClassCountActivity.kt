/*
 * Shows a course's students in a list, loaded by the view model for a course id taken from the
 * launching intent. initView reads the intent extras, binds the title bar, and gives a
 * StudentCountAdapter the view model's list. initData then requests the data and observes result.
 * On each emission it redraws the list and ends the refresh layout's loading state. The lateinit
 * adapter must be created in initView before initListener or the observer touch it. Tapping a row
 * opens that student's record.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityWaitingAttendClassCountBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.StudentCountAdapter
import com.seldevex.app.ui.mine.vm.WaitingAttendClassCountViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingAttendClassCountActivity :
    AppBaseActivity<WaitingAttendClassCountViewModel, ActivityWaitingAttendClassCountBinding>(),
    View.OnClickListener {

    private val waitingAttendClassCountViewModel: WaitingAttendClassCountViewModel by viewModel()
    override fun initViewModel() = waitingAttendClassCountViewModel

    override fun showError(obj: Any) {
        LogUtils.d("====showError====", obj.toString())
    }

    private var courseName = ""
    private var cosuId = ""

    override fun getRootView(): View {
        return getDataBinding().llContent
    }

    override fun onCreate(): Int {
        return R.layout.activity_waiting_attend_class_count
    }

    override fun initView() {
        // courseName falls back to an empty value, but the title text is set only when the extra
        // exists, so the layout's own text stays otherwise.
        courseName = intent.getStringExtra("COURSE_NAME") ?: ""
        if (intent.getStringExtra("COURSE_NAME") != null) {
            getDataBinding().ctvClassName.text =
                intent.getStringExtra("COURSE_NAME")!!
        }
        // cosuId keeps its empty default when COSUID is missing, and that value is still sent to
        // getWaitingAttendCount.
        if (intent.getStringExtra("COSUID") != null) {
            cosuId = intent.getStringExtra("COSUID")!!
        }

        // The title bar fields are lateinit, so initViews has to run before the lines below use
        // them or they throw.
        initViews()

        setDefaultStateContentView(getDataBinding().refresh)

        TranslucentStatusUtil.initState(this, llStatusBar)

        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.waiting_attend_class_count)

        adapter = StudentCountAdapter(
            R.layout.item_student_count,
            getViewModel().list
        )
        getDataBinding().rvList.layoutManager =
            LinearLayoutManager(this)
        getDataBinding().rvList.adapter = adapter
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        // With both gestures off, the finishRefresh and finishLoadMore calls in initData only
        // reset the layout's state.
        getDataBinding().refresh.setEnableRefresh(false)//是否启用下拉刷新功能
        getDataBinding().refresh.setEnableLoadMore(false)//是否启用上拉加载功能

        // The record is built from the view model's list at the clicked position, which assumes
        // the adapter's rows keep the same order as that list.
        adapter.setOnItemClickListener { adapter, view, position ->
            StartActivityUtil.startStudentRecordActivity(
                this,
                MyStudentBean.RecordsBean(
                    getViewModel().list[position].studentId,
                    getViewModel().list[position].studentCode,
                    getViewModel().list[position].studentName,
                    getViewModel().list[position].studentSex
                )
            )
        }
    }

    //初始化控件
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleRight = findViewById(R.id.ll_title_right)
    }

    private lateinit var adapter: StudentCountAdapter
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleRight: LinearLayout

    override fun initData() {
        getViewModel().getWaitingAttendCount(cosuId)

        // Every emission redraws the whole list. When the list is null or empty, the content is
        // replaced with the no-data layout.
        getViewModel().result.observe(this, {
            adapter.notifyDataSetChanged()
            getDataBinding().refresh.finishRefresh()
            getDataBinding().refresh.finishLoadMore()

            if (getViewModel().list.isNullOrEmpty()) {
                setOtherStateContentView(R.layout.layout_no_data_of_waiting_attend_class)
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the title bar's left button is handled; any other click does nothing.
        if (v == llTitleLeft) {
            finish()
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }
}
