/*
 * Shows an editor for one student record, either a new record built from the current user plus
 * class or student info, or an existing record loaded by its id. onAttach requires the host
 * activity to implement IStudentRecordEditorAction and registers the back callback, onCreate reads
 * the edit parameter from the activity intent, onLazyInitView builds the adapter, and
 * onLazyInitData picks the loading path. Each path observes view-model LiveData and, on success,
 * passes a detail bean to the editor helper, which fills the adapter. The helper is built on first
 * use from parameter, mAdapter and actionListener, so it must not be read before all three are
 * set.
 */
package com.seldevex.app.ui.record.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordClassEditorBean
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordPersonalEditorBean
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.StudentRecordDetailForm
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.adapter.StudentRecordEditorAdapter
import com.seldevex.app.ui.record.util.IStudentRecordEditorAction
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import com.seldevex.app.ui.record.widget.StudentRecordDetailItemDecoration
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * mState is only compared with "isAdd" in initEditorData.
 */
class StudentRecordEditorFragment(val mState:String? = null) : BaseStudentRecordHeaderFragment() {

    /**
     * Set in onCreate from the activity intent; supplies the record id, owner and both categories
     * used for loading and for the helper.
     */
    private lateinit var parameter: StudentRecordEditParameter
    /**
     * Copy of the saved state, held until the first bean reaches initDetail(bean), restored into
     * the helper once, then cleared.
     */
    private var mBundle: Bundle? = null

    private lateinit var mAdapter: StudentRecordEditorAdapter

    private lateinit var actionListener: IStudentRecordEditorAction

    /**
     * Stays null until editorHelper is first read, so onSaveInstanceState saves nothing before any
     * bean has arrived.
     */
    private var mHelper: StudentRecordEditorHelper? = null

    /**
     * Starts disabled; the adapter observer enables it once the adapter holds data, so back
     * presses go to the helper only while editor rows exist.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            editorHelper.handleOnBackPressed()
        }
    }

    private var mUserViewModel: UserConfigurationViewModel? = null
    /**
     * Taken from the activity rather than this fragment, so results cached there outlive a
     * recreated fragment and the success checks below can skip reloading.
     */
    private val userViewModel: UserConfigurationViewModel
    get () {
        var viewModel = mUserViewModel
        if (viewModel == null) {
            viewModel = requireActivity().getViewModel<UserConfigurationViewModel>()
            mUserViewModel = viewModel
        }
        return viewModel
    }

    private var mDetailViewModel: StudentRecordDetailViewModel? = null

    /**
     * Also activity-scoped; holds classCourseInfo, studentInfo and the per-id detail LiveData.
     */
    private val detailViewModel: StudentRecordDetailViewModel
    get () {
        var viewModel = mDetailViewModel
        if (viewModel == null) {
            viewModel = requireActivity().getViewModel<StudentRecordDetailViewModel>()
            mDetailViewModel = viewModel
        }
        return viewModel
    }

