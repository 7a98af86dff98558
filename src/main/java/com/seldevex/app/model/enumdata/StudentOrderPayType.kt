/*
 * Order payment kind, new or renewal, with labels taken from string resources.
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString

/**
 * - description:订单付款方式.
 */
enum class StudentOrderPayType(val way: String) {
    /**
     * Gson reads the JSON strings "", "0" and "1" through these names; any other JSON value
     * deserializes to null, not NONE.
     */
    @SerializedName("")
    NONE(""),

    @SerializedName("0")
    NEW(getResString(R.string.student_orders_state_new)),

    @SerializedName("1")
    RENEW(getResString(R.string.student_orders_state_renew));

    companion object {
        /**
         * Integer decoding mirrors the JSON names: 0 gives NEW, 1 gives RENEW, and null or
         * anything else gives NONE.
         */
        fun valueOf(type: Int?): StudentOrderPayType {
            return when (type) {
                0 -> NEW
                1 -> RENEW
                else -> NONE
            }
        }
    }
}
