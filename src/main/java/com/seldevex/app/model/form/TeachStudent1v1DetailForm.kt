package com.seldevex.app.model.form

//您的分配数量详情
data class TeachStudent1v1DetailForm(
    val orId: String //分配人id
)
