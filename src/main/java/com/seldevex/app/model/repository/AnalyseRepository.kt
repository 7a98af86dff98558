package com.seldevex.app.model.repository

import com.seldevex.app.model.remote.api.ApiService

/**
 * 数据分析
 */
class AnalyseRepository(val apiService: ApiService) {

}
