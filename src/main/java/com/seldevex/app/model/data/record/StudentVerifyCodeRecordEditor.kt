/*
 * Keeps a phone field, a code field and a code-request state in data-binding observables, and
 * copies every change into an attached VerifyCodeStateData so the input can be restored later. A
 * shared callback does the copying, but only while stateData is set, so setStateData must run
 * before edits are recorded or content is read. content reports the phone only after the state
 * data has marked that number as verified. hint picks a prompt from whether the phone is empty or
 * valid.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.seldevex.app.R
import com.seldevex.app.model.enumdata.PhoneCodeRequestState
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.ui.record.util.StudentRecordEditUtil

class StudentVerifyCodeRecordEditor(
    override val parentId: Int,
    override val id: Int,
    override val isRequire: Boolean
) : IStudentRecordEditor {

    companion object {
        private val NONE: PhoneCodeRequestState = PhoneCodeRequestState.NONE
    }

    override val isInput: Boolean = true
    private var stateData: VerifyCodeStateData? = null


    val codeRequestState: ObservableField<PhoneCodeRequestState> = ObservableField()
    val codeObservable: ObservableField<CharSequence> = ObservableField()
    val phoneObservable: ObservableField<CharSequence> = ObservableField()

    /**
     * Each observable is copied into the matching field of stateData. The callback returns early
     * while stateData is null, which covers both the time before setStateData runs and the restore
     * inside it.
     */
    private val changeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val data = stateData ?: return
            when (sender) {
                phoneObservable -> data.curPhone = phoneObservable.get()
                codeObservable -> data.curCode = codeObservable.get()
                // A null state is stored as NONE, so curState never becomes null.
                codeRequestState -> data.curState =
                    codeRequestState.get() ?: NONE
            }
        }
    }

    init {
        phoneObservable.addOnPropertyChangedCallback(changeCallback)
        codeObservable.addOnPropertyChangedCallback(changeCallback)
        codeRequestState.addOnPropertyChangedCallback(changeCallback)
    }

    /**
     * The per-phone state is recorded first. That step can mark the phone as verified or start the
     * countdown. Setting the observable afterwards copies the same state into curState through the
     * callback.
     */
    fun changeState(state: PhoneCodeRequestState, phone: String) {
        stateData?.onPhoneStateChange(phone, state)
        codeRequestState.set(state)
    }

    fun setStateData(value: VerifyCodeStateData) {
        // detached while restoring so the callback doesn't write the values back
        stateData = null
        phoneObservable.set(value.curPhone)
        codeObservable.set(value.curCode)
        codeRequestState.set(value.curState)
        // Attaching the data only after all three values are set means that later user edits flow
        // back into this object.
        stateData = value
    }

    override var content: CharSequence?
        get() {
            // Without state data this throws in debug builds and returns null otherwise.
            val data = stateData ?: run {
                throwIllegalStateExceptionInDebug("state is not initialize")
                return null
            }
            val content = phoneObservable.get()?.toString()
            // This is true for both null and empty text.
            if (content?.isEmpty() != false) {
                return null
            }
            // If the user verified one number and then typed another, the result is null until the
            // new number is also verified.
            if (data.isAuthedPhone(content)) {
                return content
            }
            return null

        }
        set(value) {
            // Only the observable is set here, and the callback copies it into curPhone.
            phoneObservable.set(value)
        }

    override val text: ObservableField<CharSequence>
        get() = phoneObservable

    override val hint: CharSequence
        get() {
            val phone = phoneObservable.get()?.toString()
            if (phone.isNullOrEmpty()) {
                return R.string.enter_phone_tips.getResString()
            } else {
                if (!StudentRecordEditUtil.isValidPhone(phone)) {
                    return R.string.common_input_right_phone_number.getResString()
                }
                return R.string.enter_verification_code_tips.getResString()
            }
        }
}
