/*
 * Lets the user pick approval filter criteria (student name, proposer name, audit type, submit
 * date) in a bottom sheet and hands the result to an activity-scoped
 * StudentRecordApprovalViewModel. The working filter lives in mFilterData and is shown through
 * update(), which every pick and the initial restore go through. Typed names stay only in the
 * EditTexts until they are read with filterDataWithTypedNames(). Apply and reset both end in
 * setFilterData(), which pushes the filter to the view model and closes the dialog.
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
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.IDictBean
import com.seldevex.app.model.data.SimpleDictBean
import com.seldevex.app.model.data.record.StudentApprovalFilterData
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.adapter.StudentPopupDictAdapter
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.tamsiree.rxkit.RxDeviceTool
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList

/**
 * Description: 记录 - 审批 筛选弹窗
 *
 */
class StudentApprovalFilterDialog : BaseBottomDialogFragment() {

    /**
     * Filled on first read of viewModel. It is taken from the hosting activity, not this fragment,
     * so the filter set here outlives the dialog.
     */
    private var mViewModel: StudentRecordApprovalViewModel? = null
    /**
     * Working copy of the filter. It is null until filterData or update() first sets it, and is
     * saved in onSaveInstanceState only when non-null.
     */
    private var mFilterData: StudentApprovalFilterData? = null
    /**
     * Built once, on the first read of typeList.
     */
    private var mTypeList: List<IDictBean<StudentRecordApprovalType, String>>? = null

    private lateinit var contentParent: View
    private lateinit var etStudentName: EditText
    private lateinit var etProposerName: EditText
    private lateinit var tvAuditType: TextView
    private lateinit var tvSubmitDate: TextView

    /**
     * Four approval types, in popup order, with labels from string resources. getString needs the
     * fragment to be attached.
     */
    private val typeList: List<IDictBean<StudentRecordApprovalType, String>>
        get() {
            return mTypeList ?: ArrayList<IDictBean<StudentRecordApprovalType, String>>()
                .also {
                    mTypeList = it
                    it.add(SimpleDictBean(StudentRecordApprovalType.COURSE_SCHEDULING_1V1, getString(R.string.student_1v1_schedule_course_type)))
                    it.add(SimpleDictBean(StudentRecordApprovalType.ORDER_EXCHANGE_1V1, getString(R.string.student_1v1_order_exchange_type)))
                    it.add(SimpleDictBean(StudentRecordApprovalType.EXAMINE_ANALYSIS_1V1, getString(R.string.student_1v1_pagers_analysis_type)))
                    it.add(SimpleDictBean(StudentRecordApprovalType.REGISTRATION_CLASS, getString(R.string.student_class_registration_type)))
                }
        }

    private val viewModel: StudentRecordApprovalViewModel
        get() {
            return mViewModel ?: requireActivity().getViewModel<StudentRecordApprovalViewModel>().also { mViewModel = it }
        }

    /**
     * Never null: the first read creates an empty filter and keeps it.
     */
    internal val filterData: StudentApprovalFilterData
        get() {
            return mFilterData ?: StudentApprovalFilterData().also { mFilterData = it }
        }

