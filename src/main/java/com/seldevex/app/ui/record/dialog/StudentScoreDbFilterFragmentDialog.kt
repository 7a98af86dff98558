/*
 * Lets the user build a score filter from a date range, an exam type and an exam way, and hands it
 * to a shared view model. onViewCreated sizes the sheet, binds the views and routes every click
 * through one listener. initData then loads a draft and observes the view model for the type and
 * way lists. Each pick goes through update, which replaces the draft and refreshes the labels.
 * Apply and reset go through setFilterData, which writes to the view model and dismisses the
 * dialog.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleOwner
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentArchivesScoreExamWay
import com.seldevex.app.model.data.record.StudentScoreDbFilterData
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.record.adapter.StudentPopupDictAdapter
import com.seldevex.app.ui.record.util.StudentRecordPopupWindowUtil
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentScoreDbFilterFragmentDialog : BaseBottomDialogFragment() {
    private lateinit var contentParent: View
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var tvType: TextView
    private lateinit var tvWay: TextView
    private var mFilterViewModel: StudentScoreDbViewModel? = null
    /**
     * Resolved on first use from the parent fragment, or from the activity when there is none, so
     * the dialog and its host share one instance; it needs the fragment to be attached.
     */
    private val filterViewModel: StudentScoreDbViewModel
        get() {
            if (mFilterViewModel == null) {
                mFilterViewModel =
                    ((parentFragment ?: requireActivity()) as LifecycleOwner).getViewModel<StudentScoreDbViewModel>()
            }
            return mFilterViewModel!!
        }
    private var mFilterData: StudentScoreDbFilterData? = null
    /**
     * The draft holds the user's edits until they are applied. It is created empty on first read,
     * and update replaces it as a whole rather than changing it in place.
     */
    val filterData: StudentScoreDbFilterData
        get() {
            if (mFilterData == null) {
                mFilterData = StudentScoreDbFilterData()
            }
            return mFilterData!!
        }

    /**
     * Both lists stay empty until the view model reports success, and the popups do nothing while
     * their list is empty.
     */
    private var wayList: List<StudentArchivesScoreExamWay> = emptyList()
    private var typeList: List<AcademicMaterialsDictBean> = emptyList()

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    /**
     * A filter counts as empty only when all four criteria are unset; a blank type or way string
     * counts as unset.
     */
    private fun isEmpty(data: StudentScoreDbFilterData): Boolean {
        return data.examType.isNullOrEmpty() && data.examWay.isNullOrEmpty() && data.dateStart == null && data.dateEnd == null
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_student_score_db_filter, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The draft is saved only if it was ever created, and initData reads it back under the
        // same key.
        mFilterData?.let { outState.putParcelable("extra_parcelable", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sv_content).apply {
            layoutParams =
                layoutParams.apply { height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.6f).toInt() }
        }
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // Posting waits for layout so that view.height is measured before it becomes the peek
            // height.
            view.post {
                it.peekHeight = view.height
            }
        }
        contentParent = view.findViewById(R.id.cl_content_parent)
        tvStartDate = view.findViewById(R.id.tv_select_date_start)
        tvEndDate = view.findViewById(R.id.tv_select_date_end)
        tvType = view.findViewById(R.id.tv_type)
        tvWay = view.findViewById(R.id.tv_way)
        // The close button has no case of its own, so it falls to else and dismisses the dialog
        // without applying anything.
        val onClickListener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.btn_apply -> {
                    val data = filterData
                    // Applying with every criterion unset only shows a toast, and the dialog stays
                    // open.
                    if (isEmpty(data)) {
                        showToast(R.string.common_filter_data_empty)
                    } else {
                        setFilterData(data)
                    }
                }
                R.id.btn_reset -> {
                    val value = filterViewModel.filterData.value
                    // A new empty filter is written unless the view model's filter is already
                    // empty. A null current value still triggers the reset, and when nothing is
                    // reset the dialog stays open.
                    if (!(value != null && isEmpty(value))) {
                        setFilterData(StudentScoreDbFilterData())
                    }

                }
                R.id.ll_date -> {
                    showDateDialog()
                }
                R.id.tv_way -> {
                    showExamWayPw(v)
                }
                R.id.tv_type -> {
                    showExamTypePW(v)
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }
        tvType.setOnClickListener(onClickListener)
        tvWay.setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.ll_date).setOnClickListener(onClickListener)
        // This must run after the views are bound, because update writes into the text views.
        initData(savedInstanceState)
    }

    private fun initData(savedInstanceState: Bundle?) {
        val data: StudentScoreDbFilterData? =
            savedInstanceState?.getParcelable("extra_parcelable")
                ?: (filterViewModel.filterData.value?.run { copy() })
        data?.let { update(it) }
        filterViewModel.initData.observe(viewLifecycleOwner) { result ->
            if (result is HandleResult.Success) {
                result.data?.let {
                    wayList = it.examWayList ?: emptyList()
                    typeList = it.examTypeList ?: emptyList()
                }
            }
            if (result is HandleResult.Error) {
                // A failed load cancels the whole dialog.
                cancelDialog()
            }
        }
    }

    private fun setFilterData(data: StudentScoreDbFilterData) {
        filterViewModel.setFilterData(data)
        dismissAllowingStateLoss()
    }

    private fun showDateDialog() {
        // The calendar gets the content height and the current range; its callback replaces the
        // draft with the chosen start and end.
        CalendarRangeSelectFragmentDialog.show(
            childFragmentManager,
            contentParent.height,
            filterData.dateStart, filterData.dateEnd
        ) { timeStart, timeEnd ->
            update(filterData.copy(dateStart = timeStart, dateEnd = timeEnd))
        }
    }

    fun update(data: StudentScoreDbFilterData) {
        this.mFilterData = data
        // A null date clears its label.
        tvStartDate.text = data.dateStart?.let { format(it, "yyyy-MM-dd") }
        tvEndDate.text = data.dateEnd?.let { format(it, "yyyy-MM-dd") }
        tvWay.text = data.examWayName
        tvType.text = data.examTypeName
    }

    private fun showExamTypePW(v: View) {
        // No popup is shown until the type list has arrived.
        if (typeList.isEmpty()) return
        val key = filterData.examType
        val data = typeList
        val window: ListPopupWindow
        val tag = v.tag
        // The popup is built once and cached in the anchor view's tag. Later clicks reuse it with
        // the adapter and list it was created with.
        if (tag is ListPopupWindow) {
            window = tag
        } else {
            val context = v.context
            val popupWindow = StudentRecordPopupWindowUtil.createPopupWindow(context, data) {}
            popupWindow.setDropDownGravity(Gravity.BOTTOM)
            popupWindow.setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            popupWindow.setAdapter(StudentPopupDictAdapter(context, data))
            popupWindow.setOnItemClickListener { parent, _, position, _ ->
                val bean = parent.adapter.getItem(position) as? AcademicMaterialsDictBean
                // A picked item replaces the draft with its type code and display text. An item of
                // another class is ignored, but the popup still closes.
                bean?.let { update(filterData.copy(examType = it.type, examTypeName = it.content)) }
                popupWindow.dismiss()
            }
            window = popupWindow
            v.tag = window
            window.anchorView = v
        }
        window.show()
        // mark the currently selected entry once the list exists
        (window.listView?.adapter as? StudentPopupDictAdapter<Any?, Any?>)?.currentKey = key
    }

    /**
     * Works the same way as the type popup but for exam ways, and its popup is cached separately
     * in tv_way's tag.
     */
    private fun showExamWayPw(v: View) {
        if (wayList.isEmpty()) return
        val key = filterData.examWay
        val data = wayList
        val window: ListPopupWindow
        val tag = v.tag
        if (tag is ListPopupWindow) {
            window = tag
        } else {
            val context = v.context
            val popupWindow = StudentRecordPopupWindowUtil.createPopupWindow(context, data) {}
            popupWindow.setDropDownGravity(Gravity.BOTTOM)
            popupWindow.setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            popupWindow.setAdapter(StudentPopupDictAdapter(context, data))
            popupWindow.setOnItemClickListener { parent, _, position, _ ->
                val way = parent.adapter.getItem(position) as? StudentArchivesScoreExamWay
                // The way code and its display text both go into the draft so the label matches
                // the stored value.
                way?.let { update(filterData.copy(examWay = it.examWay, examWayName = it.examWayContent)) }
                popupWindow.dismiss()
            }
            window = popupWindow
            v.tag = window
            window.anchorView = v
        }
        window.show()
        // mark the currently selected entry once the list exists
        (window.listView?.adapter as? StudentPopupDictAdapter<Any?, Any?>)?.currentKey = key
    }

}
