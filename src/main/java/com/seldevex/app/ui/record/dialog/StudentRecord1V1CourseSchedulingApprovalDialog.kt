/*
 * A bottom-sheet dialog for approving a student's one-to-one course scheduling request at one of
 * three approval nodes, chosen by an int passed in the arguments. onCreate reads the request id,
 * approval id and node; initData loads every order row into the list and selects the only approval
 * state; initView shapes the form for the node. The audit button checks the node's required input,
 * asks for confirmation, then sends a node-specific form through the approval view model. At the
 * manage node, each row must first get a manager picked from a teacher dialog, and that manager is
 * written back into the adapter's data.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.IDictBean
import com.seldevex.app.model.data.SimpleDictBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.enumdata.StudentRecordApprovalState
import com.seldevex.app.model.enumdata.TeacherUserType
import com.seldevex.app.model.form.Student1V1CourseScheduleConsultApprovalForm
import com.seldevex.app.model.form.Student1v1SchedulingOrderListForm
import com.seldevex.app.model.form.StudentCourseScheduleDirectorApprovalForm
import com.seldevex.app.model.form.StudentCourseScheduleManageApprovalForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dataStateHelper
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showIme
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentPopupDictAdapter
import com.seldevex.app.ui.record.adapter.StudentRecordApprovalOrderAdapter
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

/**
 * desc：学生1v1排课审批弹窗
 */
class StudentRecord1V1CourseSchedulingApprovalDialog : BaseRVBottomDialogFragment<Student1v1CourseScheduleOrderBean, StudentRecordApprovalOrderAdapter>() {

    /**
     * Both view models are fetched from the activity rather than this fragment, so they outlive
     * the dialog.
     */
    private val viewModel by lazy { requireActivity().getViewModel<StudentRecordApprovalViewModel>() }
    private val schedulingViewModel by lazy { requireActivity().getViewModel<StudentRecordSchedulingViewModel>() }

    //申请ID
    private var acspaId: String = ""

    //审批ID
    private var approvalId: String = ""

    /**
     * Sentinel that matches none of CONSULT, MANAGE or DIRECTOR; if the argument is missing,
     * initView hides every input and audit() sends nothing.
     */
    private var approvalNode = Int.MIN_VALUE

    private lateinit var tvState: TextView
    private lateinit var tvDate: TextView
    private lateinit var llDate: View
    private lateinit var etTeacher: EditText
    private lateinit var tvTeacher: TextView

    private var mDialog: StudentRecordAuditConfirmDialog? = null

    /**
     * Built on first use and cached in mDialog; onDestroyView dismisses it and clears the cache,
     * so a later view gets a fresh one.
     */
    private val confirmDialog get() = mDialog ?: StudentRecordAuditConfirmDialog(requireContext()).also { mDialog = it }

    private var mStateList: List<IDictBean<StudentRecordApprovalState, String>>? = null
    /**
     * Built once and cached in mStateList; it holds a single entry, PROCESSED labelled with the
     * agreement string, so the state picker has only that choice.
     */
    private val stateList
        get() = mStateList ?: mutableListOf<IDictBean<StudentRecordApprovalState, String>>().apply {
            add(SimpleDictBean(StudentRecordApprovalState.PROCESSED, getString(R.string.common_action_agreement)))
        }.also { mStateList = it }

    var currentState: IDictBean<StudentRecordApprovalState, String>? = null
    private var currentDate: Date? = null

    /**
     * Rows become editable only at the MANAGE node, because approvalNode == MANAGE is the
     * adapter's flag; isSingleClick filters repeated child clicks before the manager picker opens.
     */
    override fun getCreateAdapter() = StudentRecordApprovalOrderAdapter(approvalNode == MANAGE).apply {
        setOnItemChildClickListener { adapter, view, position ->
            (adapter.getItemOrNull(position) as? Student1v1CourseScheduleOrderBean)?.let { item ->
                if (!view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    return@let
                }
                showManageDialog(item, position)
            }
        }
    }

