/*
 * A bottom-sheet dialog where the user picks remark categories for a customer, fills in their
 * details and submits them. When the view is created it observes the view model's
 * impeachRemarkType stream and requests the type list. A successful result fills the adapter, and
 * an error closes the dialog. Pressing apply validates the adapter's remarkData against titleData
 * and builds a DoubtInfo. It then registers a result observer and calls setImpeachRemark with the
 * id and phone taken from the arguments. The companion show method is the entry point and packs
 * both values into the arguments.
 */
package com.seldevex.app.ui.customer.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.model.data.CustomerRelationshipAuditForm
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.ImpeachRemarkType
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.rootFragment
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.customer.adapter.ImpeachRemarkAdapter
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 弹劾备注DialogFragment
 *
 * @property mViewModel 客户关系管理VM
 * @property mSelectTimePopupWindow 课程时长选择器
 * @property mAdapter 弹劾备注Adapter
 * @property orId 客户id (从arg中获取)
 */
class ImpeachRemarkFragmentDialog : BaseBottomDialogFragment() {
    /**
     * Cached view model, filled on the first read of viewModel and reused after that.
     */
    private var mViewModel: CustomerRelationshipViewModel? = null
    private val viewModel: CustomerRelationshipViewModel?
        get() {
            return mViewModel ?: run {
                // The owner is chosen in order: rootFragment, then lifecycleActivity, then the
                // dialog itself. Scoping to an outer owner returns that owner's
                // CustomerRelationshipViewModel instance rather than one private to this dialog.
                mViewModel = ((this.rootFragment ?: this.lifecycleActivity ?: this) as LifecycleOwner)
                    .getViewModel<CustomerRelationshipViewModel>()
                return@run mViewModel
            }
        }

    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    private var mAdapter: ImpeachRemarkAdapter? = null
    /**
     * Created lazily with parentFragmentManager. onDestroyView clears mAdapter, so a recreated
     * view builds a fresh adapter on its next access.
     */
    private val adapter: ImpeachRemarkAdapter
        get() {
            return mAdapter ?: run {
                mAdapter = ImpeachRemarkAdapter(parentFragmentManager)
                return@run mAdapter!!
            }
        }

