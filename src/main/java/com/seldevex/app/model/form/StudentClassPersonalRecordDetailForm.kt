/*
 * Immutable pair of two required string identifiers, compared by value.
 */
package com.seldevex.app.model.form

data class StudentClassPersonalRecordDetailForm(
    val studentId: String,
    val atilpcId: String,
)
