/*
 * Builds a StudentRecordEditViewModel, resolving its StudentRecordEditRepository and Application
 * from the supplied Koin scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordEditViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordEditViewModel> {
    /**
     * The repository goes first and the Application second, and a missing definition for either
     * type makes the lookup fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordEditViewModel =
        StudentRecordEditViewModel(
            scope.get<StudentRecordEditRepository>(),
            scope.get<Application>()
        )
}
