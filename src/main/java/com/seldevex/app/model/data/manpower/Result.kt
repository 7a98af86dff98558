package com.seldevex.app.model.data.manpower

/**
 * 结果
 */
object Result {
    /**
     * NONE (0) is outside the four outcome values below.
     */
    const val NONE = 0
    const val STAY = 1//待定
    const val PASS = 2//录用
    const val OUT = 3//淘汰
    const val ABSENT = 4//旷面
}
