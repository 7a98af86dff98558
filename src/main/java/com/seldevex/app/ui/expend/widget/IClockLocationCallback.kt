/*
 * Declares the callbacks a clock-in location flow reports to: preparation, permission denial,
 * request in progress, and the location result or failure.
 */
package com.seldevex.app.ui.expend.widget

import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.other.exception.LocationFailException

interface IClockLocationCallback {
    fun onClockPrepareRequestLocation()
    fun onClockPrepareCompleted()
    fun onClockPermissionDenied()
    fun onClockLocationRequesting()
    fun onClockLocationSuccess(info: LocationInfo)
    fun onClockLocationFail(failException: LocationFailException)
}
