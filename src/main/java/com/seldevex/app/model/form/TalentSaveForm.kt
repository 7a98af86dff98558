package com.seldevex.app.model.form

// 人才--》保存
data class TalentSaveForm(
    val applicantId: String? = null,    //修改时传值 添加不传
    val applyCampus: String? = null,
    val applyRegType: String? = null,
    val receiveTime: String? = null,
    val hrCampus: String? = null,
    val groupId: String? = null,
    val hrUserId: String? = null,
    val resumeSource: Int? = null,
    val sourceRemark: String? = null,
    val applyPosition: String? = null,
    val positionRemark: String? = null,
    val applicantName: String? = null,
    val applicantGender: Int? = null,
    val applicantBirth: String? = null,
    val applicantTel: String? = null,
    val isFresh: Int? = null,
    val graduateFrom: Int? = null,
    val majorIn: String? = null,
    val highestDegree: Int? = null,
    val isExcellent: Int? = null,
    val collegeType: Int? = null,
    val attachment: List<String>? = null
)
