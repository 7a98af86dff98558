package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AuditRecordState

/**
 * @param auditRecordState 审批状态
 * @param pageNumber 页码
 * @param pageSize 页容量
 * @param beginDate 日期开始时间 yyyy-MM-dd
 * @param endDate 日期结束时间 yyyy-MM-dd
 * @param beginTime 时间开始时间 HH:mm
 * @param endTime 时间结束时间 HH:mm
 */
class CustomerClockRecordListForm(
    val auditRecordState: AuditRecordState, // 审批状态
    pageNumber: Int,
    pageSize: Int,
    //签卡日期（返回符合选配的数据） 格式：yyyy-MM-dd
    val beginDate: String? = null,
    val endDate: String? = null,
    //签卡时间 格式：HH:mm
    val beginTime: String?=null,
    val endTime: String?=null
) : PageDataRequestForm(pageNumber, pageSize) {
    /**
     * Fixed at construction from auditRecordState.code, so it always matches the state passed in;
     * neither value can change afterwards.
     */
    val auditRecordStatus: String = auditRecordState.code//审批状态 1=待审批；2=审批通过；3=审批拒绝
}
