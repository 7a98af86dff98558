/*
 * Extra data that can take over a student record list request. Given the form and its parameter
 * map, intercept returns an observable of the page response, or null.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.form.StudentRecordListForm

import io.reactivex.Observable

/**
 * 扩展数据，继承{@link StudentRecordExtraData}，用于拦截列表请求处理
 * */
abstract class StudentRecordListRequestInterceptor : StudentRecordExtraData() {
    abstract fun intercept(
        form: StudentRecordListForm,
        formMap: Map<String, Any>
    ): Observable<out ResponseResultBean<out RecodePageResponseBean<out BaseStudentRecordItemBean>>>?
}
