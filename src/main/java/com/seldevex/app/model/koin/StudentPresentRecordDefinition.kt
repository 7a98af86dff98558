/*
 * Creates a StudentPresentRecordViewModel from two scope bindings plus a
 * StudentRecordOwnerParameter. Of all these definitions, only this one reads a caller-supplied
 * parameter, so it must be requested with that owner passed in.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.record.vm.StudentPresentRecordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StudentPresentRecordDefinition : Function2<Scope, DefinitionParameters, StudentPresentRecordViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentPresentRecordViewModel {
        val application: Application = scope.get()
        val dataRepository: StudentRecordRepository = scope.get()
        // component1() takes the first definition parameter and casts it to
        // StudentRecordOwnerParameter. Callers must therefore put the owner first when they
        // request this view model.
        val owner: StudentRecordOwnerParameter = parameters.component1()
        return StudentPresentRecordViewModel(application, dataRepository, owner)
    }
}
