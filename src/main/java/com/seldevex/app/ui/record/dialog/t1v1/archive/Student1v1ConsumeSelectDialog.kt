/*
 * Shows a bottom-sheet list of a student's 1v1 course records, either punch records or consumption
 * records depending on a flag, and returns the records the user checks. show() puts the student
 * id, the preselected ids and the punch flag into the fragment arguments, and keeps the listener
 * on the instance. onCreate reads those arguments back. initData then observes the activity-scoped
 * view model and starts the first page load. Each page request goes through doRequest, and
 * confirming passes the adapter's checked list to the listener before dismissing.
 */
package com.seldevex.app.ui.record.dialog.t1v1.archive

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.record.StudentArchiveSyllabusUnitBean
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.model.form.Student1v1CourseConsumeList
import com.seldevex.app.ui.record.adapter.Student1v1ConsumeAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentBottomConfirmSelectDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 学生档案 - 消耗记录选择弹窗
 */
class Student1v1ConsumeSelectDialog :
    BaseStudentBottomConfirmSelectDialog<StudentArchiveSyllabusUnitBean, Student1v1ConsumeAdapter>() {

    companion object {
        fun show(
            studentId: String,
            fragmentManager: FragmentManager,
            isPunch: Boolean,
            selectIds: List<String>?,
            listener: (List<StudentArchiveSyllabusUnitBean>) -> Unit
        ) {
            Student1v1ConsumeSelectDialog().apply {
                // A non-ArrayList selection is copied into an ArrayList so getCreateAdapter can
                // read it back with getStringArrayList. A null selection stays null, which means
                // nothing is preselected.
                arguments = bundleOf(
                    "extra_id" to studentId,
                    "extra_code" to selectIds?.let { if (it is ArrayList) it else ArrayList(it) },
                    "extra_state" to isPunch
                )
                resultListener = listener
            }.show(fragmentManager, "1v1_con_sd")
        }
    }

    private var studentId: String = ""

    private var resultListener: ((List<StudentArchiveSyllabusUnitBean>) -> Unit)? = null

    private var isPunch: Boolean = false

    private var mViewModel: StudentRecordEditViewModel? = null
    /**
     * The view model is fetched from the host activity on first access and then cached, so this
     * dialog shares its LiveData with the activity. It must not be read before the dialog is
     * attached.
     */
    private val viewModel: StudentRecordEditViewModel
        get() {
            if (mViewModel == null) {
                mViewModel = requireActivity().getViewModel(StudentRecordEditViewModel::class)
            }
            return mViewModel!!
        }

    /**
     * The dialog refuses to show when the student id is empty, for example when the "extra_id"
     * argument was missing or null.
     */
    override fun getInterceptShowAction(): Boolean {
        return studentId.isEmpty() || super.getInterceptShowAction()
    }

    /**
     * The adapter receives isPunch, and any ids from "extra_code" are marked as checked. An empty
     * list skips the call.
     */
    override fun getCreateAdapter(): Student1v1ConsumeAdapter =
        Student1v1ConsumeAdapter(isPunch).apply {
            arguments?.getStringArrayList("extra_code")?.also { selectIds ->
                if (selectIds.isNotEmpty()) setCheckedPrimaryKeys(selectIds)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if show() was bypassed and no arguments were set. isPunch
        // defaults to false when the key is absent.
        requireArguments().apply {
            studentId = getString("extra_id").orEmpty()
            isPunch = getBoolean("extra_state")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // consume lets each emitted result be handled only once, so a value re-delivered on
        // resubscription does not reapply a page.
        viewModel.archive1v1ConsumeList.observe(viewLifecycleOwner) { eventResult ->
            eventResult.consume?.also { result -> handleResult(result) }
        }
        pageRequestHelper.refresh()
    }

    override fun onConfirm() {
        resultListener?.invoke(adapter.checkedList)
        dismissAllowingStateLoss()
    }

    /**
     * pageNumber and pageSize come from the receiver form supplied by the base class's paging.
     * isPunch picks which view model call fills archive1v1ConsumeList.
     */
    override fun PageDataRequestForm.doRequest() {
        val requestForm = Student1v1CourseConsumeList(
            studentId = studentId,
            pageNumber = pageNumber, pageSize = pageSize
        )
        if (isPunch) viewModel.get1v1CoursePunchList(requestForm)
        else viewModel.get1v1CourseConsumeList(requestForm)
    }
}
