/*
 * Describes one HR user for a selection list; isSelect marks the choice, and localSearchName is a
 * transient local search key that Gson never exposes.
 */
package com.seldevex.app.model.data.manpower

import com.google.gson.annotations.Expose

data class TalentsDictHrItemBean(
    val userId: String?,
    val userName: String?,
    val userCam: String?,//	校区
    val userDep: String?,//	部门
    val userPos: String?,//	岗位
    var isSelect: Boolean = false
) {
    @Expose(serialize = false, deserialize = false)
    @Transient
    var localSearchName: String = ""//用于搜索
}
