/*
 * Pairs one category value of any type with its item count.
 */
package com.seldevex.app.model.data

data class TabCategoryCountData<T>(
    val category: T,//具体某个分类
    val count: Int,//分类下条目的数量
)
