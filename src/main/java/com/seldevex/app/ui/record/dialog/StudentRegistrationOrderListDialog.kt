/*
 * Bottom sheet that lists a student's registration orders, lets the user check several, and passes
 * the checked ones to a callback when btn_forward is clicked. show keeps the callback and any
 * preselected ids on the instance and puts the student id in the arguments. onViewCreated wires
 * the two buttons and the list, then initData observes orderList on the activity-scoped
 * StudentRecordRegistrationViewModel and requests the student's orders. Tapping a child view of a
 * row opens StudentRegistrationOrderDetailDialog, which resolves the same activity-scoped view
 * model.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentRecordNewOrderAdapter
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRegistrationOrderListDialog : BaseBottomDialogFragment() {
    companion object {
        fun show(
            studentId: String,
            fragmentManager: FragmentManager,
            selectedId: List<String>? = null,
            listener: (List<StudentAttachNewOrderBean>) -> Unit
        ) {

            StudentRegistrationOrderListDialog().apply {
                this.arguments = bundleOf("extra_id" to studentId)
                resultListener = listener
                this.selectedIds = selectedId
            }.show(fragmentManager, "order_dialog")
        }
    }

    /**
     * Primary keys shown as already checked. They are read only when the adapter is first built,
     * so they must be set before that, as show does.
     */
    private var selectedIds: List<String>? = null

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_student_order_list, container, false)
    }

    /**
     * Receives the checked orders; while it is null, getInterceptShowAction returns true.
     */
    private var resultListener: ((List<StudentAttachNewOrderBean>) -> Unit)? = null
    private var mAdapter: StudentRecordNewOrderAdapter? = null

    override fun getInterceptShowAction(): Boolean {
        return resultListener == null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened expanded, so 确定 under the list is on the screen.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // One listener serves both buttons: btn_forward submits, and any other id, here ib_close,
        // dismisses.
        val onClickListener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.btn_forward -> {
                    onForward()
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_content).apply {
            view.findViewById<View>(R.id.btn_forward).setOnClickListener(onClickListener)
            view.findViewById<View>(R.id.ib_close).setOnClickListener(onClickListener)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    R.dimen.dp_20.getResDimen(), R.dimen.dp_10.getResDimen(),
                    R.dimen.dp_20.getResDimen()
                )
            )
            // Goes through the lazily built adapter property, not the nullable mAdapter field.
            adapter = this@StudentRegistrationOrderListDialog.adapter
        }
        initData()

    }

    override fun getTheme(): Int {
        return R.style.StudentRecordProcessDialogStyle
    }

    /**
     * Builds the adapter once with checked keys from selectedIds (empty when null), the default
     * data-state helper and a child-click handler; later reads return the cached instance.
     */
    private val adapter: StudentRecordNewOrderAdapter
        get() {
            var mAdapter = this.mAdapter
            if (mAdapter == null) {
                mAdapter = StudentRecordNewOrderAdapter()
                this.mAdapter = mAdapter
                mAdapter.setCheckedPrimaryKeys(selectedIds ?: emptyList())
                mAdapter.initDefaultDataStateHelper(layoutInflater)
                mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // A position without a StudentAttachNewOrderBean is ignored, and the
                        // detail opens only when isSingleClick returns true.
                        val item = adapter.getItemOrNull(position) as? StudentAttachNewOrderBean
                            ?: return
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            openOrderDetail(item = item)
                        }
                    }
                })
            }
            return mAdapter
        }

    private fun initData() {
        val viewModel = requireActivity().getViewModel<StudentRecordRegistrationViewModel>()
        viewModel.orderList.observe(viewLifecycleOwner) { event ->
            val result = event.consume ?: return@observe
            when (result) {
                HandleResult.Loading, HandleResult.Ignore -> {}
                is HandleResult.Success -> {
                    if (result.data != null) {
                        val list = result.data
                        // An empty list sets the empty state with an empty message, and setList
                        // still replaces the data.
                        if (list.isEmpty()) {

                            adapter.getDataStateHelper()?.onEmpty("")
                        }
                        adapter.setList(list)
                    }

                }
                is HandleResult.Error -> {
                    // The error goes to the list's state view and to a toast, then the dialog
                    // closes.
                    val throwable = result.throwable
                    adapter.getDataStateHelper()?.onError(throwable)
                    throwable.toastMessage()
                    cancelDialog()

                }

            }

        }

        // A missing student id falls back to an empty string, which is still sent to getOrderList.
        viewModel.getOrderList(requireArguments().getString("extra_id") ?: "")
    }

    private fun onForward() {
        // With nothing checked, a hint is shown and the sheet stays open; otherwise the list goes
        // to the callback and the sheet closes.
        val checkedList = adapter.getCheckedList()
        if (checkedList.isEmpty()) {
            showToast(R.string.student_attach_new_orders_select_hint)
            return
        }
        resultListener?.invoke(checkedList)
        dismissAllowingStateLoss()
    }

    /**
     * Orders without a pay id open nothing. The detail is shown through childFragmentManager, so
     * it belongs to this sheet, and a null payCode becomes an empty string in its title.
     */
    fun openOrderDetail(item: StudentAttachNewOrderBean) {
        val payId = item.payId
        if (payId.isNullOrEmpty()) {
            return
        }
        StudentRegistrationOrderDetailDialog.show(
            payId,
            childFragmentManager,
            payCode = item.payCode ?: ""
        )
    }
}
