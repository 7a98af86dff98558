/*
 * Finance management sections: punches, approvals, attendance clock-in and forgotten clock-in.
 */
package com.seldevex.app.model.enumdata

enum class HomeFinanceManagementCategory {

    /**
     * 打卡
     */
    PUNCH,

    /**
     * 审批
     */
    APPROVAL,

    /**
     * 考勤打卡
     */
    FACE,
    FORGET
}
