/*
 * Supplies Koin with an AcademicManagementFilterViewModel built from the same two scope bindings
 * as the management definition, AcademicMaterialsRepository and Application, with the definition
 * parameters left unused.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AcademicManagementFilterDefinition : Function2<Scope, DefinitionParameters, AcademicManagementFilterViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcademicManagementFilterViewModel {
        // Both values come from scope.get() by type, so registering either binding twice or not at
        // all shows up here.
        val dataRepository:  AcademicMaterialsRepository =scope.get()
        val context: Application=scope.get()
        return AcademicManagementFilterViewModel(dataRepository,context)
    }
}
