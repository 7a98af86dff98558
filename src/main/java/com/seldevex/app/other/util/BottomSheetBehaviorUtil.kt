/*
 * Reads and writes the behavior's private nestedScrollingChildRef field by reflection, wrapping
 * the child in a WeakReference. The getter yields null when the value isn't a WeakReference or
 * holds no View.
 */
package com.seldevex.app.other.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

var BottomSheetBehavior<out View>.nestedScrollingChild: View?
    get() {
        return (getDeclaredFieldValue<Any>("nestedScrollingChildRef") as? WeakReference<*>)
                ?.get() as? View
    }
    set(value) {
        setDeclaredFieldOrNull(javaClass, this,
                "nestedScrollingChildRef", WeakReference(value))
    }
