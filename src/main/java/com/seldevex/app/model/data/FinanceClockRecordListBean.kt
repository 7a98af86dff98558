/*
 * Extends the customer clock record with finance audit fields and compares them in equals and
 * hashCode on top of the parent's comparison.
 */
package com.seldevex.app.model.data

/**
 * 财务审核记录
 */
@Suppress("unused")
class FinanceClockRecordListBean : CustomerClockRecordListBean() {
    // 审核状态
    var financeAuditStatus: String? = null
    var financeAuditView: String? = null
    // 审核时间
    var financeAuditDate: String? = null
    // 是否超额 1是 其他非
    var overLimit: Int? = null
    // 超额提示文案
    var overLimitContent: String? = null

    /**
     * 是否超额
     */
    fun isOverLimit() = overLimit == 1

    /**
     * Equal only when the parent's equals holds and status, view, date and overLimit all match;
     * overLimitContent is not compared, so records differing only in that text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinanceClockRecordListBean) return false
        if (!super.equals(other)) return false

        if (financeAuditStatus != other.financeAuditStatus) return false
        if (financeAuditView != other.financeAuditView) return false
        if (financeAuditDate != other.financeAuditDate) return false
        if (overLimit != other.overLimit) return false

        return true
    }

    /**
     * Folds the same four fields as equals into the parent's hash with multiplier 31, a null
     * counting as 0, so equal records hash alike; overLimit adds its own Int value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (financeAuditStatus?.hashCode() ?: 0)
        result = 31 * result + (financeAuditView?.hashCode() ?: 0)
        result = 31 * result + (financeAuditDate?.hashCode() ?: 0)
        result = 31 * result + (overLimit ?: 0)
        return result
    }

}
