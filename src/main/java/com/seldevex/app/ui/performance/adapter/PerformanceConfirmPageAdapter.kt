/*
 * Shows one PerformanceConfirmDetailFragment page for each ClassTypeBean in a ViewPager. Each
 * page's class type and creation position are saved in the fragment's arguments. After setData
 * calls notifyDataSetChanged, getItemPosition reads those values back and checks them against the
 * new list. From that it decides whether the page stays where it is, moves to a new index, or is
 * removed.
 */
package com.seldevex.app.ui.performance.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.seldevex.app.model.data.ClassTypeBean
import com.seldevex.app.ui.performance.fragment.PerformanceConfirmDetailFragment

class PerformanceConfirmPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val mItems = ArrayList<ClassTypeBean>()

    override fun getCount(): Int = mItems.size

    override fun getItem(position: Int): Fragment {
        val item = mItems[position]
        // A null classType is passed as 0. The position is stored so getItemPosition can later
        // compare old and new indexes.
        return PerformanceConfirmDetailFragment.newInstance(item.classType ?: 0, position)
    }

    override fun getItemPosition(`object`: Any): Int {
        if (mItems.isEmpty()) return POSITION_NONE
        val args = (`object` as? Fragment)?.arguments ?: return POSITION_NONE
        val oldPageId = PerformanceConfirmDetailFragment.getPosition(args)
        val classType = PerformanceConfirmDetailFragment.getClassType(args)
        if (oldPageId < 0) return POSITION_NONE
        // Example: a page created at position 2 for class type 5. If the new list has type 5 at
        // index 0, this returns 0 and the page moves. At index 2 it returns POSITION_UNCHANGED. If
        // no item has type 5, the page is destroyed.
        val newPageId = mItems.indexOfFirst { it.classType != null && it.classType == classType }
        if (newPageId < 0) return POSITION_NONE
        return if (newPageId == oldPageId) POSITION_UNCHANGED else newPageId
    }

    override fun getItemId(position: Int): Long =
        mItems[position].hashCode().toLong()

    fun clear() {
        if (mItems.isNotEmpty()) {
            mItems.clear()
            notifyDataSetChanged()
        }
    }

    fun setData(data: List<ClassTypeBean>) {
        // List equality skips the refresh when the contents are unchanged.
        if (data != mItems) {
            mItems.clear()
            mItems.addAll(data)
            notifyDataSetChanged()
        }
    }
}
