/*
 * Lets Koin build MineRepository by resolving an ApiService from the supplied scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.MineRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MineRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.MineRepository> {
    /**
     * Parameters passed at injection are unused; lookup throws if no ApiService definition is
     * loaded.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.MineRepository = MineRepository(it.get<ApiService>())
}
