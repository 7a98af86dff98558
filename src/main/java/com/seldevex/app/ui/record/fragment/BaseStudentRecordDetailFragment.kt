/*
 * Base for record-detail fragments that reads the detail id from the fragment arguments and the
 * record parameter from the host activity's intent, caching the parameter after its first read.
 * viewModel is taken from the activity's Koin scope, so every detail fragment in that activity
 * shares one StudentRecordDetailViewModel. firstCategory and secondCategory simply read through
 * parameter.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.INestedScrollViewContainer
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseStudentRecordDetailFragment : BaseStudentRecordHeaderFragment(), INestedScrollViewContainer {

    private var actParameter: StudentRecordDetailParameter? = null

    private var mViewModel: StudentRecordDetailViewModel? = null

    protected val viewModel: StudentRecordDetailViewModel
        get() {
            // Resolved on first read and cached; the fragment must be attached, since
            // requireActivity throws otherwise.
            return mViewModel ?: requireActivity()
                .getViewModel<StudentRecordDetailViewModel>()
                .apply { mViewModel = this }
        }

    /**
     * Stays empty until onCreate runs, so read it only after that.
     */
    protected var detailId: String = ""
        private set

    protected val firstCategory: StudentPresentInformationCategory
        get() {
            return parameter.firstCategory
        }

    protected val secondCategory: StudentRecordCategory
        get() = parameter.secondCategory


    protected val parameter: StudentRecordDetailParameter
        get() {
            actParameter?.let {
                return it
            }

            // A missing extra_parcelable makes the !! throw NullPointerException; the result is
            // cached in actParameter so the intent is read once.
            return requireActivity()
                .intent
                .getParcelableExtra<StudentRecordDetailParameter>("extra_parcelable")!!
                .also { this.actParameter = it }
        }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra_id argument throws here, so these fragments must be created with that
        // key set.
        detailId = requireArguments().getString("extra_id")!!
    }

}
