/*
 * Koin definition function creating a new MessageListViewModel per invocation from the scope's
 * MineRepository and Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.MessageListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageListViewModelDefinition : Function2<Scope, DefinitionParameters, MessageListViewModel> {
    /**
     * Lookups use the unqualified default bindings, and params is not read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MessageListViewModel = MessageListViewModel(scope.get<MineRepository>(null, null), scope.get<Application>(null, null))
}
