/*
 * Backs a popup list of dictionary entries, drawing each value as a CheckedTextView that is
 * checked when its key equals currentKey.
 */
package com.seldevex.app.ui.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.seldevex.app.R
import com.seldevex.app.model.data.IDictBean

class StudentPopupDictAdapter<K, V>(context: Context, data: List<IDictBean<K, V>>) :
    ArrayAdapter<IDictBean<K, V>>(context, 0, 0, data) {

    /**
     * Key of the selected entry; the list redraws only when a different key is assigned, so
     * setting the same key again does nothing.
     */
    var currentKey: K? = null
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates its own row layout because the resource passed to the ArrayAdapter constructor
        // is 0; a recycled convertView is reused as is.
        val view = convertView ?: inflater.inflate(R.layout.item_academic_materials_dict, parent, false)
        val ctvTitle = view.findViewById<CheckedTextView>(R.id.ctv_title)
        getItem(position).let {
            if (null == it) {
                ctvTitle.isChecked = false
                ctvTitle.text = ""
            } else {
                val selected = currentKey == it.key
                if (selected != ctvTitle.isChecked) {
                    ctvTitle.isChecked = selected
                }
                ctvTitle.text = it.value.toString()
            }
        }
        return view
    }
}
