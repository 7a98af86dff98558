/*
 * Koin definition building MyClassSetConditionViewModel. As a Function2 over Scope and
 * DefinitionParameters, it can be handed to Koin as a definition.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [MyClassSetConditionViewModel]
 */
internal object MyClassSetConditionViewModelDefinition : Function2<Scope, DefinitionParameters, MyClassSetConditionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyClassSetConditionViewModel {
        // MineRepository is resolved before Application. If either is missing from the scope, the
        // lookup throws and the view model is never constructed.
        return MyClassSetConditionViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
