/*
 * String key constants, grouped as login and first-visit flags, agreement consent and version
 * keys, tokens, and user id, account and name.
 */
package com.seldevex.app.model.contant

class SaveName {
    companion object {
        const val IS_LOGIN = "isLogin"
        const val IS_FIRST_INTO_PAGE = "isFirstIntoPage"
        const val IS_AGREE_AGREEMENT = "isAgreeAgreement"
        /**
         * Unlike the other keys, these two keep mixed case in both the name and the value.
         */
        const val User_Agreement = "User_Agreement"
        const val Privacy_Agreement_Title = "Privacy_Agreement_Title"
        const val LATEST_AGREEMENT_VERSION = "latest_agreement_version"
        const val LATEST_AGREEMENT_VERSION_ID = "latest_agreement_version_id"
        const val ACCOUNT_TOKEN = "accountToken"
        const val USER_ID = "user_id"
        const val OA_TEACHER_TOKEN = "oaTeacherToken"
        const val USER_ACCOUNT = "user_account"
        const val USER_NAME = "user_name"
    }
}
