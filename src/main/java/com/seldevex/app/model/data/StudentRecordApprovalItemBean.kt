package com.seldevex.app.model.data

/**
 * Data class, so equals, hashCode and copy cover every constructor property, with payCodeList
 * compared by contents. Every field is nullable.
 */
data class StudentRecordApprovalItemBean(
    val recordId: String?,//每条记录的id
    val approvalId: String?,//审批记录的id
    val approvalStatus: Int?,//审批状态
    val approvalType: Int?,//审批类型
    val approvalTypeContent: String?,//审批类型
    val proposerName: String?,//申请人
    val initiateTime: String?,//发起时间
    val campusName: String?,//校区名称
    val processingNum: Int?,//待处理人数
    val approvalNode: Int?,//审批节点
    val payWay: Int?,//缴费方式
    val userType: Int?,//用户类型
    val payCodeList: List<String>?,//缴费编号列表
    val studentName: String?,//学生姓名
    val meetingDate: String?,//课节
    val place: String?,//场地信息
    val examType: Int?,//考试类型
    val examWay: Int?,//考试方式
    val examTypeContent: String?,//考试类型
    val examWayContent: String?,//考试方式
    val examName: String?,//考试名称
    val subName: String?,//科目名称
    val score: String?,//考试成绩
    val fullScore: String?//满分
)
