package com.seldevex.app.model.data.record

class StudentScoreDBDetailBean: StudentRecordScoreExamItemBean(), IStudentRecordDetailBean {
    override fun getRecordCreatorName(): String? {
        return userName
    }

    /**
     * Reports modifiedDate, not a creation date, as the record's create date.
     */
    override fun getRecordCreateDate(): String? {
        return modifiedDate
    }
}
