/*
 * Formats both Date bounds into day-only strings once, when the form is built, so the time of day
 * is dropped.
 */
package com.seldevex.app.model.form

import com.seldevex.app.other.util.format
import java.util.Date

/**
 * 人力排班表事件列表查询表单
 */
class ManpowerScheduleEventListForm(
    startTime: Date,
    endTime: Date
) {

    val startTime = format(startTime, "yyyy-MM-dd")
    val endTime = format(endTime, "yyyy-MM-dd")
}