    /**
     * Empty names count as unset, so a filter whose only content is blank text is treated as
     * having no criteria.
     */
    private fun StudentApprovalFilterData.isEmpty(): Boolean {
        return studentName.isNullOrEmpty() && proposerName.isNullOrEmpty() && auditType == null && submitDate == null
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_student_approval_filter, container, false)
    }

    /**
     * The key must match the one read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFilterData?.let { outState.putParcelable("extra_parcelable", it) }
    }

    /**
     * On start, the filter is taken from saved state if present, otherwise from a copy of the view
     * model's current filter, so edits never touch the view model's object before apply. If both
     * are null, the fields keep their layout defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 默认展示区域为 0.6 屏高
        val sv = view.findViewById<View>(R.id.sv_content)
        // The sheet is fixed at 0.6 of the screen height; for example, a 2000 px screen gives 1200
        // px.
        sv.layoutParams = sv.layoutParams.apply { height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.6f).toInt() }

        // 布局完成后，将折叠高度设为内容高度
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        // Posting waits for layout, so view.height is measured. Read earlier, it would still be 0.
        if (behavior != null) view.post { behavior.peekHeight = view.height }

        contentParent = view.findViewById(R.id.cl_content_parent)
        etStudentName = view.findViewById(R.id.et_student_name)
        etProposerName = view.findViewById(R.id.et_promoter_name)
        tvAuditType = view.findViewById(R.id.tv_audit_type)
        tvSubmitDate = view.findViewById(R.id.tv_submit_date)

        // One listener dispatches by view id. Of the registered views, only ib_close reaches the
        // else branch.
        val onSingleClickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.btn_reset ->
                    // 重置
                    setFilterData(StudentApprovalFilterData())
                R.id.btn_apply -> {
                    // 提交
                    val filterData = filterDataWithTypedNames()

                    // With every criterion blank, a toast is shown and the dialog stays open.
                    if (filterData.isEmpty()) {
                        showToast(R.string.common_filter_data_empty)
                    } else {
                        setFilterData(filterData)
                    }
                }
                R.id.tv_audit_type ->
                    showAuditTypePW(it)
                R.id.tv_submit_date ->
                    showDateDialog()
                else ->
                    // 取消
                    dismissAllowingStateLoss()
            }
        }

        tvAuditType.setOnClickListener(onSingleClickListener)
        tvSubmitDate.setOnClickListener(onSingleClickListener)

        view.findViewById<View>(R.id.ib_close).setOnClickListener(onSingleClickListener)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(onSingleClickListener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(onSingleClickListener)

        (savedInstanceState?.getParcelable<StudentApprovalFilterData>("extra_parcelable")
            ?: viewModel.filterData.value?.copy())
            ?.also { update(it) }
    }

    /**
     * Push to the view model first, then close.
     */
    private fun setFilterData(filterData: StudentApprovalFilterData) {
        viewModel.setFilterData(filterData)
        dismissAllowingStateLoss()
    }

    private fun showDateDialog() {
        // The bounds come from createEndCalendar with offsets -20 and 2. Any previously chosen
        // date is preselected.
        val minCalendar = StudentRecordEditUtil.createEndCalendar(-20)
        val maxCalendar = StudentRecordEditUtil.createEndCalendar(2)
        val default = filterData.submitDate?.toCalendar
        // The pick goes through update(), which rewrites the EditTexts, so the typed names are
        // captured first to keep them.
        StudentRecordEditUtil.showYMDPickerDialog(requireActivity(), startCalendar = minCalendar, endCalendar = maxCalendar, selectDate = default) { date ->
            update(filterDataWithTypedNames().copy(submitDate = date))
        }
    }

    /** The filter with the names as typed, so a pick that rewrites the fields keeps them. */
    private fun filterDataWithTypedNames() = filterData.copy(
        studentName = etStudentName.text.toString(),
        proposerName = etProposerName.text.toString()
    )

    /**
     * Replaces the working filter and redraws every field. A null type, date or name leaves its
     * field empty.
     */
    internal fun update(filterData: StudentApprovalFilterData) {
        mFilterData = filterData

        // auditType holds the key and label as a pair; only the label is shown.
        tvAuditType.text = filterData.auditType?.second
        tvSubmitDate.text = filterData.submitDate?.format("yyyy-MM-dd")

        etStudentName.setText(filterData.studentName)
        etProposerName.setText(filterData.proposerName)
    }

    private fun showAuditTypePW(anchor: View) {
        // Read before showing, so the adapter can mark the current choice.
        val type = filterData.auditType?.first

        // The popup is built once per anchor and cached in the anchor's tag, so later clicks reuse
        // it with the same adapter.
        val pw = (anchor.tag as? ListPopupWindow) ?: ListPopupWindow(anchor.context).also { pw ->
            pw.setDropDownGravity(Gravity.BOTTOM)
            pw.setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            pw.setAdapter(StudentPopupDictAdapter(anchor.context, typeList))
            // A selection keeps the typed names, stores the key and label as a Pair, and closes
            // the popup.
            pw.setOnItemClickListener { parent, _, position, _ ->
                (parent.adapter.getItem(position) as? IDictBean<StudentRecordApprovalType, String>)
                    ?.also { update(filterDataWithTypedNames().copy(auditType = Pair(it.key, it.value))) }
                pw.dismiss()
            }

            anchor.tag = pw
            pw.anchorView = anchor
        }
        // currentKey is set after show() because the popup's list view exists only while it is
        // showing and is null before.
        pw.show()

        (pw.listView?.adapter as? StudentPopupDictAdapter<StudentRecordApprovalType, String>)
            ?.currentKey = type
    }

}
