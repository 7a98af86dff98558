package com.seldevex.app.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 一对一课还是小班课
 *
 */
data class OneToOneDetail(
    var ttId: String?,
    var unitId: String?,
    var isExpend: Int?,
    var camId: String?,
    var campusName: String?,
    var studentId: String?,
    var studentName: String?,//名称
    var timetableDate: String?,// 上课日期
    var realBeginTime: String?,//开始时间
    var realEndTime: String?,//结束时间
    var oneClassType: Int?,//是否是小班
    var oneClassTypeContent: String?,//小班描述
    var className: String?,

    var unitTime: String?,//可占用课时
) : MultiItemEntity {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. The field is also
     * marked transient.
     */
    @Transient
    var isEnable: Boolean = false

    /**
     * Builds a small-class row from a TimetableDetail, with unitId always empty, studentId null
     * (a TimetableDetail carries no student id) and oneClassType always 1.
     */
    constructor(isEnable: Boolean, data: TimetableDetail) : this(
        data.ttId,
        "",
        data.isExpend,
        data.camId,
        data.campusName,
        null,
        data.studentName,
        data.timetableDate,
        data.realBeginTime,
        data.realEndTime,
        1,
        data.classTypeContent,
        data.className,
        data.unitTime,
    ) {
        this.isEnable = isEnable
    }

    override val itemType: Int get() {
        return ITEM_TYPE
    }

    companion object {
        /**
         * Identity hash of the class object, which is not stable across runs, so never persist it.
         */
        val ITEM_TYPE = OneToOneDetail::class.java.hashCode()
    }
}
