package com.seldevex.app.model.data

/**
 *
 * @Description: 续费率bean
 *
 *
 */
class TeacherRetentionRateBean {
    /**
     * teacherId : xxx
     * teacherName : xxx
     * subName : 科目
     * sourceNum : 6月排班人数
     * targetNum : 7月续费人数
     * renewPercent : 本月续费率：20%
     */
    var teacherId: String? = null
    var teacherName: String? = null
    var subName: String? = null
    /**
     * Counts and the percentage are held as strings; no arithmetic happens here.
     */
    var sourceNum: String? = null
    var targetNum: String? = null
    var renewPercent: String? = null
}
