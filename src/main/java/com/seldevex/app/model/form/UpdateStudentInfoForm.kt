/*
 * Ties one required student id to a required list of camIds.
 */
package com.seldevex.app.model.form

data class UpdateStudentInfoForm(
    val camIds: List<String>,
    val studentId: String
)
