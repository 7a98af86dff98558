/*
 * Koin definition function that creates a new MineViewModel for each call, using MineRepository
 * and Application from the scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.MineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MineViewModelDefinition : Function2<Scope, DefinitionParameters, MineViewModel> {
    /**
     * The params argument is ignored, and both lookups are unqualified.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MineViewModel = MineViewModel(scope.get<MineRepository>(null, null), scope.get<Application>(null, null))
}
