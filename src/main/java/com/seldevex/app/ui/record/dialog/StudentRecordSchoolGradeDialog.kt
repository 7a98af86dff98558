/*
 * Offers a single-choice list of a school's grades on top of BaseSingleSelectDialog, using the
 * same activity-scoped StudentRecordEditViewModel list as the grade-and-class dialog. initData
 * observes the result and then requests it for the school id given to show. On success the grades
 * go to setData with the preselected position; on an error the dialog shows the error's message
 * and cancels. The chosen item is converted to a SelectMarketSchoolGradeResult for the listener.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.MarketSchoolGradeBean
import com.seldevex.app.model.data.record.SelectMarketSchoolGradeResult
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordSchoolGradeDialog : BaseSingleSelectDialog<MarketSchoolGradeBean>() {

    /**
     * Set only by show and not stored in the arguments, so it is null on a recreated instance,
     * which getInterceptShowAction reports as true.
     */
    private var listener: ((SelectMarketSchoolGradeResult) -> Unit)? = null

    override fun getInterceptShowAction(): Boolean = listener == null

    override fun initData() {

        val viewModel = requireActivity().getViewModel<StudentRecordEditViewModel>()

        viewModel.schoolGradeList.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success) {
                it.data?.let { data ->

                    val gid = arguments?.getString(EXTRA_GRADE_ID)
                        ?.takeIf { s -> s.isNotEmpty() }
                    var gradeIndex = 0
                    // Without an id the first grade is preselected; with one, the index is that of
                    // the first grade whose gradeId equals it.
                    if (gid != null) {
                        gradeIndex = data.indexOfFirst { s ->
                            s.gradeId == gid
                        }
                    }

                    setData(data, gradeIndex)
                }
            }

            if (it is HandleResult.Error) {
                if (it.throwable.message.isNullOrEmpty().not()) {
                    showToast(it.throwable.message ?: "")
                }
                cancelDialog()
            }
        }

        viewModel.getSchoolGradeList(requireArguments().getString("extra_id") ?: "")
    }

    /**
     * Label shown for each grade; a null name shows as an empty string.
     */
    override val MarketSchoolGradeBean.transformTo: String
        get() = gradeName ?: ""

    /**
     * Null ids and names reach the listener as empty strings.
     */
    override fun onConfirm(item: MarketSchoolGradeBean) {
        listener?.invoke(
            SelectMarketSchoolGradeResult(
                gradeId = item.gradeId ?: "",
                gradeName = item.gradeName ?: ""
            )
        )
    }

    companion object {

        private const val EXTRA_GRADE_ID = "ext_grade_id"

        fun show(
            schId: String,
            fragmentManager: FragmentManager,
            selectGradeId: String? = null,
            listener: (SelectMarketSchoolGradeResult) -> Unit
        ) {
            val dialog = StudentRecordSchoolGradeDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putString("extra_id", schId)
                putString(EXTRA_GRADE_ID, selectGradeId)
            }
            dialog.show(fragmentManager, "school_grade")
        }
    }
}
