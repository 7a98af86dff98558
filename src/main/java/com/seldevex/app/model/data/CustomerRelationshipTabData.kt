/*
 * Describes one tab as an audit state, a display name and a count of records.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.AuditRecordState

data class CustomerRelationshipTabData(
    val state: AuditRecordState,
    val totalCount:Int,
    val name:String

) {
    // Equality ignores totalCount: tabs match by state and name only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerRelationshipTabData) return false
        return state == other.state && name == other.name
    }

    override fun hashCode(): Int {
        // Combines only the two fields that equals compares, so equal tabs always hash alike even
        // when their totals differ.
        return state.hashCode() * 31 + name.hashCode()
    }
}
