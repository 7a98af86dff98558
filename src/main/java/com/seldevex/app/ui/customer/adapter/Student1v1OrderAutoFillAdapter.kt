/*
 * Backs an auto-complete list of CardTeachStudentBean items, showing each payCode and narrowing
 * the list by case-insensitive substring. InnerFilter copies the displayed `data` into originList
 * on its first pass and writes each result back into `data`. Later queries therefore filter that
 * full snapshot rather than the last narrowed list. setData clears the snapshot first, so the next
 * pass copies the new data.
 */
package com.seldevex.app.ui.customer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListView
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resDrawable
import java.lang.ref.WeakReference

class Student1v1OrderAutoFillAdapter : BaseAdapter(), Filterable {

    /**
     * After filtering this holds only the matching subset, not the full list.
     */
    private val data = ArrayList<CardTeachStudentBean>()
    private var mFilter: InnerFilter? = null

    fun setData(newData: List<CardTeachStudentBean>) {
        mFilter?.reset()
        setFilterData(newData)
    }

    private fun setFilterData(newData: List<CardTeachStudentBean>) {
        // Skips a change notification when an empty list would replace an empty one.
        if (data.isEmpty() && newData.isEmpty()) {
            return
        }

        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): CardTeachStudentBean {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A null divider marks a ListView not yet styled, so the divider, its height and the
        // padding are applied on the first call only.
        if (parent is ListView) {
            if (parent.divider == null) {
                parent.divider = R.drawable.ic_divider_vertical_1_ebefef.resDrawable(parent.context)
                val resources = parent.resources
                parent.dividerHeight = R.dimen.dp_1.resDimen(resources)
                val horizontal = R.dimen.dp_10.resDimen(resources)
                val vertical = R.dimen.dp_5.resDimen(resources)
                parent.setPadding(horizontal, vertical, horizontal, vertical);
            }
        }

        val view = convertView ?: LayoutInflater.from(parent!!.context)
            .inflate(R.layout.item_academic_materials_dict, parent, false)
        view.findViewById<TextView>(R.id.ctv_title).text = data[position].payCode
        if (view.background == null) {
            view.setBackgroundResource(R.drawable.press_item_transparent_grey)
        }
        return view
    }

    override fun getFilter(): Filter {
        return mFilter ?: InnerFilter(this).also {
            this.mFilter = it
        }
    }

    private class InnerFilter(adapter: Student1v1OrderAutoFillAdapter) : Filter() {

        /**
         * Weak so the cached filter does not keep the adapter alive; once it is collected,
         * filtering sees an empty list and publishing does nothing.
         */
        private val weakAdapter = WeakReference(adapter)
        private val originList = ArrayList<CardTeachStudentBean>()

        fun reset() {
            // Locked because performFiltering fills originList on the Filter's worker thread while
            // setData may reset it from another thread.
            synchronized(originList) {
                originList.clear()
            }
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            // Snapshot the adapter's data once and filter against that copy
            val list = synchronized(originList) {
                // An empty snapshot is refilled on each pass, so data that arrives after an empty
                // first pass is still picked up.
                if (originList.isEmpty()) {
                    val adapter = weakAdapter.get()
                    originList.addAll(adapter?.data ?: emptyList())
                }
                originList.toList()
            }

            if (constraint.isNullOrEmpty()) {
                results.values = list
                results.count = list.size
            } else {
                val newList = ArrayList<CardTeachStudentBean>(list.size)
                for (bean in list) {
                    // For constraint "ab", payCode "XAB12" matches; a null payCode never matches.
                    if (bean.payCode?.contains(constraint, true) == true) {
                        newList.add(bean)
                    }
                }
                results.values = newList
                results.count = newList.size
            }

            return results
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // Text placed in the input when an item is chosen; it is empty for non-beans or a null
            // payCode.
            return (resultValue as? CardTeachStudentBean)?.payCode ?: ""
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces the displayed list; originList stays intact for the next query.
            weakAdapter.get()?.setFilterData(results.values as List<CardTeachStudentBean>)
        }

    }

}
