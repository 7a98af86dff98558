/*
 * Stateless Koin definition building TeacherRetentionRateViewModel from the MineRepository and
 * Application in the caller's scope.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.TeacherRetentionRateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [TeacherRetentionRateViewModel]
 */
internal object TeacherRetentionRateViewModelDefinition : Function2<Scope, DefinitionParameters, TeacherRetentionRateViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): TeacherRetentionRateViewModel {
        // Resolution runs repository first, then Application. If the scope lacks either binding,
        // Koin throws and nothing is constructed.
        return TeacherRetentionRateViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
