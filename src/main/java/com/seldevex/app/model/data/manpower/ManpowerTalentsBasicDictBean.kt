package com.seldevex.app.model.data.manpower

/**
 * 人才库字典：来源、学历、院校类型
 */
data class ManpowerTalentsBasicDictBean(
    val sourceList: List<ManpowerSourceBean>? = null,
    val degreeList: List<ManpowerDegreeBean>? = null,
    val collegeTypeList: List<ManpowerCollegeTypeBean>? = null,
)
