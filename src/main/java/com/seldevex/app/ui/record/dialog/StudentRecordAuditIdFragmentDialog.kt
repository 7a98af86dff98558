/*
 * Shows the audit progress for one record, using an id and two category enum names passed through
 * fragment arguments. onCreate reads these back, then initData picks a LiveData source from the
 * category pair, starting the load as it does so. Successful lists go to the adapter supplied by
 * the base class, and an error shows a toast and closes the dialog. Only the 1v1 student class
 * paired with course scheduling has a source; every other pair yields null and nothing is
 * observed.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.seldevex.app.R
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.IStudentRecordAuditBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.adapter.StudentRecordProcessAdapter
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 根据ID，展示审核的进度
 */
class StudentRecordAuditIdFragmentDialog : BaseStudentRecordProcessFragmentDialog<IStudentRecordAuditBean, StudentRecordProcessAdapter>() {
    companion object {
        /**
         * The enums are stored by name so they fit in the bundle, and the tag includes the id so
         * dialogs for different records get different tags.
         */
        fun show(id: String, first: StudentPresentInformationCategory, second: StudentRecordCategory, fragmentManager: FragmentManager) {
            val dialog = StudentRecordAuditIdFragmentDialog()
            val bundle = Bundle()
            bundle.putString("extra_id", id)
            bundle.putString(EXTRA_FIST, first.name)
            bundle.putString(EXTRA_SECOND, second.name)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "audit_record" + id)
        }

        private const val EXTRA_FIST = "ext_first"
        private const val EXTRA_SECOND = "ext_second"
    }

    private var primaryId: String = ""
    private lateinit var first: StudentPresentInformationCategory
    private lateinit var second: StudentRecordCategory

    /**
     * getAudit1v1List is called before the LiveData is returned, so each call starts a new
     * request; the view model comes from the activity, so its LiveData can be shared with other
     * screens of that activity.
     */
    private fun getTargetObserver(): LiveData<out EventResult<out HandleResult<List<IStudentRecordAuditBean>>>>? {
        return when (first) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                when (second) {
                    StudentRecordCategory.COURSE_SCHEDULING -> {
                        val scheduling = requireActivity().getViewModel(StudentRecordSchedulingViewModel::class)
                        scheduling.getAudit1v1List(primaryId)
                        scheduling.audit1v1List
                    }

                    else -> null
                }
            }

            StudentPresentInformationCategory.STUDENT_CLASS -> {
                when (second) {
                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Returns true when no id was supplied, otherwise defers to the base class check.
     */
    override fun getInterceptShowAction(): Boolean = primaryId.isEmpty() || super.getInterceptShowAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = requireArguments()
        primaryId = arg.getString("extra_id") ?: ""
        // valueOf and the non-null assertions throw if the names are missing or unknown; show
        // always writes both.
        first = StudentPresentInformationCategory.valueOf(arg.getString(EXTRA_FIST)!!)
        second = StudentRecordCategory.valueOf(arg.getString(EXTRA_SECOND)!!)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setTitle(R.string.student_record_review_process)
    }

    override fun getCreateAdapter(): StudentRecordProcessAdapter = StudentRecordProcessAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        getTargetObserver()?.observe(viewLifecycleOwner, {
            // Results for which consume is null are skipped.
            it.consume?.run {
                // A success with null data leaves the adapter untouched.
                if (this is HandleResult.Success && this.data != null) {
                    setAdapterData(this.data)
                }
                if (this is HandleResult.Error) {
                    this.throwable.toastMessage()
                    cancelDialog()
                }
            }
        })
    }
}
