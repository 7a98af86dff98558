/*
 * Shows a bottom sheet where the user picks an intended position from a two-level list. The upper
 * list holds groups and the lower list holds the children of the group tapped. The activity's
 * ManpowerViewModel supplies the list through positionList. On success, the child whose posId
 * equals the SELECT_POSITION argument is preselected, and a matching SELECT_SUBJECT child opens
 * TeachingSubjectDialog at once. Selection lives in the beans' isSelected flags together with
 * mSelectedPositionItem and mSelectedLastItem, and both adapters are refreshed after each change.
 * Confirm hands the chosen child, plus an optional subject, to the listener set by show, then
 * dismisses.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.IntendedPositionBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dataStateHelper
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.manpower.adapter.IntendedPositionForPositionAdapter
import com.seldevex.app.ui.manpower.adapter.IntendedPositionForPostAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 *
 * 描述：简历筛选意向岗位弹窗
 *
 */
class IntendedPositionDialog: BaseBottomDialogFragment() {
    /**
     * 岗位
     */
    private lateinit var rvPost: RecyclerView

    /**
     * 职位
     */
    private lateinit var rvPosition: RecyclerView

    /**
     * 重置
     */
    private lateinit var btnReset: Button

    /**
     * 确定
     */
    private lateinit var btnSure: Button

    /**
     * 意向岗位数据
     */
    private var mRegionCampusList: List<IntendedPositionBean>? = null

    /**
     * Fetched from the activity, so the dialog shares the view model instance with its host; the
     * first access must happen while the fragment is attached.
     */
    private val mViewModel by lazy {
        requireActivity().getViewModel<ManpowerViewModel>()
    }
    private var mPostAdapter: IntendedPositionForPostAdapter? = null

    private var mPositionAdapter: IntendedPositionForPositionAdapter? = null

    /**
     * 选中项
     */
    private var mSelectedLastItem: IntendedPositionBean? = null

    /**
     * 选中项
     */
    private var mSelectedPositionItem: IntendedPositionBean? = null

