/*
 * Builds a StudentClockInModel from ExpendRepository and Application resolved out of the Koin
 * scope, repository first. The definition parameters go unused.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StudentClockInDefinition :Function2<Scope, DefinitionParameters, StudentClockInModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentClockInModel {
           // Both lookups are by type, so each needs a matching binding in the scope.
           val dataRepository: ExpendRepository =scope.get()
           val context:Application=scope.get()
           return StudentClockInModel(dataRepository,context)
    }
}
