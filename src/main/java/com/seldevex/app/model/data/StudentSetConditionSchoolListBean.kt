/*
 * Holds one school's schId and schoolName, both nullable strings.
 */
package com.seldevex.app.model.data

/**
 * 报名渠道的学校
 */
class StudentSetConditionSchoolListBean {
    var schId: String? = null
    var schoolName: String? = null
}
