/*
 * Dialog for picking meeting attendees for a student record from a paged list. The header holds
 * name and account fields plus a campus picker, and its search button copies those inputs into
 * fields before refreshing the page helper. The helper's request lambda builds a
 * StudentAttendeeListForm from those fields and asks the activity-scoped
 * StudentRecordEditViewModel for a page. The view model's attendeeList results come back through
 * an observer, which passes them to the helper and updates the adapter's data-state view. Any
 * attendees passed in start out checked and shown, and saving hands the adapter's checked list to
 * the result listener.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.form.StudentAttendeeListForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.record.adapter.StudentSelectedAttendeeAdapter
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述: 学生-->会议参加人员
 */
class StudentSelectAttendeeFragmentDialog :
    BaseStudentRVHeaderDialog<StudentAttendeeItemBean, StudentSelectedAttendeeAdapter>() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            selected: List<StudentAttendeeItemBean>? = null,
            listener: (List<StudentAttendeeItemBean>) -> Unit
        ) {
            StudentSelectAttendeeFragmentDialog().apply {
                // Both the callback and the preselection are plain fields, not arguments.
                this.resultListener = listener
                this.selectedList = selected
            }.show(fragmentManager, "sel_attendee")
        }
    }

    private lateinit var etUserName: EditText
    private lateinit var etUserAccount: EditText
    private lateinit var tvCampus: TextView
    private var camId = ""
    private var currentUserName: String? = null
    private var currentUserAccount: String? = null

    private var selectedList: List<StudentAttendeeItemBean>? = null
    private var resultListener: ((List<StudentAttendeeItemBean>) -> Unit)? = null
    /**
     * Reports true when no result listener is set.
     */
    override fun getInterceptShowAction(): Boolean {
        return resultListener == null
    }


    //region 主要内容加载

    //region VM 与页面相关的
    private var mViewModel: StudentRecordEditViewModel? = null
    /**
     * Fetched from the activity once and cached, so this dialog uses the activity's
     * StudentRecordEditViewModel instance.
     */
    private val viewModel: StudentRecordEditViewModel
        get() {
            return mViewModel ?: requireActivity().getViewModel(
                StudentRecordEditViewModel::class
            ).apply { mViewModel = this }
        }

    override fun getHeaderLayoutResId(): Int {
        return R.layout.item_student_select_attendee_header
    }

    //endregion VM 与页面相关的

    //region 列表请求

    private var mPageRequestHelper: ListRequestHelper<StudentAttendeeItemBean>? = null
    /**
     * Built on first access and then reused. The request lambda reads currentUserName,
     * currentUserAccount and camId only when a page is requested, so changes to them apply on the
     * next refresh.
     */
    private val pageRequestHelper: ListRequestHelper<StudentAttendeeItemBean>
        get() {
            return mPageRequestHelper ?: ListRequestHelper.Builder<StudentAttendeeItemBean>(this@StudentSelectAttendeeFragmentDialog) {
                viewModel.getAttendeeList(
                    StudentAttendeeListForm(
                        userName = currentUserName,
                        userCode = currentUserAccount,
                        camId = camId,
                        pageNumber = it.pageNumber,
                        pageSize = it.pageSize
                    )
                )
            }.setAdapter(adapter).build().apply {
                mPageRequestHelper = this
            }
        }

    /**
     * Attendees passed to show start out checked; with none passed, nothing is checked.
     */
    override fun getCreateAdapter(): StudentSelectedAttendeeAdapter {
        return StudentSelectedAttendeeAdapter().apply {
            checkedList = selectedList ?: emptyList()
        }
    }
    //endregion 列表请求


    //endregion 主要内容加载

    //region 初始化

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setActionText(R.string.common_action_save)
        // The data-state view starts hidden and is given the search hint text.
        adapter.getDataStateHelper()?.onGone(getString(R.string.common_action_search_hint))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 注册分页加载的信息回调
        viewModel.attendeeList.observe(viewLifecycleOwner) { result ->
            val consume = result.consume ?: return@observe
            // The helper handles the result first, and the empty, loading and error states below
            // are then applied on top of it.
            consume.handle(pageRequestHelper)
            if (consume is HandleResult.Success) {
                val data = consume.data
                // The empty tip appears only on success with non-null data whose records are null
                // or empty.
                if (data != null && data.records.isNullOrEmpty()) {
                    adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
                }
            }
            if (consume.isLoading()) {
                adapter.getDataStateHelper()?.onLoading("")
            }
            if (consume is HandleResult.Error) {
                val throwable = consume.throwable
                adapter.getDataStateHelper()?.onError(throwable)
                throwable.toastMessage()
            }
        }
        // Preselected attendees fill the list before any search is run.
        val temp = selectedList
        if (!temp.isNullOrEmpty()) {
            setAdapterData(temp)
        }
    }

    override fun onActionClick() {
        val checkedList = adapter.checkedList
        // Saving with nothing checked shows the select prompt and leaves the dialog open.
        if (checkedList.isEmpty()) {
            showToast(
                getString(
                    R.string.common_select_hint_format,
                    getString(R.string.student_record_meeting_attendee)
                )
            )
            return
        }
        resultListener?.invoke(checkedList)
        dismissAllowingStateLoss()
    }

    override fun initHeader(view: View, savedInstanceState: Bundle?) {
        // One click listener serves both the campus text and the search button and dispatches on
        // the view id.
        val onClickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.tv_select_order -> {
                    selectCampus()// 请选择学校
                }
                R.id.btn_search -> onSearch()
            }
        }
        etUserName = view.findViewById(R.id.et_name)
        etUserAccount = view.findViewById(R.id.et_account)
        tvCampus = view.findViewById(R.id.tv_select_order)
        tvCampus.setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.btn_search).setOnClickListener(onClickListener)
    }

    private fun selectCampus() {
        // The picker runs on the activity's fragment manager. Choosing a campus only records
        // camId, with "" when the campus has none, and the new campus takes effect on the next
        // search.
        val container = SelectCampusFragment.get(requireActivity().supportFragmentManager)
        container.resultListener = (object : IPickerContainer.IOnSelectedListener {
            override fun onCampusSelected(campus: CampusBean.RowsBean) {
                tvCampus.text = campus.campusName
                camId = campus.camId ?: ""
            }
        })
        container.show()
    }

    private fun onSearch() {
        // The name is trimmed and the account is not, and blank input becomes null. For example, "
        // Li " is sent as "Li", while "   " is sent as null.
        val userName = etUserName.text.toString().trim()
        currentUserName = if (userName.isEmpty()) null else userName
        etUserName.hideImeIfFocus()
        val userAccount = etUserAccount.text.toString()
        currentUserAccount = if (userAccount.isEmpty()) null else userAccount
        etUserAccount.hideImeIfFocus()
        // Refreshing reruns the request lambda, which picks up the filters just stored.
        pageRequestHelper.refresh()
    }
    //endregion 初始化
}
