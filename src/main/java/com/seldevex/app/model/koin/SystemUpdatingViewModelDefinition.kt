/*
 * Koin definition for SystemUpdatingViewModel, typed as Function2 using the view model's full
 * package name, which refers to the same class imported above.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.ui.main.vm.SystemUpdatingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [SystemUpdatingViewModel]
 */
internal object SystemUpdatingViewModelDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.ui.main.vm.SystemUpdatingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SystemUpdatingViewModel {
        // MainRepository and Application are resolved from the scope on every call, and each call
        // constructs a separate view model.
        return SystemUpdatingViewModel(
            scope.get<MainRepository>(),
            scope.get<Application>()
        )
    }

}
