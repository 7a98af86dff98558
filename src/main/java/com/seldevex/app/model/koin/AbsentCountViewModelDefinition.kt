/*
 * Koin definition for AbsentCountViewModel. Because it matches the Function2 shape of
 * Scope.(DefinitionParameters) -> T, this stateless object can be registered directly.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.AbsentCountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [AbsentCountViewModel]
 */
internal object AbsentCountViewModelDefinition :
    Function2<Scope, DefinitionParameters, AbsentCountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AbsentCountViewModel {
        // Each call builds a new instance. Resolution fails if MineRepository or Application is
        // missing from the scope.
        return AbsentCountViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
