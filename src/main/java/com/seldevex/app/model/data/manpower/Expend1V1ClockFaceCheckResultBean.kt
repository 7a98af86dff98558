package com.seldevex.app.model.data.manpower

class Expend1V1ClockFaceCheckResultBean(
    val teacherId: String?, val studentId: String?,
    val teacherClockFlag: Boolean?,
    val studentClockFlag: Boolean?,
    val teacherWhiteFlag: Boolean?){

    /**
     * True only when a clock flag is exactly false, so null counts as not failed; teacherWhiteFlag
     * is not used.
     */
    fun checkResult() : Boolean{
        return teacherClockFlag == false || studentClockFlag == false
    }
}
