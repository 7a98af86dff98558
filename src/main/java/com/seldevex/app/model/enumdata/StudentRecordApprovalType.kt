/*
 * Student record approval types, decoded from JSON strings through Gson or from integers through
 * valueOf.
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName

/**
 * - description:学员档案审批类型
 */
enum class StudentRecordApprovalType {
    @SerializedName("0")
    NONE,

    @SerializedName("1")
    COURSE_SCHEDULING_1V1,

    @SerializedName("2")
    ORDER_EXCHANGE_1V1,

    @SerializedName("3")
    EXAMINE_ANALYSIS_1V1,

    @SerializedName("4")
    REGISTRATION_CLASS;

    companion object {
        /**
         * Mirrors the SerializedName codes 1 to 4, while null, 0 and unknown values give NONE;
         * keep both mappings in step when adding a type.
         */
        fun valueOf(type: Int?): StudentRecordApprovalType {
            return when (type) {
                1 -> COURSE_SCHEDULING_1V1
                2 -> ORDER_EXCHANGE_1V1
                3 -> EXAMINE_ANALYSIS_1V1
                4 -> REGISTRATION_CLASS
                else -> NONE
            }
        }
    }
}
