/*
 * Decodes an integer approval state for schedule changes.
 */
package com.seldevex.app.model.enumdata

enum class AcademicTransferApprovalState {
    /**
     * 未审核
     */
    UNDO,

    /**
     * 已通过
     */
    PASS,

    /**
     * 未通过
     */
    REJECT;

    companion object {
        /**
         * Maps 1 to PASS and 2 to REJECT; null, 0 and every other value fall back to UNDO, so
         * unknown states read as not yet reviewed.
         */
        fun valueOf(value: Int?): AcademicTransferApprovalState {
            return when (value) {
                1 -> PASS
                2 -> REJECT
                else -> UNDO
            }
        }
    }
}
