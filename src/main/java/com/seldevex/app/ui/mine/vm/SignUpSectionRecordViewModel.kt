/*
 * Holds no state or methods of its own and passes application up to BaseViewModel.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel

class SignUpSectionRecordViewModel(
    mineRepository: MineRepository,
    application: Application
) : BaseViewModel(application)