    /**
     * The base class receives true here whenever no listener was attached, which is the case for
     * any instance not created through show.
     */
    override fun getInterceptShowAction(): Boolean = listener == null

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    companion object {
        const val SELECT_POSITION = "select_position"
        const val SELECT_SUBJECT = "select_subject"

        /**
         * Only the two preselection ids go into the Bundle; the listener is a plain field and is
         * not stored in the arguments.
         */
        fun show(
            fragmentManager: FragmentManager,
            selectPosition: String? = null,
            selectSubject: String? = null,
            listener: (IntendedPositionBean, IntendedPositionBean?) -> Unit
        ) {
            val dialog = IntendedPositionDialog()
            val bundle = Bundle()
            bundle.putString(SELECT_POSITION, selectPosition)
            bundle.putString(SELECT_SUBJECT, selectSubject)
            dialog.arguments = bundle
            dialog.listener = listener
            dialog.show(fragmentManager, "intended_position_list")
        }
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.dialog_intended_position_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either value may be null, and null skips the matching preselection step below.
        val selectPosition = requireArguments().getString(SELECT_POSITION)
        val selectSubject = requireArguments().getString(SELECT_SUBJECT)
        val llContent = view.findViewById<View>(R.id.ll_content)
        val layoutParams = llContent.layoutParams
        // Fixed height of 65% of the screen, e.g. a 2000 px tall screen gives a 1300 px content
        // area.
        layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.65f).toInt()
        llContent.layoutParams = layoutParams

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // 默认展开 Dialog
            view.post {
                // Posted so the height is read after layout; a peek height equal to the whole view
                // makes the sheet open fully expanded.
                peekHeight = view.height
            }
            // 禁止拖动
            isDraggable = false
        }

        setAutoHideIme(true)

        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }

        rvPost = view.findViewById(R.id.rv_post)
        rvPosition = view.findViewById(R.id.rv_position)
        btnReset = view.findViewById(R.id.btn_reset)
        btnSure = view.findViewById(R.id.btn_sure)
        // With nothing selected the tap does nothing. A selected child without children is
        // returned directly. Otherwise its children are offered in TeachingSubjectDialog, and the
        // listener fires only once a subject is picked there.
        btnSure.setOnClickListener(ViewSingleClickListener {
            mSelectedPositionItem?.let { positionItem ->
                if (positionItem.children.isNullOrEmpty()) {
                    listener?.invoke(positionItem, null)
                    dismissAllowingStateLoss()
                } else {
                    val subjectArrayList = positionItem.children as ArrayList<IntendedPositionBean>
                    TeachingSubjectDialog.show(subjectArrayList, parentFragmentManager) {
                        listener?.invoke(positionItem, it)
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
        btnReset.setOnClickListener(ViewSingleClickListener {
            resetSelection()
        })

        // Both branches touch postAdapter, whose getter builds and attaches the upper list on
        // first use; this works because rvPost and rvPosition are already bound above.
        mViewModel.positionList.observe(viewLifecycleOwner) { event ->
            event.consume?.also { result ->
                if (result is HandleResult.Success) {
                    result.data?.let { intendedPositionList ->
                        if (intendedPositionList.isEmpty()) {
                            // 显示数据的空视图
                            postAdapter.dataStateHelper?.onEmpty("")
                        }
                        // Walks every group's children; if several carry the same posId, the last
                        // one wins as selectedItem and mSelectedPositionItem, and every group
                        // holding a match is flagged.
                        var selectedItem: IntendedPositionBean? = null
                        if (selectPosition != null) {
                            intendedPositionList.forEach { positionItem ->
                                positionItem.children?.forEach { subjectItem ->
                                    if (subjectItem.posId == selectPosition) {
                                        positionItem.isSelected = true
                                        subjectItem.isSelected = true
                                        selectedItem = subjectItem
                                        mSelectedPositionItem = subjectItem
                                    }
                                }
                            }
                        }
                        // The lower list starts with the first group's children, whichever group
                        // holds the preselected child; an empty list gives it null.
                        postAdapter.setList(intendedPositionList)
                        positionAdapter.setList(intendedPositionList.firstOrNull()?.children)
                        mRegionCampusList = intendedPositionList
                        // For each child of the preselected item whose posId equals selectSubject,
                        // the child is flagged and TeachingSubjectDialog is opened, and the pick
                        // made there goes straight to the listener.
                        if (selectSubject != null && selectedItem != null) {
                            selectedItem?.children?.forEach {
                                if (it.posId == selectSubject) {
                                    it.isSelected = true
                                    TeachingSubjectDialog.show(selectedItem!!.children as ArrayList<IntendedPositionBean>, parentFragmentManager) {
                                        listener?.invoke(selectedItem!!, it)
                                        dismissAllowingStateLoss()
                                    }
                                }
                            }
                        }
                    }
                }
                // On failure the error view is given the throwable and the dialog is closed right
                // away.
                if (result is HandleResult.Error) {
                    //显示数据的错误视图
                    postAdapter.dataStateHelper?.onError(result.throwable)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Built lazily on first read: it sets up the layout manager, a 1 dp spacing decoration and an
     * empty view on rvPost, then caches the adapter in mPostAdapter so later reads reuse it. It
     * must not be read before rvPost is bound in onViewCreated.
     */
    private val postAdapter: IntendedPositionForPostAdapter
        get() {
            var postAdapter = mPostAdapter

            if (postAdapter == null) {
                // Tapping a group replaces the lower list with that group's children; a group with
                // null children keeps the previous list and only refreshes it.
                postAdapter = IntendedPositionForPostAdapter {
                    if (it.children != null) {
                        positionAdapter.setList(it.children!!)
                    }
                    positionAdapter.notifyDataSetChanged()
                }
                mPostAdapter = postAdapter
                rvPost.layoutManager = LinearLayoutManager(rvPost.context)
                rvPost.addItemDecoration(RecyclerSpaceItemDecoration(0, getResDimen(R.dimen.dp_1), 0, 0))
                rvPost.adapter = postAdapter
                postAdapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
            }
            return postAdapter
        }

    /**
     * Same lazy pattern as postAdapter, applied to rvPosition; its item taps, filtered by the
     * single-click check, route to handleOptionClick with level 2.
     */
    private val positionAdapter: IntendedPositionForPositionAdapter
        get() {
            var positionAdapter = mPositionAdapter

            if (positionAdapter == null) {
                positionAdapter = IntendedPositionForPositionAdapter()
                mPositionAdapter = positionAdapter
                rvPosition.layoutManager = LinearLayoutManager(rvPosition.context)
                rvPosition.addItemDecoration(RecyclerSpaceItemDecoration(0, getResDimen(R.dimen.dp_1), 0, 0))
                rvPosition.adapter = positionAdapter
                positionAdapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
                positionAdapter.setOnItemClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? IntendedPositionBean)?.let {
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            handleOptionClick(it, 2)
                        }
                    }
                }
            }

            return positionAdapter
        }

    /**
     * First clears the parent of the previous selection and that parent's other children. It
     * leaves the tapped option alone so selectBean can still read its current flag and toggle it.
     * Only level 2 changes the selection: mSelectedLastItem becomes the option when it ends up
     * selected, or null when the tap deselected it.
     */
    private fun handleOptionClick(option: IntendedPositionBean, level: Int) {
        mSelectedLastItem?.also { lastSelect ->
            getParentOptions(lastSelect)?.also { parent ->
                parent.isSelected = false
                parent.children?.forEach { child ->
                    if (child != option) {
                        child.isSelected = false
                    }
                }
            }
        }
        if (level == 2) {
            selectBean(option)
            mSelectedLastItem = if (option.isSelected) option else null
        }
        adapterNotify()
    }

    /**
     * Toggles the bean. Deselecting clears it and its parent and drops mSelectedPositionItem.
     * Selecting flags it and its parent, clears its siblings and stores it as
     * mSelectedPositionItem.
     */
    fun selectBean(bean: IntendedPositionBean) {
        val parent = getParentOptions(bean)
        if (bean.isSelected) {
            // 取消选择
            bean.isSelected = false
            parent?.isSelected = false
            mSelectedPositionItem = null
        } else {
            // 选择
            bean.isSelected = true
            if (parent != null) {
                parent.isSelected = true
                parent.children?.forEach {
                    if (it != bean) {
                        it.isSelected = false
                    }
                }
            }
            mSelectedPositionItem = bean
        }

        // Read before handleOptionClick updates mSelectedLastItem, so this runs on the first tap
        // or after a deselect. Every group except the parent, and every child whose posId differs
        // from the bean's, is cleared, which removes a preselection made from the arguments.
        if (mSelectedLastItem == null) {
            mRegionCampusList?.forEach { region ->
                if (region.posId != parent?.posId) {
                    region.isSelected = false
                }
                region.children?.forEach { campus ->
                    if (campus.posId != bean.posId) {
                        campus.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * 获取父选项
     */
    private fun getParentOptions(option: IntendedPositionBean): IntendedPositionBean? {
        // Linear scan of the top level only; matching depends on how contains compares beans, and
        // deeper levels are never searched.
        mRegionCampusList?.let { optionsList ->
            optionsList.forEach {
                if (it.children?.contains(option) == true) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Both lists redraw fully, since any tap can change flags in either level.
     */
    private fun adapterNotify() {
        postAdapter.notifyDataSetChanged()
        positionAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the confirmed choice and every flag in the loaded tree, so a later confirm does
     * nothing until a new child is tapped.
     */
    fun resetSelection() {
        mSelectedPositionItem = null
        mRegionCampusList?.let { regionCampusList ->
            resetOptions(regionCampusList)
        }
        adapterNotify()
    }

    /**
     * Recurses into children at any depth; a null children list ends that branch.
     */
    fun resetOptions(campus: List<IntendedPositionBean>) {
        campus.forEach {
            it.isSelected = false
            if (it.children != null) {
                resetOptions(it.children!!)
            }
        }
    }

    /*
     *回调Listener
     */
    private var listener: ((IntendedPositionBean, IntendedPositionBean?) -> Unit)? = null
}
