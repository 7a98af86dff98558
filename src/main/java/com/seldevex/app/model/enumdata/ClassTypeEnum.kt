/*
 * Maps each class type to its integer code, 0 to 3.
 */
package com.seldevex.app.model.enumdata

/**
 * 班型（业绩统计按它区分）
 */
enum class ClassTypeEnum(val typeCode: Int) {
    ONE_TO_ONE_CLASS(0),
    V_CLASS(1),
    MAKE_UP_CLASS(2),
    DOUBLE_TEACHER_CLASS(3)
}
