/*
 * Holds one lecture-attendance record as nullable read-only fields and maps them onto the shared
 * record contract, with a fixed category, alrdcId as the key and editFlag as the edit state.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

open class StudentClassListenRecordItemBean : BaseStudentRecordItemBean() {
    val alrdcId: String? = null
    val userCode: String? = null
    val userName: String? = null
    val className: String? = null
    val sections: String? = null
    val timetableDate: String? = null
    val timetableOrder: String? = null
    val realBeginTime: String? = null
    val realEndTime: String? = null
    val editFlag: Boolean? = null


    override val category: StudentRecordCategory
        get() = StudentRecordCategory.LECTURE_RECORD

    /**
     * Falls back to an empty string when alrdcId is null, so the key is never null.
     */
    override val primaryKey: String get() = alrdcId ?: ""

    override val editable: Boolean? get() = editFlag


}
