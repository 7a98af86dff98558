/*
 * Supplies Koin with a factory for LocationRepository that injects the ApiService resolved from
 * the given scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.LocationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.LocationRepository> {
    /**
     * The parameter holder is unused, so the repository depends only on what the scope can
     * resolve.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.LocationRepository = LocationRepository(it.get<ApiService>())
}
