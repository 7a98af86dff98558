/*
 * A bottom-sheet filter dialog that keeps in-progress edits locally and pushes a chosen filter
 * into a StudentPresentFilterViewModel shared with its host. onViewCreated sets the scrollable
 * area to 60% of the screen height, sets the peek height to the laid-out view height, and inflates
 * the subclass content stub. It then wires the reset, apply and close buttons and loads the first
 * data, from saved state if present, otherwise from the view model. Edits live in mFilterData
 * through update, which calls the subclass's onFilterDataChange. Both reset and apply end in
 * setFilterData, which updates the view model and closes the dialog.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.record.StudentRecordFilterData
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.vm.StudentPresentFilterViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 学员记录筛选弹窗
 */
abstract class BaseStudentRecordFilterDialog<T : StudentRecordFilterData> : BaseBottomDialogFragment() {

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_student_record_base_filter, container, false
        )
    }

    /**
     * Stores the current edits under the same key that onViewCreated reads back, so unapplied
     * changes survive recreation. If nothing has been set yet, the default empty data is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("extra_parcelable", getFilterData())
    }

    /**
     * Final, so subclasses shape the content only through getContentLayout and
     * onContentViewCreate.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView: View = view.findViewById(R.id.sv_content)
        val layoutParams = contentView.layoutParams
        // For example, a 2000 px tall screen gives the content a height of 1200 px.
        layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.6f).toInt()
        contentView.layoutParams = layoutParams

        setAutoHideIme(true)

        val bsd: BottomSheetDialog? = dialog as? BottomSheetDialog
        val behavior = bsd?.behavior
        if (behavior != null) {
            // Posted so that it runs after layout; before that, view.height is still 0.
            view.post {
                behavior.peekHeight = view.height
            }
        }

        val vbContent: ViewStub = view.findViewById(R.id.vsb_content)
        vbContent.layoutResource = getContentLayout()

        val infatedView = vbContent.inflate()
        // The content is inflated before the data is restored below, so the subclass views exist
        // when update triggers onFilterDataChange.
        onContentViewCreate(infatedView, savedInstanceState)

        val clickListener: View.OnClickListener = ViewSingleClickListener {
                when (it.id) {
                    R.id.btn_reset -> {
                        // Reset checks the filter already applied in the view model, not the local
                        // edits. If that filter is non-empty or null, the default empty data is
                        // pushed and the dialog closes. If it is already empty, nothing happens
                        // and the dialog stays open.
                        val evenFilterData: StudentRecordFilterData? =
                            getFilterViewModel().filterData.value

                        // 当前已是空筛选时不再重置
                        @Suppress("UNCHECKED_CAST")
                        if (!(evenFilterData != null && (evenFilterData as T).isEmpty())) {
                            setFilterData(defaultEmptyFilterData)
                        }
                    }
                    R.id.btn_apply -> {
                        // The subclass's filterData getter turns the current edits into the value
                        // to apply. If that value is empty, only a toast is shown and the dialog
                        // stays open.
                        val filterData: T = getFilterData().filterData
                        // 如果为空不传递过去
                        if (filterData.isEmpty()) {
                            showToast(R.string.common_filter_data_empty)
                        } else {
                            // 通知 VM 更新缓存，直接退出当前弹窗
                            setFilterData(filterData)
                        }
                    }
                    else -> {
                        // R.id.ib_close 关闭弹窗
                        dismissAllowingStateLoss()
                    }
                }
            }

        val ibClose: View = view.findViewById(R.id.ib_close)
        ibClose.setOnClickListener(clickListener)
        val btnReset: View = view.findViewById(R.id.btn_reset)
        btnReset.setOnClickListener(clickListener)
        val btnApply: View = view.findViewById(R.id.btn_apply)
        btnApply.setOnClickListener(clickListener)


        // Saved state takes precedence over the view model. If both are null, update is skipped
        // and getFilterData later falls back to the default.
        @Suppress("UNCHECKED_CAST")
        val tempFilterData: T? = savedInstanceState?.getParcelable(
            "extra_parcelable"
        ) ?: getFilterViewModel().filterData.value as T?

        tempFilterData?.let {
            update(it)
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 显示
    // ///////////////////////////////////////////////////////////////////////////

    @LayoutRes
    protected abstract fun getContentLayout(): Int

    protected abstract fun onContentViewCreate(view: View, savedInstanceState: Bundle?)

    /**
     * Maps the local edit data to the value that apply hands to the view model.
     */
    protected abstract val T.filterData: T

    /**
     * Runs with the new data as receiver each time update is called, so the subclass can refresh
     * its views.
     */
    protected abstract fun T.onFilterDataChange()

    protected abstract val defaultEmptyFilterData: T

    /**
     * 数据是否为空
     */
    protected abstract fun T.isEmpty(): Boolean

    private var mFilterViewModel: StudentPresentFilterViewModel? = null

    /**
     * Resolved once and then cached. A parent fragment is preferred over the activity, so the
     * dialog shares the view model scoped to whichever host it resolves.
     */
    protected fun getFilterViewModel(): StudentPresentFilterViewModel {
        if (mFilterViewModel == null) {
            val owner: LifecycleOwner = parentFragment ?: requireActivity()
            mFilterViewModel = owner.getViewModel<StudentPresentFilterViewModel>()
        }
        return mFilterViewModel!!
    }

    /**
     * 内部填充数据
     */
    private var mFilterData: T? = null

    /**
     * Lazily seeds the edits with defaultEmptyFilterData, so it never returns null.
     */
    protected fun getFilterData(): T {
        if (mFilterData == null) {
            mFilterData = defaultEmptyFilterData
        }
        return mFilterData!!
    }

    /**
     * Applies the filter to the shared view model and then closes the dialog;
     * dismissAllowingStateLoss does not throw after state has been saved.
     */
    protected fun setFilterData(filterData: T) {
        getFilterViewModel().setFilter(filterData)
        dismissAllowingStateLoss()
    }

    /**
     * Replaces the local edits and notifies the subclass; the data is not pushed to the view model
     * until apply.
     */
    protected fun update(newData: T) {
        mFilterData = newData
        newData.onFilterDataChange()
    }

}
