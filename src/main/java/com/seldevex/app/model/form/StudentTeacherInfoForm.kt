/*
 * Carries a paged teacher query for one camId, with user type and job state required, and optional
 * narrowing by province, city, district, name or code.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.TeacherJobState
import com.seldevex.app.model.enumdata.TeacherUserType

class StudentTeacherInfoForm(
    val userType: TeacherUserType,
    val userStatus: TeacherJobState,
    val camId: String,
    val provinceId: String? = null,
    val cityId: String? = null,
    val disId: String? = null,
    val userName: String? = null,
    val userCode: String? = null,
    override val pageNumber: Int,
    override val pageSize: Int
) : IPageDataRequestForm
