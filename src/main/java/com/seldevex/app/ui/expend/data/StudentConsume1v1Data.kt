package com.seldevex.app.ui.expend.data

import androidx.databinding.ObservableField

import com.seldevex.app.model.data.StudentConsume1v1Info
import com.seldevex.app.other.util.format

import java.util.Date

/**
 * class description：学生 1v1 课耗数据
 *
 * @property [time] 当前时间，格式为 HH:mm:ss
 * @property [student] 学生 1v1 课耗信息
 */
data class StudentConsume1v1Data(
    val time: ObservableField<String> = ObservableField<String>(),
    val student: ObservableField<StudentConsume1v1Info> = ObservableField<StudentConsume1v1Info>()
) {
    /**
     * One Date is reused on every update.
     */
    private val timeDate = Date()
    fun updateTime() {
        timeDate.time = System.currentTimeMillis()
        // Setting the field notifies bound views, so the clock moves on each call.
        time.set(timeDate.format("HH:mm:ss"))
    }
}
