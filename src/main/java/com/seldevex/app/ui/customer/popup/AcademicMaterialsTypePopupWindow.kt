/*
 * A list popup lets the user pick one dictionary entry for one of four filter categories, chosen
 * by an int argument, and stores the pick in a filter view model shared with the host screen. When
 * the view is created, the adapter is filled from that view model's list for the category, with an
 * "all" entry added at the front. If the list is empty and the view model's initData has no value
 * yet, the popup waits for initData's first change and then tries again. On showing, the stored
 * selection is highlighted. A click stores the entry and dismisses the popup.
 */
package com.seldevex.app.ui.customer.popup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.AcademicMaterialsInitDataBean
import com.seldevex.app.other.popup.ListPopupWindowFragment
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsDictAdapter
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AcademicMaterialsTypePopupWindow : ListPopupWindowFragment() {//学习资料列表类型弹窗
    private val viewModelFilter by lazy {
        // Taken from the parent fragment when there is one, else the activity, so the filter state
        // is shared with the screen that opened the popup; lazy, so it is only resolved once the
        // fragment is attached.
        val owner: LifecycleOwner = parentFragment ?: requireActivity()
        owner.getViewModel<AcademicManagementFilterViewModel>()
    }
    /**
     * A new bean on each read; its null type is what marks the "all" entry throughout this class.
     */
    private val createTotalItem: AcademicMaterialsDictBean
        get() = AcademicMaterialsDictBean(null, getResString(R.string.common_total))
    /**
     * Stays 0 without arguments, in which case no list is loaded and clicks store nothing.
     */
    private var showType = 0
    private var mAdapter: AcademicMaterialsDictAdapter? = null

    // Created on first use; the field is set before initData() so the nested call reuses it
    private fun getAdapter(): AcademicMaterialsDictAdapter {
        return mAdapter ?: AcademicMaterialsDictAdapter().also { i ->
            mAdapter = i
            i.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                ) {
                    val bean = adapter.getItemOrNull(position) as? AcademicMaterialsDictBean
                    // The bean check skips positions with no item; isSingleClick drops repeated
                    // taps within the default duration.
                    if (bean != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        setSelected(bean)
                    }
                }
            })
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showType = arguments?.getInt(EXTRA_TYPE) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter(getAdapter())
    }

    override fun onShowing(anchor: View) {
        super.onShowing(anchor)
        // The popup is at least as wide as its anchor and at most a third of the screen tall, e.g.
        // 640 px on a 1920 px screen.
        setMinWidth(anchor.width)
        setMaxHeight(RxDeviceTool.getScreenHeight(anchor.context) / 3)
        val value = when (showType) {
            TYPE_CLASS -> viewModelFilter.selectClassType
            TYPE_SUBJECT -> viewModelFilter.selectSubject
            TYPE_TEXTBOOK -> viewModelFilter.selectTextbook
            TYPE_AUDIT_STATE -> viewModelFilter.selectAuditState
            else -> null
        }?.value
        // Both an absent selection and one with a null type highlight the "all" entry.
        if (value?.type == null) {
            getAdapter().setSelectedItem(createTotalItem)
        } else {
            getAdapter().setSelectedItem(value)
        }
    }

    private fun getItemList(): List<AcademicMaterialsDictBean> {
        when (showType) {
            TYPE_CLASS -> return viewModelFilter.classTypeList
            TYPE_SUBJECT -> return viewModelFilter.subjectList
            TYPE_TEXTBOOK -> return viewModelFilter.textbookList
            TYPE_AUDIT_STATE -> return viewModelFilter.auditStateList
        }
        return emptyList()
    }

    private fun initData() {
        getItemList().run {
            if (isNotEmpty()) {
                // The capacity leaves one slot for the "all" entry, which takes index 0, ahead of
                // the view model's items.
                getAdapter().setNewInstance(ArrayList<AcademicMaterialsDictBean>(size + 1).apply {
                    add(createTotalItem)
                    addAll(this@run)
                })
                return
            } else if (viewModelFilter.initData.value != null) {
                return
            } else {
                // Tied to the view lifecycle, which exists here because the first call comes from
                // onViewCreated; the observer removes itself on its first callback, then retries.
                viewModelFilter.initData.observe(viewLifecycleOwner, object :
                    Observer<AcademicMaterialsInitDataBean?> {
                    override fun onChanged(t: AcademicMaterialsInitDataBean?) {
                        viewModelFilter.initData.removeObserver(this)
                        initData()
                    }
                })
            }
        }
    }

    private fun setSelected(original: AcademicMaterialsDictBean) {
        // The "all" entry is stored as a bean with both fields null, so the view model sees no
        // chosen type rather than the localized label.
        val filterData = if (original.type == null) {
            AcademicMaterialsDictBean(null, null)
        } else {
            original
        }
        when (showType) {
            TYPE_CLASS -> viewModelFilter.setSelectClassType(filterData)
            TYPE_SUBJECT -> viewModelFilter.setSelectSubject(filterData)
            TYPE_TEXTBOOK -> viewModelFilter.setSelectTextbook(filterData)
            TYPE_AUDIT_STATE -> viewModelFilter.setSelectAuditState(filterData)
        }
        dismiss()
    }

    companion object {
        private const val EXTRA_TYPE = "ext_type"

        const val TYPE_CLASS = 1
        const val TYPE_SUBJECT = 2
        const val TYPE_TEXTBOOK = 3
        const val TYPE_AUDIT_STATE = 4

        fun newInstance(type: Int): AcademicMaterialsTypePopupWindow {
            return AcademicMaterialsTypePopupWindow().also { i ->
                require(type in TYPE_CLASS..TYPE_AUDIT_STATE)
                bundleOf(EXTRA_TYPE to type).also { savedInstanceState ->
                    i.arguments = savedInstanceState
                }
            }
        }
    }
}
