/*
 * Pairs a nullable grade id and label with an educational type.
 */
package com.seldevex.app.model.data

data class AcademicMaterialsGradeData(
    val id: String?,
    val educationalType: String?,
    val label: String?
)
