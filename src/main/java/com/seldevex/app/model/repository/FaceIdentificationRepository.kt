package com.seldevex.app.model.repository

import com.seldevex.app.model.remote.api.ApiService

/**
 * 人脸识别
 */
class FaceIdentificationRepository(private val apiService: ApiService) {

}
