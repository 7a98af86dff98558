/*
 * Points a BottomSheetBehavior's nested-scrolling child at the scroll view of the fragment on the
 * ViewPager2's current page. Page selections and pager layout changes both call update, which
 * cancels any pending run and reposts it 300 ms later, so a burst of events leads to one
 * updateReference. That method takes the first visible fragment that implements
 * INestedScrollViewContainer and whose view lies in the RecyclerView item at the current position,
 * then passes its scroll view to setNestedScrollingChild. If no fragment matches, nothing changes.
 * onPageSelected fires only if the user of this class registers it as a page-change callback.
 */
package com.seldevex.app.ui.record.util

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.other.util.setNestedScrollingChild

class FixViewPagerBottomBehavior(
    private val fragmentManager: FragmentManager,
    private val viewPager: ViewPager2,
    private val bottomBehavior: BottomSheetBehavior<View>,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * One object serves as both the layout listener and the posted Runnable, so removeCallbacks in
     * update cancels the pending post.
     */
    private val callback = object : View.OnLayoutChangeListener, Runnable {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            update()
        }

        override fun run() {
            updateReference()
        }
    }

    init {
        viewPager.addOnLayoutChangeListener(callback)
    }

    // True when the view sits in the RecyclerView item that is the pager's current page
    private fun getInMajorRegion(inMajorRegion: View): Boolean {
        var parent = inMajorRegion.parent as? View
        var child = inMajorRegion

        while (parent != null) {
            if (parent is RecyclerView) {
                // Only the first RecyclerView ancestor is checked, and the walk stops there.
                return this.viewPager.currentItem == parent.getChildAdapterPosition(child)
            }

            child = parent
            parent = parent.parent as? View
        }

        return false
    }

    override fun onPageSelected(position: Int) {
        update()
    }

    private fun update() {
        viewPager.removeCallbacks(callback)
        viewPager.postDelayed(callback, 300)
    }

    private fun updateReference() {
        val nestedScrollView =
            this.fragmentManager.fragments
                .firstOrNull { it.isVisible && it is INestedScrollViewContainer && getInMajorRegion(it.requireView()) }
                ?.let { (it as INestedScrollViewContainer).getNestedScrollView() } ?: return

        bottomBehavior.setNestedScrollingChild(nestedScrollView)
    }
}
