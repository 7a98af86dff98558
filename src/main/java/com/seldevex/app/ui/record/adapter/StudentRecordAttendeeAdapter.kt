/*
 * Lays out meeting attendees in a grid under group headers, where each cell spans as many columns
 * as its name needs. setList wraps the incoming list with Header rows, getDefItemViewType tells
 * headers from attendees, and onCreateDefViewHolder picks a layout for each kind. The span lookup
 * measures names with the content layout's paint and caches its widths on the first call. When
 * stateful is true, attendees are split into confirmed and unconfirmed groups and their check
 * marks are enabled.
 */
package com.seldevex.app.ui.record.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordAttendeeBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.inflater
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class StudentRecordAttendeeAdapter(private val stateful: Boolean) :
    BaseClickableAdapter<IStudentRecordAttendeeBean>() {

    companion object {
        const val TYPE_HEADER = 10
        const val TYPE_CONTENT = 11
    }

    /**
     * Group title row; isConfirm says which group it heads and decides its place and check mark.
     */
    private data class Header(
        override val isConfirm: Boolean,
        override val name: String
    ) : IStudentRecordAttendeeBean

    init {
        setGridSpanSizeLookup(object : GridSpanSizeLookup {

            private var totalWidth = 0
            private var minimumWidth = 0F
            private var extraSpace = 0F
            private lateinit var paint: Paint

            // Spans as many columns as the measured name needs, at least one and at most a full row
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                if (0 == totalWidth) {
                    initWidth()
                }
                val itemData = getItemOrNull(position) ?: return 1
                val spanCount = gridLayoutManager.spanCount
                // Example: totalWidth 1000 and 4 spans give itemWidth 250; a name measuring 300
                // plus extraSpace 60 yields ceil(360 / 250) = 2 columns, clamped to the range 1 to
                // 4.
                val itemWidth = totalWidth / spanCount
                return min(max(ceil(max(paint.measureText(
                    ifNullOrEmpty(itemData.name, "-").toString()) + extraSpace, minimumWidth) / itemWidth).toInt(), 1), spanCount)
            }

            private fun initWidth() {
                val listView = recyclerView
                // Starts from the full screen width; the loop ends at the first parent that is not
                // a View.
                var width = RxDeviceTool.getScreenWidth(listView.context)
                // Subtract horizontal paddings and margins of the list and all its ancestor views
                var ancestorView: ViewParent? = listView
                while (ancestorView is View) {
                    width -= ancestorView.paddingLeft + ancestorView.paddingRight
                    val layoutParams = ancestorView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        width -= layoutParams.leftMargin + layoutParams.rightMargin
                    }
                    ancestorView = ancestorView.parent
                }
                totalWidth = width
                // A content row is inflated only to read its text paint, minimum width and
                // paddings; dp_20 is added on top of the paddings.
                val titleView = listView.inflater(R.layout.item_student_record_attendee_content)
                    .findViewById<TextView>(R.id.ctv_title)
                paint = titleView.paint
                minimumWidth = titleView.minimumWidth.toFloat()
                extraSpace = (titleView.paddingLeft + titleView.paddingRight).toFloat() + getResDimenF(R.dimen.dp_20)
            }
        })
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutResId = if (TYPE_HEADER == viewType) {
            R.layout.item_student_record_attendee_title
        } else {
            R.layout.item_student_record_attendee_content
        }
        return BaseViewHolder(parent.inflater(layoutResId))
    }

    override fun setList(list: Collection<IStudentRecordAttendeeBean>?) {
        if (list.isNullOrEmpty()) {
            // Null or empty input gets no headers at all.
            super.setList(list)
        } else {
            // Confirmed attendees go right after the first header, the others after the last one
            val wrapperList: MutableList<IStudentRecordAttendeeBean> = ArrayList(list.size + 2)
            if (stateful) {
                wrapperList.add(Header(true, getResString(R.string.has_confirm)))
                wrapperList.add(Header(false, getResString(R.string.not_confirm)))
            } else {
                wrapperList.add(Header(true, getResString(R.string.student_record_meeting_attendee_roster)))
            }
            list.forEach {
                if (it.isConfirm) {
                    // Each confirmed attendee is inserted at index 1, so confirmed attendees end
                    // up in reverse input order while the others keep theirs.
                    wrapperList.add(1, it)
                } else {
                    wrapperList.add(it)
                }
            }
            if (stateful) {
                // Drop the headers of empty groups
                if (!wrapperList[1].isConfirm) {
                    // Index 1 holds the not-confirmed header when nothing was confirmed, so [Hc,
                    // Hn, B] becomes [Hn, B].
                    wrapperList.removeAt(0)
                }
                if (wrapperList[wrapperList.size - 2].isConfirm) {
                    // With no unconfirmed attendees the not-confirmed header is last and the
                    // element before it is confirmed, so [Hc, C, A, Hn] becomes [Hc, C, A].
                    wrapperList.removeAt(wrapperList.lastIndex)
                }
            }
            super.setList(wrapperList)
        }
    }

    override fun convert(holder: BaseViewHolder, item: IStudentRecordAttendeeBean) {
        holder.getView<CheckedTextView>(R.id.ctv_title).apply {
            // Check marks are enabled only in stateful mode; headers are bound here too and show
            // their group's isConfirm.
            isEnabled = stateful
            isChecked = item.isConfirm
            text = ifNullOrEmpty(item.name, "-")
        }
    }

    override fun isFixedViewType(type: Int): Boolean {
        // Marking the header type as fixed makes the base adapter give header rows the full span
        // count instead of asking the lookup.
        return TYPE_HEADER == type || super.isFixedViewType(type)
    }

    override fun getDefItemViewType(position: Int): Int {
        // The type depends on whether the row is one of this adapter's own Header objects, not on
        // any field of the item.
        return if (data[position] is Header) {
            TYPE_HEADER
        } else {
            TYPE_CONTENT
        }
    }
}
