/*
 * Adds approval handling to a student record detail screen: it inflates an audit area into the
 * given parent, reads the approval data from the screen parameters, and shows an audit button only
 * for pending approvals. onViewCreate must run before initData, since initData uses the button and
 * the dialogs need the activity, both set there. Tapping the button routes by approval type to a
 * confirm dialog or a scheduling dialog, and the confirm callback sends a form to
 * StudentRecordApprovalViewModel. The view model's audit results then drive a loading dialog, a
 * toast and, on success, closing the activity.
 */
package com.seldevex.app.ui.record.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordCommon
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.StudentRecordApprovalDetailData
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import com.seldevex.app.model.form.Student1V1ExamineAnalysisApprovalForm
import com.seldevex.app.model.form.Student1V1OrderExchangeApprovalForm
import com.seldevex.app.model.form.StudentEnrollmentConfirmForm
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.setSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentRecord1V1CourseSchedulingApprovalDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditConfirmDialog
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import com.seldevex.base.view.dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordApprovalDetail : IStudentRecordDetailDecoration {

    private lateinit var activity: AppCompatActivity
    private var parameter: StudentRecordDetailParameter? = null

    /**
     * The first StudentRecordApprovalDetailData found in the parameter extras, or null; every
     * audit path returns early when it is null.
     */
    private var detailData: StudentRecordApprovalDetailData? = null
    private var mDialog: StudentRecordAuditConfirmDialog? = null
    private var mLoadingDialog: Dialog? = null

    /**
     * Set in initData; audit results from its calls reach the observer registered there.
     */
    private lateinit var viewModel: StudentRecordApprovalViewModel

    private var type = StudentRecordApprovalType.NONE
    private lateinit var btnAudit: View

    /**
     * Filled by the detail observer in initData and stays null until a successful load, so both
     * buttons do nothing before then.
     */
    var detailBean: IStudentRecordDetailBean? = null

    /**
     * Built lazily and reused, so later shows and dismisses act on the same non-cancelable dialog.
     */
    private fun getLoadingDialog(): Dialog {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(activity)
                .setShowMessage(false)
                .setCancelable(false)
                .setCancelOutside(false)
                .create()
        }
        return mLoadingDialog!!
    }

    /**
     * One confirm dialog instance is shared by the order exchange, examine analysis and
     * registration flows.
     */
    private fun getDialog(): StudentRecordAuditConfirmDialog {
        if (mDialog == null) {
            mDialog = StudentRecordAuditConfirmDialog(activity)
        }
        return mDialog!!
    }

    override fun getBarLayoutId(): Int {
        return R.layout.vsb_student_record_approval_bar
    }

    override fun onViewCreate(act: AppCompatActivity, parent: ViewGroup) {
        this.activity = act
        act.layoutInflater.inflate(R.layout.vsb_student_record_approval_audit, parent)
        val view = parent.findViewById<View>(R.id.btn_action)
        // Delegates to the loaded detail bean's own audit dialog; nothing happens while detailBean
        // is null.
        view.setSingleClickListener {
            detailBean?.let {
                (it as IStudentRecordCommon).openAuditDialog(act.supportFragmentManager)
            }
        }

        btnAudit = parent.findViewById(R.id.btn_audit)
        // Hidden by default; initData makes it visible only for pending approvals.
        btnAudit.visibility = View.GONE
        // Dismisses any open dialogs once the activity reaches DESTROYED, so none stays attached
        // to a finished activity.
        act.lifecycle.addObserver(LifecycleEventObserver { source, _ ->
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                onDestroy()
            }
        })
    }

    override fun initData(
        act: AppCompatActivity,
        vm: StudentRecordDetailViewModel,
        parameter: StudentRecordDetailParameter
    ) {
        this.parameter = parameter
        val detailData = parameter.extra.filterIsInstance<StudentRecordApprovalDetailData>().firstOrNull()
        this.detailData = detailData

        viewModel = act.getViewModel()
        // Type drives both whether results are observed here and which branch audit takes.
        type = StudentRecordApprovalType.valueOf(detailData?.approvalType)
        when (type) {
            StudentRecordApprovalType.NONE -> btnAudit.visibility = View.GONE
            else -> {
                // Only values returned by consume are handled. Loading shows the dialog, an error
                // hides it and toasts the throwable, and a success with data goes to
                // onAuditResult.
                viewModel.auditResult.observe(act) {
                    it.consume?.let { result ->
                        if (result.isLoading()) {
                            getLoadingDialog().show()
                        }
                        if (result is HandleResult.Error) {
                            getLoadingDialog().dismiss()
                            result.throwable.toastMessage()
                        }
                        if (result is HandleResult.Success && result.data != null) {
                            onAuditResult(result.data)
                        }
                    }
                }
            }
        }
        val status = detailData?.approvalStatus
        // Compares against the enum ordinal, so reordering StudentRecordApprovalCategory constants
        // would change which status counts as pending.
        if (status == StudentRecordApprovalCategory.PENDING.ordinal) {
            btnAudit.setSingleClickListener {
                audit(act.supportFragmentManager)
            }
            btnAudit.visibility = View.VISIBLE
        }

        // Keeps the latest successful detail; failures and null data leave the previous bean in
        // place.
        vm.getDetailObserver(parameter.id).observe(act) {
            if (it is HandleResult.Success && it.data != null) {
                detailBean = it.data
            }
        }

    }

    private fun onDestroy() {
        mDialog?.dismiss()
        mLoadingDialog?.dismiss()
    }

    private fun onAuditResult(response: ResponseBean) {
        // A null or empty server message falls back to the confirm string, e.g. msg "" shows that
        // resource text.
        val msg = response.msg?.takeUnless { it.isEmpty() }
            ?: getResString(R.string.student_record_approval_action_confirm)
        showToast(msg)
        getLoadingDialog().dismiss()
        // The screen closes only when the response is ok; otherwise it stays open with the loading
        // dialog dismissed.
        if (response.isOk()) {
            activity.finish()
        }
    }

    internal fun audit(fragmentManager: FragmentManager) {
        if (detailBean == null) return
        when (type) {
            // Each audit request is passed as the dialog callback. Registration uses showMsg,
            // whose String is sent as the form message.
            StudentRecordApprovalType.ORDER_EXCHANGE_1V1 -> getDialog().show { auditOrderExchange1V1() }

            StudentRecordApprovalType.EXAMINE_ANALYSIS_1V1 -> getDialog().show { auditExamineAnalysis1V1() }

            StudentRecordApprovalType.REGISTRATION_CLASS -> getDialog().showMsg { auditRegistrationClass(it) }

            StudentRecordApprovalType.COURSE_SCHEDULING_1V1 -> {
                // Scheduling skips the confirm dialog and opens its own dialog with the record id,
                // approval id and node, returning silently if either is missing.
                val parameter = this.parameter ?: return
                val detailData = this.detailData ?: return
                StudentRecord1V1CourseSchedulingApprovalDialog.show(
                    parameter.id,
                    fragmentManager,
                    detailData.approvalId,
                    detailData.approvalNode
                )
            }

            else -> notSupportAuditType()
        }

    }

    private fun auditOrderExchange1V1() {
        // Returns without a request when detailData is null.
        viewModel.audit1V1OrderExchange(Student1V1OrderExchangeApprovalForm(detailData?.approvalId ?: return))
    }

    private fun auditExamineAnalysis1V1() {
        val detailData = this.detailData ?: return
        val form = Student1V1ExamineAnalysisApprovalForm(detailData.approvalId)
        // approval node decides which reviewer endpoint is used
        when (detailData.approvalNode) {
            // Only nodes 4 and 8 send a request; any other node toasts and closes the screen.
            4 -> viewModel.audit1V1ExamineDirectorAnalysis(form)
            8 -> viewModel.audit1V1ExamineManagerAnalysis(form)
            else -> notSupportAuditType()
        }
    }

    private fun auditRegistrationClass(msg: String) {
        val detailData = this.detailData ?: return
        val form = StudentEnrollmentConfirmForm(detailData.approvalId, msg)
        // user type decides which role's approval endpoint is used
        when (detailData.userType) {
            // Only user types 1 to 3 are mapped; any other value ends in notSupportAuditType.
            1 -> viewModel.auditClassRegistrationConsultApproval(form)
            2 -> viewModel.auditClassRegistrationAdviserApproval(form)
            3 -> viewModel.auditClassRegistrationTeacherApproval(form)
            else -> notSupportAuditType()
        }
    }

    /**
     * Reached for unknown types, nodes or user types; it shows the undefined-type message and
     * closes the screen.
     */
    private fun notSupportAuditType() {
        showToast(R.string.student_record_approval_audit_type_undefined)
        activity.finish()
    }

}
