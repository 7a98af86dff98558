/*
 * Shows a single-choice dialog over the dean course list from the activity-scoped
 * StudentScoreDbViewModel. show() stores the preselected course id in the arguments and keeps the
 * callback in a field. initData() observes the view model's initData and passes the list plus the
 * starting index to the base setData(). onConfirm() forwards the chosen course to the callback,
 * and an error result closes the dialog.
 */
package com.seldevex.app.ui.record.dialog.t1v1.plan

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentSemesterItemBean
import com.seldevex.app.ui.record.dialog.BaseSingleSelectDialog
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentPlanSemesterSelectDialog:BaseSingleSelectDialog<StudentSemesterItemBean>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            selectId: String?,
            listener: (StudentSemesterItemBean) -> Unit
        ) {
            val dlg = StudentPlanSemesterSelectDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", selectId)
            dlg.arguments = bundle
            dlg.listener = listener
            dlg.show(fragmentManager, "plan_sel_sub")
        }
    }

    private var listener: ((StudentSemesterItemBean) -> Unit)? = null

    /**
     * The listener is kept only in this field, not in the Bundle, so an instance rebuilt by the
     * FragmentManager after recreation has none; in that case this returns true whatever the base
     * would say.
     */
    override fun getInterceptShowAction(): Boolean = listener == null || super.getInterceptShowAction()

    override fun onConfirm(item: StudentSemesterItemBean) {
        listener?.invoke(item)
    }

    /**
     * The row label is the course name, and a null name shows as an empty string.
     */
    override val StudentSemesterItemBean.transformTo: String
        get() = courseName.orEmpty()

    override fun initData() {
        // The view model comes from the activity, so this dialog reads the same loaded result as
        // the screen that opened it. The observer is tied to viewLifecycleOwner, so it stops once
        // the dialog view is destroyed.
        requireActivity().getViewModel<StudentScoreDbViewModel>().initData.observe(viewLifecycleOwner, {
            if (it is HandleResult.Success && it.data != null){
                val item = it.data!!

                val arg = arguments?.getString("extra_id")
                // first entry matching the preselected id, -1 when none matches
                val selIndex = if (arg.isNullOrEmpty()){
                    // When there is no preselected id, the first course is selected.
                    0
                }else{
                    // The fallback of 0 applies only when deanCourseList itself is null.
                    item.deanCourseList?.indexOfFirst { course -> course.courseId == arg } ?: 0
                }
                setData(item.deanCourseList, selIndex)
            }

            if(it is HandleResult.Error){
                dismissAllowingStateLoss()
            }
        })
    }
}
