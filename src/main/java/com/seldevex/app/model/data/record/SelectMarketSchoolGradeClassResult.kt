/*
 * Carries one selected grade and class, each as id and name.
 */
package com.seldevex.app.model.data.record

data class SelectMarketSchoolGradeClassResult(
    val gradeId: String,
    val gradeName: String,
    val classId: String,
    val className: String
)
