/*
 * Koin definition that builds SplashViewModel from the MainRepository and Application found in the
 * invoking scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.ui.main.vm.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [SplashViewModel]
 */
internal object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SplashViewModel {
        // Lookup order follows the constructor: MainRepository, then Application. If either is
        // unregistered, Koin throws before construction.
        return SplashViewModel(
            scope.get<MainRepository>(),
            scope.get<Application>()
        )
    }

}
