/*
 * Identifies a record to audit by its two category levels and its audit record id.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 描述：提供审批的record
 */
interface IStudentRecordAuditIdOwner {
    val firstCategory:StudentPresentInformationCategory?
    val secondCategory:StudentRecordCategory?
    val auditRecordId: String?
}
