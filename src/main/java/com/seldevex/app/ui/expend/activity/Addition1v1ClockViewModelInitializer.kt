/*
 * Koin factory that, on each invoke, looks up Addition1v1ClockViewModel for the given
 * LifecycleOwner and passes through the optional qualifier and parameter supplier unchanged.
 */
package com.seldevex.app.ui.expend.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class Addition1v1ClockViewModelInitializer(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: Function0<DefinitionParameters>?
) : Function0<ViewModel> {
    override fun invoke() = owner.getViewModel(Addition1v1ClockViewModel::class, qualifier, function)
}
