/*
 * Score-database list row whose record metadata is fixed: the category is always SCORE_DATABASE,
 * the primary key is an empty string, and the row is not editable.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 成绩库列表数据类
 */
data class StudentScoreDbItemBean(
    val createdDate: String?,
    val modifiedDate: String?,
    val total: Int?,
) : BaseStudentRecordItemBean() {
    override val category: StudentRecordCategory
        get() = StudentRecordCategory.SCORE_DATABASE
    override val primaryKey: String
        get() = ""
    override val editable: Boolean
        get() = false
}
