/*
 * Builds a StudentScoreDbViewModel from a Koin scope, resolving a StudentRecordRepository and the
 * Application it needs.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentScoreDbViewModelDefinition : Function2<Scope, DefinitionParameters, StudentScoreDbViewModel> {
    /**
     * The repository goes first here, matching the detail definition rather than the approval one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentScoreDbViewModel =
        StudentScoreDbViewModel(
            scope.get<StudentRecordRepository>(),
            scope.get<Application>()
        )
}
