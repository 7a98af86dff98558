/*
 * Same as GraduateSchoolItemBean but without isSelected; Gson neither reads nor writes
 * localSearchName.
 */
package com.seldevex.app.model.data.manpower

import com.google.gson.annotations.Expose

data class GraduateSchoollItemBean(
    val id: Int?,
    val collegeName: String?,
    val isExcellent: Int?,
    val collegeType: String?
) {
    @Transient
    @Expose(serialize = false, deserialize = false)
    var localSearchName = ""
}