    /**
     * Only rows without a manager open the picker; a row whose manageId is non-blank keeps its
     * manager and the click does nothing.
     */
    private fun showManageDialog(item: Student1v1CourseScheduleOrderBean, position: Int) {
        if (!item.manageId.isNullOrBlank()) {
            return
        }
        // 需要分配主管才能提交

        StudentSelectTeacherFragmentDialog.show(childFragmentManager, TeacherUserType.MANAGE, item.camId, item.campusName, null) { teacher ->
            adapter.data.let {
                // The list may have changed while the picker was open, so the index is checked
                // again before the row is replaced with a copy carrying the chosen teacher.
                if (position in it.indices) {
                    it[position] = item.copy(
                        manageId = teacher.userId,
                        manageName = teacher.userName
                    )
                    // Only the changed row is rebound; without this call the list would still show
                    // the old manager.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun getInterceptShowAction(): Boolean {
        // The dialog is not shown when either id is empty, since every request and submission
        // needs both.
        return acspaId.isEmpty() || approvalId.isEmpty() || super.getInterceptShowAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        acspaId = bundle.getString(EXTRA_RECORD_ID) ?: ""
        approvalId = bundle.getString(EXTRA_APPROVAL_ID) ?: ""
        // Uses the same "extra_code" key that show() writes; if it is absent, the default keeps
        // the MIN_VALUE sentinel.
        approvalNode = bundle.getInt("extra_code", approvalNode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialog?.dismiss()
        mDialog = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asks for page 1 with a page size of Int.MAX_VALUE, so all orders of the request arrive
        // in one page.
        schedulingViewModel.get1V1OrderList(Student1v1SchedulingOrderListForm(acspaId, 1, Int.MAX_VALUE))

        // A result is handled only when consume gives a non-null value; success, loading and error
        // each drive the adapter's state helper.
        schedulingViewModel.order1V1List.observe(viewLifecycleOwner) { result ->
            result.consume?.let { handleResult ->
                if (handleResult is HandleResult.Success) {
                    handleResult.data?.apply {
                        // A null or empty list shows the empty tip, and setAdapterData still runs
                        // so any earlier rows are replaced.
                        if (records.isNullOrEmpty()) {
                            adapter.dataStateHelper?.onEmpty(getString(R.string.tip_empty_record))
                        }
                        setAdapterData(records)
                    }
                }

                if (handleResult.isLoading()) {
                    adapter.dataStateHelper?.onLoading("")
                }

                if (handleResult is HandleResult.Error) {
                    val throwable = handleResult.throwable
                    adapter.dataStateHelper?.onError(throwable)
                    // The error is shown in the list's error state and also as a toast.
                    throwable.toastMessage()
                }
            }
        }

        // Starts on the first, and only, state so audit() has a key even if the user never opens
        // the picker.
        currentState = stateList.first()
        update()
    }

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_student_record_approval_order, container, false)
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?) = view.findViewById<RecyclerView>(R.id.rv_content).apply {
        layoutManager = LinearLayoutManager(this@StudentRecord1V1CourseSchedulingApprovalDialog.context)
        val dp = getResDimen(R.dimen.dp_10)
        addItemDecoration(
            RecyclerSpaceItemDecoration(
                dp,
                dp,
                getResDimen(R.dimen.dp_5),
                dp
            )
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        this.setAutoHideIme(true)

        // The sheet is fixed at 75% of screen height for both peek and layout; for example, a 2000
        // px screen gives 1500 px.
        val height = (RxDeviceTool.getScreenHeight(view.context) * 0.75f).toInt()
        behavior?.peekHeight = height
        view.layoutParams = view.layoutParams.apply { this.height = height }

        tvState = view.findViewById(R.id.tv_state)
        tvDate = view.findViewById(R.id.tv_date)
        llDate = view.findViewById(R.id.ll_date)
        tvTeacher = view.findViewById(R.id.tv_teacher_title)
        etTeacher = view.findViewById(R.id.et_teacher)

        // One throttled listener serves all four views by id; any id not matched, here the close
        // button, cancels the dialog.
        val clickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.btn_audit -> {
                    audit()
                }
                R.id.tv_state -> {
                    showAuditTypePW(it)
                }
                R.id.tv_date -> {
                    showDateDialog()
                }
                else -> {
                    cancelDialog()
                }
            }
        }
        tvState.setOnClickListener(clickListener)
        tvDate.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.btn_audit).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(clickListener)

        // The node decides the form: CONSULT shows an optional remark, MANAGE hides remark and
        // date because managers are set per row, and DIRECTOR shows both the remark and the date.
        when (approvalNode) {
            CONSULT -> {
                val title = getString(R.string.student_record_approval_consult_head_remark)
                tvTeacher.apply {
                    text = title
                    visibility = View.VISIBLE
                }
                etTeacher.apply {
                    hint = getString(R.string.common_input_format, title)
                    visibility = View.VISIBLE
                }
                llDate.visibility = View.GONE
            }
            MANAGE -> {
                llDate.visibility = View.GONE
                etTeacher.visibility = View.GONE
                tvTeacher.visibility = View.GONE
            }
            DIRECTOR -> {
                val title = getString(R.string.student_record_approval_final_scheduled_time_teacher)
                tvTeacher.apply {
                    text = title
                    visibility = View.VISIBLE
                }
                etTeacher.apply {
                    hint = getString(R.string.common_input_format, title)
                    visibility = View.VISIBLE
                }
                llDate.visibility = View.VISIBLE
            }
            else -> {
                tvTeacher.visibility = View.GONE
                etTeacher.visibility = View.GONE
                llDate.visibility = View.GONE
            }
        }
    }

    private fun audit() {
        // Nothing is sent when no state is selected or the node is not one of the three known
        // codes.
        currentState?.key?.let { status ->
            when (approvalNode) {
                CONSULT -> {
                    auditConsult(status)
                }
                MANAGE -> {
                    auditManage(status)
                }
                DIRECTOR -> {
                    auditDirector(status)
                }
            }
        }
    }

