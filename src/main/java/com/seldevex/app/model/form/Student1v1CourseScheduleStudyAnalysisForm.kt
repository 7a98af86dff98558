/*
 * Paged request form that selects records by one required student id.
 */
package com.seldevex.app.model.form

data class Student1v1CourseScheduleStudyAnalysisForm(
    val studentId: String,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm
