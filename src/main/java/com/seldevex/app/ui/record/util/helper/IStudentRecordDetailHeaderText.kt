package com.seldevex.app.ui.record.util.helper

/**
 * 收缩布局和头部布局共有方法
 */
interface IStudentRecordDetailHeaderText {

    /**
     * 设置标题文字
     */
    fun setTitle(title: CharSequence)

    /**
     * 设置左侧文字
     */
    fun setLeftText(text: CharSequence)

    /**
     * 设置右侧文字
     */
    fun setRightText(text: CharSequence)

}
