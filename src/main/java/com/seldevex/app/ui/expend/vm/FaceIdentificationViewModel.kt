/*
 * Holds a face identification repository and the application, adding nothing beyond BaseViewModel.
 */
package com.seldevex.app.ui.expend.vm

import android.app.Application

import com.seldevex.app.model.repository.FaceIdentificationRepository
import com.seldevex.base.base.BaseViewModel

class FaceIdentificationViewModel(
    application: Application,
    private val rep: FaceIdentificationRepository
) :
    BaseViewModel(application) {

}
