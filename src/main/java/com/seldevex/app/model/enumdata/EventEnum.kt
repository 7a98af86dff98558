/*
 * Names app-wide events such as token expiry, login from another device, service or network loss,
 * page refreshes and audit outcomes, each carrying a short description in info.
 */
package com.seldevex.app.model.enumdata

enum class EventEnum(val info: String) {
    // 令牌过期
    TOKEN_OUT_DATE("token失效"),

    // 其他终端登录
    OTHER_LOGIN("其他终端登录"),

    // 服务不可用
    SEVER_ERROR("服务不可用"),

    // 刷新页面
    REFRESH_PAGE("服务变为可用"),

    // 网络不可用
    NET_UNAVAILABLE("网络不可用"),

    // 刷新打卡消耗页
    REFRESH_EXPEND_INDEX_FRAGMENT("刷新打卡消耗页"),

    /**
     * Refresh events are split by page: the consumption page, the attendance clock-in consumption
     * page and the 1V1 clock-in page.
     */
    REFRESH_EXPEND_INDEX_FRAGMENT_FACE("刷新考勤打卡消耗页"),
    GO_LOGIN_PAGE("跳转登录页"),

    REFRESH_EXPEND_1V1_FRAGMENT("刷新1V1打卡页"),

    /**
     * Audit outcomes come as one constant per result for each audit kind.
     */
    CUSTOMER_AUDIT_IMPEACH("学管师审核存疑"),
    CUSTOMER_AUDIT_PASSED("学管师审核通过"),
    FINANCE_AUDIT_DENIED("财务审核拒绝"),
    FINANCE_AUDIT_PASSED("财务审核通过"),

    FINANCE_PHOTO_DENIED("财务照片审核拒绝"),
    FINANCE_PHOTO_PASSED("财务照片审核通过"),

    FINANCE_FORGET_CLOCK_IN_DENIED("财务忘打卡审核拒绝"),
    FINANCE_FORGET_CLOCK_IN_PASSED("财务忘打卡审核通过"),

    STUDENT_RECORD_AUDIT("学员档案审批")

}
