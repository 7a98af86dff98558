/*
 * Shows the line items of one registration order, identified by a pay id and titled with its pay
 * code. show puts both values in the arguments. onCreate reads the pay id, and initView formats
 * the pay code into the title. initData observes orderDetail on the activity-scoped
 * StudentRecordRegistrationViewModel and then requests that order. Success data goes to the
 * adapter, and an error shows a toast and closes the dialog.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentRegistrationOrderDetailBean
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.adapter.StudentRegistrationOrderDetailAdapter
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRegistrationOrderDetailDialog :
    BaseStudentOrderDetailDialog<StudentRegistrationOrderDetailBean, StudentRegistrationOrderDetailAdapter>() {
    companion object {
        fun show(payId: String, fragmentManager: FragmentManager, payCode: String) {
            StudentRegistrationOrderDetailDialog().apply {
                this.arguments = bundleOf(
                    "extra_id" to payId,
                    "extra_name" to payCode
                )
            }.show(fragmentManager, "order_detail")
        }
    }


    /**
     * Returns true when no pay id was read, which includes a missing "extra_id" argument.
     */
    override fun getInterceptShowAction(): Boolean {
        return payId.isEmpty()
    }

    private var payId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payId = requireArguments().getString("extra_id") ?: ""
    }

    override fun getCreateAdapter(): StudentRegistrationOrderDetailAdapter {
        return StudentRegistrationOrderDetailAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        tvTitle.text = getString(
            R.string.student_record_order_code_format,
            requireArguments().getString("extra_name")
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        val viewModel = requireActivity().getViewModel<StudentRecordRegistrationViewModel>()
        // A null from consume ends the callback, and Loading and Ignore do nothing.
        viewModel.orderDetail.observe(viewLifecycleOwner) { event ->
            val result = event.consume ?: return@observe
            when (result) {
                HandleResult.Loading, HandleResult.Ignore -> {}
                is HandleResult.Success -> {
                    if (result.data != null) {
                        setAdapterData(data = result.data)
                    }
                }
                is HandleResult.Error -> {
                    result.throwable.toastMessage()
                    cancelDialog()
                }
            }
        }

        // Fetches the detail for the pay id read in onCreate; the result reaches the observer
        // registered above.
        viewModel.getOrderDetail(payId = payId)
    }
}
