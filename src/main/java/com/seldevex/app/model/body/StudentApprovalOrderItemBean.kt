/*
 * A request body holding one nullable id, kept by @Keep from being renamed by shrinkers.
 */
package com.seldevex.app.model.body

import androidx.annotation.Keep

@Keep
data class StudentApprovalOrderItemBean(
    val id: String?
)
