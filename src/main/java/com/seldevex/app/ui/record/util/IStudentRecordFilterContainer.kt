/*
 * Reports through hasFilter whether a filter exists, and shows it with showFilter.
 */
package com.seldevex.app.ui.record.util

interface IStudentRecordFilterContainer {

    val hasFilter: Boolean

    fun showFilter()
}
