/*
 * Shows a full-screen bottom sheet where the user searches HR staff by name, OA account and
 * campus, picks one row and hands it back through a callback. show() puts the title and a
 * preselected user id in the arguments and keeps the callback in a field. onViewCreated binds the
 * views, wires the inputs, observes the activity-scoped ManpowerViewModel's hrList and sends the
 * first request. Each search copies the inputs into keyword fields, and getHRList sends them with
 * mCamId. Results come back through the observer, which merges the current selection into mList,
 * puts selected rows first and feeds the lazily created adapter; saving invokes the callback and
 * dismisses.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.TalentsDictHrItemBean
import com.seldevex.app.model.form.TalentsHrListForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.ui.manpower.adapter.SelectHrAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 人才搜索 HR
 */
class SearchHrDialog : BaseBottomDialogFragment() {

    private lateinit var rvSearch: RecyclerView
    private lateinit var etSearch: TextInputEditText
    private lateinit var etName: EditText
    /**
     * Created only by getSearchAdapter, so rvSearch must be bound before the first call to that
     * method.
     */
    private var mSearchAdapter: SelectHrAdapter? = null
    private lateinit var btnSearch: Button
    private lateinit var edtOaAccount: EditText
    private var mViewModel: ManpowerViewModel? = null
    private lateinit var btnCampus: LinearLayout
    private lateinit var btnSave: Button
    private lateinit var tvCampus: TextView
    /**
     * The chosen HR entry. New search results do not clear it: the observer carries it into every
     * rebuilt mList.
     */
    var mSelectedItem: TalentsDictHrItemBean? = null
    /**
     * Campus id picked in SearchHrCampusDialog. It stays null until a campus is picked and is sent
     * as-is in every request.
     */
    var mCamId: String? = null
    /**
     * Set only by show() and never written to the arguments, so an instance not built through
     * show() has no callback.
     */
    private var listener: ((TalentsDictHrItemBean) -> Unit)? = null
    private lateinit var tvTitle: TextView
    /**
     * Both keywords start empty, so the first request filters by neither name nor OA account.
     */
    private var mCurrentSearchKeyword = ""
    private var mCurrentSearchOaKeyword = ""
    // 完整的列表数据
    val mList = mutableListOf<TalentsDictHrItemBean>()


    /**
     * Resolved through Koin against the activity, not this fragment, so the instance is shared
     * with that activity's other users; it is cached after the first lookup.
     */
    private fun getViewModel(): ManpowerViewModel =
        mViewModel ?: run {
            val store = requireActivity()
            val vm = store.getViewModel(ManpowerViewModel::class)
            mViewModel = vm
            vm
        }

