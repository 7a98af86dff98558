/*
 * Exam-way dictionary entry exposed through IDictBean as a key/value pair.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.IDictBean

data class StudentArchivesScoreExamWay(
    val asewId: String?,
    val examWay: String?,
    val examWayContent: String?
) : IDictBean<String?, String?> {
    /**
     * Key comes from examWay, not asewId.
     */
    override val key: String? get() {
        return examWay
    }

    override val value: String? get() {
        return examWayContent
    }
}
