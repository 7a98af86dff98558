/*
 * Audit states keyed by the string codes "0", "1" and "2".
 */
package com.seldevex.app.model.enumdata

enum class AuditRecordState(val code: String) {

    PENDING("0"),
    PROCESSED("1"),
    DENIED("2");


    companion object {
        /**
         * Returns null for null, empty or unmatched codes such as "3", so callers must handle a
         * missing state.
         */
        fun codeOf(code: String?): AuditRecordState? {
            if (code.isNullOrEmpty()) return null
            values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
