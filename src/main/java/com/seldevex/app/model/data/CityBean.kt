/*
 * Pairs a city name and code as observable data-binding fields.
 */
package com.seldevex.app.model.data

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class CityBean(var name: ObservableField<String>, var code: ObservableInt)
