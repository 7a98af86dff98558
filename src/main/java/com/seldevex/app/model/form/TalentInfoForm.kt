/*
 * Wraps the single required applicantId for a talent info request.
 */
package com.seldevex.app.model.form

data class TalentInfoForm(
    val applicantId: String
)
