/*
 * User record for data binding: setting name or age notifies bound views, while sex and chinese
 * are plain fields.
 */
package com.seldevex.app.model.data

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class UserBean(
        var name: ObservableField<String>,
        var sex: String?,
        var age: ObservableInt,
        var chinese: Boolean
)
