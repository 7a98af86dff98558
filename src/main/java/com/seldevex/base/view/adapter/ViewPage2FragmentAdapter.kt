/*
 * Supplies ViewPager2 with fragments built from a list of items of type T. setItem replaces the
 * list and recomputes every stable id, while addItem appends and leaves the new ids for getItemId
 * to fill on demand. FragmentStateAdapter uses those ids and containsItem to decide which restored
 * fragments to keep. createFragment tries onFragmentFactory first, then itemConverterFactory, then
 * the item itself as a fragment class.
 */
package com.seldevex.base.view.adapter

import android.util.SparseLongArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.KClass

class ViewPage2FragmentAdapter<T>(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    constructor(fragmentActivity: FragmentActivity) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    )

    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager,
        fragment.lifecycle
    )


    private val mItemList = ArrayList<T>()

    private val mIds = SparseLongArray(8)

    var itemConverterFactory: ((T) -> Class<out Fragment>)? = null
    var onFragmentFactory: ((Int, T) -> Fragment?)? = null

    // Function form used by the callers; JvmName keeps it apart from the property setter.
    @JvmName("setOnFragmentFactoryFunction")
    fun setOnFragmentFactory(factory: (Int, T) -> Fragment?) {
        onFragmentFactory = factory
    }

    /**
     * Rebuilds the id cache from scratch, so ids from the previous list are gone before
     * notifyDataSetChanged queries them.
     */
    fun setItem(items: List<T>) {
        if (mItemList.isNotEmpty()) mItemList.clear()
        mItemList.addAll(items)
        mIds.clear()
        if (mItemList.isNotEmpty()) {
            for (i in mItemList.indices) {
                mIds.put(i, createItemId(mItemList[i], i))
            }
        }
        notifyDataSetChanged()
    }

    fun addItem(items: List<T>) {
        if (items.isEmpty()) return
        // An empty list goes through setItem, so ids are computed eagerly and a full refresh is
        // sent instead of a range insert.
        if (mItemList.isEmpty()) {
            setItem(items)
        } else {
            val size = mItemList.size
            mItemList.addAll(items)
            notifyItemRangeInserted(size, items.size)
        }
    }

    fun getItem(position: Int): T? = mItemList.getOrNull(position)

    override fun getItemCount(): Int = mItemList.size

    override fun createFragment(position: Int): Fragment {
        val item = mItemList[position]
        val fragment = onFragmentFactory?.invoke(position, item)
        if (fragment != null) return fragment
        // Reached only when the factory is unset or returns null, and a set converter takes
        // precedence over the item's own type.
        val clazz = itemConverterFactory?.invoke(item)
            ?: if (item is Class<*> && Fragment::class.java.isAssignableFrom(item)) {
                item
            } else if (item is KClass<*> && Fragment::class.java.isAssignableFrom(item.java)) {
                item.java
            } else {
                null
            }
        if (clazz != null) {
            return fragmentManager.fragmentFactory.instantiate(
                clazz.classLoader ?: javaClass.classLoader!!,
                clazz.name
            )
        }
        throw IllegalStateException("not found fragment factory")
    }

    /**
     * Scans the cached values linearly, so an id from addItem only counts once getItemId has
     * computed it.
     */
    override fun containsItem(itemId: Long): Boolean = mIds.indexOfValue(itemId) != -1

    override fun getItemId(position: Int): Long {
        if (position < 0) return RecyclerView.NO_ID
        var value = mIds.get(position, RecyclerView.NO_ID)
        // NO_ID marks a position without a cached id; items added by addItem get their ids here
        // on first request.
        if (value == RecyclerView.NO_ID) {
            value = createItemId(mItemList[position], position)
            mIds.put(position, value)
        }
        return value
    }

    // Item hash code in the high 32 bits, position in the low bits.
    private fun createItemId(item: Any?, position: Int): Long {
        // The shift is 8 bytes times 4, or 32 bits; hash 3 at position 2 gives (3 shl 32) or 2 =
        // 12884901890.
        return position.toLong() or ((item?.hashCode() ?: 0)
            .toLong() shl (Long.SIZE_BYTES * 4))
    }

}
