/*
 * Pairs an integer type with a text value and extends BaseMultipleTypeBean.
 */
package com.seldevex.app.model.data

import com.seldevex.base.adapter.multipletype.BaseMultipleTypeBean

class TestBean(val type: Int, val info: String) : BaseMultipleTypeBean()
