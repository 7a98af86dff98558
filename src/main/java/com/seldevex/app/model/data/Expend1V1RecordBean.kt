/*
 * Groups one month's one-to-one records, exposing recordDate as the month and the record list as
 * the days through ICalendarMonthData. Each InnerData holds one record's student, subject,
 * product, grade, campus, time span, hours and status fields, all nullable and null until
 * assigned.
 */
package com.seldevex.app.model.data

class Expend1V1RecordBean : ICalendarMonthData<Expend1V1RecordBean.InnerData> {
    var recordDate: String? = null

    //数据
    var oneToOneRecords: List<InnerData>? = null

    /**
     * A getter rather than a stored value, so month always reflects the current recordDate.
     */
    override val month: String? get() {
        return recordDate
    }

    override val days: List<InnerData>? get() {
        return oneToOneRecords
    }

    class InnerData {

        var orId: String? = null
        var studentName: String? = null
        var studentCode: String? = null
        var studentId: String? = null
        var subName: String? = null
        var productType: String? = null
        var productTypeName: String? = null

        //记录时间
        var recordDate: String? = null
        var beginDate: String? = null
        var endDate: String? = null
        var hours: String? = null
        var campusName: String? = null
        var gradeIndex: String? = null
        var gradeName: String? = null

        var isOnline: Int? = null
        var onlineRecordContent: String? = null
        var educationalSystemContent: String? = null
        var recordStatusContent: String? = null
        var confirmTime: String? = null
        var recordStatus: Int? = null
        var recordCreateTagStatus: Int? = null
        var recordStatusContext: String? = null
        var makeupFlag: Boolean? = null

        /**
         * Code outside InnerData can read createFlag and unitId but cannot assign them.
         */
        var createFlag: Int? = null
            private set

        var unitId: String? = null
            private set

        /**
         * True only when recordCreateTagStatus is 1 or 2; null or any other value gives false.
         */
        val canCreateArchive: Boolean
            get() = recordCreateTagStatus == 1 || recordCreateTagStatus == 2
    }
}
