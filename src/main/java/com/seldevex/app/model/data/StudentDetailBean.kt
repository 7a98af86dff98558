/*
 * Describes one student detail entry with display fields and a list of target students, and
 * renders both levels as JSON-like text.
 */
package com.seldevex.app.model.data

class StudentDetailBean {
    var showName: String? = null
    var showContent: String? = null
    var showTargetType: String? = null
    var showTargetDataList: MutableList<ShowTargetDataListBean>? = null

    override fun toString(): String {
        // The list goes in unquoted, so its own toString yields a bracketed array of element
        // objects, and a null list prints as null.
        return "{\"showName\":\"$showName\",\"showContent\":\"$showContent\",\"showTargetType\":\"$showTargetType\",\"showTargetDataList\":$showTargetDataList}"
    }

    class ShowTargetDataListBean {
        var studentId: String? = null
        var studentSex: String? = null

        override fun toString(): String {
            return "{\"studentId\":\"$studentId\",\"studentSex\":\"$studentSex\"}"
        }
    }
}
