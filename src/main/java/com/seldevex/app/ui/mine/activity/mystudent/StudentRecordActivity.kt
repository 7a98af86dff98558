/*
 * Shows one student's record as a list with a header (gender icon, name, code), detail rows, and a
 * footer button that opens that student's order list. The student arrives as a serialized intent
 * extra. initView assigns the views through initViews and sets up the title bar. initData then
 * builds the adapter, fills the header from the extra and asks the view model for details by
 * studentId. Its observer filters and rewrites the returned rows before they reach the adapter.
 * initData reads lateinit views assigned in initViews, so initView must have run before it.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentRecordBinding
import com.seldevex.app.model.data.MyStudentBean
import com.seldevex.app.model.data.StudentDetailBean
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.StudentDetailAdapter
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class StudentRecordActivity :
    AppBaseActivity<MyStudentListViewModel, ActivityStudentRecordBinding>(),
    View.OnClickListener {

    private val myStudentListViewModel by viewModel<MyStudentListViewModel>()
    private val studentDetailList: MutableList<StudentDetailBean> = ArrayList()
    private lateinit var studentDetailAdapter: StudentDetailAdapter

    /**
     * Replaced only when the STUDENT_DETAIL extra is present; onClick reads it again later to open
     * the order list.
     */
    private var recordsBean: MyStudentBean.RecordsBean? = MyStudentBean.RecordsBean()

    private lateinit var headView: View
    private lateinit var footView: View
    private lateinit var tvExamineOrder: CustomTextView
    private lateinit var tvStudentCode: CustomTextView
    private lateinit var tvStudentName: CustomTextView
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivGender: ImageView
    private lateinit var ivTitleRight: ImageView
    private lateinit var ivTitleLeft: ImageView
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var llTitleName: LinearLayout
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var rvDetail: RecyclerView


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
        rvDetail = findViewById(R.id.rv_detail)
        // Both views are inflated against the RecyclerView's parent with attachToRoot false, so
        // layout params are generated from that parent while the adapter, not the parent, places
        // the views in the hierarchy.
        footView =
            layoutInflater.inflate(R.layout.item_student_record_foot, rvDetail.parent as ViewGroup, false)
        headView =
            layoutInflater.inflate(R.layout.item_student_record_head, rvDetail.parent as ViewGroup, false)
        tvExamineOrder = footView.findViewById(R.id.tv_examine_order)
        // The footer button is the only view inside the list that routes clicks to this activity's
        // onClick.
        tvExamineOrder.setOnClickListener(this)
        ivGender = headView.findViewById(R.id.iv_gender)
        tvStudentCode = headView.findViewById(R.id.tv_student_code)
        tvStudentName = headView.findViewById(R.id.tv_student_name)
    }

    override fun initListener() {
    }

    override fun initViewModel(): MyStudentListViewModel {
        return myStudentListViewModel
    }

    override fun getRootView(): View? {
        return dataBinding.llRoot
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        // The right title area is made visible, but no text, icon or listener is set on it here.
        llTitleRight.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.student_record)
        llTitleLeft.visibility = View.VISIBLE
        llTitleLeft.setOnClickListener(this)
    }

    override fun initData() {
        rvDetail.layoutManager = LinearLayoutManager(this)
        studentDetailAdapter = StudentDetailAdapter(R.layout.item_common_card, studentDetailList)
        // Header and footer are attached before the adapter is set on the RecyclerView.
        studentDetailAdapter.addFooterView(footView)
        studentDetailAdapter.addHeaderView(headView)
        rvDetail.adapter = studentDetailAdapter
        val recordsBean: Serializable? = intent.getSerializableExtra("STUDENT_DETAIL")
        if (recordsBean != null) {
            // The cast throws ClassCastException if the extra holds any other Serializable type.
            this.recordsBean = recordsBean as MyStudentBean.RecordsBean
        }
        this.recordsBean?.run {
            // A null sex leaves the layout's default icon. Any non-null value other than the WOMAN
            // type string shows the boy icon.
            if (studentSex != null) {
                if (studentSex == SexEnum.WOMAN.type.toString()) {
                    ivGender.setImageResource(com.seldevex.app.R.mipmap.icon_mystudents_girl)
                } else {
                    ivGender.setImageResource(com.seldevex.app.R.mipmap.icon_mystudents_boy)
                }
            }
            val name = studentName
            // Empty or null name and code keep whatever text the header layout already has.
            if (!name.isNullOrEmpty()) {
                tvStudentName.text = name
            }
            val code = studentCode
            if (!code.isNullOrEmpty()) {
                tvStudentCode.text = code
            }
            val studentId = studentId
            // Without a non-empty id no detail request is made, so the list rows depend entirely
            // on this call.
            if (!studentId.isNullOrEmpty()) {
                myStudentListViewModel.getStudentDetail(studentId)
            }
        }

        // Each emission builds a fresh list and replaces the adapter's rows. A null emission
        // leaves the current rows unchanged.
        viewModel.myStudentDetailList.observe(this, Observer { studentDetailArray ->
            val showStudentDetailArray: MutableList<StudentDetailBean> = ArrayList()
            if (studentDetailArray != null) {
                for (studentDetailBean in studentDetailArray) {
                    // name and code are already shown in the header
                    if (studentDetailBean.showTargetType == "studentName" || studentDetailBean.showTargetType == "studentCode") {
                        continue
                    } else if (studentDetailBean.showTargetType == "studentSex") {
                        // This check uses the literal "1", unlike the header, which compares
                        // against SexEnum.WOMAN.type. Any other content, including null, becomes
                        // 男. The bean is modified in place, so the list the view model emitted
                        // sees the new text too.
                        if (studentDetailBean.showContent == "1") {
                            studentDetailBean.showContent = "女"
                        } else {
                            studentDetailBean.showContent = "男"
                        }
                    }
                    showStudentDetailArray.add(studentDetailBean)
                }
                // The adapter receives the filtered list, not studentDetailList, which stays as
                // the list it was constructed with.
                studentDetailAdapter.setNewData(showStudentDetailArray)
            }
        })
    }

    /**
     * Returns the layout resource for this screen rather than performing creation work.
     */
    override fun onCreate(): Int {
        return R.layout.activity_student_record
    }

    /**
     * View.OnClickListener的实现
     */
    override fun onClick(view: View?) {
        // Views are matched by identity against the stored references, so only these two views
        // trigger any action.
        if (view === llTitleLeft) {
            finish()
        } else if (view === tvExamineOrder) {
            val studentId = recordsBean?.studentId
            // The order list opens only when both id and name are non-empty. Otherwise the tap
            // does nothing.
            if (!studentId.isNullOrEmpty()) {
                val studentName = recordsBean?.studentName
                if (!studentName.isNullOrEmpty()) {
                    StartActivityUtil.startStudentOrderListActivity(this, studentId, studentName)
                }
            }
        }
    }

    override fun showError(obj: Any) {
        // Any error object is shown to the user as a toast of its toString text.
        showCustomToast(obj.toString())
    }

    companion object {
        const val STUDENT_ID = "STUDENT_ID"
        const val STUDENT_NAME = "STUDENT_NAME"
    }
}
