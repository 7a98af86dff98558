/*
 * Extends the exchange meeting item bean with the detail fields of one exchange record, each of
 * which outside code can only read. It serves IStudentRecordDetailBean by mapping acspaId,
 * userName and createdDate onto the key, creator and date.
 */
package com.seldevex.app.model.data.record

/**
 * 一对一订单换会议记录模型
 */
class Student1v1OrderExchangeDetailBean: Student1V1OrderExchangeMeetingItemBean(),IStudentRecordDetailBean{

    var acspaId: String? = null
        private set

    var createdDate: String? = null
        private set

    var familySituation: String? = null
        private set

    var learningSituation: String? = null
        private set

    var parentRequirements: String? = null
        private set

    var personality: String? = null
        private set

    var place: String? = null
        private set

    var studentAnalysis: String? = null
        private set

    var syllabus: String? = null
        private set

    var userName: String? = null
        private set

    /**
     * Never null, because a missing acspaId becomes an empty key, and all such records then share
     * that same key.
     */
    override val primaryKey: String get() {
        return acspaId ?: ""
    }

    override val recordCreatorName: String? get() {
        return userName
    }

    override val recordCreateDate: String? get() {
        return createdDate
    }

}
