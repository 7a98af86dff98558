/*
 * Shows a paged list of course orders for one student, lets the user narrow it by order code and a
 * filter screen, and opens an order's class page on tap. The student id from the launching intent
 * is written into one mutable request object, and every load passes that object to the view model:
 * pull-to-refresh, load-more, a keyboard search and each result from the filter screen. The
 * adapter is built on the view model's own order list, so each load only has to signal completion.
 * One observer then redraws the list, stops the refresh layout's spinners, and chooses among the
 * empty view, a "no more data" footer and further load-more.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentOrderListBinding
import com.seldevex.app.model.data.MyOrderParamBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.StudentOrderQueryTransmitBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.StudentOrderListAdapter
import com.seldevex.app.ui.mine.vm.StudentOrderListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.KeyboardUtil
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @Description : 课程订单
 */
class StudentOrderListActivity :
    AppBaseActivity<StudentOrderListViewModel, ActivityStudentOrderListBinding>(),
    View.OnClickListener {

    companion object {
        const val ORDER_DATA = "ORDER_DATA"
    }

    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llStatusBar: LinearLayout
    private lateinit var rvStudentOrderList: RecyclerView
    private lateinit var edtStudentName: EditText
    private lateinit var studentOrderListAdapter: StudentOrderListAdapter
    /**
     * Created by Koin on first access and handed to the base class through initViewModel, so the
     * base class and this activity use the same instance.
     */
    private val studentOrderListViewModel by lazy {
        getViewModel(StudentOrderListViewModel::class)
    }
    private lateinit var llOrderListSetClassCondition: LinearLayout
    override fun initViewModel(): StudentOrderListViewModel {
        return studentOrderListViewModel
    }

    private var studentOrderList = ArrayList<StudentOrderListBean>()
    /**
     * Single request object reused by every load; filters and the student id are written into it
     * in place rather than copied.
     */
    private var myOrderParamBean = MyOrderParamBean(1, 10)
    private var studentId: String = ""


    //订单筛选条件
    private var studentOrderQueryTransmitBean = StudentOrderQueryTransmitBean()

    /**
     * Any error object from the base class is shown as a toast of its toString text.
     */
    protected override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun getRootView(): View = getDataBinding().root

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
        rvStudentOrderList = findViewById(R.id.rv_student_order_list)
        llOrderListSetClassCondition = findViewById(R.id.ll_order_list_set_class_condition)
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleLeft.visibility = View.VISIBLE
        llTitleRight.visibility = View.VISIBLE
        ivTitleRight.visibility = View.GONE
        ctvTitleName.text = resources.getText(R.string.order_list)
        rvStudentOrderList.layoutManager = LinearLayoutManager(this)
        // The adapter holds viewModel.orderList itself rather than a copy, so the view model's
        // changes appear after notifyDataSetChanged in handleOrderData.
        studentOrderListAdapter =
            StudentOrderListAdapter(R.layout.item_student_order_list, viewModel.orderList)
        rvStudentOrderList.adapter = studentOrderListAdapter
        // The refresh layout is registered as the normal content, so the observer can swap it for
        // the empty layout and restore it later.
        setDefaultStateContentView(dataBinding.srlMyOrder)
    }

    override fun initListener() {
        llOrderListSetClassCondition.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
        dataBinding.srlMyOrder.setOnRefreshListener {
            // Refresh passes true and load-more passes false; both reuse the same request object
            // with whatever filters are set.
            viewModel.getMyClassList(myOrderParamBean, true)
        }

        dataBinding.srlMyOrder.setOnLoadMoreListener {
            viewModel.getMyClassList(myOrderParamBean, false)
        }

        // Indexes the view model's list directly, which works because the adapter shows that same
        // list.
        studentOrderListAdapter.setOnItemClickListener { _, _, position ->
            StartActivityUtil.startClassOfOrderActivity(this,viewModel.orderList[position])
        }
        dataBinding.edtOrderCode.setOnEditorActionListener { _, actionId, _ ->
            when(actionId){
                // Only the keyboard's search action reloads; it rebuilds the request from the text
                // field and the stored filter.
                EditorInfo.IME_ACTION_SEARCH ->{
                    initGetListOrderParameter(studentOrderQueryTransmitBean)
                    KeyboardUtil.hideKeyboard(this)
                }
            }
            // Returning false leaves the event unconsumed, so the system's default handling still
            // runs after the search.
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
        // No request is sent when the id is missing or empty, so the list stays empty until a
        // filter or search triggers a load.
        intent.getSerializableExtra("STUDENT_ID")?.let {
            studentId = it as String
            if (studentId.isNotEmpty()) {
                myOrderParamBean.studentId = studentId
                viewModel.getMyClassList(myOrderParamBean, true)
            }
        }
        intent.getSerializableExtra("STUDENT_NAME")?.let {
            val studentName = it as String
            // Depends on studentId having been read above, so the two extras must be handled in
            // this order; the name alone does not change the title.
            if (studentId.isNotEmpty()) {
                ctvTitleName.text = "${studentName}的${resources.getText(R.string.order_list)}"
            }
        }
        // The observer is attached after the first request is issued; LiveData still delivers a
        // later or already-set value once this activity is active.
        handleOrderData()
    }

    override fun onClick(view: View) {
        // Matches by view identity against the views found in initViews.
        when (view) {
            llOrderListSetClassCondition -> {
                StartActivityUtil.startStudentOrderSetConditionActivity(this,studentOrderQueryTransmitBean)
            }

            llTitleLeft -> {
                this.finish()
            }
        }
    }

    private fun handleOrderData(){
        // noMoreData is true when the view model reports that the last page was reached; both
        // spinners are stopped because either gesture may have started this load.
        viewModel.orderListLoad.observe(this){ noMoreData->
            LogUtils.d("myStudentStatusData",noMoreData.toString())
            dataBinding.srlMyOrder.finishLoadMore()
            dataBinding.srlMyOrder.finishRefresh()
            studentOrderListAdapter.notifyDataSetChanged()
            // An empty result shows the no-data layout whatever noMoreData says, so load-more
            // state is left as it was.
            if (viewModel.orderList.size == 0) {
                setOtherStateContentView(R.layout.layout_no_data_student)
            } else {
                resetDefaultStateContentView()
                if (!noMoreData) {
                    dataBinding.srlMyOrder.setEnableLoadMore(true)
                    studentOrderListAdapter.removeAllFooterView()
                } else {
                    // The footer check stops repeated last-page results from stacking footers;
                    // load-more is disabled only when the footer is first added.
                    if (!studentOrderListAdapter.hasFooterLayout()) {
                        val view =
                            layoutInflater.inflate(R.layout.layout_no_more_data, null, false)
                        studentOrderListAdapter.addFooterView(view)
                        dataBinding.srlMyOrder.setEnableLoadMore(false)
                    }
                }
            }
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The filter screen reports its choice through the result code rather than the usual OK
        // value.
        when (resultCode) {
            //1：确定,2:重置
            1 -> {
                // A null intent makes the cast of a null value to a non-null type throw; the catch
                // then leaves the stored filter and the current list unchanged.
                try {
                    var orderSetCondition =
                        data?.getSerializableExtra("orderSetCondition") as StudentOrderQueryTransmitBean
                    orderSetCondition = data?.getSerializableExtra("orderSetCondition") as StudentOrderQueryTransmitBean
                    studentOrderQueryTransmitBean = orderSetCondition
                    initGetListOrderParameter(orderSetCondition)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clears every condition and rebuilds the request with the same starting values as the
            // field initializer, keeping the student id, then reloads.
            2 -> {
                studentOrderQueryTransmitBean = StudentOrderQueryTransmitBean()
                myOrderParamBean = MyOrderParamBean(1, 10)
                if (studentId.isNotEmpty()) myOrderParamBean.studentId = studentId
                initGetListOrderParameter(studentOrderQueryTransmitBean)
            }
        }
    }

    /**
     * Copies the typed order code and each filter field into the shared request, then reloads from
     * scratch. An empty or null field becomes null, so a condition cleared on the filter screen
     * also clears it in the request. For example, searchBegin "" leads to null while searchEnd "x"
     * is kept. Paging values are left untouched.
     */
    private fun initGetListOrderParameter(studentOrderQueryTransmitBean: StudentOrderQueryTransmitBean){
        // A blank text box sends an empty payCode rather than null, unlike the filter fields
        // below.
        if (dataBinding.edtOrderCode.text != null&&dataBinding.edtOrderCode.text.isNotEmpty()) {
            myOrderParamBean.payCode = dataBinding.edtOrderCode.text.toString()
        } else {
            myOrderParamBean.payCode = ""
        }
        if (!studentOrderQueryTransmitBean.isOnline.isNullOrEmpty()) {
            myOrderParamBean.isOnline = studentOrderQueryTransmitBean.isOnline
        } else {
            myOrderParamBean.isOnline = null
        }
        if (!studentOrderQueryTransmitBean.searchEnd.isNullOrEmpty()) {
            myOrderParamBean.searchEnd = studentOrderQueryTransmitBean.searchEnd
        } else {
            myOrderParamBean.searchEnd = null
        }
        if (!studentOrderQueryTransmitBean.searchBegin.isNullOrEmpty()) {
            myOrderParamBean.searchBegin = studentOrderQueryTransmitBean.searchBegin
        } else {
            myOrderParamBean.searchBegin = null
        }
        viewModel.getMyClassList(myOrderParamBean, true)
    }

    /**
     * Returns the layout id that the base class inflates for this screen.
     */
    override fun onCreate() = R.layout.activity_student_order_list

    override fun handleEvent(eventObject: EventObject) {

    }
}
