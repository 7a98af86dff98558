package com.seldevex.app.other.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.SkeletonScreen

/**
 * Placeholder rows shown while a list loads.
 */
private const val SKELETON_ITEM_COUNT = 10

/**
 * Shows copies of the placeholder layout in the list in place of [adapter], until hide() puts the
 * adapter back. The returned screen is already showing.
 */
fun RecyclerView.createSkeletonScreen(
    @LayoutRes layoutResId: Int,
    adapter: RecyclerView.Adapter<*>
): SkeletonScreen = RecyclerViewSkeletonScreen(this, adapter, layoutResId).also { it.show() }

private class RecyclerViewSkeletonScreen(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>,
    @LayoutRes private val layoutResId: Int
) : SkeletonScreen {

    private val skeletonAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount(): Int = SKELETON_ITEM_COUNT
    }

    override fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    override fun hide() {
        recyclerView.adapter = actualAdapter
    }
}
