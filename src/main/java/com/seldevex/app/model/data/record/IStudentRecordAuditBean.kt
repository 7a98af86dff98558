/*
 * Describes one audit entry for display. The action label defaults to a shared approval string,
 * and the state label is derived from auditState through string resources.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.R
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.getResString

interface IStudentRecordAuditBean {
    val auditorIdentity: CharSequence?
    val auditorAction: CharSequence?
        get() = R.string.common_approval.getResString()
    val auditName: CharSequence?
    val auditTime: CharSequence?
    val auditMessage: CharSequence?
    val auditState: AuditRecordState?
    val auditStateDes: CharSequence?
        get() = when (auditState) {
            AuditRecordState.PENDING -> R.string.common_audit_progress.getResString()
            AuditRecordState.PROCESSED -> R.string.common_action_pass.getResString()
            AuditRecordState.DENIED -> R.string.common_action_denied.getResString()
            // A missing state yields an empty label rather than null.
            null -> ""
        }
}