    /**
     * True exactly when no callback has been set.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    /**
     * On first use this also attaches a layout manager, the adapter and the default data-state
     * helper to rvSearch, so that setup runs once per dialog view.
     */
    private fun getSearchAdapter(): SelectHrAdapter {
        return mSearchAdapter ?: run {
            val adapter = SelectHrAdapter()
            mSearchAdapter = adapter
            rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
            rvSearch.adapter = adapter
            adapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
            // HR选择
            adapter.setOnItemClickListener { _, v, p ->
                val item = adapter.getItemOrNull(p) ?: return@setOnItemClickListener
                if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // Clears the flag on every row and then sets it on the tapped one, so at most
                    // one row is flagged; notifyDataSetChanged redraws all rows because both the
                    // old and the new selection change.
                    mList.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    mSelectedItem = item
                    adapter.notifyDataSetChanged()
                }
            }
            adapter
        }
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val layout = inflater.inflate(R.layout.dialog_talent_hr_list, container, false)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was built without a bundle; selectHr is a user id
        // that is matched against the results only while nothing is selected yet.
        val title = requireArguments().getString(TITLE)
        val selectHr = requireArguments().getString(SELECT_HR)
        // 初始化默认状态
        run {
            val rlContent = view.findViewById<View>(R.id.rl_content)
            val params = rlContent.layoutParams
            // The factor 1f gives the content the full screen height.
            val height = (RxDeviceTool.getScreenHeight(requireContext()) * 1f)
            params.height = height.toInt()
            rlContent.layoutParams = params
            dialog?.let {
                val dialog = it as? BottomSheetDialog
                val behavior = dialog?.behavior
                if (behavior != null) {
                    // Posted so the view has been measured; setting peekHeight to the view's
                    // height makes the sheet open at its full height. This only happens when the
                    // dialog is a BottomSheetDialog.
                    view.post {
                        behavior.peekHeight = view.height
                    }
                }
            }
            setAutoHideIme(true)
        }
        run {
            val imgCancel = view.findViewById<View>(R.id.img_cancel)
            imgCancel.setOnClickListener {
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    cancelDialog()
                }
            }
            etSearch = view.findViewById(R.id.et_search_hr)
            etName = view.findViewById(R.id.edt_name_account)
            tvTitle = view.findViewById(R.id.tv_title)
            rvSearch = view.findViewById(R.id.rv_content)
            btnSearch = view.findViewById(R.id.btn_search)
            btnCampus = view.findViewById(R.id.btn_campus)
            edtOaAccount = view.findViewById(R.id.edt_oa_account)
            btnSave = view.findViewById(R.id.btn_save)
            tvCampus = view.findViewById(R.id.tv_resume_registration_ui_HR_campus_hint)
            tvTitle.text = title
            // Only this exact title swaps in the HR-specific hints; any other title keeps the
            // hints from the layout.
            if(title == "选择HR人员"){
                etSearch.hint = "搜索HR"
                etName.hint = resString(R.string.name_input_hint,"HR")
            }
        }
        // 文本变化监听
        run {
            val textChangeListener = object : TextWatcher, Runnable {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Each change cancels the pending run and reposts it, so run fires once, 300
                    // ms after the last keystroke in a burst.
                    etSearch.removeCallbacks(this)
                    etSearch.postDelayed(this, 300)
                }

                override fun run() {
                }
            }
            etSearch.addTextChangedListener(textChangeListener)

            val textChangeListener1 = object : TextWatcher, Runnable {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    etName.removeCallbacks(this)
                    etName.postDelayed(this, 300)
                }

                override fun run() {
                }
            }
            etName.addTextChangedListener(textChangeListener1)
        }
        run {
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is reassigned to itself and the cursor is then moved to its end
                    // before the search starts.
                    v.text = v.text
                    etSearch.text?.let { etSearch.setSelection(it.length) }
                    // The keyboard's search action does the same thing as the search button;
                    // returning true consumes only that action, and all others fall through to
                    // default handling.
                    onSearch()
                    true
                } else {
                    false
                }
            }
            etName.setOnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.text = v.text
                    etName.text?.let { etName.setSelection(it.length) }
                    onSearch()
                    true
                } else {
                    false
                }
            }
            btnSearch.setOnClickListener(ViewSingleClickListener {
                onSearch()
            })
            btnCampus.setOnClickListener(ViewSingleClickListener {
                // The current mCamId is passed in as the preselected campus. A pick only updates
                // the id and label, and the new campus takes effect on the next request. A null or
                // empty regName shows the default hint instead.
                SearchHrCampusDialog.show(parentFragmentManager,"选择HR校区", mCamId) {
                    mCamId = it.regId
                    tvCampus.text = it.regName.ifNullOrEmpty(resources.getString(R.string.resume_registration_ui_HR_school_hint))
                }
            })
            btnSave.setOnClickListener(ViewSingleClickListener {
                // Tapping save does nothing until a row is selected, either by a tap or by a
                // selectHr match. With no callback, the dialog still dismisses.
                if(mSelectedItem != null) {
                    listener?.invoke(mSelectedItem!!)
                    dismissAllowingStateLoss()
                }
            })
        }
        // Bound to the view lifecycle; each event is handled through re.consume, and a null value
        // is skipped.
        getViewModel().hrList.observe(viewLifecycleOwner) { re ->
            re.consume?.let { result ->
                when (result) {
                    is HandleResult.Error -> {
                        // On an error the helper shows its error state; mList and the selection
                        // are left as they were.
                        getSearchAdapter().getDataStateHelper()?.onError(result.throwable)
                    }
                    is HandleResult.Success -> {
                        // 更新数据源
                        result.data?.let { list ->
                            mList.clear()
                            // For an empty result the list shows only the current selection if
                            // there is one; otherwise it is empty.
                            if (list.isEmpty()) {
                                mSelectedItem?.let {
                                    mList.add(it)
                                }
                            } else {
                                list.forEach {
                                    // Only the first result whose userId equals selectHr is
                                    // flagged, because mSelectedItem is non-null after that match.
                                    if(mSelectedItem == null && selectHr == it.userId){
                                        it.isSelect = true
                                        mSelectedItem = it
                                    }
                                }
                                mSelectedItem?.let {
                                    // 保留已选中的项
                                    it.isSelect = false
                                    // contains relies on the bean's equality. When the selection
                                    // is absent, it is added ahead of the new results, e.g.
                                    // selected A plus results [B, C] gives mList [A*, B, C].
                                    if (list.contains(it)) {
                                        val iterator = list.iterator()
                                        while (iterator.hasNext()) {
                                            val item = iterator.next()
                                            // 因为isSelect的状态可能会不一致
                                            if (it.userId == item.userId) {
                                                item.isSelect = true
                                            }
                                        }
                                    } else {
                                        it.isSelect = true
                                        mList.add(it)
                                    }
                                }
                                mList.addAll(list)
                                // sortWith is stable and true compares above false, so selected
                                // rows go first and the rest keep server order: [B, A*, C] becomes
                                // [A*, B, C].
                                if(mList.size > 1){
                                    // 选中项排在前面
                                    mList.sortWith { o1, o2 -> o2.isSelect.compareTo(o1.isSelect) }
                                }
                            }
                            // On the first result this call also creates and attaches the adapter.
                            getSearchAdapter().setList(mList)
                        }

                    }
                    else -> {}
                }
            }
        }
        // The first load uses empty keywords and whatever mCamId holds, normally null.
        getHRList()
    }


    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    private fun onSearch() {

        val keyword = etSearch.text.toString()
        val keyword1 = etName.text.toString()
        val keyword2 = edtOaAccount.text.toString()

        // The submitted keywords are kept in fields, so later `getHRList` calls reuse the last
        // search even if the inputs were edited since. The main search box's text is the name
        // keyword; while it is empty, the name field's text is.
        mCurrentSearchKeyword = keyword.ifEmpty { keyword1 }
        mCurrentSearchOaKeyword = keyword2
        // 搜索逻辑
        etSearch.hideImeIfFocus()
        etName.hideImeIfFocus()
        edtOaAccount.hideImeIfFocus()
        getHRList()
    }

    /**
     * Public, so it can refresh the list with the last submitted keywords and the current campus,
     * e.g. after a campus pick, without resubmitting the text fields.
     */
    fun getHRList(){
        getViewModel().getHRList(TalentsHrListForm(
            mCurrentSearchKeyword,
            mCurrentSearchOaKeyword,
            mCamId))
    }
    companion object {
        const val TITLE = "title"
        const val SELECT_HR = "select_hr"
        /**
         * selectHR comes before title; both go into the arguments, while the callback is set
         * directly on the new instance before it is shown with the tag "HR_list".
         */
        fun show(
            fragmentManager: FragmentManager,
            selectHR: String?,
            title: String,
            listener: (TalentsDictHrItemBean) -> Unit,

            ) {
            SearchHrDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE,title)
                    putString(SELECT_HR,selectHR)
                }
                this.listener = listener
            }.show(fragmentManager, "HR_list")
        }
    }
}
