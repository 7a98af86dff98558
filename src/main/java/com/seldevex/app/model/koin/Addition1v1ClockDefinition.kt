/*
 * Factory function for Addition1v1ClockViewModel. It pulls ExpendRepository and Application from
 * the Koin scope and passes them in that order. The definition parameters play no part.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object Addition1v1ClockDefinition : Function2<Scope, DefinitionParameters, Addition1v1ClockViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Addition1v1ClockViewModel {
        // Resolved by type; the local types decide which bindings Koin looks up.
        val repository: ExpendRepository = scope.get()
        val context: Application = scope.get()
        return Addition1v1ClockViewModel(repository, context)
    }
}
