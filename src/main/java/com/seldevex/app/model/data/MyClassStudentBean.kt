/*
 * Holds a class student's id, name, code and sex, all nullable strings.
 */
package com.seldevex.app.model.data

/**
 * 班级学生
 */
class MyClassStudentBean {
    var studentId: String? = null
    var studentName: String? = null
    var studentCode: String? = null
    var studentSex: String? = null
}
