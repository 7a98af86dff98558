package com.seldevex.app.model.data.record

/**
 * 描述：列表项Bean的基类
 *
 * studentId and studentName are filled in by the repository for a personal archive when the
 * server leaves them out; subclasses supply the rest of the interface.
 */
abstract class BaseStudentRecordItemBean : IStudentRecordCommon, IStudentRecordListCommon {
    override var studentId: String? = null
    override var studentName: String? = null
}
