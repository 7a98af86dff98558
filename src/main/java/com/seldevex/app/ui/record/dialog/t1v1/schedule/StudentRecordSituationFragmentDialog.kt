/*
 * Shows a single-choice dialog that lists one student's 1v1 study-analysis records and returns the
 * tapped record to the caller. show puts the student id and an optional preselected id into the
 * arguments and sets the callback on the instance. onCreate reads the student id back so the base
 * class can decide whether to show the dialog. initData observes an activity-scoped view model,
 * requests every record in one page, and turns each loading, success or error result into the
 * adapter's state view. Tapping a row passes that record to the callback and closes the dialog.
 */
package com.seldevex.app.ui.record.dialog.t1v1.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean
import com.seldevex.app.model.form.Student1v1CourseScheduleStudyAnalysisForm
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.adapter.StudentRecordSituationAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentRecordProcessFragmentDialog
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordSituationFragmentDialog :
    BaseStudentRecordProcessFragmentDialog<StudentRecordSituationItemBean, StudentRecordSituationAdapter>() {

    companion object {
        fun show(
            studentId: String,
            acsiId: String?,
            fragmentManager: FragmentManager,
            listener: (item: StudentRecordSituationItemBean) -> Unit
        ) {
            // Only the two ids go into the arguments bundle; the callback is assigned straight to
            // the instance field.
            val dialog = StudentRecordSituationFragmentDialog()
            val bundle = Bundle()
            bundle.putString("extra_code", acsiId)
            bundle.putString("extra_id", studentId)
            dialog.arguments = bundle
            dialog.resultListener = listener
            dialog.show(fragmentManager, "StudentRecordSituationFragmentDialog")
        }
    }

    private var resultListener: ((item: StudentRecordSituationItemBean) -> Unit)? = null

    private var studentId = ""

    // Do not show without a callback or a student id
    override fun getInterceptShowAction() = resultListener == null || studentId.isEmpty()
            || super.getInterceptShowAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string, and getInterceptShowAction then stops the dialog
        // from showing.
        studentId = requireArguments().getString("extra_id").orEmpty()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setTitle(R.string.student_record_situation_advice_teachers_title)
    }

    override fun getCreateAdapter(): StudentRecordSituationAdapter {
        val adapter = StudentRecordSituationAdapter { onItemChecked(it) }
        val code = requireArguments().getString("extra_code")
        // A non-empty preselected id is marked checked so the current choice is highlighted; a
        // null or empty id leaves every row unchecked.
        if (!code.isNullOrEmpty()) {
            adapter.setCheckedPrimaryKeys(code.singleItemList())
        }
        return adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val viewModel =
            requireActivity().getViewModel<StudentRecordSchedulingViewModel>()
        // The view model is shared with the activity, so observing is tied to the view lifecycle,
        // and a result is handled only when consume yields it.
        viewModel.study1V1AnalysisList.observe(viewLifecycleOwner) { event ->
            event.consume?.let {
                if (it is HandleResult.Success) {
                    it.data?.let { data ->
                        if (data.records.isNullOrEmpty()) {
                            adapter.getDataStateHelper()
                                ?.onEmpty(getString(R.string.tip_empty_record))
                        }
                        setAdapterData(data.records)
                    }
                }
                if (it.isLoading()) {
                    adapter.getDataStateHelper()?.onLoading("")
                }
                if (it is HandleResult.Error) {
                    val e = it.throwable
                    adapter.getDataStateHelper()?.onError(e)
                    e.toastMessage()
                }
            }
        }
        // Page 1 with size Int.MAX_VALUE asks for all records in a single request, so this dialog
        // does no paging.
        viewModel.get1V1StudyAnalysis(
            Student1v1CourseScheduleStudyAnalysisForm(
                studentId,
                1,
                Int.MAX_VALUE
            )
        )
    }

    private fun onItemChecked(item: StudentRecordSituationItemBean) {
        resultListener?.invoke(item)
        // dismissAllowingStateLoss closes the dialog even when the fragment state has already been
        // saved.
        dismissAllowingStateLoss()
    }

}
