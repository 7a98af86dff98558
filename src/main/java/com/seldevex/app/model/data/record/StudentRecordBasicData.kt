package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.TeacherInformationBean

/**
 * 记录迭代条目基类
 * @param user teacher info data
 */
sealed class StudentRecordBasicData(
    val user: TeacherInformationBean
) : IStudentRecordDetailBean
