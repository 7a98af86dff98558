/*
 * Gives Koin a creation function for StudentRecordEditRepository, constructed with an ApiService
 * found in the scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.StudentRecordEditRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordEditRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.StudentRecordEditRepository> {
    /**
     * Injection parameters are ignored, so callers cannot override which ApiService this
     * repository receives.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.StudentRecordEditRepository = StudentRecordEditRepository(it.get<ApiService>())
}
