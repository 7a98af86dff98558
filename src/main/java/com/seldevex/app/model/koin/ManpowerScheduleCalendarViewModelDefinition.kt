/*
 * Koin definition function that constructs a fresh ManpowerScheduleCalendarViewModel each time it
 * is invoked, taking its repository and the Application from the supplied scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository
import com.seldevex.app.ui.manpower.vm.ManpowerScheduleCalendarViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManpowerScheduleCalendarViewModelDefinition : Function2<Scope, DefinitionParameters, ManpowerScheduleCalendarViewModel> {
    /**
     * Both lookups pass no qualifier and no parameters, and the DefinitionParameters argument goes
     * unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ManpowerScheduleCalendarViewModel = ManpowerScheduleCalendarViewModel(scope.get<ManpowerScheduleCalendarRepository>(null, null), scope.get<Application>(null, null))
}
