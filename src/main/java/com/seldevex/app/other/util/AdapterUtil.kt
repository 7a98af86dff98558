/*
 * Helpers for RecyclerView lists built on BaseQuickAdapter. The click helpers map a position to a
 * typed item and call the listener only when the item exists and isSingleClick accepts the click.
 * The binding helpers fetch or create a holder's ViewDataBinding and flush it after the caller's
 * block runs. The data state helper is stored as a tag on the empty layout, so
 * setAdapterDataStateHelper must run before dataStateHelper can return it.
 */
package com.seldevex.app.other.util

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.other.helper.list.AdapterDataStateHelperImpl
import com.seldevex.app.other.helper.list.IAdapterDataStateHelper

/**
 * The as? T cast needs reified T, so a null item or an item of another type at that position skips
 * the listener.
 */
inline fun <reified T> BaseQuickAdapter<T, *>.setItemClickListener(
        global: Boolean = false,
        duration: Long = DEFAULT_SINGLE_CLICK_DURATION,
        crossinline listener: (data: T, view: View, position: Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        val data = adapter.getItemOrNull(position) as? T
        if (data != null && view.isSingleClick(duration, global)) {
            listener(data, view, position)
        }
    }
}

inline fun <reified T> BaseQuickAdapter<T, *>.setItemChildClickListener(
        global: Boolean = false,
        duration: Long = DEFAULT_SINGLE_CLICK_DURATION,
        crossinline listener: (data: T, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener { adapter, view, position ->
        val data = adapter.getItemOrNull(position) as? T
        if (data != null && view.isSingleClick(duration, global)) {
            listener(data, view, position)
        }
    }
}

inline fun <reified T> BaseQuickAdapter<T, *>.setItemChildLongClickListener(
        global: Boolean = false,
        duration: Long = DEFAULT_SINGLE_CLICK_DURATION,
        crossinline listener: (data: T, view: View, position: Int) -> Unit
) {
    setOnItemChildLongClickListener { adapter, view, position ->
        val data = adapter.getItemOrNull(position) as? T
        if (data != null && view.isSingleClick(duration, global)) {
            listener(data, view, position)
        }
        // Always true: the long press counts as handled even when the listener was skipped.
        true
    }
}


val RecyclerView.ViewHolder.binding: ViewDataBinding?
    get() = DataBindingUtil.getBinding(itemView)

/**
 * Reuses a binding already attached to the item view; otherwise the tag check decides, so a plain
 * layout yields null instead of a bind attempt.
 */
fun <T : ViewDataBinding> BaseViewHolder.dataBinding(): T? {
    var binding: T? = DataBindingUtil.getBinding(itemView)
    if (binding == null) {
		// 布局带有 String 类型的 tag 时才尝试绑定
        if (itemView.tag is String) {
            binding = DataBindingUtil.bind(itemView)
        }
    }
    return binding
}

/**
 * executePendingBindings sits in finally, so values set in block reach the views at once, even if
 * block throws.
 */
inline fun <T : ViewDataBinding> T.execute(block: T.() -> Unit) {
    try {
        this.block()
    } finally {
        executePendingBindings()
    }
}

/**
 * Same flow as execute, but a null binding skips block entirely.
 */
inline fun <T : ViewDataBinding> BaseViewHolder.binding(block: T.() -> Unit) {
    val binding: T? = dataBinding()
    if (binding != null) {
        try {
            binding.block()
        } finally {
            binding.executePendingBindings()
        }
    }
}

/**
 * A negative bindingAdapterPosition, such as -1 after the item was removed, is treated as not
 * found.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.getValidViewHolder(
        view: View): T? {
    val viewHolder = getViewHolder(view) ?: return null
    if (viewHolder.bindingAdapterPosition < 0) {
        return null
    }
    return viewHolder
}

/**
 * Works from any view inside an item by climbing parents until one hangs directly under a
 * RecyclerView. For a button in a LinearLayout in the item root, the loop stops at the item root.
 * Returns null for an empty adapter or when no RecyclerView ancestor exists.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.getViewHolder(
        view: View): T? {
    if (itemCount == 0) {
        return null
    }
    var parent: ViewParent? = view.parent

    if (parent is RecyclerView) {
        return parent.getChildViewHolder(view) as? T
    }

    if (view.parent !is View) {
        return null
    }

    var mView: View? = view.parent as View

    // 向上查找直接挂在 RecyclerView 下的 item view
    while (mView != null) {
        parent = mView.parent
        if (parent is RecyclerView) {
            break
        }
        mView = if (parent is View) {
            parent
        } else {
            null
        }
    }
    if (mView != null && parent is RecyclerView) {
        return parent.getChildViewHolder(mView) as T?
    }
    return null
}

/**
 * Null when there is no empty layout or its tag holds no helper.
 */
val BaseQuickAdapter<*, *>.dataStateHelper: IAdapterDataStateHelper?
    get() = emptyLayout?.getTag(R.id.id_adapter_empty_view_helper) as?
            IAdapterDataStateHelper

fun BaseQuickAdapter<*, *>.initDefaultDataStateHelper(
        layoutInflater: LayoutInflater): IAdapterDataStateHelper {
    val helper = AdapterDataStateHelperImpl(layoutInflater)
    setAdapterDataStateHelper(helper)
    return helper
}

/**
 * setEmptyView runs first because it creates emptyLayout, which the non-null assertion on the next
 * line relies on.
 */
fun BaseQuickAdapter<*, *>.setAdapterDataStateHelper(
        helper: IAdapterDataStateHelper) {
    setEmptyView(helper.getRootView())
    emptyLayout!!.setTag(R.id.id_adapter_empty_view_helper, helper)
}

/**
 * LinkMovementMethod lets clickable spans in the text react to taps; block runs after it is set.
 */
fun BaseViewHolder.getClickTextView(@IdRes id: Int,
        block: (TextView).() -> Unit) {
    with(getView<TextView>(id)) {
        movementMethod = LinkMovementMethod.getInstance()
        block()
    }
}
