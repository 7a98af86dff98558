/*
 * Models one page of student results: total, size and current describe the page, and records holds
 * its students.
 */
package com.seldevex.app.model.data

import java.io.Serializable

class MyStudentBean(
    var total: Int,
    var size: Int,
    var current: Int,
    var records: List<RecordsBean>
) {

    class RecordsBean(
        var studentId: String? = null,
        var studentCode: String? = null,
        var studentName: String? = null,
        var studentSex: String? = null
    ) : Serializable {

        /**
         * Builds JSON-like text by hand, so a null field prints as the quoted word null.
         */
        override fun toString(): String {
            return "{\"studentId\":\"${studentId}\",\"studentCode\":\"${studentCode}\",\"studentName\":\"${studentName}\",\"studentSex\":\"${studentSex}\"}"
        }
    }
}
