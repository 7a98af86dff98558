/*
 * Gives Koin a factory that constructs ManpowerRepository with the ApiService resolved from the
 * calling scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.ManpowerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManpowerRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.ManpowerRepository> {
    /**
     * Injection parameters go unused, and a missing ApiService definition makes this lookup throw.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.ManpowerRepository = ManpowerRepository(it.get<ApiService>())
}
