/*
 * Shows a dialog where the user picks one or more 1v1 orders from a paged, checkable list for
 * course scheduling. Order identifiers come from arguments read in onCreate, and the view model,
 * type list and paging helper are each built on first use and cached. initData observes the view
 * model's order list, passes each result to the paging helper and the adapter's data-state helper,
 * then selects the first type and loads the first page. The header's type popup only changes
 * currentOrderType and its label, and the new type is used from the next refresh, which search
 * triggers. The action button hands the checked orders to resultListener and closes the dialog.
 */
package com.seldevex.app.ui.record.dialog.t1v1.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.FragmentManager

import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.IDictBean
import com.seldevex.app.model.data.SimpleDictBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.enumdata.StudentOrderPayType
import com.seldevex.app.model.form.Student1v1SchedulingOrderListForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.record.adapter.StudentCourseScheduleOrderAdapter
import com.seldevex.app.ui.record.adapter.StudentPopupDictAdapter
import com.seldevex.app.ui.record.dialog.BaseStudentRVHeaderDialog
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe：日历安排 - 选择订单
 */
class StudentCourseScheduleOrderFragmentDialog :
    BaseStudentRVHeaderDialog<Student1v1CourseScheduleOrderBean, StudentCourseScheduleOrderAdapter>() {

    /**
     * Filled on first access of viewModel. The instance is scoped to the host activity through
     * Koin, not to this dialog.
     */
    private var mViewModel: StudentRecordSchedulingViewModel? = null
    private var mPageRequestHelper: ListRequestHelper<Student1v1CourseScheduleOrderBean>? = null

    private var mTypeList: List<SimpleDictBean<StudentOrderPayType, String>>? = null

    private val viewModel: StudentRecordSchedulingViewModel
        get() {
            var vm = mViewModel
            if (vm == null) {
                vm = requireActivity().getViewModel<StudentRecordSchedulingViewModel>()
                mViewModel = vm
            }
            return vm
        }

    private val typeList: List<SimpleDictBean<StudentOrderPayType, String>>
        get() {
            var arr = mTypeList
            if (arr == null) {
                // The "total" entry (NONE) exists only when acspaId is non-empty. So with acspaId
                // "" the list is [NEW, RENEW] and typeList.first() in initData selects NEW.
                // Otherwise the list is [NONE, NEW, RENEW] and NONE is selected.
                arr = ArrayList(3)
                if (acspaId.isNotEmpty()) {
                    arr.add(SimpleDictBean(StudentOrderPayType.NONE, getString(R.string.common_total)))
                }
                arr.add(SimpleDictBean(StudentOrderPayType.NEW, getString(R.string.student_orders_state_new)))
                arr.add(SimpleDictBean(StudentOrderPayType.RENEW, getString(R.string.student_orders_state_renew)))
                mTypeList = arr
            }
            return arr
        }

    private val pageRequestHelper: ListRequestHelper<Student1v1CourseScheduleOrderBean>
        get() {
            var helper = mPageRequestHelper
            if (helper == null) {
                // The lambda reads currentOrderType on every page request. NONE builds the form
                // from acspaId, and any other type builds it from the type plus studentId.
                helper = ListRequestHelper.Builder<Student1v1CourseScheduleOrderBean>(this) { pageForm ->
                    viewModel.get1V1OrderList(
                        if (currentOrderType == StudentOrderPayType.NONE)
                            Student1v1SchedulingOrderListForm(acspaId, pageForm.pageNumber, pageForm.pageSize)
                        else
                            Student1v1SchedulingOrderListForm(currentOrderType, studentId, pageForm.pageNumber, pageForm.pageSize)
                    )
                }.apply {
                    // Binds the helper to this dialog's adapter so loaded pages fill the list.
                    setAdapter(this@StudentCourseScheduleOrderFragmentDialog.adapter)
                }.build()
                mPageRequestHelper = helper
            }
            return helper
        }


    private lateinit var tvTypeName: TextView

    private var acspaId: String = ""
    private var studentId: String = ""
    private var currentOrderType: StudentOrderPayType = StudentOrderPayType.NONE

    private var resultListener: ((List<Student1v1CourseScheduleOrderBean>) -> Unit)? = null


    /**
     * Blocks showing when neither id is set or no listener is attached. resultListener is assigned
     * only in show, not restored from arguments.
     */
    override fun getInterceptShowAction(): Boolean = (studentId.isEmpty() && acspaId.isEmpty()) || resultListener == null

    override fun getHeaderLayoutResId(): Int = R.layout.item_student_course_schedule_order_header

    override fun getCreateAdapter(): StudentCourseScheduleOrderAdapter {
        return StudentCourseScheduleOrderAdapter().apply {
            initDefaultDataStateHelper(layoutInflater)
            // 打开详情
            setOnItemChildClickListener { adapter, view, position ->
                val data = (adapter.getItemOrNull(position) as? Student1v1CourseScheduleOrderBean) ?: return@setOnItemChildClickListener
                // Debounces repeated taps so one tap opens one detail dialog.
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    openOrderDetail(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().also {
            // Both keys are always written by show, and the non-null assertion throws if the
            // dialog is created without them.
            acspaId = it.getString("extra_id")!!
            studentId = it.getString("extra_code")!!
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        setActionText(R.string.common_action_forward)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.order1V1List.observe(viewLifecycleOwner) { result ->
            val handle = result.consume ?: return@observe
            // The paging helper handles the result first. The empty, loading and error states
            // below then set the adapter's state view.
            handle.handle(pageRequestHelper)
            if (handle is HandleResult.Success && handle.data != null && handle.data.records.isNullOrEmpty()) {
                // 数据是空的 给提示
                adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
            }
            if (handle.isLoading()) {
                adapter.getDataStateHelper()?.onLoading("")
            }
            if (handle is HandleResult.Error) {
                val throwable = handle.throwable
                adapter.getDataStateHelper()?.onError(throwable)
                throwable.toastMessage()
            }
        }
        // setCurrentType writes tvTypeName, so this relies on initHeader having already set that
        // lateinit view.
        setCurrentType(typeList.first())
        pageRequestHelper.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This flag is the finishPageOnCancel value from show, so a cancel can also close the host
        // activity.
        if (arguments?.getBoolean("extra_state") == true) {
            lifecycleActivity?.finish()
        }
    }

    override fun onActionClick() {
        // Only the orders the user has checked in the adapter are returned.
        val result = adapter.checkedList
        if (result.isEmpty()) {
            showToast(R.string.common_order_select_hint)
            return
        }
        resultListener?.invoke(result)
        // dismissAllowingStateLoss still closes the dialog if the listener is invoked after the
        // state has been saved.
        dismissAllowingStateLoss()
    }

    override fun initHeader(view: View, savedInstanceState: Bundle?) {
        val onClick = { v: View ->
            when (v.id) {
                R.id.btn_search -> onSearch()
                R.id.tv_select_order -> showTypePopupWindow(v)
            }
        }

        tvTypeName = view.findViewById(R.id.tv_select_order)
        tvTypeName.setOnClickListener(ViewSingleClickListener(onClick))

        view.findViewById<View>(R.id.btn_search).setOnClickListener(ViewSingleClickListener(onClick))

    }

    private fun showTypePopupWindow(anchorView: View) {
        val currentType = currentOrderType
        val typeList = typeList

        // The popup is built once and cached on the anchor view's tag, so later taps reuse it
        // along with the list it was first built from.
        val tag = anchorView.tag
        val window = if (tag is ListPopupWindow) {
            tag
        } else {
            // Declared lateinit before assignment so the item-click listener inside apply can
            // dismiss the same window.
            lateinit var popupWindow: ListPopupWindow
            popupWindow = ListPopupWindow(anchorView.context).apply {
                setDropDownGravity(Gravity.BOTTOM)
                setBackgroundDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white.getResDrawable())
                setAdapter(StudentPopupDictAdapter(anchorView.context, typeList))
                setOnItemClickListener { parent, _, position, _ ->
                    (parent.adapter.getItem(position) as? SimpleDictBean<*, String>)?.apply {
                        // Only updates the selected type and its label. The list reloads on the
                        // next search.
                        setCurrentType(this as IDictBean<StudentOrderPayType, String>)
                    }
                    popupWindow.dismiss()
                }
            }
            anchorView.tag = popupWindow
            popupWindow.anchorView = anchorView
            popupWindow
        }
        // After showing, the adapter is told which type was current when the popup opened, using
        // the value captured at the start of this method.
        window.show()
        (window.listView?.adapter as? StudentPopupDictAdapter<Any?, Any?>)?.currentKey = currentType
    }

    private fun onSearch() {
        // Checks are cleared before refresh because the reload replaces the list the checks
        // referred to.
        adapter.cleanAllChecked()
        pageRequestHelper.refresh()
    }


    /**
     * Stores the key used by the request lambda and shows the label in the header.
     */
    internal fun setCurrentType(dict: IDictBean<StudentOrderPayType, String>) {
        this.currentOrderType = dict.key
        this.tvTypeName.text = dict.value
    }

    /**
     * 打开订单详情
     */
    internal fun openOrderDetail(item: Student1v1CourseScheduleOrderBean) {
        val payId = item.payId
        // Orders without a payId cannot open details, so the tap is ignored.
        if (payId.isNullOrEmpty()) {
            return
        }
        // 打开详情
        Student1V1CourseScheduleOrderDetailDialog.show(payId, childFragmentManager, item.payCode ?: "")
    }

    companion object {
        /**
         * Packs acspaId, studentId and the cancel flag into arguments under the keys read in
         * onCreate and onCancel. The listener is attached to the instance directly, then the
         * dialog is shown with a fixed tag.
         */
        fun show(acspaId: String, studentId: String, finishPageOnCancel: Boolean, fragmentManager: FragmentManager, listener: (List<Student1v1CourseScheduleOrderBean>) -> Unit) {
            StudentCourseScheduleOrderFragmentDialog()
                .apply {
                    this.arguments = Bundle().apply {
                        putString("extra_id", acspaId)
                        putString("extra_code", studentId)
                        putBoolean("extra_state", finishPageOnCancel)
                    }
                    this.resultListener = listener
                }
                .show(fragmentManager, "1v1_s_order")
        }

    }
}
