/*
 * Confirmation request with a required approval id and optional communication text.
 */
package com.seldevex.app.model.form

data class StudentEnrollmentConfirmForm(val approvalId: String, val orderCommunication: String?)
