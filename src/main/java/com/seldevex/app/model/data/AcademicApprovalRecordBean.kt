package com.seldevex.app.model.data

/**
 * Every field is nullable, so readers must handle missing values. Types differ between related
 * fields: storeNum and remainingNum are String but transferNum is Int, and financeStatus is String
 * while applyStatus and deanManagerStatus are Int. Each status has a matching Content text.
 */
data class AcademicApprovalRecordBean(
    val transferId: String?,            // 转课记录ID
    val storeId: String?,               // 仓库记录ID
    val sourceCampusName: String?,      // 源校区名称
    val targetCampusName: String?,      // 目标校区名称
    val classDate: String?,             // 上课日期
    val courseName: String?,            // 课程名称
    val classType: String?,             // 班级类型
    val classTypeContent: String?,      // 班级类型内容
    val educationalType: String?,       // 教育类型
    val educationalTypeContent: String?,// 教育类型内容
    val classGradeIndex: String?,       // 班级年级索引
    val classGradeIndexContent: String?,// 班级年级索引内容
    val subName: String?,               // 科目名称
    val tbType: Int?,                   // 教学类型
    val tbName: String?,                // 教学类型名称
    val storeNum: String?,              // 仓库课时数
    val remainingNum: String?,          // 剩余课时数
    val transferNum: Int?,              // 转课数量
    val applyDate: String?,             // 申请日期
    val applyStatus: Int?,              // 申请状态
    val applyStatusContent: String?,    // 申请状态内容
    val deanManagerName: String?,       // 教务管理员名称
    val deanManagerStatus: Int?,        // 教务管理员状态
    val deanManagerStatusContent: String?,// 教务管理员状态内容
    val financeName: String?,           // 财务主管名称
    val financeStatus: String?,         // 财务管理员状态
    val financeStatusContent: String?   // 财务管理员状态内容
)
