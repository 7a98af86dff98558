/*
 * Builds a ManpowerTalentManagementViewModel from a Koin scope, looking up the Application and the
 * ManpowerRepository on each call.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ManpowerRepository
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManpowerTalentManagementViewModelDefinition : Function2<Scope, DefinitionParameters, ManpowerTalentManagementViewModel> {
    /**
     * Order matters here: this constructor takes the Application before the repository, the
     * reverse of ManpowerViewModelDefinition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ManpowerTalentManagementViewModel =
        ManpowerTalentManagementViewModel(
            scope.get<Application>(),
            scope.get<ManpowerRepository>()
        )
}
