/*
 * Pairs a status key with its display name; both start null.
 */
package com.seldevex.app.model.data

/**
 * 学生课时状态
 */
class StudentSetConditionStudentStatusBean {
    var key: String? = null
    var name: String? = null
}
