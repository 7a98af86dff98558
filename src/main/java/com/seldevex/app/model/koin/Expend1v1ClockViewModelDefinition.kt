/*
 * Koin definition for Expend1v1ClockViewModel. Unlike the other definitions here, it draws on two
 * repositories, so both must be registered alongside Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.expend.vm.Expend1v1ClockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [Expend1v1ClockViewModel]
 */
internal object Expend1v1ClockViewModelDefinition : Function2<Scope, DefinitionParameters, Expend1v1ClockViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Expend1v1ClockViewModel {
        // Arguments resolve left to right: ExpendRepository, StudentRecordRepository, then
        // Application, matching the constructor's parameter order. Any unbound type stops creation
        // with a Koin error.
        return Expend1v1ClockViewModel(
            scope.get<ExpendRepository>(),
            scope.get<StudentRecordRepository>(),
            scope.get<Application>()
        )
    }
}
