/*
 * Creates a ClockCommonViewModel from ExpendRepository and Application taken out of the Koin
 * scope, in that argument order. The definition parameters are ignored.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClockCommonDefinition :Function2<Scope, DefinitionParameters, ClockCommonViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClockCommonViewModel {
         // scope.get() infers what to resolve from these explicit local types.
         val dataRepository:ExpendRepository =scope.get()
         val context:Application=scope.get()
         return ClockCommonViewModel(dataRepository,context)
    }

}
