/*
 * Wires an array of PullDownTabView tabs so that checking a tab shows a BasePopupWindowFragment
 * anchored to that tab, and unchecking it dismisses the popup. The three overloads differ only in
 * how they get the popup: by class through a FragmentActivity, by class through an
 * AbstractFragment, or straight from the caller's lambda. Each call makes one SingleSelectedHelper
 * and one check listener, and every tab in the array shares both. The dismiss listener resets that
 * helper and then runs the caller's dismiss callback.
 */
package com.seldevex.app.other.popup

import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.other.widget.PullDownTabView
import com.seldevex.base.base.AbstractFragment
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * 初始化默认的弹出层
 */
fun Array<PullDownTabView>.initDefaultPullDownView(
        activity: FragmentActivity,
        dismiss: () -> Unit = {},
        popupClass: (PullDownTabView) -> KClass<out BasePopupWindowFragment>) {
    // Each call makes a new helper, so tabs in one array share it while tabs set up by separate
    // calls do not.
    val helper = PullDownTabView.SingleSelectedHelper()
    val dismissListener = PopupWindow.OnDismissListener {
        helper.reset()
        dismiss()
    }
    val listener = PullDownTabView.IOnCheckedChangeListener { view, isChecked ->
        val kClass = popupClass(view)
        val fragment = activity.getPopupFragment(kClass.java)
        if (isChecked) {
            // The listener is attached on each open, so any dismissal of this popup resets the
            // helper and runs the caller's callback.
            fragment.setDismissListener(dismissListener)
            fragment.show(view)
        } else {
            fragment.dismiss()
        }
    }
    this.forEach {
        it.setSingleSelectedHelper(helper)
        it.setOnCheckedChangeListener(listener)
    }
}

/**
 * 初始化默认的弹出层
 */
fun Array<PullDownTabView>.initDefaultPullDownView(
        fragment: AbstractFragment,
        dismiss: () -> Unit = {},
        popupClass: (PullDownTabView) -> KClass<out BasePopupWindowFragment>) {
    // The wiring matches the activity overload, but popups are resolved through the fragment.
    val helper = PullDownTabView.SingleSelectedHelper()
    val dismissListener = PopupWindow.OnDismissListener {
        helper.reset()
        dismiss()
    }
    val listener = PullDownTabView.IOnCheckedChangeListener { view, isChecked ->
        val kClass = popupClass(view)
        val popup = fragment.getPopupFragment(kClass.java)
        if (isChecked) {
            popup.setDismissListener(dismissListener)
            popup.show(view)
        } else {
            popup.dismiss()
        }
    }
    this.forEach {
        it.setSingleSelectedHelper(helper)
        it.setOnCheckedChangeListener(listener)
    }
}

/**
 * 初始化默认的弹出层
 */
fun Array<PullDownTabView>.initDefaultPullDownView(
        dismiss: () -> Unit = {},
        popupWindow: (PullDownTabView) -> BasePopupWindowFragment) {
    val helper = PullDownTabView.SingleSelectedHelper()
    val dismissListener = PopupWindow.OnDismissListener {
        helper.reset()
        dismiss()
    }
    val listener = PullDownTabView.IOnCheckedChangeListener { view, isChecked ->
        val popup = popupWindow(view)
        if (isChecked) {
            popup.setDismissListener(dismissListener)
            popup.show(view)
        } else {
            popup.dismiss()
        }
    }
    this.forEach {
        it.setSingleSelectedHelper(helper)
        it.setOnCheckedChangeListener(listener)
    }
}
