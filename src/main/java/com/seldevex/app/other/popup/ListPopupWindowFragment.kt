/*
 * Shows a RecyclerView list inside a popup window whose width wraps its content. The adapter can
 * be supplied at any time. setAdapter stores it, and onViewCreated attaches the stored adapter
 * after building the list with a vertical layout and inset dividers. Once the list exists, later
 * calls swap the adapter directly.
 */
package com.seldevex.app.other.popup

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.other.util.resColor
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable

/**
 * ListPopupWindow
 */
open class ListPopupWindowFragment : BasePopupWindowFragment() {

    /**
     * Kept so that an adapter set before the view exists is still applied in onViewCreated.
     */
    private var mAdapter: RecyclerView.Adapter<*>? = null
    private var mRecyclerView: RecyclerView? = null

    override fun createPopupWindow(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): PopupWindow {
        // Set before super runs, so the window is built with a wrap-content width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        return super.createPopupWindow(inflater, savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast: it throws unless the view passed in is a RecyclerView, which is what
        // onCreateContentView returns.
        val recycler = view as RecyclerView
        val context = recycler.context
        recycler.layoutManager = LinearLayoutManager(context)

        val horizontalInset = R.dimen.dp_5.resDimen(resources)
        val size = R.dimen.dp_1.resDimen(resources)
        val color = R.color.divider.resColor(context)

        // Each divider is 1 dp tall and leaves 5 dp empty on both the left and the right.
        val divider = DividerDrawable(color, height = size, padding = Rect(horizontalInset, 0, horizontalInset, 0))
        recycler.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                drawable = divider,
                skipFirst = false
            )
        )

        recycler.adapter = mAdapter
        mRecyclerView = recycler
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mAdapter = adapter
        mRecyclerView?.adapter = adapter
    }
}
