/*
 * Adds a generic payload to ResponseBean's code, msg and result. Each constructor copies those
 * three fields from another response and either keeps its payload or attaches a new one, which
 * lets a result be re-typed.
 */
package com.seldevex.app.model.data

open class ResponseResultBean<T> : ResponseBean {

    open var resultData: T? = null

    constructor() : super()

    constructor(copy: ResponseBean, resultData: T?) {
        this.code = copy.code
        this.msg = copy.msg
        this.result = copy.result
        this.resultData = resultData
    }


    constructor(copy: ResponseResultBean<T>) {
        this.code = copy.code
        this.msg = copy.msg
        this.result = copy.result
        this.resultData = copy.resultData
    }

    /**
     * 便捷的copy输出其它泛型的数据类
     */
    constructor(copy: ResponseResultBean<*>, resultData: T?) {
        // The source may hold any payload type, so a response can become a different T while
        // keeping its status fields.
        this.code = copy.code
        this.msg = copy.msg
        this.result = copy.result
        this.resultData = resultData
    }

    constructor(code : String?, msg : String?, result : Boolean?, resultData: T?) : super() {
        this.code = code
        this.msg = msg
        this.result = result
        this.resultData = resultData
    }

    /**
     * True only when result is exactly true and a payload is present; a null result or a null
     * payload both count as failure.
     */
    val isSuccess
        /**
         * JvmName keeps this getter from clashing on the JVM with the isSuccess() function below,
         * which just returns it.
         */
        @JvmName("isSuccessValue")
        get() = result == true && resultData != null

    fun isSuccess(): Boolean = isSuccess

}
