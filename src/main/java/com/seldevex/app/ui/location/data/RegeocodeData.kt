/*
 * Wraps the list of Regeocode results in one data class.
 */
package com.seldevex.app.ui.location.data

data class RegeocodeData(
    val regeocodes: List<Regeocode>
)
