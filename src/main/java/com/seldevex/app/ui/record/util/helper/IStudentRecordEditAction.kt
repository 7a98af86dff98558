package com.seldevex.app.ui.record.util.helper

/**
 * Approves or rejects a record form. A listener can take over the submitted form map and later
 * resume the submission.
 */
interface IStudentRecordEditAction {

    /**
     * 申请批准或驳回（子类实现）
     *
     * @param hold 是否通过
     */
    fun applyForm(hold: Boolean)

    /**
     * 拦截申请回调（供子类调用）
     */
    var interceptApplyListener: IInterceptApplyListener?

    interface IInterceptApplyListener {
        /**
         * 拦截审批处理
         *
         * @param hold 是否通过
         * @param applyForm 需要提交的数据列表
         * @param resumeAction 重新提交方法，包含 [hold] 参数
         *
         * @return true 拦截，false 走默认逻辑
         */
        fun intercept(
            hold: Boolean, applyForm: Map<String, Any?>,
            resumeAction: () -> Unit
        ): Boolean
    }

}
