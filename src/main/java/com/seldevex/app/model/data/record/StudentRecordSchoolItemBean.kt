/*
 * School entry whose localSearchName is kept out of Gson by both @Transient and a fully disabled
 * @Expose.
 */
package com.seldevex.app.model.data.record

import com.google.gson.annotations.Expose

data class StudentRecordSchoolItemBean(
    val schId: String?,
    val schoolName: String?,
    val schoolNature: String?,
    val schoolNatureContent: String?
) {
    @Transient
    @Expose(serialize = false, deserialize = false)
    var localSearchName: String = ""
}
