package com.seldevex.app.other.helper.list

import android.view.View

/**
 * @description 针对适配器内容为空或者数据错误时，展示不同类型的界面UI
 */
interface IAdapterDataStateHelper {
    /**
     * View that displays whichever state was last reported through the callbacks below.
     */
    fun getRootView(): View

    /**
     * @description 数据加载中状态
     */
    fun onLoading(msg: CharSequence?)

    /**
     * @description 数据加载成功状态
     */
    fun onSuccess(msg: CharSequence?)

    /**
     * @description 数据加载成功，但无数据状态
     */
    fun onEmpty(msg: CharSequence?)

    /**
     * @description 数据加载失败状态
     */
    fun onError(error: Throwable?)

    /**
     * @description 加载完成，数据不为空
     */
    fun onGone(msg: CharSequence?)
}
