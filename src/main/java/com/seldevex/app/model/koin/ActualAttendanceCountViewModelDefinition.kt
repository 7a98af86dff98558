/*
 * Builds ActualAttendanceCountViewModel for Koin. The object fits the scope-and-parameters
 * Function2 shape that Koin uses for definitions, so it can be passed in place of a lambda.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.ActualAttendanceCountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [ActualAttendanceCountViewModel]
 */
internal object ActualAttendanceCountViewModelDefinition :
    Function2<Scope, DefinitionParameters, ActualAttendanceCountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ActualAttendanceCountViewModel {
        // Dependencies come from the scope in constructor order, repository first and then
        // Application. A missing binding makes Koin throw before the constructor runs.
        return ActualAttendanceCountViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