    private fun auditManage(auditStatus: StudentRecordApprovalState) {
        val list = adapter.data

        // 查看是否全部分配主管了
        val position = list.indexOfFirst { it.manageId.isNullOrEmpty() }
        if (position > -1) {
            showToast(R.string.student_record_approval_manage_not_allocation_hint, false)
            showManageDialog(list[position], position)
            return
        }

        // Sends one Payment per row, pairing its order id with its manager id; a null id is sent
        // as an empty string.
        confirmDialog.show(positiveClick = {
            viewModel.audit1V1CourseSchedulingManagerApproval(
                StudentCourseScheduleManageApprovalForm(
                    approvalId,
                    auditStatus,
                    list.map { item ->
                        StudentCourseScheduleManageApprovalForm.Payment(item.acspapId ?: "", item.manageId ?: "")
                    }
                )
            )
        })
    }

    /**
     * The consult remark is trimmed and sent even when empty; no input is required at this node.
     */
    private fun auditConsult(auditStatus: StudentRecordApprovalState) {
        confirmDialog.show(positiveClick = {
            viewModel.auditCourseSchedulingConsultApproval(
                Student1V1CourseScheduleConsultApprovalForm(
                    approvalId, auditStatus,
                    etTeacher.text.toString().trim()
                )
            )
        })
    }

    private fun auditDirector(auditStatus: StudentRecordApprovalState) {
        // The director node needs both a date and a non-empty remark; a missing date shows the
        // date field's hint and performClick opens the picker through the shared listener.
        val date = currentDate
        if (date == null) {
            showToast(tvDate.hint.toString())
            tvDate.performClick()
            return
        }
        val remark = etTeacher.text.toString().trim()
        if (remark.isEmpty()) {
            showToast(etTeacher.hint.toString())
            // A missing remark shows the field's hint and raises the keyboard on it, and nothing
            // is submitted.
            etTeacher.showIme()
            return
        }
        confirmDialog.show(positiveClick = {
            viewModel.audit1V1CourseSchedulingDirectorApproval(
                StudentCourseScheduleDirectorApprovalForm(approvalId, auditStatus, date, remark)
            )
        })
    }

    private fun showDateDialog() {
        // The picker is bounded by calendars from createEndCalendar with offsets -20 and 2, and
        // opens with no preselected date.
        val minDate = StudentRecordEditUtil.createEndCalendar(-20)
        val maxDate = StudentRecordEditUtil.createEndCalendar(2)
        StudentRecordEditUtil.showYMDPickerDialog(
            requireActivity(),
            startCalendar = minDate,
            endCalendar = maxDate,
            selectDate = null
        ) { date ->
            currentDate = date
            update()
        }
    }

    private fun showAuditTypePW(anchor: View) {
        val currentKey = currentState?.key
        val stateList = stateList

        // The popup is stored in the anchor's tag after it is first built and reused later, so its
        // adapter keeps the state list it was built with.
        val window = if (anchor.tag is ListPopupWindow) {
            anchor.tag as ListPopupWindow
        } else {
            val context = anchor.context
            val listPopupWindow = ListPopupWindow(context)
            listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
            listPopupWindow.setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            listPopupWindow.setAdapter(StudentPopupDictAdapter(context, stateList))
            listPopupWindow.setOnItemClickListener { parent, _, position, _ ->
                (parent.adapter.getItem(position) as? IDictBean<*, *>)?.apply {
                    @Suppress("UNCHECKED_CAST")
                    currentState = this as IDictBean<StudentRecordApprovalState, String>
                    update()
                }
                listPopupWindow.dismiss()
            }
            anchor.tag = listPopupWindow
            listPopupWindow.anchorView = anchor
            listPopupWindow
        }
        window.show()

        // The current key is set after show() because the popup's list view exists only once it is
        // showing, so the selected entry is marked on every opening.
        @Suppress("UNCHECKED_CAST")
        ((window.listView?.adapter) as? StudentPopupDictAdapter<StudentRecordApprovalState, String>)?.currentKey = currentKey
    }

    /**
     * A null date sets the date text to null, leaving that field empty.
     */
    fun update() {
        tvDate.text = currentDate?.let { format(it, "yyyy-MM-dd") }
        tvState.text = currentState?.value
    }

    override fun getTheme() = R.style.StudentRecordProcessDialogStyle

    companion object {

        /**
         * These codes are the values callers pass as approvalNode.
         */
        private const val MANAGE = 2
        private const val DIRECTOR = 4
        private const val CONSULT = 1

        private const val EXTRA_RECORD_ID = "recordId"
        private const val EXTRA_APPROVAL_ID = "approvalId"


        /**
         * Packs the request id, approval id and node into the arguments that onCreate reads back.
         */
        fun show(recordId: String, fragment: FragmentManager, approvalId: String, approvalNode: Int) {
            val dialog = StudentRecord1V1CourseSchedulingApprovalDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_RECORD_ID, recordId)
            bundle.putString(EXTRA_APPROVAL_ID, approvalId)
            bundle.putInt("extra_code", approvalNode)
            dialog.show(fragment, "approval_order")
            dialog.arguments = bundle
        }
    }
}
