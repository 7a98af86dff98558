/*
 * Produces MyClassViewModel for Koin by pulling its two dependencies from the calling scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.MyClassViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [MyClassViewModel]
 */
internal object MyClassViewModelDefinition : Function2<Scope, DefinitionParameters, MyClassViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyClassViewModel {
        // Both lookups must succeed: MineRepository and Application have to be registered, or Koin
        // throws here.
        return MyClassViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
