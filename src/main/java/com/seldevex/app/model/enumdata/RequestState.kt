/*
 * Lifecycle of a request: not yet sent, in progress, succeeded or failed.
 */
package com.seldevex.app.model.enumdata

enum class RequestState {

    /**
     * 尚未请求
     */
    NONE,

    /**
     * 请求中
     */
    ING,

    /**
     * 请求成功
     */
    SUCCESS,

    /**
     * 请求失败
     */
    FAIL
}
