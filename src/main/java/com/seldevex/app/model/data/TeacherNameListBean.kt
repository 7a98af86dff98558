/*
 * Holds a teacher's basic account and campus fields as mutable properties; equals is not
 * overridden, so equality is by reference.
 */
package com.seldevex.app.model.data

/**
 * @Description: 老师信息
 *
 */
class TeacherNameListBean {
    var userId: String? = null
    var userName: String? = null
    var userCode: String? = null
    var userStatus = 0
    var isLoginLimit = false
    var camId: String? = null
    var campusName: String? = null
    var recommendcode: String? = null
    var phoneNum: Any? = null
}
