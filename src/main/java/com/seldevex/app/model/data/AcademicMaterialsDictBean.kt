/*
 * Exposes a dictionary entry's type and content as the IDictBean key and value.
 */
package com.seldevex.app.model.data

//解析用于 学籍资料分配的 字典拉取
data class AcademicMaterialsDictBean(
    val type: String?,
    val content: String?,
) : IDictBean<String?, String?> {
    override val key: String?
        get() = type

    override val value: String?
        get() = content
}
