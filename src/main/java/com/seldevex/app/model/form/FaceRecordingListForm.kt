/*
 * Paged query filter for face recordings, in which the teacher, the student and the schedule date
 * may each be null.
 */
package com.seldevex.app.model.form

data class FaceRecordingListForm(
    val teacherId: String?,
    val studentId: String?,
    val schDate: String?,
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm
