/*
 * Request that submits forgotten clock-ins for one ttId, listing each student with an optional
 * file URL, plus one shared remark.
 */
package com.seldevex.app.model.form

 data class ForgetClockInRequestForm(
    val ttId: String,
    val studentList: List<StudentBean>,
    val remark: String?= null
 ) {
    class StudentBean {
        var studentId: String? = null
        var fileUrl: String? = null
    }
}
