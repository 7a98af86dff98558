/*
 * Lets Koin create FaceIdentificationRepository by fetching an ApiService from the scope and
 * passing it to the constructor.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.FaceIdentificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FaceIdentificationRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.FaceIdentificationRepository> {
    /**
     * Injection parameters are ignored, and resolution throws if the scope has no ApiService
     * definition available.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.FaceIdentificationRepository = FaceIdentificationRepository(it.get<ApiService>())
}
