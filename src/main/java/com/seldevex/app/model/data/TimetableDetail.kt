/*
 * Holds one student's class record, with every field nullable, and reports a fixed item type so
 * that a multi-type list adapter can choose the matching layout.
 */
package com.seldevex.app.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功能：学生课程列表
 */
data class TimetableDetail(
    var absentNum: Int?,
    var camId: String?,
    var campusName: String?,
    var className: String?,
    var classType: Int?,
    var classTypeContent: String?,
    var cosuId: String?,
    var isExpend: Int?,
    var participationNum: Int?,
    var realBeginTime: String?,
    var realEndTime: String?,
    var shouldClassNum: Int?,
    var timetableDate: String?,
    var totalNum: Int?,
    var ttId: String?,
    var studentName:String?,
    var unitTime: String?
) : MultiItemEntity {
    companion object {
        /**
         * The class hash code serves as the type id; it is the same for every instance within one
         * process run.
         */
        val ITEM_TYPE = TimetableDetail::class.java.hashCode()
    }

    override val itemType: Int get() = ITEM_TYPE
}
