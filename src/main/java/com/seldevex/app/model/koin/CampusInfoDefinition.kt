/*
 * Produces a CampusInfoViewModel from the scope's Application and MineRepository, with the
 * Application passed first. Caller-supplied definition parameters are not read.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.ui.expend.vm.CampusInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object  CampusInfoDefinition : Function2<Scope, DefinitionParameters, CampusInfoViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CampusInfoViewModel {
        // Lookups are by declared type, so changing a local's type changes the binding fetched.
        val context: Application = scope.get()
        val dataRepository: MineRepository = scope.get()

        return CampusInfoViewModel(context,dataRepository)
    }
}
