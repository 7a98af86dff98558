package com.seldevex.app.model.enumdata

/**
 * - description:上课方式
 */
enum class TeachingMethods {
    /**
     * 面授
     */
    OFFLINE,

    /**
     * 线上
     */
    ONLINE

}
