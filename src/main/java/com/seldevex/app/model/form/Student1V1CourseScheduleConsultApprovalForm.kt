package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.StudentRecordApprovalState

/**
 * 1v1（小课）课表 咨询主管 仅课表数据的审核表单
 *
 * @param acspaId 审核id
 * @param auditStatus 审核状态
 * @param consultDirectorAuditView 咨询主管审核备注
 */
class Student1V1CourseScheduleConsultApprovalForm(
    acspaId: String,
    auditStatus: StudentRecordApprovalState,
    val consultDirectorAuditView: String
) : StudentRecordApprovalForm(acspaId, auditStatus)
