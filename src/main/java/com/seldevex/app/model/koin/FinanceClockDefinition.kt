/*
 * Supplies Koin with a FinanceClockViewModel wired from ExpendRepository and Application, both
 * resolved from the scope. Parameters passed at injection are ignored.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FinanceClockDefinition : Function2<Scope, DefinitionParameters, FinanceClockViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FinanceClockViewModel {
        // The explicit types here select which bindings scope.get() returns.
        val dataRepository:ExpendRepository =scope.get()
        val  context:Application=scope.get()
        return FinanceClockViewModel(dataRepository, context)
    }
}
