/*
 * Builds a SaveFileToLocalViewModel from a Koin scope, supplying the LocalFileRepository and
 * Application it depends on.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.LocalFileRepository
import com.seldevex.app.ui.record.vm.SaveFileToLocalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveFileToLocalViewModelDefinition : Function2<Scope, DefinitionParameters, SaveFileToLocalViewModel> {
    /**
     * Both lookups run on every invocation, so whether their instances are shared depends on how
     * those types are registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveFileToLocalViewModel =
        SaveFileToLocalViewModel(
            scope.get<LocalFileRepository>(),
            scope.get<Application>()
        )
}
