/*
 * Maps the progress of a phone code request onto the verify-code editor. A loading result gives
 * CODING and a success gives CODE_SUCCESS. Anything else, failure included, gives CODE_FAIL. Each
 * state is reported with the phone the request was made for.
 */
package com.seldevex.app.ui.record.util

import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.model.data.record.StudentVerifyCodeRecordEditor
import com.seldevex.app.model.enumdata.PhoneCodeRequestState

internal class PhoneCodeStateCallback(private val editor: StudentVerifyCodeRecordEditor,
                                      private val phone: String
): (HandleResult<*>) -> Unit {
    override fun invoke(result: HandleResult<*>) {
        editor.changeState(
            if (result.isLoading()) {
                PhoneCodeRequestState.CODING
            } else if (result.isSuccess()) {
                PhoneCodeRequestState.CODE_SUCCESS
            } else {
                PhoneCodeRequestState.CODE_FAIL
            },
            phone
        )
    }
}
