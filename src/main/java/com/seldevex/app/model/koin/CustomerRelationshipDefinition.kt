/*
 * Builds a CustomerRelationshipViewModel from the Koin scope's ExpendRepository and Application,
 * passing the repository first. Any parameters given at injection are unused.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomerRelationshipDefinition : Function2<Scope, DefinitionParameters, CustomerRelationshipViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerRelationshipViewModel {
        // Each lookup is by type; without a registered binding, creation fails at this step.
        val dataRepository: ExpendRepository = scope.get()
        val context: Application =scope.get()
        return CustomerRelationshipViewModel(dataRepository,context)
    }
}
