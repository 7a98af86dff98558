/*
 * Provides Koin with a factory that builds StudentRecordRepository from the ApiService resolved in
 * the given scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.StudentRecordRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentRecordRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.StudentRecordRepository> {
    /**
     * The parameter holder is unused; only the scope lookup supplies the repository's single
     * dependency.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.StudentRecordRepository = StudentRecordRepository(it.get<ApiService>())
}
