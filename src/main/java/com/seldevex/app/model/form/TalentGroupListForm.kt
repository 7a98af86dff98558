package com.seldevex.app.model.form

/**
 * 人才小组筛选
 */
data class TalentGroupListForm(
    val groupName: String? = null,
    val pageNumber: String? = null,
    val pageSize: String? = null,
    val groupType: String? = null
)
