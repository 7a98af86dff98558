/*
 * Holds no state or requests of its own: the repository is accepted but not stored.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application

import com.seldevex.app.model.repository.MineRepository
import com.seldevex.base.base.BaseViewModel

class StudentRecordViewModel(
    mineRepository: MineRepository,
    application: Application
):BaseViewModel(application) {
}
