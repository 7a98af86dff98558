/*
 * Binds every row through a BaseStudentRecordViewHolder. Both BaseViewHolder convert overloads
 * lead into a typed convert, which calls setData and wires the shared click listener when the
 * holder asks for it. Attach, detach and recycle callbacks are passed on to such holders after the
 * base handling.
 */
package com.seldevex.app.ui.record.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

abstract class BaseStudentRecordAdapter<T> : BaseClickableAdapter<T>() {


    override fun convert(holder: BaseViewHolder, item: T) {
        convert(holder, item, emptyList())
    }

    /**
     * Rows are bound only when the holder is a BaseStudentRecordViewHolder that accepts the item.
     * Any other holder, or an item the holder rejects, is left unbound and reported through
     * throwIllegalStateExceptionInDebug.
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        if (holder is BaseStudentRecordViewHolder<*>) {
            val vh = holder as BaseStudentRecordViewHolder<T>
            if (vh.isAcceptBean(item)) {
                convert(vh, item, payloads)
            } else {
                throwIllegalStateExceptionInDebug("${vh.javaClass.name} not allow item :${item!!.javaClass.name}")
            }
        } else {
            throwIllegalStateExceptionInDebug("not found vh, item:${item!!.javaClass.name}")
        }
    }

    /**
     * The listener is set again on every bind, including payload-only updates. Subclasses that
     * override this should call super to keep setData and the click wiring.
     */
    open fun convert(holder: BaseStudentRecordViewHolder<T>, item: T, payloads: List<Any>) {
        holder.setData(item, payloads)
        if (holder.needSupportChildClick) {
            holder.initClickListener(viewClickListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseStudentRecordViewHolder<*>) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseStudentRecordViewHolder<*>) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseStudentRecordViewHolder<*>) {
            holder.onViewRecycled()
        }
    }

}
