package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.other.util.format
import java.util.Date

/**
 * 待审核、已审核列表表单
 *
 * @property state AcademicTransferApprovalState
 * @property auditRecordStatus Int
 * @property beginDate String
 * @property endDate String
 * @property beginTime String
 * @property endTime String
 * @property pageNumber Int
 * @property pageSize Int
 * @constructor
 */
class AcademicAuditDoubtListForm(
    @Transient
    val state: AcademicTransferApprovalState,
    beginDate: Date?,
    endDate: Date?,
    beginTime: Date?,
    endTime: Date?,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm {

    /**
     * This is the ordinal of the transient state, so moving enum constants changes the requested
     * list status.
     */
    val auditRecordStatus: Int = state.ordinal

    val beginDate: String?

    val endDate: String?

    val beginTime: String?

    val endTime: String?

    init {
        // The date filters keep only the calendar day, and a null Date stays null.
        this.beginDate = if (beginDate != null) format(beginDate, "yyyy-MM-dd") else null
        this.endDate = if (endDate != null) format(endDate, "yyyy-MM-dd") else null
        // The time filters keep only the clock time, with no date, so the day and time ranges are
        // sent as separate fields.
        this.beginTime = if (beginTime != null) format(beginTime, "HH:mm:ss") else null
        this.endTime = if (endTime != null)format(endTime, "HH:mm:ss") else null
    }

}
