package com.seldevex.app.model.data.record

/**
 * 上课情况
 */
data class StudentRecordSituationItemBean(

        /**
         * 学生id
         */
        val studentId: String?,

        /**
         * 学生名称
         */
        val studentName: String?,

        /**
         * 课堂分析表id
         */
        val acsiId: String?,

        /**
         * 上课情况
         */
        val studyAnalysis: String?
)
