/*
 * Teacher employment status, active or departed, read by Gson from "0" and "1".
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName

enum class TeacherJobState {

    /**
     * 正常
     */
    @SerializedName("0")
    ONLINE,

    /**
     * 离职
     */
    @SerializedName("1")
    OFFLINE;

}
