package com.seldevex.app.model.data

/**
 * 分享列表的分页参数
 */
class TeacherListRequestParameterBean(var pageNumber: Int, var pageSize: Int)
