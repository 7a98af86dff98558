package com.seldevex.app.model.data

/**
 * 请求结果：提示文字和是否成功
 */
class ResultFromNetworkRequest(val msg: String?, val isSucceed: Boolean)