    /**
     * First access needs parameter, mAdapter and actionListener set, else a lateinit read throws;
     * the fragment itself is handed over as the header text target.
     */
    internal val editorHelper: StudentRecordEditorHelper
    get () {
        var helper = mHelper
        if (helper == null) {
            helper = StudentRecordEditorHelper(
                StudentRecordHelperParameter(
                    parameter.owner,
                    parameter.firstCategory, parameter.secondCategory,parameter.extra
                ),
                this,
                mAdapter,
                actionListener
            )
            mHelper = helper
            helper.headerText = this
        }
        return helper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity supplies the hold and apply buttons, so a host without this interface
        // is rejected at once.
        if (context is IStudentRecordEditorAction) {
            actionListener = context
        } else {
            throw IllegalStateException("not impl:${IStudentRecordEditorAction::class.java.simpleName}")
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mHelper?.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be started with a StudentRecordEditParameter under "extra_parcelable";
        // a missing extra throws here.
        parameter = requireActivity().intent.getParcelableExtra<StudentRecordEditParameter>("extra_parcelable")!!
        if (savedInstanceState != null) {
            // Kept instead of restored now because the helper cannot exist before the adapter and
            // the first bean.
            mBundle = Bundle(savedInstanceState)
        }
    }
    override fun onCreateSubContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return RecyclerView(inflater.context).apply {
            // This id is how onLazyInitView finds the list inside the header layout.
            id = R.id.rv_content
        }
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        val contentRv = view.findViewById<RecyclerView>(R.id.rv_content)
        contentRv.layoutManager = LinearLayoutManager(view.context)
        mAdapter = StudentRecordEditorAdapter(viewLifecycleOwner).apply {
            // Sets up the data state helper that later receives onLoading and onError through
            // getDataStateHelper.
            initDefaultDataStateHelper(layoutInflater)
        }
        contentRv.adapter = mAdapter
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // onChanged fires on whole-data changes such as notifyDataSetChanged, not on ranged
            // item notifications, so only those update the back callback.
            override fun onChanged() {
                onBackPressedCallback.isEnabled = mAdapter.data.isNotEmpty()
            }
        })
        contentRv.addItemDecoration(StudentRecordDetailItemDecoration())
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val id = parameter.id
        // A null or empty id means a new record: it needs both the user info and the owner info,
        // and both observers call initEditorData, which returns early until both hold success
        // data, so whichever arrives second builds the editor.
        if (id.isNullOrEmpty()) {
            userViewModel.userInformation.observe(viewLifecycleOwner) {
                if (it is HandleResult.Success && it.data!= null) {
                    initEditorData()
                }
                if (it is HandleResult.Error) {
                    // Without user information a new record cannot be built, so the host activity
                    // is closed.
                    lifecycleActivity?.finish()
                }
            }
            userViewModel.getUserInformation()
            // An owner of neither type loads no owner info.
            when(parameter.owner) {
                is StudentClassOwnerInfoParameter -> {
                    initClassInfo()
                }
                is StudentPersonalInfoParameter -> {
                    initStudentInfo()
                }
            }
        } else {
            initDetail(id)
        }
    }

    private fun initClassInfo() {
        detailViewModel.classCourseInfo.observe(viewLifecycleOwner) {
            if (it.isLoading()) {
                mAdapter.getDataStateHelper()?.onLoading("")
            }
            if (it is HandleResult.Success && it.data!= null) {
                initEditorData()
            }
            if (it is HandleResult.Error) {
                mAdapter.getDataStateHelper()?.onError(it.throwable)
            }
        }
        // Fetches only when no success result is cached, so a recreated view reuses the loaded
        // info.
        if (detailViewModel.classCourseInfo.value?.getSuccessData() == null) {
            detailViewModel.getClassCourseInfo(parameter.owner.id)
        }
    }

    private fun initStudentInfo() {
        detailViewModel.studentInfo.observe(viewLifecycleOwner) {
            if (it.isLoading()) {
                mAdapter.getDataStateHelper()?.onLoading("")
            }
            if (it is HandleResult.Success && it.data!= null) {
                initEditorData()
            }
            if (it is HandleResult.Error) {
                mAdapter.getDataStateHelper()?.onError(it.throwable)
            }
        }
        if (detailViewModel.studentInfo.value?.getSuccessData() == null) {
            detailViewModel.getStudentBasicInfo(parameter.owner.id)
        }
    }

    private fun initDetail(detailId:String) {
        val detailObserver = detailViewModel.getDetailObserver(detailId)
        detailObserver.observe(viewLifecycleOwner) {
            if (it.isLoading()) {
                mAdapter.getDataStateHelper()?.onLoading("")
            }
            if (it is HandleResult.Success && it.data != null) {
                // editable drives the action buttons; a null editable counts as read-only.
                initActionListener(actionListener,it.data.editable == true)
                initDetail(it.data)
            }
            if (it is HandleResult.Error) {
                mAdapter.getDataStateHelper()?.onError(it.throwable)
            }
        }
        if (detailObserver.value?.getSuccessData() == null) {
            // The form carries the id plus owner and both categories.
            detailViewModel.getDetail(StudentRecordDetailForm(detailId,parameter.owner,parameter.firstCategory,parameter.secondCategory))
        }
    }

    /**
     * Hold is shown only when editable, second category is ARCHIVE_SYLLABUS and first category is
     * neither CLASS nor STUDENT_CLASS; apply is shown whenever editable. Example: editable,
     * ARCHIVE_SYLLABUS, first category CLASS gives hold hidden and apply shown.
     */
    private fun initActionListener(listener:IStudentRecordEditorAction,isEdit:Boolean) {
        listener.holdAction.apply {
            if (isEdit) {
                if (parameter.secondCategory == StudentRecordCategory.ARCHIVE_SYLLABUS) {
                    if (parameter.firstCategory == StudentPresentInformationCategory.CLASS
                        || parameter.firstCategory == StudentPresentInformationCategory.STUDENT_CLASS) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // Taps count only when isSingleClick allows them under
                            // DEFAULT_SINGLE_CLICK_DURATION; hold calls applyForm with true, apply
                            // with false.
                            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                                editorHelper.applyForm(true)
                            }
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
        listener.applyAction.apply {
            if (isEdit) {
                setOnClickListener {
                    if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        editorHelper.applyForm(false)
                    }
                }
                visibility = View.VISIBLE
            } else {
                // Clearing the listener keeps a hidden button from acting on a form left over from
                // an earlier editable state.
                setOnClickListener(null)
                visibility = View.GONE
            }
        }
    }

    private fun initEditorData() {
        // Does nothing until user info holds success data; the early returns below also skip
        // initActionListener while owner info is missing.
        userViewModel.userInformation.value?.getSuccessData()?.let {
            when (parameter.owner) {
                is StudentClassOwnerInfoParameter -> {
                    val classDetail = detailViewModel.classCourseInfo.value?.getSuccessData() ?: return
                    if (mState == "isAdd"){
                        // The class info bean carries no archive syllabus, so add and edit start alike.
                        initDetail(StudentRecordClassEditorBean(classDetail, it))
                    }else{
                        initDetail(StudentRecordClassEditorBean(classDetail, it))
                    }

                }
                is StudentPersonalInfoParameter -> {
                    val personalDetail = detailViewModel.studentInfo.value?.getSuccessData() ?: return
                    initDetail(StudentRecordPersonalEditorBean(personalDetail, it))
                }
            }
            // New records are always editable.
            initActionListener(actionListener,true)
        }
    }

    private fun initDetail(bean:IStudentRecordDetailBean) {
        // Restores the saved helper state before the first transition, and clearing mBundle keeps
        // later beans, such as LiveData re-emitting on a new view, from restoring it again.
        mBundle?.let {
            editorHelper.onRestoreInstanceState(it)
            mBundle = null
        }
        // The helper turns the bean into adapter rows.
        editorHelper.transition(bean)
    }
}
