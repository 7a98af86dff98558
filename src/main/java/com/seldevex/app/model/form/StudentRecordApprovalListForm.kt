/*
 * Paged filter request for approval records by category and type, with optional name and date
 * filters.
 */
package com.seldevex.app.model.form

import com.google.gson.annotations.Expose
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import com.seldevex.app.other.util.format
import java.util.Date

data class StudentRecordApprovalListForm(
    val approvalStatus: StudentRecordApprovalCategory,
    val approvalType: StudentRecordApprovalType,
    val proposerName: String? = null,
    val studentName: String? = null,
    @Expose(deserialize = false, serialize = false)
    val submitDate: Date? = null,
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm {
    /**
     * Null when submitDate is null. Gson that honours Expose skips submitDate, so only this
     * formatted string carries the date.
     */
    val applyDate = submitDate?.format("yyyy-MM-dd")
}
