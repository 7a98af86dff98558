/*
 * Lets a record expose its audit entries; the list may be null.
 */
package com.seldevex.app.model.data.record

/**
 * 描述：提供审核记录
 */
interface IStudentRecordAuditContainer {
    val auditRecodeList: List<IStudentRecordAuditBean>?
}
