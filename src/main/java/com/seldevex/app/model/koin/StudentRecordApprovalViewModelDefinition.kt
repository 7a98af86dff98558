/*
 * Builds a StudentRecordApprovalViewModel from a Koin scope, resolving the Application and a
 * StudentRecordRepository on each invocation.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordApprovalViewModelDefinition : Function2<Scope, DefinitionParameters, StudentRecordApprovalViewModel> {
    /**
     * The argument order matches ManageStudentArchiveViewModelDefinition, with the Application
     * first and the repository second.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentRecordApprovalViewModel =
        StudentRecordApprovalViewModel(
            scope.get<Application>(),
            scope.get<StudentRecordRepository>()
        )
}
