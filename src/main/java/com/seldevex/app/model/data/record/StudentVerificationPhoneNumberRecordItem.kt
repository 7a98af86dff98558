/*
 * Phone-verification record item that wraps a VerifyCodeStateData and exposes its per-phone state.
 * clickListener and onCodeComplete hand events, with their editor, back to the owner, and
 * initEditor gives the editor the same state object.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect
import com.seldevex.app.model.enumdata.PhoneCodeRequestState

/**
 * 验证码编辑器数据项
 */
class StudentVerificationPhoneNumberRecordItem(
    private val data: VerifyCodeStateData,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null,
    val clickListener: (editor: StudentVerifyCodeRecordEditor, phone: String) -> Unit,
    val onCodeComplete: (editor: StudentVerifyCodeRecordEditor, info: Pair<String/*phone*/, String/*code*/>) -> Unit,
) : StudentRecordDetailItem<StudentVerifyCodeRecordEditor>(bound, divider, background) {

    /**
     * Copied once at construction, so a countdown restarted later in data is not reflected here.
     */
    val countdownStartTime: Long = data.curCountdownStartTime

    fun isAuthedPhone(phone: String): Boolean = data.isAuthedPhone(phone)

    fun currentState(phone: String): PhoneCodeRequestState = data.getPhoneState(phone)

    override fun initEditor(ed: StudentVerifyCodeRecordEditor) {
        super.initEditor(ed)
        ed.setStateData(data)
    }
}
