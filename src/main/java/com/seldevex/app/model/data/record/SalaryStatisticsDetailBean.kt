/*
 * Holds one user's salary figures for a date, with a nullable increase flag for each figure.
 * salaryDate is the only field that can be reassigned, and both confirmation fields are Ints that
 * default to 0.
 */
package com.seldevex.app.model.data.record

class SalaryStatisticsDetailBean {
    val userName: String? = null
    val userCode: String? = null
    val userId: String? = null
    var salaryDate: String? = null
    val totalSalary: Double? = null
    val vSalary: Double? = null
    val pSalary: Double? = null
    val oneSalary: Double? = null
    val remark: String? = null

    val pSalaryIncrease: Boolean? = null
    val vSalaryIncrease:Boolean? = null
    val oneSalaryIncrease:Boolean? = null
    val totalSalaryIncrease:Boolean? = null

    val isConfirmed = 0
    val isAchievementConfirmed = 0

}
