/*
 * Shows a bottom-sheet filter for customer relationships where the user picks a date range and a
 * time-of-day range, then sends the result to a shared ClockCommonViewModel. On view creation it
 * sizes the scroll area, routes every button through one single-click listener and copies the view
 * model's current filter into a local working copy. The date and time pickers edit only that copy
 * and refresh the matching text views. Apply sends the copy to the view model when it is not
 * empty, reset sends a new empty filter, and both then dismiss the dialog. The working copy is
 * kept in the saved-state bundle so it survives recreation.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.CustomerRelationshipFilterData
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CustomerRelationshipFilterFragmentDialog : BaseBottomDialogFragment() {

    /**
     * Working copy edited by the pickers; read it through filterData, which creates an empty one
     * when this is null.
     */
    private var mFilterData: CustomerRelationshipFilterData? = null

    private var mViewModel: ClockCommonViewModel? = null

    /**
     * Built on the first time selection and reused after that; onDestroyView dismisses and drops
     * it.
     */
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    private lateinit var contentParent: View

    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView

    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView

    private lateinit var groupAction: Group

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(
        R.layout.dialog_customer_relationship_filter,
        container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sv_content).run {
            layoutParams = layoutParams.apply {
                // Fixes the scroll area at 65% of the screen height, so a 2000 px screen gives
                // 1300 px.
                height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.65F).toInt()
            }
        }
        // Let the bottom sheet open at the full height of its content
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Posted because the view has no measured height until layout has run; reading it
            // earlier would give 0.
            view.post {
                this.peekHeight = view.height
            }
        }

        contentParent = view.findViewById(R.id.cl_content_parent)

        tvStartDate = view.findViewById(R.id.tv_select_date_start)
        tvEndDate = view.findViewById(R.id.tv_select_date_end)

        tvStartTime = view.findViewById(R.id.tv_select_time_start)
        tvEndTime = view.findViewById(R.id.tv_select_time_end)

        groupAction = view.findViewById(R.id.group_action)

        val listener = ViewSingleClickListener {
            when (it.id) {
                R.id.btn_apply -> {
                    // An empty filter is not applied: the toast shows and the dialog stays open.
                    if (filterData.isEmpty()) {
                        showToast(R.string.common_filter_data_empty)
                    } else {
                        setFilterData(filterData)
                    }
                }

                R.id.btn_reset -> {
                    val vmData = viewModel.filterData.value
                    // When the view model already holds an empty filter, nothing is sent and the
                    // dialog stays open.
                    if (vmData == null || !vmData.isEmpty()) {
                        setFilterData(CustomerRelationshipFilterData())
                    }
                }

                R.id.ll_date -> showDateDialog()

                R.id.ll_time -> selectTime(it)

                else -> dismissAllowingStateLoss()
            }
        }

        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(listener)
        view.findViewById<View>(R.id.ll_time).setOnClickListener(listener)
        view.findViewById<View>(R.id.ll_date).setOnClickListener(listener)

        // Runs after the text views are bound, because updateDisplay writes to them.
        initData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFilterData?.let { outState.putParcelable("filter_data", it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This callback runs after onViewCreated, so a saved copy replaces the one initData
            // took; with no saved copy, initData's copy stays.
            mFilterData = savedInstanceState.getParcelable("filter_data") ?: return
            updateDisplay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the popup does not stay on screen without its dialog view.
        mSelectTimePopupWindow?.dismiss()
        mSelectTimePopupWindow = null
    }

    private fun selectTime(anchor: View) {
        var popupWindow = mSelectTimePopupWindow
        if (null == popupWindow) {
            // The callback writes the chosen times into the working copy and refreshes the time
            // texts.
            popupWindow = SelectCourseDurationPopupWindow(requireContext()) { startTime, endTime ->
                filterData.apply {
                    beginTime = startTime
                    this.endTime = endTime
                }
                updateTime()
                true
            }
            // The action buttons are hidden while the popup is showing and come back when it
            // closes.
            popupWindow.setOnDismissListener { groupAction.visibility = View.VISIBLE }
            popupWindow.setMaxDuration(24)
            popupWindow.setShowMaxRangeHint(false)
            mSelectTimePopupWindow = popupWindow

            val data = filterData
            val startTime = data.beginTime
            val endTime = data.endTime
            // The popup is seeded with the current times only when it is first built; later shows
            // keep the popup's own state.
            if (startTime != null && endTime != null) {
                popupWindow.setTime(
                    startTime.time,
                    endTime.time
                )
            }
        }
        popupWindow.showAsDropDown(anchor)
        groupAction.visibility = View.INVISIBLE
    }

    private fun initData() {
        // With no filter in the view model nothing is copied, and filterData later supplies an
        // empty one.
        val filterData = viewModel.filterData.value ?: return
        // This holds a copy of the view model's filter, so the date and time pickers change it
        // only until the filter is applied.
        this.mFilterData = filterData.copy()
        updateDisplay()
    }

    private fun updateDisplay() {
        updateDate()
        updateTime()
    }

    private fun updateDate() {
        // A null date leaves the text view empty.
        tvStartDate.text = filterData.beginDate?.format("yyyy/MM/dd")
        tvEndDate.text = filterData.endDate?.format("yyyy/MM/dd")
    }

    private fun updateTime() {
        tvStartTime.text = filterData.beginTime?.format("HH:mm")
        tvEndTime.text = filterData.endTime?.format("HH:mm")
    }

    private val viewModel: ClockCommonViewModel
        get() {
            // Looked up once from the root fragment, else the activity, else this dialog, then
            // cached, so the dialog shares the view model of the screen that opened it.
            return mViewModel ?: run {
                val owner: LifecycleOwner = getRootFragment() ?: getLifecycleActivity() ?: this
                owner.getViewModel<ClockCommonViewModel>()
            }.also {
                mViewModel = it
            }
        }

    private fun setFilterData(data: CustomerRelationshipFilterData) {
        // Hands over the working copy itself, not a further copy.
        viewModel.setFilterData(data)
        dismissAllowingStateLoss()
    }

    private fun showDateDialog() {
        // The calendar dialog gets the content height and the current range; its result is written
        // into the working copy and the date texts are refreshed.
        CalendarRangeSelectFragmentDialog.show(
            parentFragmentManager,
            contentParent.height,
            filterData.beginDate,
            filterData.endDate
        ) { bD, eD ->
            filterData.apply {
                beginDate = bD
                endDate = eD
            }
            updateDate()
        }
    }

    /**
     * Never returns null: it creates and stores an empty filter the first time one is needed.
     */
    private val filterData: CustomerRelationshipFilterData
        get() {
            var data = mFilterData
            if (null == data) {
                data = CustomerRelationshipFilterData()
                mFilterData = data
            }
            return data
        }
}
