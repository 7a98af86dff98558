/*
 * Koin definition function that builds a new PerformanceViewModel on every invocation, resolving
 * PerformanceRepository and Application from the given scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.PerformanceRepository
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PerformanceViewModelDefinition : Function2<Scope, DefinitionParameters, PerformanceViewModel> {
    /**
     * Null qualifier and parameters choose the default bindings, and params is not used.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PerformanceViewModel = PerformanceViewModel(scope.get<PerformanceRepository>(null, null), scope.get<Application>(null, null))
}
