package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.other.util.computeDifferenceHour
import com.seldevex.app.other.util.format
import java.util.Date
import java.util.Locale

/**
 * 保存 1V1打卡信息表单
 */
data class SaveExpend1v1ClockForm(
    val stcoId: String,
    @Transient val teachingMethod: TeachingMethods,
    val camId: String,
    @Transient val entryTime: Date,
    @Transient val quittingTime: Date,
    val fileIdList: List<String>
) {

    /**
     * 在线记录：授课方式的序号
     */
    val onlineRecord = teachingMethod.ordinal.toString()

    /**
     * 进入时间
     */
    val beginDate = format(entryTime, "yyyy-MM-dd HH:mm:ss")

    /**
     * 退出时间
     */
    val endDate = format(quittingTime, "yyyy-MM-dd HH:mm:ss")

    /**
     * 课时
     */
    val hours = "%.1f".format(Locale.US, computeDifferenceHour(entryTime, quittingTime))
}
