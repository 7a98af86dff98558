/*
 * Carries the three texts returned by api/getUserAndPrivacyAgreement. toString prints all three,
 * including nulls.
 */
package com.seldevex.app.model.data

/**
 * 用户协议、隐私协议和关于我们的文本
 */
class UserAndPrivacyAgreementBean {
    var userAgreement: String? = null
    var privacyAgreement: String? = null
    var aboutUs: String? = null

    override fun toString(): String {
        return "UserAndPrivacyAgreementBean(userAgreement=$userAgreement, privacyAgreement=$privacyAgreement, aboutUs=$aboutUs)"
    }
}
