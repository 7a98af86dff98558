/*
 * Fields shared by student records: student name and id, primary key, and editability.
 */
package com.seldevex.app.model.data.record

interface IStudentRecordCommon {
    val studentName: String?
    val studentId: String?

    val primaryKey: String?

    val editable: Boolean?
}
