/*
 * Same fields as UserBean: name and age are observable, and sex and chinese do not notify.
 */
package com.seldevex.app.model.data

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class UserModel(
        var name: ObservableField<String>,
        var sex: String?,
	    var age: ObservableInt,
        var chinese: Boolean
)
