package com.seldevex.app.other.util

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.SkeletonScreen

/*
 * createSkeletonScreen(recyclerView, ...): the receiver form of SkeletonScreenUtil.kt called with
 * the list as first argument (same JVM signature, so in its own file).
 */

fun createSkeletonScreen(
    recyclerView: RecyclerView,
    @LayoutRes layoutResId: Int,
    adapter: RecyclerView.Adapter<*>
): SkeletonScreen = recyclerView.createSkeletonScreen(layoutResId, adapter)
