/*
 * Adds creator name and creation date to the common student record fields.
 */
package com.seldevex.app.model.data.record

interface IStudentRecordDetailBean : IStudentRecordCommon {
    val recordCreatorName: String?
    val recordCreateDate: String?
}
