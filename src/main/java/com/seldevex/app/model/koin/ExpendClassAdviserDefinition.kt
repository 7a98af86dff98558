/*
 * Koin factory for ExpendClassAdviserViewModel. It resolves ExpendRepository and Application from
 * the scope and hands them to the constructor, repository first, without reading the definition
 * parameters.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.ExpendClassAdviserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExpendClassAdviserDefinition :Function2<Scope, DefinitionParameters,  ExpendClassAdviserViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExpendClassAdviserViewModel {
        // Types on these locals drive the scope lookups.
        val dataRepository: ExpendRepository =scope.get()
        val context:Application=scope.get()
        return ExpendClassAdviserViewModel(dataRepository,context)
    }
}
