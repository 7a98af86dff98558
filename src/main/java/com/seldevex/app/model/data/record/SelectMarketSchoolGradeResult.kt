/*
 * Carries one selected grade as its id and its name.
 */
package com.seldevex.app.model.data.record

data class SelectMarketSchoolGradeResult(
    val gradeId: String,
    val gradeName: String
)
