/*
 * Holds a student's name, location and code, copied from the constructor into mutable non-null
 * string properties.
 */
package com.seldevex.app.model.data

/**
 *
 * @Description:    续读率学生信息类
 *
 */
class TeacherReapplyProbabilityStudentBean(name: String, location: String, studentCode: String) {
    var name = ""
    var location = ""
    var studentCode = ""

    init {
        this.name = name
        this.location = location
        this.studentCode = studentCode
    }
}
