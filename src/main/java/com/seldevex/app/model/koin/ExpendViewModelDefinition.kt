/*
 * Stateless Koin definition that produces ExpendViewModel when Koin calls it with the requesting
 * scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.ExpendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [ExpendViewModel]
 */
internal object ExpendViewModelDefinition : Function2<Scope, DefinitionParameters, ExpendViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ExpendViewModel {
        // The repository and Application are looked up in that scope on every call, so each call
        // returns a freshly constructed view model.
        return ExpendViewModel(
            scope.get<ExpendRepository>(),
            scope.get<Application>()
        )
    }

}
