/*
 * Gives Koin a factory function that creates AccountRepository, wiring in the ApiService resolved
 * from the scope it is called with.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.AccountRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.AccountRepository> {
    /**
     * Injection parameters are unused, so callers cannot pass a custom ApiService here.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.AccountRepository = AccountRepository(it.get<ApiService>())
}
