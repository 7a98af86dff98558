/*
 * Builds a StudentRecordEditSaveViewModel from a Koin scope, handing it a
 * StudentRecordEditRepository and the Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.ui.record.vm.StudentRecordEditSaveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordEditSaveViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordEditSaveViewModel> {
    /**
     * If the scope registers the edit repository as a single, this view model receives the same
     * instance as the other edit-repository definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordEditSaveViewModel =
        StudentRecordEditSaveViewModel(
            scope.get<StudentRecordEditRepository>(),
            scope.get<Application>()
        )
}
