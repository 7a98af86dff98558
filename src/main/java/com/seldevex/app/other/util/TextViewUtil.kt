/*
 * Two flags set a TextView's single movement method to the shared scrolling or link instance, or
 * clear it, so turning one on turns the other off.
 */
package com.seldevex.app.other.util

import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

var TextView.textScrollable: Boolean
    get() = movementMethod == ScrollingMovementMethod.getInstance()
    set(value) {
        if (value) {
            movementMethod = ScrollingMovementMethod.getInstance()
        } else if (movementMethod != null) {
            movementMethod = null
        }
    }

var TextView.textClickable: Boolean
    get() = movementMethod == LinkMovementMethod.getInstance()
    set(value) {
        if (value) {
            movementMethod = LinkMovementMethod.getInstance()
        } else if (movementMethod != null) {
            movementMethod = null
        }
    }
