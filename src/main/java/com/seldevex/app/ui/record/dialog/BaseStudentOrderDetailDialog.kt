/*
 * Provides a bottom dialog that shows a student order's details as a list under a title and a
 * subtitle. It supplies its theme and layout, and binds the two text views and the close button in
 * initView. It sets up rv_content with a linear layout and a divider between rows. Subclasses
 * still create the adapter and load the data.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.R
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable

/**
 * 学员订单详情弹窗基类
 */
abstract class BaseStudentOrderDetailDialog<T, AD : BaseQuickAdapter<T, *>> :
    BaseRVBottomDialogFragment<T, AD>() {

    /**
     * These are lateinit with a private setter. Subclasses may read them only after initView,
     * which onViewCreated runs before initData.
     */
    protected lateinit var tvTitle: TextView
        private set
    protected lateinit var tvSubtitle: TextView
        private set

    override fun getTheme() = R.style.StudentOrderDetailDialogStyle

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_student_order_detail, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubtitle = view.findViewById(R.id.tv_subtitle)
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            // cancelDialog runs only when isSingleClick accepts this tap for
            // DEFAULT_SINGLE_CLICK_DURATION.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_content)

        // The layout manager is always set here, so the base class's null check never replaces it.
        // The divider uses the app_color_BBBBBB colour, the dp_1 height and the dp_15 horizontal
        // margin.
        recyclerView.layoutManager =  LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(
                    getResColor(R.color.app_color_BBBBBB),
                    height = getResDimen(R.dimen.dp_1)
                ),
                marginHorizontal = getResDimen(R.dimen.dp_15)
            )
        )

        return recyclerView
    }
}
