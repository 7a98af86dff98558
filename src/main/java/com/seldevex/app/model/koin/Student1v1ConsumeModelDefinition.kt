/*
 * Builds Student1v1ConsumeModel as a Koin definition. The object has no fields, so registering it
 * more than once shares no state.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.ui.expend.vm.Student1v1ConsumeModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 创建 [Student1v1ConsumeModel]
 */
internal object Student1v1ConsumeModelDefinition : Function2<Scope, DefinitionParameters, Student1v1ConsumeModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Student1v1ConsumeModel {
        // ExpendRepository and Application come from the scope passed in. A missing binding for
        // either makes the get call throw.
        return Student1v1ConsumeModel(
            scope.get<ExpendRepository>(),
            scope.get<Application>()
        )
    }

}
