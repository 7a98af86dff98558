/*
 * Serializable record of a confirmed performance: weight categories, confirmer name and time, user
 * name, and two achievement lists. It is a plain class rather than a data class, so equality stays
 * identity-based and toString is written by hand.
 */
package com.seldevex.app.model.data

import java.io.Serializable

/**
 * 基础信息
 */
class PerformanceRecordBean(
    /**
     * 权重
     *                 {
     *                                 "name": "基础薪资",
     *                                 "percent": 0.5
     *                 },
     */
    var categoryList: List<ClassTypeBean>?,

    /**
     * 确认时间
     */
    var confirmDate: String?,

    /**
     * 确认人员名称
     */
    var confirmerName: String?,

    var gradeList: List<AchievementBean>?,

    var levelList: List<AchievementBean>?,

    /**
     * 用户名称
     */
    var userName: String?,

    ) : Serializable {
    /**
     * Prints every constructor property, so it needs updating whenever a property is added.
     */
    override fun toString(): String {
        return "PerformanceRecordBean(categoryList=$categoryList, confirmDate=$confirmDate, confirmerName=$confirmerName, gradeList=$gradeList, levelList=$levelList, userName=$userName)"
    }
}
