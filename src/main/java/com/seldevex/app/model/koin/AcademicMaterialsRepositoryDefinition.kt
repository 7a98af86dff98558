/*
 * Supplies Koin with a factory that builds AcademicMaterialsRepository around an ApiService looked
 * up from the calling scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcademicMaterialsRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.AcademicMaterialsRepository> {
    /**
     * The parameter holder is ignored; Koin throws if no ApiService definition is loaded when this
     * runs.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.AcademicMaterialsRepository = AcademicMaterialsRepository(it.get<ApiService>())
}
