/*
 * Shows one course expenditure record that arrives as the "DATA" intent extra. The header shows
 * the date and time, the course line and the campus, and the list shows the record's detail
 * strings. initView looks up the title bar views, then builds the RecyclerView with its header,
 * footer and adapter. initData then fills the header and the list. initData needs initView to have
 * run first, because the adapter is lateinit and headBinding stays null until the header is bound.
 */
package com.seldevex.app.ui.statistics.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityCourseExpendDetailBinding
import com.seldevex.app.databinding.ItemClassExpendHeadBinding
import com.seldevex.app.model.data.CourseExpendBean
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.statistics.adapter.CourseExpendDetailAdapter
import com.seldevex.app.ui.statistics.vm.CourseExpendDetailViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseExpendDetailActivity :
    AppBaseActivity<CourseExpendDetailViewModel, ActivityCourseExpendDetailBinding>(), View.OnClickListener {

    /**
     * Koin resolves this lazily, and initViewModel hands the same instance to the base class.
     */
    private val courseExpendDetailViewModel by viewModel<CourseExpendDetailViewModel>()

    override fun initViewModel(): CourseExpendDetailViewModel = courseExpendDetailViewModel

    /**
     * Any error object is turned into text with toString and shown as a toast.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    private lateinit var courseExpendDetailAdapter: CourseExpendDetailAdapter

    /**
     * The adapter holds this same list instance, so initData must change it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private var courseExpendDetailList = arrayListOf<String>()

    /**
     * Stays null until initView binds the header, and the safe calls in initData then skip the
     * header text.
     */
    private var headBinding: ItemClassExpendHeadBinding? = null

    override fun getRootView(): View = dataBinding.llRoot

    override fun onCreate(): Int {
        return R.layout.activity_course_expend_detail
    }

    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llRoot: LinearLayout
    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleRight.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.course_expend_detail_title)

        llTitleLeft.visibility = View.VISIBLE
        llTitleLeft.setOnClickListener(this)

        dataBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        // The parent is passed only so the layout params resolve; attachToRoot is false because
        // the adapter attaches the header and footer itself.
        val footView =
            layoutInflater.inflate(R.layout.item_course_expend_foot, dataBinding.rvDetail.parent as ViewGroup, false)
        val headView =
            layoutInflater.inflate(R.layout.item_class_expend_head, dataBinding.rvDetail.parent as ViewGroup, false)
        headBinding = DataBindingUtil.bind(headView)
        courseExpendDetailAdapter = CourseExpendDetailAdapter(R.layout.item_course_expend, courseExpendDetailList)
        courseExpendDetailAdapter.addFooterView(footView)
        courseExpendDetailAdapter.addHeaderView(headView)
        dataBinding.rvDetail.adapter = courseExpendDetailAdapter

    }

    /**
     * This must run before any title bar field is read, since reading a lateinit field early
     * throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        tvTitleRight = findViewById(R.id.tv_title_right)
        ivTitleRight = findViewById(R.id.iv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        rlTitleBar = findViewById(R.id.rl_title_bar)
    }

    override fun initData() {
        // With no "DATA" extra nothing is filled in, and an extra of another type makes the cast
        // throw.
        intent?.let {
            it.getSerializableExtra("DATA")?.let { data ->
                val bean = data as CourseExpendBean.Record
                LogUtils.d("====bean===", bean.toString())
                // For example, realStartTime "09:00" and realEndTime "10:00" give "<date>
                // 09:00-10:00".
                headBinding?.ctvDate?.text = "${bean.timetableDate} ${bean.realStartTime}-${bean.realEndTime}"
                headBinding?.ctvCourseInfo?.text = "${bean.name}·${bean.classTypeContent}·${bean.gradeName}"
                headBinding?.ctvCampusName?.text = bean.campusName
                // Clearing first keeps a repeated call from duplicating rows, and a null
                // detailList leaves the list empty.
                courseExpendDetailList.run {
                    clear()
                    bean.detailList?.let { list -> addAll(list) }
                }
                // A full refresh is needed because the list was changed outside the adapter.
                courseExpendDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Views are matched by reference, so only the left title area closes the screen.
     */
    override fun onClick(view: View) {
        when (view) {
            llTitleLeft -> finish()
        }
    }
}
