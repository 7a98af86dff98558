/*
 * Builds a ManageStudentArchiveViewModel from a Koin scope, resolving its Application and
 * StudentRecordRepository dependencies there each time it is invoked.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.record.vm.ManageStudentArchiveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManageStudentArchiveViewModelDefinition : Function2<Scope, DefinitionParameters, ManageStudentArchiveViewModel> {
    /**
     * Arguments are passed by position, Application first, and Scope.get fails if either type has
     * no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ManageStudentArchiveViewModel =
        ManageStudentArchiveViewModel(
            scope.get<Application>(),
            scope.get<StudentRecordRepository>()
        )
}
