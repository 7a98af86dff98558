/*
 * Teacher account roles, namely counselor, manager, head teacher, teacher and board member, bound
 * by Gson to the JSON strings "0" through "4".
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName

enum class TeacherUserType {

    /**
     * 学管
     */
    @SerializedName("0")
    COUNSELOR,

    /**
     * 主管
     */
    @SerializedName("1")
    MANAGE,

    /**
     * 班主任
     */
    @SerializedName("2")
    ADVISER,

    /**
     * 老师
     */
    @SerializedName("3")
    SCHOOLTEACHER,

    /**
     * 校董
     */
    @SerializedName("4")
    CHAIRMAN
}
