/*
 * Sealed base for approval forms; subclasses must share this package and module.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.StudentRecordApprovalState

sealed class StudentRecordApprovalForm(
    val acspaId: String,
    val auditStatus: StudentRecordApprovalState,
)
