/*
 * Detail record of one archived class syllabus: course, date, two teaching modules, homework,
 * study analysis and a per-student list, with the creator name and date mapped onto inherited
 * fields.
 */
package com.seldevex.app.model.data.record

class StudentClassArchiveSyllabusDetailBean : StudentClassArchiveSyllabusItemBean(),
    IStudentRecordDetailBean {
    /**
     * The setters are private and nothing here assigns them, so outside code can read these values
     * but not change them.
     */
    var courseId: String? = null
        private set
    var courseName: String? = null
        private set
    var classDate: String? = null
        private set
    var moduleOneTime: String? = null
        private set
    var moduleTwoTime: String? = null
        private set
    var moduleOneContent: String? = null
        private set
    var moduleTwoContent: String? = null
        private set
    /**
     * Each module has its own time, content and attached file list.
     */
    var moduleOneFileList: List<StudentArchiveAnnexFileBean>? = null
        private set
    var moduleTwoFileList: List<StudentArchiveAnnexFileBean>? = null
        private set
    var nextTeachPlan: String? = null
        private set
    var studentList: List<StudentItem>? = null // 学生列表
        private set
    var homework: String? = null
        private set
    var workDone: String? = null
        private set
    var studyAnalysis: String? = null
        private set

    /**
     * Exposes the inherited createdUserName through IStudentRecordDetailBean.
     */
    override val recordCreatorName: String? get() {
        return createdUserName
    }

    override val recordCreateDate: String? get() {
        return createdDate
    }

    /**
     * One student's entry, with campus and an individual studentAnalysis text.
     */
    data class StudentItem(
        val studentId: String?,
        val studentName: String?,
        val studentCode: String?,
        val camId: String?,
        val campusName: String?,
        val studentAnalysis: String?,
        val userName: String?,
        val createdDate: String?
    )
}
