package com.seldevex.app.ui.performance.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages over the caller's own fragment list: callers add or remove fragments in that list and then
 * call notifyDataSetChanged, so ids follow the fragments' classes (distinct in each list, the same when
 * Android recreates the screen) rather than their positions.
 */
class ViewPager2Adapter(manager: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Fragment>) :
    FragmentStateAdapter(manager, lifecycle) {

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(activity.supportFragmentManager, activity.lifecycle, fragments)

    /** Pages of a pager inside [fragment] belong to its child manager, restored with it. */
    constructor(fragment: Fragment, fragments: List<Fragment>) : this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = fragments[position].javaClass.name.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { it.javaClass.name.hashCode().toLong() == itemId }
}
