package com.seldevex.app.model.form

/**
 * 分页请求：页码从 1 开始
 */
open class PageDataRequestForm(
    override val pageNumber: Int,
    override val pageSize: Int,
) : IPageDataRequestForm
