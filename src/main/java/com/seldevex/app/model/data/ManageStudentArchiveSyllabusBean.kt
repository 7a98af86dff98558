/*
 * Holds one student's id, name and code, plus two nullable archive counts, one-to-one and class.
 */
package com.seldevex.app.model.data

/**
 * 管理端学生存档教纲列表项：学生与其 1v1、班课存档数
 */
class ManageStudentArchiveSyllabusBean {
    var studentId: String? = null
    var studentName: String? = null
    var studentCode: String? = null
    var oneToOneArchiveCount: Int? = null
    var classArchiveCount: Int? = null
}
