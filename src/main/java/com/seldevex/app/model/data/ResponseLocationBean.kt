/*
 * Response type whose payload and status arrive in data and success fields. The resultData and
 * result overrides read and write those fields, so ResponseResultBean logic such as isSuccess sees
 * them.
 */
package com.seldevex.app.model.data

/**
 * 定位用到的后台返回数据接口类
 */
open class ResponseLocationBean<T> : ResponseResultBean<T> {

    var data: T? = null

    var success : Boolean? = null


    constructor() : super()

    constructor(copy: ResponseBean, resultData: T?) : super(copy, resultData)

    override var resultData: T?
        get() = data
        set(value) {
            data = value
        }

    override var result: Boolean?
        get() = success
        set(value) {
            success = value
        }

    override fun toString(): String {
        return "ResponseBean(code=$code, msg=$msg, result=$result)"
    }


}
