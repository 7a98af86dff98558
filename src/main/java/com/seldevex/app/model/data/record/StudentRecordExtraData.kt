package com.seldevex.app.model.data.record

import android.os.Parcelable

/**
 * 学生档案管理扩展数据，
 * 影响列表请求处理参考两个类{@link StudentRecordFilterData}和{@link StudentRecordListRequestInterceptor}
 * */
sealed class StudentRecordExtraData : Parcelable
