/*
 * Shows a bottom multi-select dialog of the students in a class archive syllabus and hands the
 * checked students back when the user confirms. show puts the syllabus id into the arguments and
 * sets the earlier selection and the callback as fields, which the adapter and onConfirm read
 * later. initData subscribes to the activity-scoped view model and then calls refresh. Each page
 * the base paging helper asks for is requested through doRequest, and the result comes back
 * through the observed live data to handleResult.
 */
package com.seldevex.app.ui.record.dialog.tclass.archive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentClassParentMeetMemberItemBean
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.model.form.StudentClassRecordListForm
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.adapter.StudentClassMemberAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentBottomConfirmSelectDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentSelectClassArchiveMemberDialog :
    BaseStudentBottomConfirmSelectDialog<StudentClassParentMeetMemberItemBean, StudentClassMemberAdapter>() {

    companion object {
        fun show(
            cosuId: String,
            fragmentManager: FragmentManager,
            selected: List<StudentClassParentMeetMemberItemBean>?,
            listener: (items: List<StudentClassParentMeetMemberItemBean>) -> Unit
        ) {
            val dialog = StudentSelectClassArchiveMemberDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", cosuId)
            dialog.arguments = bundle
            dialog.selectIds = selected
            dialog.listener = listener
            dialog.show(fragmentManager, "sel_arc_cls_mem")
        }
    }

    private var listener: ((items: List<StudentClassParentMeetMemberItemBean>) -> Unit)? = null

    private var cosuId = ""

    private var selectIds: List<StudentClassParentMeetMemberItemBean>? = null

    private var mViewModel: StudentRecordEditViewModel? = null

    /**
     * Gets the activity-scoped view model on first use and caches it, so initData and doRequest
     * use the same instance.
     */
    private fun getViewModel(): StudentRecordEditViewModel {
        return mViewModel ?: requireActivity().getViewModel<StudentRecordEditViewModel>()
            .also { mViewModel = it }
    }

    override fun getCreateAdapter(): StudentClassMemberAdapter {
        return StudentClassMemberAdapter().also {
            // Students passed to show start checked; a null selection starts with none checked.
            it.setCheckedList(selectIds ?: emptyList())
        }
    }

    // Do not show without a callback or a syllabus id
    override fun getInterceptShowAction() = (cosuId.isEmpty() || listener == null)
            || super.getInterceptShowAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cosuId = arguments?.getString("extra_id").orEmpty()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setTitle(getString(R.string.student_record_add_student))
    }

    override fun initData(savedInstanceState: Bundle?) {
        getViewModel().classArchiveStudentList.observe(viewLifecycleOwner) {
            // Each consumed result goes to the base class's handleResult.
            it.consume?.let(::handleResult)
        }
        // refresh starts paging from the first page, which leads to a call to doRequest.
        pageRequestHelper.refresh()
    }

    override fun onConfirm() {
        val items = adapter.checkedList
        // Confirming with nothing checked keeps the dialog open and shows a hint asking the user
        // to select a student.
        if (items.isEmpty()) {
            showToast(
                getString(
                    R.string.common_select_hint_format,
                    getString(R.string.common_student)
                )
            )
        } else {
            listener?.invoke(items)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs with the paging form as receiver, so pageNumber and pageSize come from the helper's
     * current request; the result arrives through classArchiveStudentList.
     */
    override fun PageDataRequestForm.doRequest() {
        getViewModel().getClassArchiveSyllabusStudentList(
            StudentClassRecordListForm(cosuId, pageNumber, pageSize)
        )
    }

}
