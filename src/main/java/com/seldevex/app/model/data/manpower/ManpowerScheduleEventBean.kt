/*
 * Adapts a schedule entry with string times to ManpowerScheduleEventView.IEvent. init must run
 * before the date getters, which throw on a null date, so keep only beans whose init returned
 * true.
 */
package com.seldevex.app.model.data.manpower

import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.toDateTry
import com.seldevex.app.ui.manpower.widget.ManpowerScheduleEventView

import java.util.Date

data class ManpowerScheduleEventBean(
    val scheduleId: String?,
    val startTime: String?,
    val endTime: String?,
    val positionName: String?,
    val applicantName: String?,
    val scheduleType: String?,
    val scheduleTypeName: String?,
    val regName: String?,
    val processResult: Int?
) : ManpowerScheduleEventView.IEvent {
    private var begin: Date? = null
    private var end: Date? = null
    var beginHM = ""
        private set
    var endHM = ""
        private set
    fun getEventDate() = this.begin!!

    // Parses the start and end times; true when the event has an id and both dates
    fun init(): Boolean {
        begin = startTime?.toDateTry("yyyy-MM-dd HH:mm:ss")
        end = endTime?.toDateTry("yyyy-MM-dd HH:mm:ss")
        // The H.mm pattern leaves the hour unpadded, so 09:05:00 becomes "9.05"; an unparsable
        // time leaves an empty label.
        beginHM =begin?.format("H.mm")?:""
        endHM = end?.format("H.mm")?:""
        return !scheduleId.isNullOrEmpty() && begin != null && end != null
    }

    /**
     * Derives the int id from scheduleId's hash, or 0 when scheduleId is null.
     */
    override fun getId() = scheduleId?.hashCode()?:0
    override fun getBeginDate() = this.begin!!
    override fun getEndDate() = this.end!!
}
