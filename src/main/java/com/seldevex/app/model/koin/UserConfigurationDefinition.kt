/*
 * Produces a UserConfigurationViewModel from the Koin scope's MainRepository and Application,
 * repository first. The definition parameters are ignored.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserConfigurationDefinition : Function2<Scope, DefinitionParameters, UserConfigurationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserConfigurationViewModel {
        // Resolution is by declared type; without a MainRepository binding, creation fails here.
        val dataRepository: MainRepository = scope.get()
        val application: Application = scope.get()

        return UserConfigurationViewModel(dataRepository,application)
    }
}
