/*
 * Bundles the starting option lists for score archives (subjects, exam types, exam ways and
 * courses), each of which may be null.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.AcademicMaterialsDictBean

data class StudentArchivesScoreDbInitBean(
    val subList: List<AcademicMaterialsDictBean>?,
    val examTypeList: List<AcademicMaterialsDictBean>?,
    val examWayList: List<StudentArchivesScoreExamWay>?,
    val deanCourseList:List<StudentSemesterItemBean>?
)
