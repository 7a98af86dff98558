/*
 * Maps the progress of checking an entered code onto the verify-code editor. Loading gives
 * CHECKING. Only success data that is exactly true gives VERIFY_SUCCESS, so a success carrying
 * false or null falls to VERIFY_FAIL. The pair's first element goes where PhoneCodeStateCallback
 * passes the phone.
 */
package com.seldevex.app.ui.record.util

import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.successData
import com.seldevex.app.model.data.record.StudentVerifyCodeRecordEditor
import com.seldevex.app.model.enumdata.PhoneCodeRequestState

internal class PhoneCodeVerifyCallback(private val editor: StudentVerifyCodeRecordEditor,
                                       private val pair: Pair<String, String>
): (HandleResult<Boolean>) -> Unit {
    override fun invoke(result: HandleResult<Boolean>) {
        editor.changeState(
            if (result.isLoading()) {
                PhoneCodeRequestState.CHECKING
            } else if (result.successData == true) {
                PhoneCodeRequestState.VERIFY_SUCCESS
            } else {
                PhoneCodeRequestState.VERIFY_FAIL
            },
            pair.first
        )
    }
}
