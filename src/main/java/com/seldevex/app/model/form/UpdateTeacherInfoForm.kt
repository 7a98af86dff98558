/*
 * Carries a required list of camIds as its only field.
 */
package com.seldevex.app.model.form

data class UpdateTeacherInfoForm(
    val camIds: List<String>
)
