/*
 * Binds a phone-number row with SMS-code verification. The phone field goes through the inherited
 * watcher and the split code field through codeEtObserver. The editor's codeRequestState field is
 * observed through the codeCompleteObserver setter. Every state change, and every phone edit, runs
 * syncCodeState: it starts or stops the 60-second resend countdown, shows the send group only for
 * a valid phone that is not yet authenticated, and decides whether to clear the code. A completed
 * code is checked against item.currentState before verifyCode hands phone and code to the item.
 * The countdown follows attach and detach, and recycling drops the item and the state
 * subscription.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.king.view.splitedittext.SplitEditText
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentVerificationPhoneNumberRecordItem
import com.seldevex.app.model.data.record.StudentVerifyCodeRecordEditor
import com.seldevex.app.model.enumdata.PhoneCodeRequestState
import com.seldevex.app.other.util.CustomCountDownTimer
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.util.EditTextObservableWatcher
import com.seldevex.app.ui.record.util.StudentRecordEditUtil

class StudentVerificationPhoneNumberVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentVerificationPhoneNumberRecordItem>(
        parent,
        R.layout.item_student_record_edit_phone
    ) {
    private val etPhone: EditText = itemView.findViewById(R.id.et_phone)
    private val etCode: SplitEditText = itemView.findViewById(R.id.et_code)
    private val tvSend: TextView = itemView.findViewById(R.id.btn_send_code)
    /**
     * Its visibility also gates verification: a completed code is only submitted while this group
     * is shown.
     */
    private val groupSend: Group = itemView.findViewById(R.id.group_action)
    private val codeEtObserver: EditTextObservableWatcher = EditTextObservableWatcher(etCode)

    /**
     * Null before the first setData and after recycling; sendCode, verifyCode and code completion
     * then return early, and syncCodeState hides the send group.
     */
    private var currentItem: StudentVerificationPhoneNumberRecordItem? = null

    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        // Passing null falls into the else branch: every phone edit clears the typed code and
        // recomputes whether the send group is shown.
        override fun afterTextChanged(s: Editable) {
            syncCodeState(null)
        }
    }
    /**
     * Runs for 60000 ms with 1000 ms ticks.
     */
    private val countDownTimer = object : CustomCountDownTimer(CODE_RETRY_MILLIS, COUNT_DOWN_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            tvSend.isEnabled = false
            // Integer division gives whole seconds, so 45999 ms left shows 45.
            tvSend.text = resString(
                R.string.common_send_verification_code_retry_format,
                millisUntilFinished / 1000
            )
        }

        // Also called directly from syncCodeState on CODE_FAIL to restore the label and the
        // button.
        override fun onFinish() {
            tvSend.setText(R.string.common_send_verification_code)
            tvSend.isEnabled = true
        }
    }
    private val codeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val observer: ObservableField<PhoneCodeRequestState> =
                sender as ObservableField<PhoneCodeRequestState>
            // A null value is treated as NONE, which syncCodeState handles like any unlisted
            // state.
            syncCodeState(observer.get() ?: PhoneCodeRequestState.NONE)
        }
    }
    private var codeCompleteObserver: ObservableField<PhoneCodeRequestState>? = null
        set(value) {
            // The callback is taken off the previous field first, so state changes from an earlier
            // editor no longer reach this row after it is rebound.
            if (field != null) {
                field?.removeOnPropertyChangedCallback(codeObserver)
            }
            field = value
            if (field != null) {
                field?.addOnPropertyChangedCallback(codeObserver)
                // Syncs the current state at once, so the row reflects it without waiting for the
                // next change.
                codeObserver.onPropertyChanged(field, 0)
            }
        }

    init {
        etPhone.addTextChangedListener(phoneTextWatcher)
        etCode.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
            override fun onTextInputChanged(
                text: String,
                length: Int
            ) = Unit

            override fun onTextInputCompleted(text: String) {
                val item = currentItem ?: return
                val inputPhone = etPhone.text.toString().trim()
                // The decision uses item.currentState for the typed phone, not the observed field.
                // NONE or CODE_FAIL means no usable code was sent, so the input is cleared.
                // CODE_SUCCESS or VERIFY_FAIL submits the code. Any other state ignores it.
                when (item.currentState(inputPhone)) {
                    PhoneCodeRequestState.NONE,
                    PhoneCodeRequestState.CODE_FAIL -> {
                        showToast(R.string.common_send_verification_code_hint)
                        etCode.text?.clear()
                    }
                    PhoneCodeRequestState.CODE_SUCCESS,
                    PhoneCodeRequestState.VERIFY_FAIL -> {
                        if (groupSend.isVisible) {
                            verifyCode(inputPhone, text)
                        }
                    }
                    else -> Unit
                }
            }
        })
    }

    override val watchView: TextView
        get() = etPhone

    override fun setData(
        item: StudentVerificationPhoneNumberRecordItem,
        payloads: List<Any>
    ) {
        val editor = item.editor as StudentVerifyCodeRecordEditor
        currentItem = item
        watcher.change(editor.phoneObservable)
        codeEtObserver.change(editor.codeObservable)
        // Rebound on every setData; the listener reads currentItem when tapped, not when bound.
        tvSend.setOnClickListener { v ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                sendCode(etPhone.text.trim().toString())
            }
        }
        // Going through the setter moves the subscription and triggers an immediate syncCodeState.
        codeCompleteObserver = editor.codeRequestState
        countDownTimer.startMoment(item.countdownStartTime)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The countdown runs only while the row is attached; detaching and recycling pause it.
        countDownTimer.resume()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        countDownTimer.pause()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        currentItem = null
        // Clearing through the setter removes codeObserver from the old editor's field.
        codeCompleteObserver = null
        codeEtObserver.clear()
        countDownTimer.pause()
    }

    private fun sendCode(phone: String) {
        val item = currentItem ?: return
        if (StudentRecordEditUtil.isValidPhone(phone)) {
            // Disabled before the listener runs, so another tap cannot send again until onFinish
            // re-enables the button.
            tvSend.isEnabled = false
            // Throws if the item has no editor.
            item.clickListener.invoke(item.editor!!, phone)
        } else {
            showToast(R.string.common_input_right_phone_number)
        }
    }

    private fun verifyCode(phone: String, code: String) {
        if (StudentRecordEditUtil.isValidPhone(phone)) {
            val item = currentItem ?: return
            // Phone and code travel as one Pair to onCodeComplete.
            item.onCodeComplete.invoke(item.editor!!, phone to code)
        } else {
            showToast(R.string.common_input_right_phone_number)
        }
    }

    private fun syncCodeState(state: PhoneCodeRequestState?) {
        val resetCode: Boolean
        // CODING starts the countdown. CHECKING, CODE_SUCCESS and VERIFY_SUCCESS keep the typed
        // code. CODE_FAIL stops the countdown and runs onFinish directly to restore the button.
        // Null and any other state clear the code.
        when (state) {
            PhoneCodeRequestState.CODING -> {
                countDownTimer.start()
                resetCode = true
            }
            PhoneCodeRequestState.CHECKING,
            PhoneCodeRequestState.CODE_SUCCESS,
            PhoneCodeRequestState.VERIFY_SUCCESS -> resetCode = false
            PhoneCodeRequestState.CODE_FAIL -> {
                countDownTimer.cancel()
                countDownTimer.onFinish()
                resetCode = true
            }
            else -> resetCode = true
        }
        // The group is shown only when an item is bound, the phone passes isValidPhone, and the
        // item does not report that number as authenticated; otherwise it is hidden.
        groupSend.isVisible = currentItem?.let {
            val phone = etPhone.text.toString()
            StudentRecordEditUtil.isValidPhone(phone) && !it.isAuthedPhone(phone)
        } ?: false
        if (resetCode) {
            // Only text that is not already empty is cleared.
            etCode.text?.also {
                if (it.isNotEmpty()) {
                    it.clear()
                }
            }
        }
    }

    companion object {
        private const val COUNT_DOWN_INTERVAL = 1000L
        private const val CODE_RETRY_MILLIS = 60000L
    }
}
