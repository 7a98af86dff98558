package com.seldevex.app.model.enumdata

/**
 * - description:班主任打卡
 */
enum class ClassAdviserCategory {
    /**
     * 打卡
     */
    PUNCH,

    /**
     * 档案
     */
    ARCHIVE
}
