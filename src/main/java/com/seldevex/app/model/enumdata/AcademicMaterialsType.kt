/*
 * Decodes the integer materials type into S or SP.
 */
package com.seldevex.app.model.enumdata

/**
 * - description:教材类型
 */
enum class AcademicMaterialsType {
    NONE,S,SP;
    companion object {
        /**
         * Only 1 and 2 match; null, 0 or any other value gives NONE.
         */
        fun valueOf(value: Int?): AcademicMaterialsType {
            return when (value) {
                1 -> S
                2 -> SP
                else -> NONE
            }
        }
    }
}
