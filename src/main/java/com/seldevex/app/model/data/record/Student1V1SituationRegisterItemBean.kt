/*
 * Adapts a registration record row to the base record contract, passing editFlag through as the
 * edit permission and fixing the category.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * <pre>
 *  desc  : 课程办理登记
 * </pre>
 */
data class Student1V1SituationRegisterItemBean(
    val createdUserId: String?,
    val createdDate: String?,
    val updateTime: String?,
    val userName: String?,
    val userCode: String?,
    val acsiId: String?,
    val editFlag: Boolean?,
    val signPicUrl: String?,
) : BaseStudentRecordItemBean() {
    override val editable: Boolean? get() = editFlag

    /**
     * A missing acsiId falls back to an empty key, since the contract requires a non-null String.
     */
    override val primaryKey: String get() = acsiId ?: ""

    override val category: StudentRecordCategory get() = StudentRecordCategory.REGISTRATION
}
