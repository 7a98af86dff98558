/*
 * Shows a single-choice dialog over the subject list from the activity-scoped
 * StudentScoreDbViewModel. show() stores the preselected subject type in the arguments and keeps
 * the callback in a field. initData() observes the view model's initData and passes subList plus
 * the starting index to the base setData(). onConfirm() forwards the chosen subject to the
 * callback, and an error result dismisses the dialog.
 */
package com.seldevex.app.ui.record.dialog.t1v1.plan

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.ui.record.dialog.BaseSingleSelectDialog
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentPlanSubjectSelectDialog:BaseSingleSelectDialog<AcademicMaterialsDictBean>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            selectId: String?,
            listener: (AcademicMaterialsDictBean) -> Unit
        ) {
            val dlg = StudentPlanSubjectSelectDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", selectId)
            dlg.arguments = bundle
            dlg.listener = listener
            dlg.show(fragmentManager, "plan_sel_sub")
        }
    }

    private var listener: ((AcademicMaterialsDictBean) -> Unit)? = null

    /**
     * The callback is never saved in the arguments, so a rebuilt instance has a null listener and
     * this returns true.
     */
    override fun getInterceptShowAction(): Boolean = listener == null || super.getInterceptShowAction()

    override fun onConfirm(item: AcademicMaterialsDictBean) {
        listener?.invoke(item)
    }

    /**
     * The row label is the subject's content, and a null content shows as empty.
     */
    override val AcademicMaterialsDictBean.transformTo: String
        get() = content.orEmpty()


    override fun initData() {

        // Loading and error states other than Success with data and Error leave the dialog
        // unchanged.
        requireActivity().getViewModel<StudentScoreDbViewModel>().initData.observe(viewLifecycleOwner, {
            if (it is HandleResult.Success && it.data != null){
                val item = it.data!!

                val arg = arguments?.getString("extra_id")
                // first entry matching the preselected type, -1 when none matches
                val selIndex = if (arg.isNullOrEmpty()){
                    // A null or empty type selects the first subject.
                    0
                }else{
                    // Subjects match on type, not on an id; the fallback of 0 covers only a null
                    // subList.
                    item.subList?.indexOfFirst { subject -> subject.type == arg } ?: 0
                }
                setData(item.subList, selIndex)
            }

            if(it is HandleResult.Error){
                dismissAllowingStateLoss()
            }
        })

    }
}
