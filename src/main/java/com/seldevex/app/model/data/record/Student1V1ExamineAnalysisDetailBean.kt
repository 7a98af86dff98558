/*
 * Holds the detail of a 1v1 exam analysis record, including the lost-question analysis and file
 * paths, and exposes it through the record-detail and attendee-container interfaces. Every
 * property starts as null and has a private setter, so outside code can only read it. The record's
 * creator name and date come straight from userName and createdDate. The attendee list is rebuilt
 * from the teaching director and manager review fields each time it is read.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.R
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.getResString

class Student1V1ExamineAnalysisDetailBean : StudentPapersAnalysisItemBean(),
    IStudentRecordDetailBean, IStudentRecordAttendeeContainer {

    // 班级 Id
    var classId: String? = null
        private set

    // 班级名称
    var className: String? = null
        private set

    // 测试科目 Id
    var subId: String? = null
        private set

    var schId: String? = null
        private set

    // 年级编号
    var gradeId: String? = null
        private set

    // 记录人 id
    var teacherId: String? = null
        private set

    // 记录人姓名
    var userName: String? = null
        private set

    // 记录时间
    var createdDate: String? = null
        private set

    // 教导主任 ID
    var teachDirectorId: String? = null
        private set

    // 教导主任姓名
    var teachDirectorName: String? = null
        private set

    // 教导主任审核状态
    var teachDirectorStatus: String? = null
        private set

    // 教导主任审核状态描述
    var teachDirectorStatusContent: String? = null
        private set

    // 管理员 ID
    var manageId: String? = null
        private set

    // 管理员姓名
    var manageName: String? = null
        private set

    // 管理审核状态
    var manageStatus: String? = null
        private set

    // 管理审核状态描述
    var manageStatusContent: String? = null
        private set

    // 难点分析
    var difficultAnalysis: String? = null
        private set

    // 总结分析
    var summaryAnalysis: String? = null
        private set

    // 失分题分析
    var loseQuestionAnalysis: List<LoseQuestionAnalysis>? = null
        private set

    // 文件路径
    var fileUrlList: List<String>? = null
        private set

    override val recordCreatorName get() = userName

    override val recordCreateDate get() = createdDate

    /**
     * Always true, so callers treat each attendee as carrying a processed or unprocessed state.
     */
    override val statefulAttendee get() = true

    override val attendeeTitleName: CharSequence get() = R.string.student_record_review_person.getResString()

    /**
     * Returns a new two-entry list on every read, with the teaching director first and the manager
     * second. Each entry is marked processed only when AuditRecordState.codeOf of its status
     * equals PROCESSED; any other result marks it unprocessed. The names are passed through as
     * they are, null included.
     */
    override val attendeeRecodeList: List<IStudentRecordAttendeeBean> get() {
        return listOf(
            StudentRecordAttendeeBean(
                AuditRecordState.codeOf(teachDirectorStatus) == AuditRecordState.PROCESSED,
                teachDirectorName
            ), StudentRecordAttendeeBean(
                AuditRecordState.codeOf(manageStatus) == AuditRecordState.PROCESSED, manageName
            )
        )
    }

    /**
     * One lost-question entry. Every field is nullable and defaults to null, so an entry can be
     * created even when some values are missing.
     */
    data class LoseQuestionAnalysis(
        val atplqId: String? = null,
        val atpaId: String? = null,
        val questionType: String? = null,
        val questionScore: String? = null,
        val loseQuestion: String? = null,
        val reason: String? = null,
    )
}
