/*
 * Keeps a TextView and one ObservableField<CharSequence> in two-way sync: edits in the view are
 * written into the field, and field changes are written back into the view. The bound field can be
 * swapped with change or dropped with clear. Each direction compares strings first, so an update
 * does not bounce back between the two.
 */
package com.seldevex.app.ui.record.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField

class EditTextObservableWatcher(
    private val view: TextView,
) : TextWatcher {

    private var current: ObservableField<CharSequence>? = null

    private val onCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val data = (sender as ObservableField<CharSequence>).get()

            // The string check stops a field update that came from afterTextChanged from setting
            // the view's text again.
            if (view.text.toString() != data.toString()) {
                view.text = data
            }
        }
    }

    init {
        view.addTextChangedListener(this)
    }

    fun change(observable: ObservableField<CharSequence>) {
        this.current?.removeOnPropertyChangedCallback(onCallback)
        this.current = observable

        // The view takes the new field's value before the callback is attached to that field.
        view.text = observable.get()
        observable.addOnPropertyChangedCallback(onCallback)
    }

    fun clear() {
        // The view keeps its current text and stays registered as a watcher; later edits are
        // ignored while current is null.
        this.current?.removeOnPropertyChangedCallback(onCallback)
        this.current = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        current?.let {
            // A null Editable stores null in the field.
            if (it.get()?.toString() != s?.toString()) {
                it.set(s?.toString())
            }
        }
    }
}
