/*
 * Adapts a score exam item as a record detail, taking the creator from userName and the creation
 * date from modifiedDate.
 */
package com.seldevex.app.model.data.record

class StudentScoreDBDetailBean: StudentRecordScoreExamItemBean(), IStudentRecordDetailBean {
    override val recordCreatorName: String? get() {
        return userName
    }

    override val recordCreateDate: String? get() {
        return modifiedDate
    }
}
