/*
 * Provides Koin with a creation function for ExpendRepository, constructed from the ApiService
 * found in the calling scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.ExpendRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExpendRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.ExpendRepository> {
    /**
     * The parameter holder goes unused; the ApiService comes only from the scope's registered
     * definitions.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.ExpendRepository = ExpendRepository(it.get<ApiService>())
}
