/*
 * Builds an AcademicAuditDoubtViewModel for Koin from the Application and
 * AcademicAuditDoubtRepository found in the calling scope. The definition parameters are ignored,
 * so every instance is wired only from scope contents.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.AcademicAuditDoubtRepository
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AcademicAuditDoubtDefinition : Function2<Scope, DefinitionParameters, AcademicAuditDoubtViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcademicAuditDoubtViewModel {
        // scope.get() resolves by the declared type, so a missing binding fails here.
        val context: Application = scope.get()
        val dataRepository: AcademicAuditDoubtRepository = scope.get()
        return AcademicAuditDoubtViewModel(context, dataRepository)
    }
}
