/*
 * Builds StatisticsRepository for Koin, handing its constructor the ApiService resolved from the
 * calling scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.StatisticsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatisticsRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.StatisticsRepository> {
    /**
     * The parameter holder goes unused; resolution throws when the scope lacks an ApiService
     * definition.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.StatisticsRepository = StatisticsRepository(it.get<ApiService>())
}
