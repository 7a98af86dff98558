/*
 * Generic response wrapper that pairs a code, a message and a success flag with a payload of type
 * T.
 */
package com.seldevex.app.model.data

class BaseBean<T> (var code: String,
                   var msg: String,
                    var result: Boolean,
                    var resultData: T) {


    /**
     * The payload is rendered through its own toString, and the output is labelled BaseResult.
     */
    override fun toString(): String {
        return "BaseResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                ", resultData=" + resultData +
                '}'
    }


}
