/*
 * A bottom-sheet list dialog with an optional header view, a close button and one action button
 * under the list. In initView, one shared click listener routes taps: the action button goes to
 * onActionClick and the close button to cancelDialog. The header comes from a ViewStub that is
 * filled with the subclass layout, and a layout id of 0 means no header at all. Either way the
 * sheet opens expanded. Subclasses supply the header layout, initHeader and onActionClick.
 * setActionText works only after initView has assigned tvAction.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.R
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration

/**
 * 带有头部和动作按钮的列表 dialog
 */
abstract class BaseStudentRVHeaderDialog<T, AD : BaseQuickAdapter<T, *>> :
    BaseRVBottomDialogFragment<T, AD>() {

    override fun getTheme(): Int {
        return R.style.StudentOrderDetailDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_student_single_list_action, container, false
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val clickListener: View.OnClickListener = ViewSingleClickListener {
                // The view id picks the branch: btn_action calls onActionClick, and any other id
                // (here only ib_close is registered) cancels the dialog.
                when (it.id) {
                    R.id.btn_action -> onActionClick()
                    else -> cancelDialog()
                }
            }

        tvAction = view.findViewById(R.id.btn_action)
        tvAction.setOnClickListener(clickListener)
        val close: View = view.findViewById(R.id.ib_close)
        close.setOnClickListener(clickListener)

        // A value of 0 is the subclass's way of saying it has no header.
        val headerLayout = getHeaderLayoutResId()
        // 没有头部布局时隐藏 AppBar
        if (headerLayout == 0) {
            val abl: AppBarLayout = view.findViewById(R.id.abl_appbar)
            abl.isVisible = false
            // Opened expanded as with a header, so the button under the list is on the screen.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // The stub's layout must be set before inflate(); inflate() replaces the stub with the
            // header and returns the header root, which initHeader receives.
            val vsbHeader: ViewStub = view.findViewById(R.id.vsb_header)
            vsbHeader.layoutResource = headerLayout

            val inflateView = vsbHeader.inflate()
            initHeader(inflateView, savedInstanceState)

            val behavior = behavior
            // With a header, dragging is turned off, so the sheet stays fully expanded instead of
            // being dragged down or dismissed.
            behavior?.isDraggable = false
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * tvAction is lateinit, so calling this before initView throws
     * UninitializedPropertyAccessException.
     */
    protected fun setActionText(@StringRes textRes: Int) {
        tvAction.setText(textRes)
    }

    protected fun setActionText(text: CharSequence) {
        tvAction.text = text
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        val contentRV: RecyclerView = view.findViewById(R.id.rv_content)
        contentRV.layoutManager = LinearLayoutManager(context)
        contentRV.addItemDecoration(
            DividerSpaceDecoration(
                R.dimen.dp_14,
                R.dimen.dp_18
            )
        )
        return contentRV
    }

    /**
     * Called once per tap that the shared click listener passes on from btn_action.
     */
    protected abstract fun onActionClick()

    // ///////////////////////////////////////////////////////////////////////////
    // 子类显示
    // ///////////////////////////////////////////////////////////////////////////

    @LayoutRes
    protected abstract fun getHeaderLayoutResId(): Int

    /**
     * Called only when getHeaderLayoutResId is non-zero, right after the stub is inflated, with
     * the header's root view.
     */
    protected abstract fun initHeader(view: View, savedInstanceState: Bundle?)

    /**
     * Assigned in initView; it is the btn_action view whose text setActionText changes.
     */
    private lateinit var tvAction: TextView
}
