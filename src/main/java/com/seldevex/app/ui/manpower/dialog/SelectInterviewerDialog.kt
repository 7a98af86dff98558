/*
 * A bottom sheet dialog lets the user search HR members by name, OA account and campus, pick
 * several of them, and return the picks through a callback on save. show() puts the title and a
 * comma-separated id string in the arguments and keeps the callback in a field. onViewCreated
 * wires the views, observes the HR list of the activity-scoped ManpowerViewModel, then asks for
 * the first result through getHRList. Each result rebuilds mList from the new data plus the
 * current picks, sorts picked members first and hands the list to a lazily built SelectHrAdapter.
 * mSelectList is the shared selection that item taps, the observer and the save button all read or
 * change.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.form.TalentsHrListForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.manpower.adapter.SelectHrAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.base.util.GsonUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 选择人资成员或者先约面试官
 */
class SelectInterviewerDialog : BaseBottomDialogFragment() {

    companion object {
        const val TITLE = "title"
        const val SELECT_INTERVIEWER = "select_interviewer"
        fun show(
            fragmentManager: FragmentManager, title: String, selectInterviewer: String?,
            listener: (MutableList<TalentsDictHrItemBean>) -> Unit
        ) {
            // The callback is kept only in mListener, not in the arguments bundle, so the bundle
            // carries only the two strings.
            val dialog = SelectInterviewerDialog()
            dialog.arguments = bundleOf(TITLE to title, SELECT_INTERVIEWER to selectInterviewer)
            dialog.apply {
                mListener = listener
            }
            dialog.show(fragmentManager, "HR_list")
        }
    }

    private lateinit var tvTitle: TextView
    private lateinit var etSearch: TextInputEditText
    private lateinit var etName: EditText
    private lateinit var edtOaAccount: EditText
    private lateinit var rvSearch: RecyclerView
    private lateinit var btnSearch: Button
    private lateinit var btnCampus: LinearLayout
    lateinit var tvCampus: TextView
    /**
     * Stays null until a campus is picked, and is sent as camId with every request.
     */
    private var mCamId: String? = null
    private lateinit var btnSave: Button
    private var mViewModel: ManpowerViewModel? = null
    /**
     * Both keywords start empty, so the first request from onViewCreated has no name or OA filter.
     */
    private var mCurrentSearchKeyword: String = ""
    private var mCurrentSearchOaKeyword: String = ""

    /**
     * 选中的人资
     */
    private var mSelectList: MutableList<TalentsDictHrItemBean>? = mutableListOf()


    private fun getViewModel(): ManpowerViewModel {
        // The ViewModel is looked up on the activity, so its HR list LiveData is shared with the
        // activity, and the result is cached after the first lookup.
        return mViewModel ?: requireActivity().getViewModel<ManpowerViewModel>().also {
            mViewModel = it
        }
    }

    /**
     * 如果存在监听，不需要自动默认处理按钮，改为回调结果
     */
    override fun getInterceptShowAction(): Boolean {
        return mListener == null
    }

    private var mSearchAdapter: SelectHrAdapter? = null

