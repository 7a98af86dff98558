/*
 * Builds a dialog-mode TimePickerView from the given column type mask, date range, initial date
 * and visible item count, and ties its lifetime to an activity. The dialog window is anchored to
 * the bottom. Selections go through the mutable listener, which starts as result, so the callback
 * can be swapped or dropped later. An observer on the activity lifecycle dismisses the picker and
 * nulls the listener once the state reaches DESTROYED, so later confirmations reach nothing. show
 * only displays the prebuilt dialog.
 */
package com.seldevex.app.ui.record.util

import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.seldevex.app.R
import java.util.Calendar
import java.util.Date

class LifecycleTimePickerDelegate(
    context: ComponentActivity,
    itemVisCount: Int = 4,
    type: BooleanArray,
    startCalendar: Calendar,
    endCalendar: Calendar,
    selectDate: Calendar,
    result: (Date) -> Unit,
) {
    /**
     * The builder lambda reads listener when a date is picked rather than capturing result, so
     * replacing listener takes effect for the same picker.
     */
    private val pickerView: TimePickerView =
        TimePickerBuilder(context) { date, v ->
            listener?.invoke(date)
        }.setType(type)
            .isDialog(true)
            .setRangDate(startCalendar, endCalendar)
            .setItemVisibleCount(itemVisCount)
            .setLineSpacingMultiplier(2f)
            .setDate(selectDate)
            .isAlphaGradient(true)
            .build().apply {
                dialog?.window?.run {
                    setWindowAnimations(R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                }

                val dialogContainerLayout = dialogContainerLayout
                if (dialogContainerLayout != null) {
                    // Removes the container's left and right margins.
                    val params = dialogContainerLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = 0
                    params.rightMargin = 0
                    dialogContainerLayout.layoutParams = params
                }
            }

    var listener: ((Date) -> Unit)? = result

    init {
        context.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    // Removing the observer first means teardown runs once per owner.
                    source.lifecycle.removeObserver(this)
                    onDestroy()
                }
            }
        })
    }

    fun show() {
        pickerView.show()
    }

    private fun onDestroy() {
        pickerView.dismiss()
        listener = null
    }
}
