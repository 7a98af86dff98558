/*
 * Represents an empty value as one shared CharSequence of length zero whose string form is empty,
 * serialized by Gson through EmptyValueJsonAdapter.
 */
package com.seldevex.app.ui.record.util.helper

import com.google.gson.annotations.JsonAdapter
import com.seldevex.app.ui.record.util.EmptyValueJsonAdapter
import java.io.Serializable

/**
 * 值为空统一储存对象
 */
@JsonAdapter(EmptyValueJsonAdapter::class)
object EmptyValue : CharSequence, Serializable {
    override val length: Int get() = 0
    override fun get(index: Int) = ' '
    override fun subSequence(startIndex: Int, endIndex: Int) = this
    override fun toString() = ""
}
