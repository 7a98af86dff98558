package com.seldevex.app.model.data.record

/**
 * 扩展数据，继承{@link StudentRecordExtraData}，用于过滤列表
 * */
abstract class StudentRecordFilterData : StudentRecordExtraData() {
}