    /**
     * The adapter is built on the first call and also attaches itself and a LinearLayoutManager to
     * rvSearch, so the first call must come after rvSearch is assigned in onViewCreated.
     */
    private fun getSearchAdapter(): SelectHrAdapter {
        return mSearchAdapter ?: SelectHrAdapter().run {
            mSearchAdapter = this
            rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
            rvSearch.adapter = this
            initDefaultDataStateHelper(layoutInflater).onEmpty("")
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position)
                // A tap toggles isSelect and keeps mSelectList in step: a newly selected item is
                // added only if absent, and a deselected item is removed only if present, so
                // repeated taps cannot duplicate entries.
                if (item is TalentsDictHrItemBean && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    item.isSelect = !item.isSelect
                    if (item.isSelect && mSelectList?.contains(item) == false) {
                        mSelectList?.add(item)
                    } else if (!item.isSelect && mSelectList?.contains(item) == true) {
                        mSelectList?.remove(item)
                    }
                    this.notifyDataSetChanged()
                }
            }
            this
        }

    }

    private var mList: MutableList<TalentsDictHrItemBean>? = mutableListOf()//HR数据
    private var mListener: ((MutableList<TalentsDictHrItemBean>) -> Unit)? = null//回调

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_talent_hr_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.rl_content).apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                // Stretches the content to the full screen height.
                height = (RxDeviceTool.getScreenHeight(requireContext()) * 1.0f).toInt()
            }
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The post waits until the view has been laid out, so view.height is the measured
            // height when it becomes the peek height and the sheet opens fully expanded.
            view.post {
                peekHeight = view.height
            }
        }
        val defaultTitle = requireArguments().getString(TITLE)
        val selectInterviewer = requireArguments().getString(SELECT_INTERVIEWER)
        // For example "u1,u2" becomes ["u1","u2"], while a null argument gives null, and then
        // nothing is preselected.
        val selectUserIds = selectInterviewer?.split(",")?.toMutableList()
        // This local is captured by the observer, so the preselection branch runs for at most one
        // result during this view's life.
        var preselectDone = false

        //弹窗键盘自动降下
        setAutoHideIme(true)
        view.findViewById<View>(R.id.img_cancel).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }
        // The selection starts empty, and only the first non-empty HR result goes through the
        // preselection branch below.
        mSelectList?.clear()
        etSearch = view.findViewById(R.id.et_search_hr)
        etName = view.findViewById(R.id.edt_name_account)
        tvTitle = view.findViewById(R.id.tv_title)
        rvSearch = view.findViewById(R.id.rv_content)
        btnSearch = view.findViewById(R.id.btn_search)
        btnCampus = view.findViewById(R.id.btn_campus)
        edtOaAccount = view.findViewById(R.id.edt_oa_account)
        btnSave = view.findViewById(R.id.btn_save)
        tvCampus = view.findViewById(R.id.tv_resume_registration_ui_HR_campus_hint)
        tvTitle.text = defaultTitle

        // 输入后延迟300ms触发，run 目前为空操作
        etSearch.addTextChangedListener(object : TextWatcher, Runnable {
            override fun afterTextChanged(s: Editable) {
                etSearch.removeCallbacks(this)
                etSearch.postDelayed(this, 300)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun run() {}
        })

        // The name field uses the same 300 ms repost, and its run is also empty, so typing alone
        // never starts a search.
        etName.addTextChangedListener(object : TextWatcher, Runnable {
            override fun afterTextChanged(s: Editable) {
                etName.removeCallbacks(this)
                etName.postDelayed(this, 300)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun run() {}
        })

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.text = v.text
                etSearch.text?.run {
                    etSearch.setSelection(this.length)
                }
                // The search key runs the same search as the button and consumes the action.
                onSearch()
                //true 是不会继续传递事件到
                true
            } else {
                false
            }
        }

        etName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.text = v.text
                etName.text?.run {
                    etName.setSelection(this.length)
                }
                onSearch()
                //true 是不会继续传递事件到
                true
            } else {
                false
            }
        }

        btnSearch.setOnClickListener(ViewSingleClickListener {
            onSearch()
        })
        btnCampus.setOnClickListener(ViewSingleClickListener {
            SelectCampusFragment.get(requireActivity().supportFragmentManager).apply {
                resultListener = object : IPickerContainer.IOnSelectedListener {
                    override fun onCampusSelected(campus: CampusBean.RowsBean) {
                        // Choosing a campus only updates the stored id and label; it takes effect
                        // at the next onSearch. A missing name shows the hint string instead.
                        mCamId = campus.camId ?: ""
                        tvCampus.text = campus.campusName.ifNullOrEmpty(
                            resources.getString(R.string.resume_registration_ui_HR_school_hint)
                        )
                    }
                }
                show()
            }
        })
        btnSave.setOnClickListener(ViewSingleClickListener {
            // The save button hands the live selection list itself to the callback, then dismisses
            // with state loss allowed.
            mSelectList?.let { list ->
                mListener?.invoke(list)
                dismissAllowingStateLoss()
            }
        })
        //人资数据
        getViewModel().getHrList().observe(viewLifecycleOwner) { result ->
            val handleResult = result.consume ?: return@observe
            //失败
            if (handleResult is HandleResult.Error) {
                showToast(handleResult.throwable.localizedMessage)
            }
            //成功
            if (handleResult is HandleResult.Success && handleResult.data != null) {
                val data = handleResult.data
                //清空选项
                mList?.clear()
                if (data.isEmpty()) {
                    // An empty result still shows the current picks: each one gets its
                    // localSearchName cleared and becomes the whole list.
                    mSelectList?.forEach { item ->
                        item.localSearchName = ""
                        mList?.run {
                            add(item)
                        }
                    }
                } else {
                    //一开始打开这个dialog时，需要进行过滤
                    if (!preselectDone) {
                        preselectDone = true
                        // Every item whose userId equals one of the passed ids is marked and
                        // added, so an id listed twice adds that item twice.
                        data.forEach { item ->
                            selectUserIds?.forEach { userId ->
                                if (item.userId == userId) {
                                    item.isSelect = true
                                    mSelectList?.add(item)
                                }
                            }
                        }
                    } else {
                        // In later results a picked member that the new data lacks is kept at the
                        // front, and a picked member that the data contains is dropped in favour
                        // of the data's item, which is marked selected. Example: picks A and B,
                        // data [B', C], gives [A] after this loop and [A, B', C] after addAll.
                        mSelectList?.forEach { item ->
                            mList?.run {
                                add(item)
                            }
                            data.forEach { input ->
                                if (input.userId == item.userId) {
                                    //选中状态同步
                                    input.isSelect = true
                                    //data中如果有mSelectList中的数据，则不放入mSelectList中的数据
                                    mList?.remove(item)
                                }
                            }
                        }
                    }
                }
                mList?.addAll(data)
                mList?.run {
                    Log.i("数据", "onViewCreated: ${GsonUtil.toJson(this)}")
                    // Comparing right to left puts true before false. sortWith is stable, so order
                    // within the picked and unpicked groups is kept. For example [C, A] with only
                    // A picked becomes [A, C].
                    if (size > 1) {
                        //对列表进行排序处理，选中的放在最上面
                        sortWith { left, right ->
                            right.isSelect compareTo left.isSelect
                        }
                    }
                }
                // setList replaces the adapter's data with mList, and the following notify redraws
                // all rows.
                getSearchAdapter().setList(mList)
                getSearchAdapter().notifyDataSetChanged()
            }
        }
        getHRList()
    }

    private fun onSearch() {
        // The main search box's text is the name keyword; while it is empty, the name field's text
        // is. The OA field's text is sent as userId.
        mCurrentSearchKeyword = etSearch.text.toString().ifEmpty { etName.text.toString() }
        mCurrentSearchOaKeyword = edtOaAccount.text.toString()
        etSearch.hideImeIfFocus()
        etName.hideImeIfFocus()
        edtOaAccount.hideImeIfFocus()
        getHRList()
    }

    /**
     * Builds the request from the last searched keywords and the current campus. The answer comes
     * back only through the observer registered in onViewCreated.
     */
    fun getHRList() {
        getViewModel().getHRList(
            TalentsHrListForm(
                keyword = mCurrentSearchKeyword,
                oaAccount = mCurrentSearchOaKeyword,
                camId = mCamId
            )
        )
    }

}
