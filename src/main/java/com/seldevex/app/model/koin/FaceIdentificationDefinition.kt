/*
 * Creates a FaceIdentificationViewModel from the scope's Application and
 * FaceIdentificationRepository, with the Application first in the constructor. The definition
 * parameters are not consulted.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.FaceIdentificationRepository
import com.seldevex.app.ui.expend.vm.FaceIdentificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FaceIdentificationDefinition : Function2<Scope, DefinitionParameters, FaceIdentificationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FaceIdentificationViewModel {
        // Resolved by declared type; a missing FaceIdentificationRepository binding would fail
        // this definition.
        val context: Application = scope.get()
        val dataRepository: FaceIdentificationRepository = scope.get()
        return FaceIdentificationViewModel(context, dataRepository)
    }
}
