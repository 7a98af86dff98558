/*
 * Tracks the phone verification code flow: requesting the code, then checking it, each step ending
 * in success or failure.
 */
package com.seldevex.app.model.enumdata

/**
 * - description: 验证码请求状态
 */
enum class PhoneCodeRequestState {
    NONE, CODING, CODE_SUCCESS, CODE_FAIL, CHECKING, VERIFY_SUCCESS, VERIFY_FAIL
}
