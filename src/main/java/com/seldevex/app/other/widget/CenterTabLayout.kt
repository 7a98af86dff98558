/*
 * Adds centring padding and animated selected-tab styling to a Material TabLayout. In scrollable
 * mode, the first addTab adds a run of non-selectable placeholder tabs. Later tabs have their
 * index shifted by mCurrentRepeatCount so they land before those placeholders, and removed
 * placeholders are recycled through a private pool. When a selected text size is set, each tab's
 * TextView is swapped for a TabTextView whose size animates between normal and selected. selectTab
 * then schedules, 300 ms later, the size and bold changes for the old and new tabs.
 */
package com.seldevex.app.other.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pools
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.R
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.replace
import com.seldevex.app.other.util.setDeclaredFieldOrNull
import kotlin.math.max

/**
 * TabLayout 自定义控件必须显示在中间
 */
class CenterTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    /**
     * Holds placeholder tabs handed back by releaseFromTabPool, up to 12, for newPlaceholder to
     * reuse.
     */
    private val pool = Pools.SimplePool<TabLayout.Tab>(12)
    /**
     * Counts the placeholders added by the first addTab, and is reset to 0 in fixed or
     * disabled-centring mode.
     */
    private var mCurrentRepeatCount = 0
    private val isDisableCenter: Boolean
    private val isSelectedBold: Boolean
    private val selectedTextSize: Float
    private val tabTextAppearance: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CenterTabLayout)
        isDisableCenter = array.getBoolean(R.styleable.CenterTabLayout_ctlDisableCenter, false)
        isSelectedBold = array.getBoolean(R.styleable.CenterTabLayout_ctlSelectedBold, false)
        //兼容tab内部textView需要大小渐变
        selectedTextSize = array.getDimension(R.styleable.CenterTabLayout_ctlSelectedTextSize, -1F)
        tabTextAppearance = array.getResourceId(R.styleable.CenterTabLayout_ctlTabTextAppearance, 0)
        array.recycle()
    }

    private fun isPlaceholder(tab: TabLayout.Tab): Boolean {
        return tab.tag == PlaceholderTab::class.java
    }

    /**
     * Gives the layout's width, or the screen width before the first layout when both width and
     * measuredWidth are 0.
     */
    private fun getFindWidth(): Int {
        val max = max(width, measuredWidth)
        if (max > 0) return max
        val metrics = resources.displayMetrics
        return metrics.widthPixels
    }

    private fun newPlaceholder(): TabLayout.Tab {
        // A tab from the pool is reused as is, because it already carries the placeholder tag and
        // its view.
        val acquire = pool.acquire()
        if (acquire == null) {
            // The placeholder borrows the parent and view of a normal new tab, so TabLayout can
            // lay it out like any other tab.
            val tab = super.newTab()
            val holder = PlaceholderTab()
            holder.parent = tab.parent
            holder.view = tab.view
            holder.setTag(PlaceholderTab::class.java)
            return holder
        }
        return acquire
    }

    override fun selectTab(tab: TabLayout.Tab?, updateIndicator: Boolean) {
        // With neither bold nor a selected size configured, nothing needs restyling.
        if (!isSelectedBold && selectedTextSize <= 0) {
            super.selectTab(tab, updateIndicator)
            return
        }
        // The previous tab has to be read before super.selectTab changes selectedTabPosition.
        val origin = getTabAt(selectedTabPosition)
        super.selectTab(tab, updateIndicator)
        val current = getTabAt(selectedTabPosition)
        when {
            // Reselecting the same tab only re-applies the selected style. A move from one tab to
            // another unstyles the old one and styles the new one.
            origin != null && origin == current -> {
                getTabTextView(origin)?.let { changeSelected(it, true) }
            }
            origin != null -> {
                getTabTextView(origin)?.let { changeSelected(it, false) }
                current?.let { getTabTextView(it)?.let { tb -> changeSelected(tb, true) } }
            }
            current != null -> {
                getTabTextView(current)?.let { changeSelected(it, true) }
            }
        }
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        changeTextView(tab)
        if (tabMode != MODE_FIXED && !isDisableCenter) {
            if (tabCount == 0) {
                val minimumWidth = tab.view.minimumWidth
                // Integer division comes first. For example, a 1080 px width and a 120 px minimum
                // gives 1080 / 120 = 9, and 9 / 1.5 = 6 placeholders. With no minimum width, 5 are
                // used.
                val startPlaceholderNumber = if (minimumWidth > 0) {
                    (getFindWidth() / minimumWidth / 1.5F).toInt()
                } else {
                    5
                }
                repeat(startPlaceholderNumber) {
                    super.addTab(newPlaceholder(), 0, false)
                }
                mCurrentRepeatCount = startPlaceholderNumber

                // The real tab is inserted at 0 after the placeholders, so it ends up ahead of all
                // of them.
                super.addTab(tab, 0, setSelected)
            } else {
                // When position is the current tab count, subtracting the placeholder count puts
                // the tab before the placeholders. For example, with 1 real tab and 5
                // placeholders, position 6 becomes index 1. A placeholder is never selected on
                // insertion.
                super.addTab(tab, position - mCurrentRepeatCount, setSelected && !isPlaceholder(tab))
            }
        } else {
            super.addTab(tab, position, setSelected)
            mCurrentRepeatCount = 0
        }
    }

    override fun releaseFromTabPool(tab: TabLayout.Tab): Boolean {
        return if (isPlaceholder(tab)) {
            pool.release(tab)
        } else super.releaseFromTabPool(tab)
    }

    private fun changeTextView(tab: TabLayout.Tab) {
        // Runs only when a selected text size of at least 1 px is configured. A tab already
        // holding a TabTextView is left alone.
        if (selectedTextSize < 1) return

        val origin = getTabTextView(tab)
        if (origin is TabTextView) return

        //用可渐变字号的 TextView 替换 tab 内部的 TextView
        val replaceView = TabTextView(selectedTextSize, context)
        replaceView.text = tab.text
        replaceView.setTextColor(tabTextColors)
        origin?.replace(replaceView)
        if (tabTextAppearance != 0) {
            TextViewCompat.setTextAppearance(replaceView, tabTextAppearance)
            // Re-setting the size in px right after the appearance is applied records that size as
            // the TabTextView's normal size. After that, its setTextSize ignores any further
            // calls.
            replaceView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                replaceView.textSize
            )
        }
        // Without a custom view, the TabView's private textView field is pointed at the
        // replacement, so the TabView updates that view.
        if (tab.customView == null) {
            val tabView = tab.view
            TabLayout.TabView::class.java.setDeclaredFieldOrNull(tabView, "textView", replaceView)
        }
    }

    private fun changeSelected(textView: TextView, isSelected: Boolean) {
        // A runnable still pending for this view is cancelled, so rapid reselection leaves only
        // the latest state to apply.
        val check = textView.getTag(R.id.id_tab_delay_runnable)
        if (check is Runnable) {
            textView.removeCallbacks(check)
        }
        val runnable = Runnable {
            // It does nothing if the view has been detached within the 300 ms delay.
            if (!textView.isAttachedToWindow) return@Runnable
            if (selectedTextSize > 0 && textView is TabTextView) {
                textView.setTextSelected(isSelected)
            }
            if (isSelectedBold) textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        textView.setTag(R.id.id_tab_delay_runnable, runnable)
        textView.postDelayed(runnable, 300)
    }

    private fun getTabTextView(tab: TabLayout.Tab): TextView? {
        // A custom view's android.R.id.text1 takes priority. Otherwise the first TextView child of
        // the tab view is used.
        val custom = tab.customView?.findViewById<TextView>(android.R.id.text1)
        if (custom != null) return custom
        val viewGroup = tab.view
        for (i in 0 until viewGroup.childCount) {
            if (viewGroup.getChildAt(i) is TextView) {
                return viewGroup.getChildAt(i) as TextView
            }
        }
        return null
    }

    private class PlaceholderTab : TabLayout.Tab() {
        /**
         * Leaving select empty keeps taps on placeholders from changing the selection.
         */
        override fun select() {
            // Do nothing
        }
    }

    private class TabTextView constructor(
        private val selectedTextSize: Float, context: Context,
    ) : AppCompatTextView(context) {

        private var //平稳过渡
        mValueAnimator: Animator? = null
        private var //动画更新监听
        mAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
        private var //状态监听
        mAnimatorListenerAdapter: AnimatorListenerAdapter? = null

        /**
         * Starts as null so the first setTextSelected call always animates. Detaching resets it to
         * null for the same reason.
         */
        private var mIsSelected: Boolean? = null
        private var mNormalTextSize = -1F

        init {
            gravity = Gravity.CENTER
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            mValueAnimator?.cancel()
            mIsSelected = null
        }

        override fun setTextSize(unit: Int, size: Float) {
            // Only the first call is applied, and it fixes mNormalTextSize. The animation bypasses
            // this by calling super.setTextSize directly.
            if (mNormalTextSize <= 0F) {
                super.setTextSize(unit, size)
                mNormalTextSize = textSize
            }
        }

        fun setTextSelected(isSelected: Boolean) {
            if (mIsSelected == isSelected) return
            mIsSelected = isSelected
            debugRequire(selectedTextSize >= mNormalTextSize)

            mValueAnimator?.cancel()

            // Both listeners are created once and shared by every animator this view starts.
            if (mAnimatorUpdateListener == null) {
                mAnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
                }
            }

            if (mAnimatorListenerAdapter == null) {
                mAnimatorListenerAdapter = object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        // Storing the running animator here lets the next setTextSelected call and
                        // onDetachedFromWindow cancel it.
                        mValueAnimator = animation
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mValueAnimator = null
                    }
                }
            }

            val target = if (isSelected) selectedTextSize else {
                // If no normal size was ever recorded, the unselected size is 80% of the selected
                // one, for example 20 px becomes 16 px.
                if (mNormalTextSize <= 0) selectedTextSize * 0.8F
                else mNormalTextSize
            }
            // The animation runs from the current size, so a change interrupted midway continues
            // smoothly from wherever it stopped.
            val animator = ValueAnimator.ofFloat(textSize, target)
            animator.duration = 100
            animator.addListener(mAnimatorListenerAdapter)
            animator.addUpdateListener(mAnimatorUpdateListener)
            animator.start()
        }
    }
}
