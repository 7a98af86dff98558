/*
 * Builds AnalyseRepository for Koin by resolving an ApiService from the supplied scope and handing
 * it to the constructor.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.AnalyseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyseRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.AnalyseRepository> {
    /**
     * Any parameters given at injection time are ignored; only the scope lookup feeds the
     * repository.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.AnalyseRepository = AnalyseRepository(it.get<ApiService>())
}
