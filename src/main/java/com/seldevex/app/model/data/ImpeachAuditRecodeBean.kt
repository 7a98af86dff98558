/*
 * Mutable, all-nullable audit record: a process string plus ItemBean entries, each of which can
 * hold RecordDoubt entries.
 */
package com.seldevex.app.model.data

class ImpeachAuditRecodeBean {
    var recordAuditProcess: String? = null
    var recordAuditDetailList: List<ItemBean>? = null

    class ItemBean {
        var userId: String? = null
        var userName: String? = null
        var auditUserTypeContent: String? = null
        var auditProcess: String? = null
        var auditStatus: String? = null
        var auditStatusContext: String? = null
        var auditView: String? = null
        var auditDate: String? = null
        /**
         * Second nesting level, so each item owns its own RecordDoubt list, which may be null.
         */
        var recordDoubtList: List<RecordDoubt>? = null
    }

    class RecordDoubt {
        /**
         * Only this field and doubtType in ImpeachRemarkTypeBean are numeric.
         */
        var doubtType: Int? = null
        var doubtTypeContent: String? = null
        var doubtView: String? = null
    }
}
