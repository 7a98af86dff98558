/*
 * Koin definition object for SignUpSectionRecordViewModel. It takes MineRepository like several
 * other definitions here, but holds nothing itself.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.mine.vm.SignUpSectionRecordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [SignUpSectionRecordViewModel]
 */
internal object SignUpSectionRecordViewModelDefinition :
    Function2<Scope, DefinitionParameters, SignUpSectionRecordViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SignUpSectionRecordViewModel {
        // Each invocation resolves MineRepository and Application from the given scope and passes
        // them to a new view model. An unbound type aborts with a Koin error.
        return SignUpSectionRecordViewModel(
            scope.get<MineRepository>(),
            scope.get<Application>()
        )
    }

}
