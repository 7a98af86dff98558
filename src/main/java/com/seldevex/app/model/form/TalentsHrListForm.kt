package com.seldevex.app.model.form

/**
 * Every filter here may be null, and unlike TalentsListForm it carries no paging fields.
 */
data class TalentsHrListForm(
    val keyword: String?,//姓名
    val oaAccount: String?,//OA账号
    val camId: String?,//校区
)
