/*
 * Paged request form filtering by a single required, non-null student id.
 */
package com.seldevex.app.model.form

data class Student1v1ScheduleCourseListForm(
    val studentId:String,
    override val pageNumber: Int, override val pageSize: Int) : IPageDataRequestForm
