/*
 * Gives lazy-loading subclasses a shared StudentPresentRecordViewModel, created through Koin with
 * the host activity's recordParameter.
 */
package com.seldevex.app.ui.record.fragment

import com.seldevex.app.ui.record.util.IStudentRecordListContainer
import com.seldevex.app.ui.record.vm.StudentPresentRecordViewModel
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("LeakingThis")
abstract class BaseStudentPresentFragment : BaseLazyFragment() {

    protected val viewModel: StudentPresentRecordViewModel by viewModel {
        // The cast throws ClassCastException if the host activity is not an
        // IStudentRecordListContainer.
        val act = requireActivity() as IStudentRecordListContainer
        parametersOf(act.recordParameter)
    }
}
