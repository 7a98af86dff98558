/*
 * Koin definition function that returns a new MessageViewModel on each call, built from
 * MineRepository and Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.MessageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageViewModelDefinition : Function2<Scope, DefinitionParameters, MessageViewModel> {
    /**
     * Lookups pass null qualifier and parameters, and params stays unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MessageViewModel = MessageViewModel(scope.get<MineRepository>(null, null), scope.get<Application>(null, null))
}
