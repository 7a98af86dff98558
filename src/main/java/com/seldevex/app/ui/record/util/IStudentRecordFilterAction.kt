/*
 * Single-method contract for showing or hiding a filter by a boolean flag.
 */
package com.seldevex.app.ui.record.util

interface IStudentRecordFilterAction {

    fun changeFilterVisibility(isVisible: Boolean)
}
