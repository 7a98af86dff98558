/*
 * Provides a bottom dialog for picking students from a paged list, with a title, a close button
 * and a confirm button. It supplies its own theme and layout, fills in the
 * BaseRVBottomDialogFragment hooks, and fully expands the sheet in initView. Paging goes through a
 * lazily built ListRequestHelper that is bound to the shared adapter. The helper's request
 * callback runs the subclass's doRequest on the page form. Subclasses pass each request outcome to
 * handleResult, which hands it to the helper and then sets the adapter's loading, empty or error
 * state.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration

/**
 * 选取学员的底部弹窗基类
 */
abstract class BaseStudentBottomConfirmSelectDialog<T, AD : BaseQuickAdapter<T, *>> :
    BaseRVBottomDialogFragment<T, AD>() {

    /**
     * This is nullable because it is bound only in initView. Until then, initTitle does nothing.
     */
    protected var tvTitle: TextView? = null

    private var mPageRequestHelper: ListRequestHelper<T>? = null
    /**
     * The helper is built on first use and then reused. Reading it also forces the adapter it is
     * bound to to be created.
     */
    protected val pageRequestHelper: ListRequestHelper<T> get() {
        if (mPageRequestHelper == null) {
            mPageRequestHelper = ListRequestHelper.Builder<T>(this) { it.doRequest() }
                .setAdapter(adapter)
                .build()
        }
        return mPageRequestHelper!!
    }

    override fun getTheme() = R.style.StudentRecordProcessDialogStyle

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_student_record_1v1_consume, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Confirm goes to onConfirm. Any other click, which here can only be the close button,
        // cancels the dialog.
        val buttonClick = ViewSingleClickListener { v: View ->
            if (v.id == R.id.btn_confirm) {
                onConfirm()
            }else {
                cancelDialog()
            }
        }
        tvTitle = view.findViewById(R.id.tv_title)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(buttonClick)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(buttonClick)
        // 完全展开弹窗
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This is final, so every subclass uses rv_content. The overridable initRecyclerView extension
     * runs first, and a linear layout manager is added only if that extension left none.
     */
    final override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        val rvContent: RecyclerView = view.findViewById(R.id.rv_content)
        rvContent.initRecyclerView()
        if (rvContent.layoutManager == null) {
            rvContent.layoutManager = LinearLayoutManager(context)
        }
        return rvContent
    }

    override fun initTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    /**
     * The default setup is a linear layout plus item spacing, using the dp_15 dimension on the
     * left and dp_20 on the right.
     */
    protected open fun RecyclerView.initRecyclerView() {
        layoutManager =  LinearLayoutManager(context)

        val dp20 = getResDimen(R.dimen.dp_20)
        val dp15 = getResDimen(R.dimen.dp_15)
        addItemDecoration(
            RecyclerSpaceItemDecoration(right = dp20, left = dp15)
        )
    }

    protected abstract fun onConfirm()

    /**
     * Once the helper has handled the result, a success whose page has a null or empty records
     * list shows the empty-record state. A success with a null page changes nothing here. A
     * loading result shows the loading state with an empty text. An error shows the error state
     * and calls toastMessage on the throwable.
     */
    protected fun handleResult(result: HandleResult<RecodePageResponseBean<T>>) {
        result.handle(pageRequestHelper)

        if (result is HandleResult.Success) {
            val data = result.data
            if (data != null && data.records.isNullOrEmpty()) {
                adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
            }
        }

        if (result.isLoading()) {
            adapter.getDataStateHelper()?.onLoading("")
        }
        if (result is HandleResult.Error) {
            val throwable = result.throwable
            adapter.getDataStateHelper()?.onError(throwable)
            throwable.toastMessage()
        }
    }

    protected abstract fun PageDataRequestForm.doRequest()
}
