/*
 * Koin definition object that constructs AnalyseViewModel from the scope it is invoked in, with no
 * state of its own.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.AnalyseRepository
import com.seldevex.app.ui.analyse.vm.AnalyseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [AnalyseViewModel]
 */
internal object AnalyseViewModelDefinition : Function2<Scope, DefinitionParameters, AnalyseViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AnalyseViewModel {
        // AnalyseRepository and Application must both be bound in that scope; otherwise resolution
        // throws and no view model is made.
        return AnalyseViewModel(
            scope.get<AnalyseRepository>(),
            scope.get<Application>()
        )
    }

}
