package com.seldevex.app.model.form

import com.seldevex.app.model.data.record.StudentRecordFilterData
import com.seldevex.app.model.data.record.StudentRecordListRequestInterceptor
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 学生成长记录请求参数提交，只负责传输。
 * 分页情况统一交给 [IPageDataRequestForm]
 * 附加筛选参数，统一交给 [StudentRecordFilterData]
 * 手写的请求拦截参数统一交给 [StudentRecordListRequestInterceptor]
 */
data class StudentRecordListForm(
    val owner: StudentRecordOwnerParameter,
    val firstCategory: StudentPresentInformationCategory,
    val secondCategory: StudentRecordCategory,
    val pageForm: IPageDataRequestForm,
    val filter: StudentRecordFilterData?,
    val interceptor: StudentRecordListRequestInterceptor?
)
