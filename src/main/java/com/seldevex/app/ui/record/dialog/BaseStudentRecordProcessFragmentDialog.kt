/*
 * A bottom-sheet list dialog with a title and a close button, built on BaseRVBottomDialogFragment.
 * initTitle may run before the view exists: it always stores the text in mTitle and sets it on
 * tvTitle only when that view is present. initView then applies any non-empty stored title once
 * tvTitle is found.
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
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration

abstract class BaseStudentRecordProcessFragmentDialog<T, AD : BaseQuickAdapter<T, *>> :
    BaseRVBottomDialogFragment<T, AD>() {

    override fun getTheme(): Int {
        return R.style.StudentRecordProcessDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.dialog_student_record_process, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_title)
        // This applies a title set before the view was created; an empty title leaves the layout's
        // own text untouched.
        if (mTitle.isNotEmpty()) {
            initTitle(mTitle)
        }

        val ibClose: View = view.findViewById(R.id.ib_close)
        ibClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // cancelDialog runs only when isSingleClick accepts the tap within
                // DEFAULT_SINGLE_CLICK_DURATION.
                if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    cancelDialog()
                }
            }
        })
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        val contentRV: RecyclerView = view.findViewById(R.id.rv_content)
        contentRV.layoutManager = LinearLayoutManager(context)
        // Adds spacing between rows, using the two dimension resource ids.
        contentRV.addItemDecoration(
            DividerSpaceDecoration(R.dimen.dp_22, R.dimen.dp_5)
        )
        return contentRV
    }

    override fun initTitle(title: CharSequence) {
        mTitle = title
        // tvTitle is null before initView, so an early call only stores mTitle.
        tvTitle?.text = title
    }

    /**
     * Stays null until initView looks it up.
     */
    private var tvTitle: TextView? = null
    private var mTitle: CharSequence = ""
}
