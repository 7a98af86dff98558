/*
 * Builds a StudentRecordDetailViewModel by taking a StudentRecordRepository and the Application
 * from the Koin scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordDetailViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordDetailViewModel> {
    /**
     * Unlike the approval and archive definitions, this constructor call puts the repository
     * before the Application.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordDetailViewModel =
        StudentRecordDetailViewModel(
            scope.get<StudentRecordRepository>(),
            scope.get<Application>()
        )
}
