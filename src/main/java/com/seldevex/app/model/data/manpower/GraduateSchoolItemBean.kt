/*
 * College list item with a mutable isSelected flag, false by default, and a local search name.
 */
package com.seldevex.app.model.data.manpower

import com.google.gson.annotations.Expose

data class GraduateSchoolItemBean(
    val id: Int?,
    val collegeName: String?,
    val isExcellent: Int?,
    val collegeType: String?,
    var isSelected: Boolean = false
) {
    @Transient
    @Expose(serialize = false, deserialize = false)
    var localSearchName = ""
}
