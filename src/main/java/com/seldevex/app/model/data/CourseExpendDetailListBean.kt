/*
 * Wraps a single non-null Int property called name.
 */
package com.seldevex.app.model.data

data class CourseExpendDetailListBean (var name : Int)
