/*
 * Implemented by fragments that expose the view FixViewPagerBottomBehavior attaches to its bottom
 * sheet.
 */
package com.seldevex.app.ui.record.util

import android.view.View

interface INestedScrollViewContainer {

    fun getNestedScrollView(): View
}
