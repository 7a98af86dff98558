/*
 * Shows a bottom-sheet filter dialog where the user picks a date range and a time range for
 * customer relationships, then applies or resets the filter on a ClockCommonViewModel shared with
 * the screen that opened it. The user edits a local CustomerRelationshipFilterData, seeded from
 * the ViewModel's current value or from saved state. The calendar dialog and time popup write into
 * that local object and refresh the labels. Only apply or reset pushes data to the ViewModel, and
 * both dismiss the dialog.
 */
package com.seldevex.app.ui.customer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.CustomerRelationshipFilterData
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CustomerRelationshipFilterFragmentDialog : BaseBottomDialogFragment() {
    private var mViewModel: ClockCommonViewModel? = null
    private var mFilterData: CustomerRelationshipFilterData? = null
    /**
     * Builds an empty filter object on first read and caches it in mFilterData, so later reads and
     * edits share one instance.
     */
    private val filterData: CustomerRelationshipFilterData
        get() {
            return mFilterData ?: CustomerRelationshipFilterData().also {
                mFilterData = it
            }
        }

    // Shares the ViewModel of the ancestor fragment or activity whose class name was passed in the arguments.
    private val viewModel: ClockCommonViewModel
        get() {
            return mViewModel ?: run {
                val targetClassName = arguments?.getString(KEY_CLASS_NAME)
                // The loop walks up the parentFragment chain. It stops at the first fragment whose
                // class matches the stored name, as long as that fragment has a parent. With no
                // match it ends on the topmost ancestor. For example, with chain A→B and target A,
                // it breaks with A; with target C, it ends on B.
                var targetLifecycle: Any? = null
                var fragment: Fragment? = parentFragment
                while (fragment != null) {
                    val parentFragment = fragment.parentFragment
                    val tempFragment = fragment
                    fragment = parentFragment
                    targetLifecycle = tempFragment
                    if (fragment != null && !targetClassName.isNullOrEmpty()) {
                        if (tempFragment!!::class.java.name == targetClassName) {
                            break
                        }
                    }
                }
                val activity = requireActivity()
                // Picks the owner in this order: the matched fragment, then the activity if its
                // class matches, then the last fragment reached. With no stored name, it takes the
                // topmost fragment, or the activity when there is no parent fragment.
                val lifecycleOwner = (if (targetClassName.isNullOrEmpty()) {
                    targetLifecycle ?: activity
                } else {
                    if (targetLifecycle != null) {
                        if (targetLifecycle::class.java.name == targetClassName) {
                            targetLifecycle
                        } else if (activity::class.java.name == targetClassName) {
                            activity
                        } else {
                            targetLifecycle
                        }
                    } else {
                        activity
                    }
                }) as LifecycleOwner

                // Resolves the ViewModel through Koin on that owner and caches it, so the chain is
                // walked only once.
                lifecycleOwner.getViewModel<ClockCommonViewModel>()
                    .also { mViewModel = it }
            }
        }
    /**
     * These view fields are assigned in onViewCreated and must not be touched before it, for
     * example by popup callbacks.
     */
    private lateinit var contentParent: View
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var groupAction: Group

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_customer_relationship_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = view.findViewById<View>(R.id.sv_content)
        contentView.updateLayoutParams {
            // Fixes the scroll content at 65% of the screen height; a 2000 px screen gives 1300.
            height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.65F).toInt()
        }
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            view.post {
                behavior.peekHeight = view.height
            }
        }

        contentParent = view.findViewById(R.id.cl_content_parent)
        tvStartDate = view.findViewById(R.id.tv_select_date_start)
        tvEndDate = view.findViewById(R.id.tv_select_date_end)
        tvStartTime = view.findViewById(R.id.tv_select_time_start)
        tvEndTime = view.findViewById(R.id.tv_select_time_end)
        groupAction = view.findViewById(R.id.group_action)

        val listener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.ib_close -> {
                    dismissAllowingStateLoss()
                }

                R.id.btn_reset -> {
                    // Resets whenever the ViewModel value is not known to be empty, including when
                    // it is null. An already-empty filter leaves the dialog open.
                    if (viewModel.filterData.value?.isEmpty() != true) {
                        setFilterData(CustomerRelationshipFilterData())
                    }
                }

                R.id.btn_apply -> {
                    // Applying an empty local filter only shows a toast and keeps the dialog open.
                    if (filterData.isEmpty()) {
                        showToast(R.string.common_filter_data_empty)
                    } else {
                        setFilterData(filterData)
                    }
                }

                R.id.ll_time -> {
                    showSelectTimePop(v)
                }

                R.id.ll_date -> {
                    showDateDialog()
                }
            }
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(listener)
        view.findViewById<View>(R.id.ll_time).setOnClickListener(listener)
        view.findViewById<View>(R.id.ll_date).setOnClickListener(listener)

        initData(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the filter only if it was ever created or edited.
        mFilterData?.let { outState.putParcelable(KEY_FILTER_DATA, it) }
    }

    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses and drops the cached popup so that a recreated view builds a new one.
        mSelectTimePopupWindow?.dismiss()
        mSelectTimePopupWindow = null
    }

    private fun showSelectTimePop(view: View) {
        // The popup is built once and reused. It is preset from the filter's times only when it is
        // created.
        val popupWindow = mSelectTimePopupWindow ?: run {
            val pop = SelectCourseDurationPopupWindow(
                requireContext()
            ) { start, end ->
                filterData.apply {
                    beginTime = start
                    endTime = end
                    updateTime()
                }
                true
            }.apply {
                setOnDismissListener {
                    // Brings back the action buttons that are hidden while the popup is shown.
                    groupAction.visibility = View.VISIBLE
                }
                setMaxDuration(24)
                showMaxRangeHint = false
                mSelectTimePopupWindow = this
            }
            val startTime = filterData.beginTime
            val endTime = filterData.endTime
            if (startTime != null && endTime != null) {
                pop.setTime(startTime.time, endTime.time)
            }
            pop
        }
        popupWindow.showAsDropDown(view)
        groupAction.visibility = View.INVISIBLE
    }

    private fun initData(savedInstanceState: Bundle?) {
        // When saved state exists but has no filter, the method returns without reading the
        // ViewModel, leaving the filter and labels empty.
        val newData = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<CustomerRelationshipFilterData>(KEY_FILTER_DATA)
        } else {
            // Takes copy() of the ViewModel value, so edits made here go to that result rather
            // than to the instance the ViewModel holds.
            viewModel.filterData.value?.copy()
        } ?: return
        mFilterData = newData
        updateDate()
        updateTime()
    }

    private fun updateDate() {
        val cur = filterData
        // A null date clears its label.
        tvStartDate.text = cur.beginDate?.let { format(it, "yyyy/MM/dd") }
        tvEndDate.text = cur.endDate?.let { format(it, "yyyy/MM/dd") }
    }

    private fun updateTime() {
        val cur = filterData
        tvStartTime.text = cur.beginTime?.let { format(it, "HH:mm") }
        tvEndTime.text = cur.endTime?.let { format(it, "HH:mm") }
    }

    private fun setFilterData(newData: CustomerRelationshipFilterData) {
        // Pushes the data to the shared ViewModel, then closes the dialog.
        viewModel.setFilterData(newData)
        dismissAllowingStateLoss()
    }

    private fun showDateDialog() {
        // Passes the current height of the content area along with the existing dates; the
        // callback stores the chosen range and refreshes the date labels.
        CalendarRangeSelectFragmentDialog.show(
            parentFragmentManager,
            contentParent.height,
            filterData.beginDate,
            filterData.endDate
        ) { start, end ->
            filterData.apply {
                beginDate = start
                endDate = end
                updateDate()
            }
        }
    }

    companion object {
        private const val KEY_CLASS_NAME = "extra_name"
        private const val KEY_FILTER_DATA = "filter_data"

        fun show(
            fragmentManager: FragmentManager,
            targetLifecycle: LifecycleOwner
        ) {
            CustomerRelationshipFilterFragmentDialog().apply {
                // The target's class name is stored for the viewModel lookup and also used as the
                // fragment tag.
                arguments = bundleOf(
                    KEY_CLASS_NAME to targetLifecycle::class.java.name
                )
            }
                .show(fragmentManager, targetLifecycle::class.java.name)
        }
    }
}
