/*
 * Teacher type, either full-time, part-time or unknown, with lookups by numeric code or by label.
 */
package com.seldevex.app.model.enumdata

/**
 * - description:教师类型枚举
 */
enum class TeacherTypeEnum(var type: Int, var info: String) {
    /**
     * 全职
     */
    FULL_TIME_TEACHER(0, "全职教师"),

    /**
     * 兼职
     */
    PART_TIME_TEACHER(1, "兼职教师"),

    /**
     * 未知
     */
    UNKNOWN(2, "");

    companion object {
        /**
         * Scans for an exact code; codes 0 and 1 give their labels, and unmatched codes give an
         * empty string.
         */
        fun findInfoByType(type: Int): String {
            TeacherTypeEnum.values().forEach {
                if (it.type == type) return it.info
            }
            return ""
        }

        /**
         * Requires an exact label match; any label that matches no constant falls back to UNKNOWN.
         */
        fun findByInfo(info: String): TeacherTypeEnum {
            TeacherTypeEnum.values().forEach {
                if (it.info == info) return it
            }
            return UNKNOWN
        }
    }
}
