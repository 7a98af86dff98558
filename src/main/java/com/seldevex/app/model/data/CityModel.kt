/*
 * Holds a city's name and numeric code as observable fields for data binding.
 */
package com.seldevex.app.model.data

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class CityModel(
        var name : ObservableField<String>,
        var code : ObservableInt
)
