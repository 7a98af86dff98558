/*
 * Forwards a location string to ApiService.handleLocation and returns its Observable unchanged,
 * without mapping or caching.
 */
package com.seldevex.app.model.repository

import com.seldevex.app.model.data.ResponseLocationBean
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.ui.location.data.RegeocodeData
import io.reactivex.Observable

class LocationRepository(private val apiService: ApiService) {

    fun handleLocation(location: String): Observable<ResponseLocationBean<RegeocodeData>> =
        apiService.handleLocation(location)

}
