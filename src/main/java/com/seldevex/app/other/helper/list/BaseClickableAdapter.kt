/*
 * Extends the quick adapter with a shared child-view click listener and simpler view-holder
 * creation. Layout id 0 yields a holder around a blank View, and payload binds fall back to the
 * plain convert. The lazily built listener finds the clicked view's holder, subtracts header rows
 * and forwards the resulting data position to the item-child click listener.
 */
package com.seldevex.app.other.helper.list

import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.other.util.getViewHolder

/**
 * @description 优化Item点击事件处理
 */
abstract class BaseClickableAdapter<T>(@LayoutRes res: Int = 0) :
    BaseQuickAdapter<T, BaseViewHolder>(res) {
    /**
     * @description layoutResId为0时，返回一个空View的ViewHolder
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        return when (layoutResId) {
            0 -> BaseViewHolder(View(parent.context))
            else -> super.createBaseViewHolder(parent, layoutResId)
        }
    }

    /**
     * @description 忽略payloads，直接调用convert(holder, item)
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        convert(holder, item)
    }

    /**
     * @description 直接创建BaseViewHolder
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseViewHolder(view)
    }

    private var mViewClickListener: OnClickListener? = null

    /**
     * @description 子View点击时，按扣除header后的位置转发给onItemChildClickListener
     */
    // Property form for the callers that read it as a property.
    protected val viewClickListener: OnClickListener
        get() = getViewClickListener()

    @JvmName("getViewClickListenerFunction")
    protected fun getViewClickListener(): OnClickListener {
        // Built once and cached so all child views can share one instance; the item-child listener
        // is looked up at click time, so it may be set after binding.
        return mViewClickListener ?: OnClickListener { v ->
            getOnItemChildClickListener()?.run {
                val holder: BaseViewHolder? = this@BaseClickableAdapter.getViewHolder(v)
                // A missing holder gives -1 and a header row gives a negative value, and both are
                // dropped; with two headers, adapter position 5 maps to item 3.
                val position = (holder?.bindingAdapterPosition ?: -1) - headerLayoutCount
                if (position >= 0) {
                    onItemChildClick(this@BaseClickableAdapter, v, position)
                }
            }
        }.also {
            mViewClickListener = it
        }
    }
}
