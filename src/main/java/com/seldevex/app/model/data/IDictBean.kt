/*
 * Generic read-only key/value pair; implementers pick both types, and nullability comes from them.
 */
package com.seldevex.app.model.data

interface IDictBean<K, V> {
    val key: K

    val value: V
}
