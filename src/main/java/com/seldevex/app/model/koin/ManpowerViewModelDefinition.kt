/*
 * Builds a ManpowerViewModel by resolving a ManpowerRepository and the Application from the Koin
 * scope passed in.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ManpowerRepository
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManpowerViewModelDefinition : Function2<Scope, DefinitionParameters, ManpowerViewModel> {
    /**
     * The repository is passed first here, and a lookup fails if the scope cannot supply either
     * type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ManpowerViewModel =
        ManpowerViewModel(
            scope.get<ManpowerRepository>(),
            scope.get<Application>()
        )
}
