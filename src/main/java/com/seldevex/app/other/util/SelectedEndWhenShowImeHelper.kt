package com.seldevex.app.other.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Puts the cursor at the end of the text when a tap gives the EditText focus and so shows the IME;
 * taps in an EditText that already has focus place the cursor as usual.
 */
internal class SelectedEndWhenShowImeHelper : View.OnTouchListener {

    private var hadFocus = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> hadFocus = v.hasFocus()
            MotionEvent.ACTION_UP -> if (!hadFocus && v is EditText) {
                // Posted so it runs after the EditText has placed the cursor at the tap.
                v.post { v.selectEnd() }
            }
        }
        return false
    }
}
