/*
 * Kotlin extensions on EditText for showing and hiding the soft keyboard through RxKeyboardTool,
 * blocking input, keeping the cursor at the end of the text, and clamping a typed integer into a
 * range. limitInputIntTextRange adds a new TextWatcher on each call rather than replacing earlier
 * ones.
 */
package com.seldevex.app.other.util

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import com.tamsiree.rxkit.RxKeyboardTool

fun EditText.showIme() {
    //选中之前，如果已经有选中的文字则取消
    setSelection(length())
    RxKeyboardTool.showSoftInput(context, this)
}

fun EditText.disable() {
    isEnabled = false
    isFocusable = false
    movementMethod = null
    // The listener returns true for every touch, consuming it so a tap can't place the cursor;
    // with movementMethod null the text can't be scrolled or moved through either.
    setOnTouchListener { v, event -> true }
}

fun EditText.hideIme() {
    RxKeyboardTool.hideSoftInput(this)
}

fun EditText.hideImeIfFocus() {
    if (hasFocus()) {
        RxKeyboardTool.hideSoftInput(this)
    }
}

fun EditText.changeImeStatus(isShow: Boolean) {
    if (isShow) {
        RxKeyboardTool.showSoftInput(context, this)
    } else {
        RxKeyboardTool.hideSoftInput(this)
    }
}

fun EditText.limitInputIntTextRange(minValue: Int, maxValue: Int) {
    // The input type has to include the number class.
    debugRequire((inputType and InputType.TYPE_CLASS_NUMBER) != 0)
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val str = s?.toString()
            if (str.isNullOrEmpty()) {
                return
            }
            str.toIntOrNull()?.also {
                when {
                    // With min 10 and max 40, typing 5 is replaced by 10, since one more digit
                    // gives 50, which is over 40; with max 99 the 5 stays, because 55 could still
                    // follow. toLong keeps the times ten from overflowing Int, and negative values
                    // are clamped at once.
                    it < minValue && (it < 0 || it.toLong() * 10 > maxValue) -> {
                        // This replace runs the watcher again; the clamped value is in range, so
                        // that pass changes nothing. Text that isn't an Int is left as it is, and
                        // so is a value that more typed digits could still bring into range.
                        s?.replace(0, s.length, minValue.toString())
                    }
                    // A value over the maximum is replaced by it at once, so 41 becomes 40 when
                    // the maximum is 40.
                    it > maxValue -> {
                        s?.replace(0, s.length, maxValue.toString())
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun EditText.selectEnd() {
    setSelection(length())
}

/**
 * Places the cursor after the newly set text.
 */
fun EditText.setTextEnd(text: CharSequence?) {
    setText(text)
    selectEnd()
}

fun EditText.clearText() {
    setText("")
    clearFocus()
}

fun EditText.initSelectedEndWhenShowIme() {
    setOnTouchListener(SelectedEndWhenShowImeHelper())
    // The current focus listener is captured and called first from the new one, so earlier focus
    // handling keeps running.
    val source = onFocusChangeListener
    setOnFocusChangeListener { v, hasFocus ->
        source?.onFocusChange(v, hasFocus)
        if (hasFocus) {
            (v as EditText).selectEnd()
        }
    }
}
