/*
 * Creates an AcademicManagementViewModel from the scope's AcademicMaterialsRepository and
 * Application, ignoring any definition parameters passed by the caller.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AcademicManagementDefinition : Function2<Scope, DefinitionParameters, AcademicManagementViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcademicManagementViewModel {
        // Resolution is by declared type. The constructor takes the repository first and the
        // context second, the reverse of the audit definition.
        val dataRepository:  AcademicMaterialsRepository =scope.get()
        val context: Application=scope.get()
        return AcademicManagementViewModel(dataRepository,context)
    }
}
