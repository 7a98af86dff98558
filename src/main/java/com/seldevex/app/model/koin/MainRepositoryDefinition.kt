/*
 * Creates MainRepository for Koin, passing in an ApiService obtained from the scope the definition
 * runs in.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.MainRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.MainRepository> {
    /**
     * Parameters handed over at injection time are ignored; only ApiService is looked up.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.MainRepository = MainRepository(it.get<ApiService>())
}
