/*
 * Nullable payment order fields: identifier, code and creation content.
 */
package com.seldevex.app.model.data.record

data class StudentAttachNewOrderBean(
    val payId: String?,
    val payCode: String?,
    val createContent: String?
)
