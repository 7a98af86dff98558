/*
 * Builds LocalFileRepository for Koin from two scope lookups, the ApiService and the Android
 * Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.LocalFileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalFileRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.LocalFileRepository> {
    /**
     * Needs an Application bound in the graph, the same one androidApplication() supplies to view
     * models; parameters passed at injection are ignored.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.LocalFileRepository = LocalFileRepository(it.get<ApiService>(), it.get<Application>())
}
