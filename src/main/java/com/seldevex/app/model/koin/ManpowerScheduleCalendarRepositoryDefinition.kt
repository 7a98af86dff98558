/*
 * Provides Koin with a creation function for ManpowerScheduleCalendarRepository, feeding it the
 * ApiService resolved from the scope.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManpowerScheduleCalendarRepositoryDefinition : Function2<Scope, DefinitionParameters, com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository> {
    /**
     * The parameter holder is ignored; every instance this produces is wired only to the scope's
     * ApiService.
     */
    override operator fun invoke(it: Scope, parametersHolder: DefinitionParameters): com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository = ManpowerScheduleCalendarRepository(it.get<ApiService>())
}
