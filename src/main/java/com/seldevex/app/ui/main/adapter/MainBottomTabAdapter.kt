/*
 * Drives the bottom tab bar. It renders CheckableTabItemData rows and tracks the checked item by
 * its hash code in an ObservableInt that every bound row shares, so bindings compare against one
 * value. Selection enters through selectItem, the checkedItemHashCode setter or a row click.
 * Setter changes are matched against mData and reported to itemCheckedListener, while row clicks
 * write the shared value directly and report each time. Item widths split the screen or parent
 * width evenly over at most six columns.
 */
package com.seldevex.app.ui.main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemMainTabListBinding
import com.seldevex.app.model.data.CheckableTabItemData
import com.seldevex.app.other.util.dataBinding
import com.seldevex.app.other.util.getViewHolder
import kotlin.math.min

class MainBottomTabAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Zero is the value meaning that nothing is checked.
     */
    val isNotCheckedItem: Boolean get() = checkedItemHashCode == 0
    var checkedItemHashCode: Int
        get() = mCheckedItemHashcode.get()
        set(value) {
            // The new value is stored first, and only a real change resolves it against mData: a
            // missing item resets to 0, and a found one goes to itemCheckedListener.
            val old = mCheckedItemHashcode.get()
            mCheckedItemHashcode.set(value)
            if (old != value) {
                notifyCheckedChange()
            }
        }

    private var mData: List<CheckableTabItemData> = listOf()
    private val mCheckedItemHashcode: ObservableInt = ObservableInt(0)
    var itemCheckedListener: ((CheckableTabItemData) -> Unit)? = null
        set(value) {
            field = value
            value?.takeIf {
                checkedItemHashCode != 0
            }?.also {
                notifyCheckedChange()
            }
        }

    /**
     * Width to divide among items, cached once it is known; it stays 0 until the screen or parent
     * width is usable.
     */
    private var parentWith: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Width and click listener are attached once per created view, not per bind, so the width
        // uses mData.size as it is at creation time.
        return parent.getItemView(R.layout.item_main_tab_list).also {
            fillItemWidth(it)
            it.setOnClickListener(itemClickListener)
        }.run(::BaseViewHolder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.dataBinding<ItemMainTabListBinding>()?.apply {
            // The finally block makes pending bindings run even if mData[position] throws.
            try {
                current = mCheckedItemHashcode
                data = mData[position]
            } finally {
                executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<CheckableTabItemData>) {
        mData = data
        notifyDataSetChanged()
    }

    fun selectItem(item: CheckableTabItemData) {
        // Re-selecting the checked item does nothing, and an item not in mData is ignored rather
        // than checked.
        if (item.hashCode() == mCheckedItemHashcode.get()) {
            return
        }
        if (mData.contains(item)) {
            checkedItemHashCode = item.hashCode()
        }
    }

    private fun notifyCheckedChange() {
        val hashCode = checkedItemHashCode
        if (hashCode == 0) {
            return
        }
        // If new data dropped the checked item, find is null and the hash resets to 0. That nested
        // setter call then returns early at the zero check above.
        val find = mData.find { it.hashCode() == hashCode }
        if (find == null) {
            checkedItemHashCode = 0
        } else {
            itemCheckedListener?.invoke(find)
        }
    }

    /**
     * Example: a width of 1080 with 4 items gives 270 per item, and with 8 items the divisor caps
     * at 6, giving 180. Layout params are reassigned only when the width differs.
     */
    private fun fillItemWidth(container: View) {
        if (parentWith <= 0) {
            parentWith = RxDeviceTool.getScreenWidth(container.context)
            if (parentWith <= 0) {
                // 屏幕宽度无效时，等布局完成后用父布局宽度计算
                container.post {
                    if (parentWith <= 0) {
                        (container.parent as? View)?.also {
                            parentWith = it.width
                        }
                    }
                    fillItemWidth(container)
                }
                return
            }
        }
        parentWith.div(min(mData.size, 6)).takeIf {
            container.layoutParams.width != it
        }?.also {
            container.layoutParams = container.layoutParams.apply {
                width = it
            }
        }
    }

    private val itemClickListener = View.OnClickListener {
        // Writes the shared value directly, bypassing the setter, so notifyCheckedChange is
        // skipped and the listener fires even when the same item is clicked again.
        val vh = getViewHolder<BaseViewHolder>(it) ?: return@OnClickListener
        mData.getOrNull(vh.absoluteAdapterPosition)?.apply {
            mCheckedItemHashcode.set(hashCode())
            itemCheckedListener?.invoke(this)
        }
    }
}
