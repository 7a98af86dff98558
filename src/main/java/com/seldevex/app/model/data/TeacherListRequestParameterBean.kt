package com.seldevex.app.model.data

/**
 * 分享列表的分页参数；orderType 为 true 时按日期升序
 */
class TeacherListRequestParameterBean(var pageNumber: Int, var pageSize: Int) {
    var orderType: Boolean? = null
}
