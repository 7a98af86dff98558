/*
 * Shows the paged detail rows of a one-to-one scheduling order in a dialog. show() packs the order
 * id and code into arguments, onCreate reads the id, and initView puts the code in the title.
 * initData observes the view model's order1V1Detail, passes each result to the list request
 * helper, and then starts the first load. Each page request is built from payId plus the helper's
 * page number and size. Errors close the dialog and show a toast.
 */
package com.seldevex.app.ui.record.dialog.t1v1.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.Student1V1CourseScheduleOrderDetailBean
import com.seldevex.app.model.form.Student1v1SchedulingOrderDetailForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.adapter.Student1v1CourseScheduleOrderDetailAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentOrderDetailDialog
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 1V1 排课订单详情
 */
class Student1V1CourseScheduleOrderDetailDialog :
    BaseStudentOrderDetailDialog<Student1V1CourseScheduleOrderDetailBean, Student1v1CourseScheduleOrderDetailAdapter>() {

    companion object {
        /**
         * The keys "extra_id" and "extra_name" must match the keys read back in onCreate and
         * initView.
         */
        fun show(
            payId: String,
            fragmentManager: FragmentManager,
            payCode: String
        ) {
            val dialog = Student1V1CourseScheduleOrderDetailDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", payId)
            bundle.putString("extra_name", payCode)

            dialog.arguments = bundle

            dialog.show(fragmentManager, "1v1_order_detail")
        }
    }

    //订单ID
    private var payId: String = ""

    private var mViewModel: StudentRecordSchedulingViewModel? = null

    /**
     * Fetched once from the host activity and cached, so the instance is shared with that
     * activity; the first access needs the dialog attached, or requireActivity throws.
     */
    private val viewModel: StudentRecordSchedulingViewModel
        get() {
            if (mViewModel == null) {
                mViewModel = requireActivity().getViewModel<StudentRecordSchedulingViewModel>()
            }
            return mViewModel!!
        }

    private var mPageRequestHelper: ListRequestHelper<Student1V1CourseScheduleOrderDetailBean>? =
        null

    /**
     * Built on first access and bound to the adapter; the lambda reads payId when each page is
     * requested, not when the helper is built.
     */
    private val pageRequestHelper: ListRequestHelper<Student1V1CourseScheduleOrderDetailBean>
        get() {
            if (mPageRequestHelper == null) {
                mPageRequestHelper =
                    ListRequestHelper.Builder<Student1V1CourseScheduleOrderDetailBean>(this) {
                        viewModel.getOrder1V1Detail(
                            Student1v1SchedulingOrderDetailForm(
                                singleItemList(payId),
                                it.pageNumber,
                                it.pageSize
                            )
                        )
                    }.setAdapter(adapter).build()
            }
            return mPageRequestHelper!!
        }

    override fun getCreateAdapter(): Student1v1CourseScheduleOrderDetailAdapter = Student1v1CourseScheduleOrderDetailAdapter()

    /**
     * Returns true when no order id arrived, and the base class receives that as its
     * intercept-show flag.
     */
    override fun getInterceptShowAction(): Boolean {
        return payId.isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string, so getInterceptShowAction treats it the same as an
        // empty id.
        payId = requireArguments().getString("extra_id") ?: ""
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        tvTitle.text = getString(
            R.string.student_record_order_code_format,
            requireArguments().getString("extra_name")
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.order1V1Detail.observe(viewLifecycleOwner) { event ->
            // 事件只消费一次
            val result = event.consume ?: return@observe

            // The helper handles the result first, so the empty and loading states set below are
            // applied after it.
            result.handle(pageRequestHelper)

            if (result is HandleResult.Success) {
                val orderDetail = result.data

                // The empty tip appears only for a non-null success whose records are null or
                // empty; null data leaves whatever state the helper set.
                if (orderDetail != null && orderDetail.records.isNullOrEmpty()) {
                    adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
                }
            }

            if (result.isLoading()) {
                adapter.getDataStateHelper()?.onLoading("")
            }

            if (result is HandleResult.Error) {
                // Any error closes the whole dialog instead of showing an error state in the list.
                cancelDialog()
                result.throwable.toastMessage()
            }
        }

        // The observer is registered above before this call, so the first page's result is not
        // missed.
        pageRequestHelper.refresh()
    }

}
