package com.seldevex.app.ui.record.util.helper

import androidx.activity.result.ActivityResult

/**
 * 页面结果回调
 */
interface IStudentOnActivityResult {
    /**
     * 收到结果（请注意在一次回调中对于每个 [requestCode] 只允许处理一次）
     *
     * @param requestCode 请求码
     * @param result 结果数据
     */
    fun onActivityResult(requestCode: Int, result: ActivityResult)
}
