/*
 * Builds a TuneOutStudentListModel from a Koin scope, supplying an ExpendRepository and the
 * Application.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.TuneOutStudentListModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TuneOutStudentListModelDefinition : Function2<Scope, DefinitionParameters, TuneOutStudentListModel> {
    /**
     * The repository comes before the Application, and Scope.get fails if the scope cannot resolve
     * either type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TuneOutStudentListModel =
        TuneOutStudentListModel(
            scope.get<ExpendRepository>(),
            scope.get<Application>()
        )
}
