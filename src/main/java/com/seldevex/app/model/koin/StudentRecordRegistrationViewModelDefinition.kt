/*
 * Builds a StudentRecordRegistrationViewModel from a Koin scope, resolving the
 * StudentRecordEditRepository and the Application each time it runs.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordRegistrationViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordRegistrationViewModel> {
    /**
     * This uses the same repository type and argument order as the edit, edit-save and scheduling
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordRegistrationViewModel =
        StudentRecordRegistrationViewModel(
            scope.get<StudentRecordEditRepository>(),
            scope.get<Application>()
        )
}
