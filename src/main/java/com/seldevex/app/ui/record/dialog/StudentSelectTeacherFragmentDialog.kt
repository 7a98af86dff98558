/*
 * Shows a paged, single-choice list of teachers, filtered by user type, job state, campus and
 * name, and hands the chosen teacher back to the caller. show() packs the filters into the
 * arguments and stores the callback. The header views are bound in initHeader, and initData then
 * applies the default filters. Each search or refresh builds a StudentTeacherInfoForm from the
 * current fields and asks the activity-scoped view model for a page. The result comes back through
 * the view model's LiveData and drives the paging and empty, loading and error states. Save passes
 * the first checked row to the callback and dismisses.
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
import com.seldevex.app.model.data.IDictBean
import com.seldevex.app.model.data.SimpleDictBean
import com.seldevex.app.model.data.StudentTeacherInfoBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.TeacherJobState
import com.seldevex.app.model.enumdata.TeacherUserType
import com.seldevex.app.model.form.StudentTeacherInfoForm
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.record.adapter.StudentSelectedTeacherAdapter
import com.seldevex.app.ui.record.util.StudentRecordPopupWindowUtil
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

//选择老师
class StudentSelectTeacherFragmentDialog :
    BaseStudentRVHeaderDialog<StudentTeacherInfoBean, StudentSelectedTeacherAdapter>() {

    override fun getHeaderLayoutResId(): Int = R.layout.item_student_select_teacher_header

    companion object {

        private const val EXTRA_CAMPUS_ID = "ext_cam_id"
        private const val EXTRA_CAMPUS_NAME = "ext_cam_name"

        /**
         * userType is stored by enum name so that onCreate can rebuild it with valueOf. selectedId
         * becomes the preselected row in getCreateAdapter.
         */
        fun show(
            fragmentManager: FragmentManager,
            userType: TeacherUserType?,
            campusId: String?,
            campusName: String?,
            selectedId: String?,
            listener: (StudentTeacherInfoBean) -> Unit
        ) {
            val dialog = StudentSelectTeacherFragmentDialog()
            dialog.arguments = Bundle().apply {
                putString("extra_name", userType?.name)
                putString("extra_id", selectedId)
                putString(EXTRA_CAMPUS_ID, campusId)
                putString(EXTRA_CAMPUS_NAME, campusName)
            }
            // The callback is held only in a field and is not written to the Bundle. A dialog that
            // the FragmentManager recreates therefore has a null resultListener.
            dialog.resultListener = listener
            dialog.show(fragmentManager, "ask_teacher")
        }
    }

    /**
     * Returns true exactly when no callback is attached, for example after the dialog has been
     * recreated.
     */
    override fun getInterceptShowAction(): Boolean = resultListener == null

    private var userType: TeacherUserType? = null
    private var camId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("extra_name")?.let {
            if (it.isNotEmpty()) {
                // valueOf throws IllegalArgumentException for a name that is not a constant.
                // show() writes only real constant names, so this holds for dialogs created
                // through it.
                userType = TeacherUserType.valueOf(it)
            }
        }
    }

    private var mViewModel: StudentRecordEditViewModel? = null

    // Shared with the hosting activity
    private val viewModel: StudentRecordEditViewModel
        get() {
            // The view model is resolved once with Koin against the activity, so it is shared with
            // the host, then cached in mViewModel.
            return mViewModel ?: requireActivity().getViewModel<StudentRecordEditViewModel>().also {
                mViewModel = it
            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        setActionText(R.string.common_action_save)
        adapter.getDataStateHelper()?.onGone(getString(R.string.common_action_search_hint))
    }

    private var mPageRequestHelper: ListRequestHelper<StudentTeacherInfoBean>? = null
    /**
     * The lambda reads userType, userStatus, camId and currentUserName each time a page is
     * requested. Filter changes therefore take effect on the next refresh, not at once. userType!!
     * relies on initData having called onUserTypeSelected first.
     */
    private val pageRequestHelper: ListRequestHelper<StudentTeacherInfoBean>
        get() = mPageRequestHelper ?: ListRequestHelper.Builder<StudentTeacherInfoBean>(this) {
            viewModel.getTeacherUserList(
                StudentTeacherInfoForm(
                    userType = userType!!,
                    userStatus = userStatus,
                    camId = camId,
                    userName = currentUserName,
                    pageNumber = it.pageNumber,
                    pageSize = it.pageSize
                )
            )
        }.setAdapter(adapter).build().also {
            mPageRequestHelper = it
        }

    override fun initData(savedInstanceState: Bundle?) {
        // Only a non-null consume value is handled. The paging helper processes each result first,
        // and the state overlays below are then applied on top of its outcome.
        viewModel.teacherUserList.observe(viewLifecycleOwner) {
            it.consume?.let { result ->
                result.handle(pageRequestHelper)

                val adapter = adapter
                if (result is HandleResult.Success) {
                    result.data?.let { data ->
                        val list = data.records
                        // A successful page whose records are null or empty shows the empty tip.
                        if (list.isNullOrEmpty()) {
                            adapter.getDataStateHelper()
                                ?.onEmpty(getString(R.string.tip_empty_record))
                        }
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
        }

        // Falls back to the first constant of TeacherUserType when no type was passed in. This
        // writes to the lateinit header views, so initHeader must already have bound them.
        onUserTypeSelected(
            userType?.let {
                SimpleDictBean(it, getString(it.nameRes))
            } ?: userTypeList.first()
        )
        onJobStateSelected(userJobList.first())

        arguments?.let {
            val id = it.getString(EXTRA_CAMPUS_ID)
            // A campus passed in triggers an immediate load. Without one the list stays idle until
            // onSearch, which demands a campus first.
            if (!id.isNullOrEmpty()) {
                tvCampus.text = it.getString(EXTRA_CAMPUS_NAME)
                camId = id
                pageRequestHelper.refresh()
            }
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a constant breaks compilation here until a
     * label is given.
     */
    private val TeacherUserType.nameRes: Int
        get() = when (this) {
            TeacherUserType.MANAGE -> R.string.student_record_customer
            TeacherUserType.CHAIRMAN -> R.string.common_director_academics
            TeacherUserType.COUNSELOR -> R.string.common_counselor
            TeacherUserType.ADVISER -> R.string.student_record_class_adviser
            TeacherUserType.SCHOOLTEACHER -> R.string.common_teacher
        }

    override fun getCreateAdapter(): StudentSelectedTeacherAdapter = StudentSelectedTeacherAdapter().apply {
            getArguments()?.getString("extra_id")?.let {
                if (it.isNotEmpty()) {
                    // Preselects the teacher whose id came in as extra_id. An empty id leaves
                    // nothing checked.
                    checkedPrimaryKeys = singleItemList(it)
                }
            }
        }

    override fun onActionClick() {
        val checked = adapter.getCheckedList()
        when {
            checked.isEmpty() -> {
                // The toast is formatted with the header title, which is the current user-type
                // label.
                showToast(getString(R.string.common_select_hint_format, tvTitle.text))
                return
            }
        }

        // Only the first checked row is returned, even if the adapter reports several.
        resultListener?.invoke(checked.first())
        dismissAllowingStateLoss()
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvListTitle: TextView
    private lateinit var tvUserType: TextView
    private lateinit var tvUserJob: TextView
    private lateinit var etUserName: EditText
    private lateinit var tvCampus: TextView

    override fun initHeader(view: View, savedInstanceState: Bundle?) {
        val listener = ViewSingleClickListener {
            when (it.id) {
                R.id.tv_select_order -> selectCampus()
                R.id.tv_select_user_type -> showUserTypePopupWindow(it)
                R.id.tv_select_job -> showUserJobPopupWindow(it)
                R.id.btn_search -> onSearch()
            }
        }
        tvTitle = view.findViewById(R.id.tv_title)
        tvListTitle = view.findViewById(R.id.tv_list_header)
        tvUserType = view.findViewById(R.id.tv_select_user_type)
        // The user-type row appears only when the caller fixed no type. With a fixed type it is
        // hidden and its click listener is removed.
        view.findViewById<View>(R.id.ll_user_type).let {
            val userType = userType
            if (userType == null) {
                it.visibility = View.VISIBLE
                tvUserType.setOnClickListener(listener)
            } else {
                it.visibility = View.GONE
                tvUserType.setOnClickListener(null)
            }
        }
        // The view is found as a plain View so the listener can be attached, then cast. A
        // non-TextView in the layout would throw ClassCastException.
        tvUserJob = view.findViewById<View>(R.id.tv_select_job).also {
            it.setOnClickListener(listener)
        } as TextView
        etUserName = view.findViewById(R.id.et_name)
        tvCampus = view.findViewById<View>(R.id.tv_select_order).also {
            it.setOnClickListener(listener)
        } as TextView
        view.findViewById<View>(R.id.btn_search).setOnClickListener(listener)
    }

    private var mUserTypeList: List<IDictBean<TeacherUserType, String>>? = null
    /**
     * Built once and cached, in enum declaration order, which is why first() in initData picks the
     * first constant.
     */
    private val userTypeList: List<IDictBean<TeacherUserType, String>>
        get() = mUserTypeList ?: ArrayList<IDictBean<TeacherUserType, String>>().also { list ->
            mUserTypeList = list
            TeacherUserType.values().forEach {
                list.add(SimpleDictBean(it, getString(it.nameRes)))
            }
        }

    private fun selectCampus() {
        val container = SelectCampusFragment.get(requireActivity().supportFragmentManager)
        // Picking a campus only updates the label and camId and does not reload. A campus with a
        // null camId leaves camId empty, so onSearch will ask for a campus again.
        container.resultListener = (object : IPickerContainer.IOnSelectedListener {
            override fun onCampusSelected(campus: CampusBean.RowsBean) {
                tvCampus.text = campus.campusName
                camId = campus.camId ?: ""
            }
        })
        container.show()
    }

    private fun showUserTypePopupWindow(anchor: View) {
        // This is reachable only when the row is visible. By then initData has set userType, so
        // the non-null assertion holds.
        StudentRecordPopupWindowUtil.showPopupWindow<TeacherUserType, String, IDictBean<TeacherUserType, String>>(
            anchor,
            userType!!,
            userTypeList
        ) { onUserTypeSelected(it) }
    }

    /**
     * Updates the filter and the three labels that show it. The list itself is reloaded only by
     * the next search.
     */
    fun onUserTypeSelected(bean: IDictBean<TeacherUserType, String>) {
        val nameString = bean.value
        userType = bean.key
        tvUserType.text = bean.value
        tvTitle.text = nameString
        tvListTitle.text = getString(R.string.common_list_suffix_format, nameString)
    }

    private var mUserJobList: List<IDictBean<TeacherJobState, String>>? = null
    /**
     * ONLINE comes first, which matches the initial value of userStatus.
     */
    private val userJobList: List<IDictBean<TeacherJobState, String>>
        get() = mUserJobList ?: ArrayList<IDictBean<TeacherJobState, String>>().also {
            mUserJobList = it
            it.add(SimpleDictBean(TeacherJobState.ONLINE, getString(R.string.common_job_state_valid)))
            it.add(
                SimpleDictBean(
                    TeacherJobState.OFFLINE,
                    getString(R.string.common_job_state_invalid)
                )
            )
        }

    private var userStatus = TeacherJobState.ONLINE
    private fun showUserJobPopupWindow(anchor: View) {
        StudentRecordPopupWindowUtil.showPopupWindow(
            anchor,
            userStatus,
            userJobList
        ) { onJobStateSelected(it) }
    }

    fun onJobStateSelected(bean: IDictBean<TeacherJobState, String>) {
        userStatus = bean.key
        tvUserJob.text = bean.value
    }

    private var currentUserName: String? = null
    private fun onSearch() {
        when {
            // Without a campus no request is made; the user is prompted and the campus picker
            // opens instead.
            camId.isEmpty() -> {
                showToast(R.string.common_campus_select_hint)
                selectCampus()
                return
            }
        }

        etUserName.hideImeIfFocus()
        etUserName.text?.toString()?.trim()?.let {
            // A name that is blank after trimming is sent as null. A null text leaves the previous
            // name unchanged.
            currentUserName = if (it.isNotEmpty()) it else null
        }

        // Reloads from the first page with every current filter value.
        pageRequestHelper.refresh()
    }

    private var resultListener: ((StudentTeacherInfoBean) -> Unit)? = null
}
