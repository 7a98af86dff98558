/*
 * Gathers grade trees, four lists of AcademicMaterialsDictBean entries and four remark strings in
 * one object. Every field is nullable, so a missing value stays null.
 */
package com.seldevex.app.model.data

data class AcademicMaterialsInitDataBean(
    val gradeIndex: List<AcademicMaterialsGradeBean>?,
    val tbType: List<AcademicMaterialsDictBean>?,
    val deanCourse: List<AcademicMaterialsDictBean>?,
    val classType: List<AcademicMaterialsDictBean>?,
    val deanSubject: List<AcademicMaterialsDictBean>?,
    val surplusNumRemark: String?,
    val remainingNumRemark: String?,
    val storeNumRemark: String?,
    val transferNumRemark: String?
)
