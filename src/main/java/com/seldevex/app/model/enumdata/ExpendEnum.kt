/*
 * Maps numeric consumption flags to display labels.
 */
package com.seldevex.app.model.enumdata

/**
 * - description:消耗状态
 */
enum class ExpendEnum(var type: Int, var value: String) {

    IS_EXPEND(1, "已耗"),
    NOT_EXPEND(0, "未消耗");

    companion object {
        /**
         * Type 1 gives the consumed label, 0 the unconsumed one, and any other value an empty
         * string.
         */
        fun findValueById(type: Int): String {
            ExpendEnum.values().forEach {
                if (it.type == type) return it.value
            }
            return ""
        }
    }
}
