/*
 * Immutable key/value pair for IDictBean, compared by both key and value.
 */
package com.seldevex.app.model.data

/**
 * 字典（词典）数据类
 */
data class SimpleDictBean<K, V>(
    override val key: K,
    override val value: V
) : IDictBean<K,V>{
    override fun toString(): String {
        return "SimpleDictBean(key=$key, value=$value)"
    }
}
