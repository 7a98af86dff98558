/*
 * Koin definition function that builds a new AndroidLocationViewModel on every call, resolving
 * LocationRepository and Application from the scope it is given.
 */
package com.seldevex.app.model.koin

import android.app.Application
import com.seldevex.app.model.repository.LocationRepository
import com.seldevex.app.ui.location.vm.AndroidLocationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AndroidLocationViewModelDefinition : Function2<Scope, DefinitionParameters, AndroidLocationViewModel> {
    /**
     * Null qualifier and null parameters select the default bindings, and the params argument is
     * ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AndroidLocationViewModel = AndroidLocationViewModel(scope.get<LocationRepository>(null, null), scope.get<Application>(null, null))
}
