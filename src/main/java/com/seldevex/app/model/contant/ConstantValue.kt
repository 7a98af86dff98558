/*
 * Holds the two education type codes, 0 and 1, as compile-time constants.
 */
package com.seldevex.app.model.contant

object ConstantValue {
    const val EDUCATION_TYPE_SYSTEM = 0 // 是否是教务教学，0 教务 1 教学
    const val EDUCATION_TYPE_ATTAINMENT = 1
}
