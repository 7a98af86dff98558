/*
 * Maps the stored userName and createdDate onto a record detail's creator name and date; student
 * name and id default to null, and the remaining common members are left to subclasses.
 */
package com.seldevex.app.model.data.record

/**
 * 描述：详情Bean的基类
 */
abstract class BaseStudentRecordDetailBean : IStudentRecordDetailBean {
    /**
     * 这两个字段提供基类的一半实现，其余的子类各自实现
     */
    //记录创建者名字
    val userName: String? = null
    //记录创建日期
    val createdDate: String? = null

    override val studentName: String? = null
    override val studentId: String? = null

    override val recordCreatorName: String?
        get() = userName

    override val recordCreateDate: String?
        get() = createdDate
}
