/*
 * Builds a StudentPresentFilterViewModel whose only dependency is the Application, taken from the
 * Koin scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.ui.record.vm.StudentPresentFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentPresentFilterViewModelDefinition : Function2<Scope, DefinitionParameters, StudentPresentFilterViewModel> {
    /**
     * This lookup fails if the scope holds no Application definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentPresentFilterViewModel =
        StudentPresentFilterViewModel(scope.get<Application>())
}
