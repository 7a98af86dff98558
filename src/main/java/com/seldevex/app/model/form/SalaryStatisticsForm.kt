package com.seldevex.app.model.form

/**
 * 工资统计表单
 */
data class SalaryStatisticsForm(

    /**
     * 归属日期
     * 格式：yyyy-MM
     */
    val attributionDate: String
)
