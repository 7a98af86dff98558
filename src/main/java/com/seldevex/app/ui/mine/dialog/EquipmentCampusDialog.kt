/*
 * Shows a bottom sheet for picking campuses from a two-level tree of regions and their campuses,
 * and submits the choice as a teacher or student info update. The companion show() puts the
 * preselected ids, a flag and a student id into the arguments and sets the callback. onViewCreated
 * reads them back, sizes the sheet, wires the buttons and requests the campus tree. The tree's
 * observer marks the preselected items and fills the left region list and the right campus list.
 * Campus clicks, select-all and reset keep each bean's isSelected and isPartSelected flags in step
 * with selectedList, which the confirm button turns into the submitted id list.
 */
package com.seldevex.app.ui.mine.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.form.UpdateStudentInfoForm
import com.seldevex.app.model.form.UpdateTeacherInfoForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.manpower.adapter.AreaCampusAdapter
import com.seldevex.app.ui.manpower.adapter.AreaLevelAdapter
import com.seldevex.app.ui.manpower.adapter.CampusSelectedAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.mine.vm.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentCampusDialog : BaseBottomDialogFragment() {

    companion object {

        private const val STUDENT_ID = "student_id"

        private const val SELECT_CAMPUS = "select_campus"

        private const val FLAG = "flag"

        /**
         * The callback is held in a field, not in the Bundle, so only this instance has it; a
         * dialog rebuilt from its arguments alone starts with a null listener.
         */
        fun show(
            fragmentManager: FragmentManager,
            selectedCampusIdList: ArrayList<String>?,
            flag: String,
            studentId: String? = null,
            listener: (selected: List<String>) -> Unit
        ) {
            val editStudentSelectDepartmentDialog = EquipmentCampusDialog()
            val bundle = Bundle()
            // A null list is allowed; onViewCreated then starts with nothing preselected.
            bundle.putStringArrayList(SELECT_CAMPUS, selectedCampusIdList)
            bundle.putString(FLAG, flag)
            bundle.putString(STUDENT_ID, studentId)
            editStudentSelectDepartmentDialog.arguments = bundle
            editStudentSelectDepartmentDialog.listener = listener
            editStudentSelectDepartmentDialog.show(fragmentManager, "city_area_list")
        }
    }

    private var listener: ((selected: List<String>) -> Unit)? = null

    /**
     * Returns true only when no listener was given to show().
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    /**
     * 多选
     */
    private val mSelectedList: MutableList<String> = mutableListOf()

    /**
     * Flag "t" sends a teacher update on confirm, and any other value sends a student update. The
     * default is replaced by the argument in onViewCreated.
     */
    private var mFlag: String = "t"
    private var mStudentId: String = ""

    private lateinit var btnReset: Button
    private lateinit var btnSure: Button
    private lateinit var imrCancel: ImageView
    private lateinit var rvArea: RecyclerView
    private lateinit var rvAreaCampus: RecyclerView
    private lateinit var btnAreaCampusAll: TextView
    private var mAreaAdapter: AreaLevelAdapter? = null
    private var mAreaCampusAdapter: AreaCampusAdapter? = null
    private var mRegionCampusList: List<RegionCampusBean>? = null
    private var mCampusSelectedAdapter: CampusSelectedAdapter? = null
    private var mCheckedCampus: RegionCampusBean? = null
    /**
     * Holds the chosen beans themselves. It can hold a region bean when the region's own id was
     * preselected, or single campus beans.
     */
    private val selectedList: MutableList<RegionCampusBean> = mutableListOf()
    private val mViewModel: ManpowerViewModel by viewModel()
    private val mineViewModel: MineViewModel by viewModel()


    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_equipment_campus_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preselected ids are used when the campus tree arrives, to mark matching beans.
        requireArguments().getStringArrayList(SELECT_CAMPUS)?.let {
            mSelectedList.addAll(it)
        }
        mFlag = requireArguments().getString(FLAG).toString()
        // toString() on a null argument yields the text "null", so both fields are always non-null
        // strings.
        mStudentId = requireArguments().getString(STUDENT_ID).toString()


        val clContent = view.findViewById<View>(R.id.const_content)
        clContent.layoutParams.also {
            // The content is fixed at 70% of the screen height, e.g. a 2000 px screen gives 1400
            // px.
            it.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
            clContent.layoutParams = it
        }

        val mBehavior = (dialog as? BottomSheetDialog)?.behavior
        if (mBehavior != null) {
            // 通过post延迟设置mBehavior.setPeekHeight()
            view.post {
                // Inside post the view has been laid out, so its height is measured rather than 0.
                mBehavior.peekHeight = view.height
            }
            mBehavior.isDraggable = false
        }

        setAutoHideIme(true)

        btnReset = view.findViewById(R.id.btn_reset)
        btnSure = view.findViewById(R.id.btn_sure)
        imrCancel = view.findViewById(R.id.img_cancel)
        rvArea = view.findViewById(R.id.rv_area)
        rvAreaCampus = view.findViewById(R.id.rv_area_campus)

        btnAreaCampusAll = view.findViewById(R.id.btn_area_campus_all)


        btnAreaCampusAll.setOnClickListener(ViewSingleClickListener {
            //全选
            areaCampusAdapter.data?.let {
                selectedAll(it)
            }
        })


        btnSure.setOnClickListener(ViewSingleClickListener {
            // With nothing chosen, only a toast is shown and no request is sent.
            if (selectedList.size > 0) {

                // The caller's preselected ids are replaced by the regId of every chosen bean, in
                // selection order.
                mSelectedList.clear()
                for (bean in selectedList) {
                    mSelectedList.add("${bean.regId}")
                }
                if (mFlag == "t") {
                    mineViewModel.updateTeacherInfo(UpdateTeacherInfoForm(mSelectedList))
                } else {
                    mineViewModel.updateStudentInfo(
                        UpdateStudentInfoForm(
                            mSelectedList,
                            mStudentId
                        )
                    )
                }

                // A new observer is registered on each confirm. A Success with non-null data
                // passes the submitted ids to the listener and closes the sheet. An Error shows
                // its message and closes the sheet without calling the listener.
                mineViewModel.dataResult.observe(viewLifecycleOwner) { result ->
                    result.consume?.let { handleResult ->
                        if (handleResult is HandleResult.Success) {
                            handleResult.data?.let { responseBean ->
                                listener?.invoke(mSelectedList)
                                dismissAllowingStateLoss()
                            }
                        }
                        if (handleResult is HandleResult.Error) {
                            showToast(requireContext(), handleResult.throwable.localizedMessage.toString())
                            dismissAllowingStateLoss()
                        }
                    }
                }
            } else {
                showToast(requireContext(), "请选择设备校区")
            }
        })


        //重置
        btnReset.setOnClickListener(ViewSingleClickListener {
            resetSelection()
        })


        imrCancel.setOnClickListener(ViewSingleClickListener {
            dismissAllowingStateLoss()
        })
        getCampusList()
    }


    /**
     * 左侧区域适配器
     */
    private val areaLevelAdapter: AreaLevelAdapter
        get() {
            // Built on first access, which also attaches it to rvArea, so it must not be read
            // before rvArea is bound in onViewCreated. Tapping a region loads its children into
            // the right list, if it has any, and records the region in mCheckedCampus.
            if (mAreaAdapter == null) {
                mAreaAdapter = AreaLevelAdapter {
                    it.children?.let { children ->
                        areaCampusAdapter.setList(children)
                    }
                    mCheckedCampus = it
                    areaCampusAdapter.notifyDataSetChanged()
                }
                rvArea.layoutManager = LinearLayoutManager(rvArea.context)
                rvArea.adapter = mAreaAdapter!!
            }
            return mAreaAdapter!!
        }

    /**
     * Refreshes every adapter that exists, so all check states redraw after a selection change.
     */
    private fun adapterNotifyAllArea() {
        mAreaAdapter?.notifyDataSetChanged()
        mAreaCampusAdapter?.notifyDataSetChanged()
        mCampusSelectedAdapter?.notifyDataSetChanged()
    }


    /**
     * 右侧区域列表适配器
     */
    private val areaCampusAdapter: AreaCampusAdapter
        get() {
            // Built lazily like the region adapter, and bound to rvAreaCampus on first access.
            if (mAreaCampusAdapter == null) {

                mAreaCampusAdapter = AreaCampusAdapter()
                rvAreaCampus.layoutManager = LinearLayoutManager(rvAreaCampus.context)
                rvAreaCampus.adapter = mAreaCampusAdapter!!

                mAreaCampusAdapter?.setOnItemClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? RegionCampusBean)?.also {
                        // Taps that isSingleClick rejects are ignored, so a rapid double tap does
                        // not toggle the bean twice.
                        if (isSingleClick(view, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            handleOptionClick(it)
                        }
                    }
                }
            }
            return mAreaCampusAdapter!!
        }

    //获取校区数据
    private fun getCampusList() {
        mViewModel.regionCampusList.observe(viewLifecycleOwner) {
            it.consume?.also { handleResult ->
                if (handleResult is HandleResult.Success) {
                    handleResult.data?.also { it2 ->
                        if (it2.isEmpty()) {
                            getDataStateHelper(areaLevelAdapter)?.onEmpty("")
                        }
                        it2.forEach {
                            // Top-level beans get type "4" and their children get "3".
                            it.regType = "4"
                            // If a region's own id was preselected, the region goes into
                            // selectedList and its children are only marked selected. Otherwise
                            // each matching child is marked selected and added, and the region is
                            // marked partly selected. For example, ids [A1] with region A holding
                            // A1 and A2 give: A partly selected, A1 selected, selectedList = [A1].
                            if (mSelectedList.contains(it.regId)) {
                                it.isSelected = true
                                selectedList.add(it)
                            }

                            it.children?.forEach { item ->
                                if (it.isSelected) {
                                    item.isSelected = true
                                } else {
                                    if (mSelectedList.contains(item.regId)) {
                                        it.isPartSelected = true
                                        item.isSelected = true
                                        selectedList.add(item)
                                    }
                                }
                                item.regType = "3"
                            }

                            areaLevelAdapter.setList(it2)
                            // The right list starts with the first region's campuses.
                            areaCampusAdapter.setList(it2[0].children)
                            mRegionCampusList = it2
                        }
                    }
                }
                if (handleResult is HandleResult.Error) {
                    val throwable = handleResult.throwable

                    // On a load error the error state is shown and the sheet closes.
                    getDataStateHelper(areaLevelAdapter)?.onError(throwable)
                    dismissAllowingStateLoss()
                }
            }
        }
        mViewModel.getRegionCampusList("2")
    }


    internal fun handleOptionClick(campusBean: RegionCampusBean) {
        campusBean.isSelected = !campusBean.isSelected
        // The toggle comes first, so selectBean sees the new state.
        selectBean(campusBean)
        adapterNotifyAllArea()
    }

    /**
     * The parent becomes selected only if all of its children are selected, and partly selected if
     * any child is. If the parent stops being fully selected while it sits in selectedList, it is
     * swapped for its selected children. For example, with region A in the list and A1 and A2
     * selected, unchecking A2 leaves selectedList = [A1].
     */
    fun selectBean(campusBean: RegionCampusBean) {
        val parentOptions = getParentOptions(campusBean)
        parentOptions?.isSelected =
            parentOptions?.children?.all { (it as RegionCampusBean).isSelected } == true
        parentOptions?.isPartSelected =
            parentOptions?.children?.any { (it as RegionCampusBean).isSelected } == true
        if (parentOptions != null && !parentOptions.isSelected && selectedList.remove(parentOptions)) {
            parentOptions.children?.forEach {
                val child = it as RegionCampusBean
                if (child.isSelected && !selectedList.contains(child)) {
                    selectedList.add(child)
                }
            }
        }
        // The contains checks keep selectedList free of duplicates whatever the bean's earlier
        // state.
        if (campusBean.isSelected) {
            if (!selectedList.contains(campusBean)) {
                selectedList.add(campusBean)
            }
        } else {
            if (selectedList.contains(campusBean)) {
                selectedList.remove(campusBean)
            }
        }
    }

    /**
     * If 2 of 3 campuses are checked, all 3 become checked; if all 3 were already checked, all 3
     * are cleared.
     */
    fun selectedAll(campusBeans: MutableList<RegionCampusBean>) {
        val allSelected = campusBeans.all { it.isSelected }
        campusBeans.forEach {
            // All beans are set on, or all set off when every one was already checked.
            it.isSelected = !allSelected
        }
        val parentOptions = getParentOptions(campusBeans)
        parentOptions?.isSelected =
            parentOptions?.children?.all { (it as RegionCampusBean).isSelected } == true
        parentOptions?.isPartSelected =
            parentOptions?.children?.any { (it as RegionCampusBean).isSelected } == true
        // Beans are added when every child of the area ends up selected, and removed otherwise.
        if (parentOptions?.isSelected == true) {
            // Only beans not already present are added, so repeated select-all calls add no
            // duplicates.
            selectedList.addAll(campusBeans.filterNot { selectedList.contains(it) })
        } else {
            selectedList.removeAll(campusBeans)
            // The region bean itself also goes when its campuses are cleared.
            parentOptions?.let { selectedList.remove(it) }
        }
        adapterNotifyAllArea()
    }


    private fun getParentOptions(campusBean: RegionCampusBean): RegionCampusBean? {
        // Returns the region whose children contain the bean. A region bean has no parent here, so
        // it gets null and no parent flags change.
        return mRegionCampusList?.find { it.children?.contains(campusBean) == true }
    }

    private fun getParentOptions(campusBean: MutableList<RegionCampusBean>): RegionCampusBean? {
        // List == compares elements, so this finds the region whose children list equals the
        // adapter's data.
        return mRegionCampusList?.find { it.children == campusBean }
    }


    /**
     * Clears the flags in the tree, both selection lists and the redraw, so confirming right after
     * a reset only shows the toast.
     */
    fun resetSelection() {
        mRegionCampusList?.also {
            resetOptions(it)
        }
        selectedList.clear()
        mSelectedList.clear()
        adapterNotifyAllArea()
    }


    /**
     * Recurses through children at any depth, clearing both flags on every bean.
     */
    fun resetOptions(campus: List<RegionCampusBean>) {
        campus.forEach {
            it.isSelected = false
            it.isPartSelected = false
            it.children?.let { children ->
                resetOptions(children)
            }
        }
    }


    /**
     * The sheet uses its own dialog style resource.
     */
    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }


}
