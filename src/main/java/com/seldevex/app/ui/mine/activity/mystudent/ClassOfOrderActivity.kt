/*
 * Shows the classes in one student order. initData reads the order passed under the intent extra
 * "ORDER_DATA" and, when it has both a payId and a payCode, asks StudentOrderListViewModel to load
 * its classes. Each list emitted by studentOrderDetailList rebuilds the adapter, with a header
 * showing the payCode and a fixed footer. Tapping a row opens the sign-up section record screen
 * for that row, and the left title button closes the screen.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityClassOfOrderBinding
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.OrdersClassAdapter
import com.seldevex.app.ui.mine.vm.StudentOrderListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClassOfOrderActivity : AppBaseActivity<StudentOrderListViewModel, ActivityClassOfOrderBinding>(),
    View.OnClickListener {

    override fun onCreate() = R.layout.activity_class_of_order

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
    private lateinit var llContent: LinearLayout

    override fun getRootView() = dataBinding.llContent


    /**
     * Assigns every lateinit view this screen uses, including the header's order-number text. It
     * must run before the observer or click handlers touch them, or Kotlin throws
     * UninitializedPropertyAccessException.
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
        llContent = findViewById(R.id.ll_content)

        // Inflating against the RecyclerView's parent with attachToRoot false gives the header and
        // footer that parent's layout params without adding them to it.
        footView = layoutInflater.inflate(R.layout.item_order_class_foot, dataBinding.rvClassOfOrder.parent as ViewGroup, false)
        headView = layoutInflater.inflate(R.layout.item_order_class_head, dataBinding.rvClassOfOrder.parent as ViewGroup, false)
        ctvOrderId = headView.findViewById(R.id.tv_order_id)
    }

    /**
     * Any error payload is shown as a toast of its toString().
     */
    override fun showError(data: Any) {
        showCustomToast(data.toString())
    }

    /**
     * Koin resolves this view model lazily; initViewModel returns the same instance, so viewModel
     * and this field refer to one object.
     */
    private val studentOrderListViewModel: StudentOrderListViewModel by viewModel()

    override fun initViewModel(): StudentOrderListViewModel {
        return studentOrderListViewModel
    }

    /**
     * Empty fallback used when the intent carries no order, so later field reads never hit a null
     * bean.
     */
    private var studentOrderListBean: StudentOrderListBean.RecordsBean = StudentOrderListBean.RecordsBean()

    private lateinit var ordersClassAdapter: OrdersClassAdapter
    private lateinit var footView: View
    private lateinit var headView: View
    private lateinit var ctvOrderId: CustomTextView

    companion object {
        const val STCO_ID = "STCO_ID"
        const val COURSE_NAME = "COURSE_NAME"
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = resources.getText(R.string.class_of_order)
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun initData() {
        dataBinding.rvClassOfOrder.layoutManager = LinearLayoutManager(this)
        // The cast is to a nullable type, so a missing extra gives null and the empty default is
        // kept.
        studentOrderListBean = intent.getSerializableExtra("ORDER_DATA") as StudentOrderListBean.RecordsBean?
            ?: studentOrderListBean

        // Both codes must be non-empty; with the default empty bean no request is made, so the
        // list and header stay unset.
        if (studentOrderListBean.payCode.isNullOrEmpty().not() && studentOrderListBean.payId.isNullOrEmpty().not()) {
            studentOrderListViewModel.getClassQuantity(studentOrderListBean.payId, studentOrderListBean.payCode)
        }

        // A null emission is ignored; each non-null list replaces the adapter, header and footer.
        viewModel.studentOrderDetailList.observe(this) {
            it?.let { all ->
                ctvOrderId.text = studentOrderListBean.payCode

                ordersClassAdapter = OrdersClassAdapter(R.layout.item_class_order_list, all.toMutableList())
                ordersClassAdapter.addFooterView(footView)
                ordersClassAdapter.addHeaderView(headView)
                dataBinding.rvClassOfOrder.adapter = ordersClassAdapter

                // Navigation happens only when both the id and the name at that position are
                // non-null and non-empty, which makes the !! below unable to throw.
                ordersClassAdapter.setOnItemClickListener { adapter, view, position ->
                    if (ordersClassAdapter.idList[position].isNullOrEmpty().not() && ordersClassAdapter.nameList[position].isNullOrEmpty().not()) {
                        StartActivityUtil.startSignUpSectionRecordActivity(
                            this, ordersClassAdapter.idList[position]!!, ordersClassAdapter.nameList[position]!!
                        )
                    }
                }
                ordersClassAdapter.setNewData(all.toMutableList())
            }
        }
    }

    override fun handleEvent(event: EventObject) {
    }

    /**
     * Only the left title button is handled; other views passed here do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            llTitleLeft -> {
                finish()
            }
        }
    }

}
