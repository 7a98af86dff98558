/*
 * Koin definition that constructs TeacherShareViewModel when invoked with a scope, keeping no
 * state between calls.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [TeacherShareViewModel]
 */
internal object TeacherShareViewModelDefinition : Function2<Scope, DefinitionParameters, TeacherShareViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): TeacherShareViewModel {
        // Needs MineRepository and Application bound in the scope. Each is fetched with get, which
        // throws if the type cannot be resolved.
        return TeacherShareViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
