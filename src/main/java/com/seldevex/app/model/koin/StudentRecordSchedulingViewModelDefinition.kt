/*
 * Builds a StudentRecordSchedulingViewModel by taking a StudentRecordEditRepository and the
 * Application from the Koin scope it receives.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordSchedulingViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordSchedulingViewModel> {
    /**
     * Every call constructs a new view model; only the looked-up dependencies may be reused,
     * depending on how they are registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordSchedulingViewModel =
        StudentRecordSchedulingViewModel(
            scope.get<StudentRecordEditRepository>(),
            scope.get<Application>()
        )
}
