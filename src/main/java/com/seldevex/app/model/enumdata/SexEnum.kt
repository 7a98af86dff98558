/*
 * Gender with numeric type 0 for male and 1 for female, plus labels.
 */
package com.seldevex.app.model.enumdata

/**
 * - description:性别
 */
enum class SexEnum(var type: Int, var info: String) {

    MAN(0, "男"),
    WOMAN(1, "女");
}
