/*
 * A single-choice subject dialog built on BaseSingleSelectDialog. It labels each subject with its
 * content text, preselects the subject whose type equals the id passed in arguments, and passes
 * the confirmed item to the callback. The subjects are the deanSubject list from the
 * activity-scoped StudentRecordEditViewModel's examTypeList.
 */
package com.seldevex.app.ui.record.dialog.t1v1

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentExamTypeBean
import com.seldevex.app.ui.record.dialog.BaseSingleSelectDialog
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentSubjectIdSelectDialog : BaseSingleSelectDialog<AcademicMaterialsDictBean>() {

    companion object {
        fun show(fragmentManager: FragmentManager, selectId: String?, listener: (AcademicMaterialsDictBean) -> Unit) {
            StudentSubjectIdSelectDialog().apply {
                this.listener = listener
                this.arguments = Bundle().apply {
                    // The preselected id travels in the arguments bundle, while the listener is
                    // only a field.
                    putString("extra_id", selectId)
                }
            }.show(fragmentManager, "plan_sel_sub")
        }
    }

    private var listener: ((AcademicMaterialsDictBean) -> Unit)? = null

    /**
     * Showing is intercepted whenever no listener is set, in addition to any case the base class
     * intercepts.
     */
    override fun getInterceptShowAction(): Boolean = listener == null || super.getInterceptShowAction()

    /**
     * A null content is shown as an empty label.
     */
    override val AcademicMaterialsDictBean.transformTo: String
        get() = content ?: ""

    override fun onConfirm(item: AcademicMaterialsDictBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        requireActivity().getViewModel<StudentRecordEditViewModel>().examTypeList.observe(viewLifecycleOwner) { result ->
            if (result is HandleResult.Success && result.data != null) {
                val bean = result.data
                val id = arguments?.getString("extra_id")
                var idx = 0
                if (!id.isNullOrEmpty()) {
                    // The id is compared with each subject's type. For example, id "3" with types
                    // ["1","3"] gives index 1. A null list gives 0, and no match gives -1 from
                    // indexOfFirst, which is passed on unchanged.
                    idx = bean.deanSubject?.indexOfFirst { it.type == id } ?: 0
                }
                setData(bean.deanSubject, idx)
            }
            if (result is HandleResult.Error) {
                result.throwable
                // Any error result closes the dialog without calling the listener.
                dismissAllowingStateLoss()
            }
        }
    }
}
