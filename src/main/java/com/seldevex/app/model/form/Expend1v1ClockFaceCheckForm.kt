/*
 * Carries one student's check time window and sends the two dates as formatted strings rather than
 * Date objects.
 */
package com.seldevex.app.model.form

import com.seldevex.app.other.util.format
import java.util.Date

data class Expend1v1ClockFaceCheckForm(
    val studentId: String,
    @Transient val entryTime: Date,
    @Transient val quittingTime: Date
) {
    /**
     * Both strings use the pattern yyyy-MM-dd HH:mm:ss, and the source dates are marked transient.
     */
    val beginDate = entryTime.format("yyyy-MM-dd HH:mm:ss")
    val endDate = quittingTime.format("yyyy-MM-dd HH:mm:ss")
}
