/*
 * Mutable holder for whether performance was already confirmed, a date error message, weight
 * categories and two achievement lists.
 */
package com.seldevex.app.model.data

class PerformanceConfirmBean(

    /**
     * 是否确认过
     */
    var alreadyConfirm : Boolean?,

    /**
     * 日期错误信息
     */
    var dateErrorMsg : String?,

    /**
     * 权重
     */
    var categoryList : MutableList<ClassTypeBean>?,

    /**
     * 模块
     */
    var modelList : MutableList<AchievementBean>?,

    var lessonList : MutableList<AchievementBean>?,

    )
