package com.seldevex.app.model.enumdata

import com.seldevex.app.R
import com.seldevex.app.other.util.getResString

/**
 * Reasons for flagging an audit as doubtful, each with a numeric type and a title read from string
 * resources.
 */
enum class ImpeachRemarkType(val type: Int, val title: String) {

    /**
     * The titles are resolved once, when the enum class is first initialized, so getResString runs
     * at that moment and the titles keep the language active then.
     */
    OTHER(1, getResString(R.string.customer_relationship_audit_impeach_remark_other)),

    ORDER_INFO(2, getResString(R.string.customer_relationship_audit_impeach_remark_info_error)),

    CLASS_TIME(3, getResString(R.string.customer_relationship_audit_impeach_remark_time_error)),

    CAMPUS_ERROR(4, getResString(R.string.customer_relationship_audit_impeach_remark_campus_error));


    companion object {
        /**
         * Scans by numeric type; any type outside 1 to 4 returns null.
         */
        fun parse(type: Int): ImpeachRemarkType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