    /**
     * 拦截展示逻辑, 当没有客户id则取消弹窗展示
     */
    override fun getInterceptShowAction(): Boolean {
        // Returning true blocks showing. A missing or empty extra_id therefore stops the dialog
        // from appearing at all.
        return orId.isEmpty() || super.getInterceptShowAction()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CompatDialog(requireContext(), R.style.CustomerRelationshipDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
    }

    override fun onStart() {
        // Before super.onStart, the window is pinned to the bottom with full width and 78% of the
        // screen height. For example, a 2000 px screen gives (2000 * 0.78f).toInt() = 1560 px.
        dialog?.window?.apply {
            attributes.gravity = Gravity.BOTTOM
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (RxDeviceTool.getScreenHeight(requireContext()) * 0.78f).toInt()
            )
        }
        super.onStart()
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.dialog_customer_relationship_impeach_remark,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化RecyclerView
        view.findViewById<RecyclerView>(R.id.rv_content).apply {
            // Vertical list whose items are spaced by the dp_30 dimension through
            // RecyclerSpaceItemDecoration.
            this.layoutManager = LinearLayoutManager(this@ImpeachRemarkFragmentDialog.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = this@ImpeachRemarkFragmentDialog.adapter
            addItemDecoration(RecyclerSpaceItemDecoration(getResDimen(R.dimen.dp_30)))
        }

        //按钮Action
        val actionListener = ViewSingleClickListener {
            // One listener serves all three buttons. Only btn_apply submits; btn_cancel and
            // ib_close both fall to the else branch and dismiss.
            when (it.id) {
                R.id.btn_apply -> applyReason()
                else -> dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(actionListener)
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(actionListener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(actionListener)

        viewModel?.run {
            // The observer is bound to viewLifecycleOwner and only acts on non-null consume
            // values. A loading state shows the loader, an error shows its message if there is one
            // and then dismisses, and a success with non-null data fills the adapter.
            impeachRemarkType.observe(viewLifecycleOwner) { typeEvent ->
                typeEvent.consume?.also handleObj@{ type->
                    if (type.isLoading()) {
                        showLoadingDialog()
                    }
                    //错误态展示
                    if (type is HandleResult.Error) {
                        val tip = type.throwable.message
                        if (!tip.isNullOrEmpty()) {
                            showToast(tip)
                        }
                        //关闭弹窗
                        dismissAllowingStateLoss()
                    }

                    if (type is HandleResult.Success) {
                        val data = type.data ?: return@handleObj
                        hideLoadingDialog()
                        adapter.setItemList(data)
                    }
                }
            }
            // The request is issued after the observer is attached, so the observer receives the
            // emitted states.
            getImpeachRemarkTypeList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so it does not outlive the destroyed view.
        mAdapter = null
        mSelectTimePopupWindow?.dismiss()
        mSelectTimePopupWindow = null
    }

    /**
     * 申请理由
     */
    private fun applyReason() {
        // An empty customer id cannot be submitted, so the dialog simply closes.
        if (orId.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // A null result means validation failed, and createCommitParameter has already shown the
        // matching toast.
        val params = createCommitParameter() ?: return
        // The result observer is attached before the request so the response is not missed.
        initResultObserver()
        // If extra_phone is absent, an empty string is sent as the phone.
        viewModel?.setImpeachRemark(orId, requireArguments().getString("extra_phone", ""), params)
    }

    /**
     * 组装弹劾提交参数
     */
    private fun createCommitParameter(): CustomerRelationshipAuditForm.DoubtInfo? {
        // Walks titleData, so only types present in the adapter can contribute. Within that loop,
        // return@forEach skips an unchecked type, while return null leaves the whole function.
        // This works because forEach is inline, which makes the non-local return legal.
        val data = adapter.remarkData
        var payment: CustomerRelationshipAuditForm.PaymentDTO? = null
        var attendTime: CustomerRelationshipAuditForm.AttendTimeDTO? = null
        var campus: CustomerRelationshipAuditForm.CampusDTO? = null
        var other: CustomerRelationshipAuditForm.OthersDTO? = null
        adapter.titleData.forEach {
            when (it) {
                ImpeachRemarkType.ORDER_INFO -> {
                    if (!data.checkInfo) {
                        return@forEach
                    }
                    // The input is trimmed first. For example, a checked info of "  " becomes
                    // empty, so the info error toast is shown and null is returned.
                    val info = data.info.get()?.trim()
                    if (info.isNullOrEmpty()) {
                        showToast(R.string.customer_relationship_audit_impeach_remark_info_error_hint)
                        return null
                    }
                    payment = CustomerRelationshipAuditForm.PaymentDTO(info)
                }
                ImpeachRemarkType.CLASS_TIME -> {
                    if (!data.checkTime) {
                        return@forEach
                    }
                    val beginTime = data.beginDate.get()
                    val endTime = data.endDate.get()
                    // Both the begin and end dates must be chosen; if either is missing,
                    // submission is refused.
                    if (beginTime == null || endTime == null) {
                        showToast(R.string.customer_relationship_audit_impeach_remark_time_error_hint)
                        return null
                    }
                    attendTime = CustomerRelationshipAuditForm.AttendTimeDTO(beginTime, endTime)
                }
                ImpeachRemarkType.CAMPUS_ERROR -> {
                    if (!data.checkCampus) {
                        return@forEach
                    }
                    // The campus id comes from the selected campus object, and a null or empty
                    // camId counts as not chosen.
                    val campusId = data.campus.get()?.camId
                    if (campusId.isNullOrEmpty()) {
                        showToast(R.string.customer_relationship_audit_impeach_remark_campus_error_hint)
                        return null
                    }
                    campus = CustomerRelationshipAuditForm.CampusDTO(campusId)
                }
                ImpeachRemarkType.OTHER -> {
                    if (!data.checkOther) {
                        return@forEach
                    }
                    val otherDetail = data.other.get()?.trim()
                    if (otherDetail.isNullOrEmpty()) {
                        showToast(R.string.customer_relationship_audit_impeach_remark_other_hint)
                        return null
                    }
                    other = CustomerRelationshipAuditForm.OthersDTO(otherDetail)
                }
                else -> {

                }
            }
        }
        //未选择任何参数
        if (payment == null && attendTime == null && campus == null && other == null) {
            // If no type is checked, all four DTOs stay null, so the user is told nothing was
            // selected.
            showToast(R.string.customer_relationship_audit_impeach_remark_operation_empty)
            return null
        }
        // Each DTO is null for every type the user left unchecked.
        return CustomerRelationshipAuditForm.DoubtInfo(payment, attendTime, campus, other)
    }

    /**
     * 注册弹劾结果观察
     */
    private fun initResultObserver() {
        //已进行注册跳过
        if (viewModel?.impeachRemarkResult?.hasActiveObservers() == true) {
            return
        }

        viewModel?.run {
            // The hasActiveObservers check above keeps repeated apply taps from stacking extra
            // observers. This observer is also bound to viewLifecycleOwner.
            impeachRemarkResult.observe(viewLifecycleOwner) { itData ->
                itData.consume?.also { result ->
                    if (result.isLoading()) {
                        showLoadingDialog()
                    }
                    if (result is HandleResult.Success) {
                        val data = result.data ?: return@also
                        hideLoadingDialog()
                        // On success, the server's msg is preferred, and the default success text
                        // is used when it is blank. After the toast the dialog closes.
                        var tip = data.msg
                        if (tip.isNullOrBlank()) {
                            tip = getString(R.string.customer_relationship_audit_impeach_remark_state_success)
                        }
                        showToast(tip)
                        dismissAllowingStateLoss()
                    }
                    if (result is HandleResult.Error) {
                        val data = result.throwable
                        hideLoadingDialog()
                        // On failure the loader is hidden and the dialog stays open, so the user
                        // can edit the form and apply again.
                        var tip = data.message
                        if (tip.isNullOrEmpty()) {
                            tip = getString(R.string.customer_relationship_audit_impeach_remark_state_fail)
                        }
                        showToast(tip)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 展示弹劾弹窗
         *
         * @param orId 客户id
         * @param phone 当前客户电话号码
         * @param fragmentManager fragment管理器
         */
        fun show(orId: String, phone: String, fragmentManager: FragmentManager) {
            // Arguments are attached before show, so orId is readable when getInterceptShowAction
            // runs.
            ImpeachRemarkFragmentDialog().apply {
                arguments = Bundle().apply {
                    putString("extra_id", orId)
                    putString("extra_phone", phone)
                }
            }.show(fragmentManager, "impeach_remark")
        }
    }

    private val orId: String
        get() {
            // The value is never null: a missing bundle or key yields an empty string.
            return arguments?.getString("extra_id", "").orEmpty()
        }
}
