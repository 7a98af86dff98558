/*
 * Presents a bottom-sheet picker where the user chooses campuses from a tree loaded through
 * ManpowerViewModel. The tree is either city → administrative region → campus (selectType "1") or
 * area → campus (selectType "2"). The isSelected and isPartSelected flags on each node drive the
 * level lists. campusSelectedAdapter holds a condensed summary: a fully selected parent stands in
 * for its children, and a partly selected parent is shown through its selected children. Item
 * clicks and the "all" buttons go through handleOptionClick, selectBean and selectedAll, which
 * rewrite flags and summary and then redraw the active mode; adapters are created lazily on first
 * access, and parent lookups need mRegionCampusList, which is set only after a successful load.
 */
package com.seldevex.app.ui.manpower.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.manpower.adapter.AdministrativeRegionLevelAdapter
import com.seldevex.app.ui.manpower.adapter.AreaCampusAdapter
import com.seldevex.app.ui.manpower.adapter.AreaLevelAdapter
import com.seldevex.app.ui.manpower.adapter.CampusSelectedAdapter
import com.seldevex.app.ui.manpower.adapter.CityCampusLevelAdapter
import com.seldevex.app.ui.manpower.adapter.CityLevelAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Opened through the companion show, which puts the preselected ids into arguments and assigns the
 * result listener directly on the new instance.
 */
class CityAndAreaDialog : BaseBottomDialogFragment() {
    /**
     * The bold face marks the active tab title and typeFaceNormal the inactive one; changeToCity
     * and changeToArea swap them.
     */
    private val typeFaceBold = Typeface.create("sans-serif-bold", Typeface.BOLD)
    private val typeFaceNormal = Typeface.create("sans-serif-normal", Typeface.NORMAL)
    /**
     * Receives the summary list on confirm; it is held only on this instance and not in arguments,
     * so an instance rebuilt by the fragment manager has it null.
     */
    private var listener: ((List<RegionCampusBean>) -> Unit)? = null
    /**
     * Ids passed in by show; every successful load marks the nodes whose regId is in this list, so
     * an earlier choice is restored in the tree and the summary.
     */
    private var mSelectedList: List<String>? = null
    private var mViewModel: ManpowerViewModel? = null

    /**
     * Resolves the activity-scoped ManpowerViewModel through Koin once and caches it in
     * mViewModel; requireActivity means the first access must happen while the fragment is
     * attached.
     */
    private val viewModel: ManpowerViewModel
        get() {
            var vm = mViewModel
            if (vm == null) {
                vm = requireActivity().getViewModel<ManpowerViewModel>()
                mViewModel = vm
            }
            return vm
        }
    private lateinit var btnReset: Button
    private lateinit var btnSure: Button
    private lateinit var llTopCityOrArea: LinearLayout
    private lateinit var llCityTitle: LinearLayout
    private lateinit var llCityBody: LinearLayout
    private lateinit var llAreaTitle: LinearLayout
    private lateinit var llAreaBody: LinearLayout
    private lateinit var rvCity: RecyclerView
    private lateinit var rvAdministrativeRegion: RecyclerView
    private lateinit var rvCityCampus: RecyclerView
    private lateinit var rvArea: RecyclerView
    private lateinit var rvAreaCampus: RecyclerView
    private lateinit var rvSelectedData: RecyclerView
    private lateinit var btnCityAll: TextView
    private lateinit var btnAdministrativeRegionAll: TextView
    private lateinit var btnCityCampusAll: TextView
    private lateinit var btnAreaAll: TextView
    private lateinit var btnAreaCampusAll: TextView
    private lateinit var txtSelectedCount: TextView
    private lateinit var btnCityTitle: LinearLayout
    private lateinit var btnAreaTitle: LinearLayout
    private lateinit var txtCityTitle: TextView
    private lateinit var imgCityTitle: ImageView
    private lateinit var txtAreaTitle: TextView
    private lateinit var imgAreaTitle: ImageView
    /**
     * Backing fields for the lazy getters at the end of the class; the notify helpers read these
     * fields with safe calls and so refresh only adapters that already exist, while the getters
     * create and bind an adapter on first use.
     */
    private var mAdministrativeRegionAdapter: AdministrativeRegionLevelAdapter? = null
    private var mCityAdapter: CityLevelAdapter? = null
    private var mCityCampusAdapter: CityCampusLevelAdapter? = null
    private var mAreaAdapter: AreaLevelAdapter? = null
    private var mAreaCampusAdapter: AreaCampusAdapter? = null
    private var mCampusSelectedAdapter: CampusSelectedAdapter? = null
    private var mCheckedCampus: RegionCampusBean? = null
    /**
     * Tree from the last successful load, shared by both getParentOptions overloads and
     * resetSelection; while it is null, every parent lookup returns null and reset leaves flags
     * alone.
     */
    private var mRegionCampusList: List<RegionCampusBean>? = null

    /**
     * Current mode: "1" for the three-level city tree, "2" for the two-level area tree; every mode
     * check in this class compares against exactly these two strings.
     */
    private var selectType: String = "1"
    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.dialog_city_and_area_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null when show received null; all later checks use a safe call, so then nothing
        // is preselected.
        mSelectedList = requireArguments().getStringArrayList(SELECT_CAMPUS)
        val mConstraintLayout = view.findViewById<View>(R.id.const_content)

        // Worked example for the height rule below: a 2000 px screen height gives (2000 ×
        // 0.8f).toInt() = 1600 px for the content.
        val layoutParams = mConstraintLayout.layoutParams
        //设置高度为屏幕高度的80%
        layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.8f).toInt()
        mConstraintLayout.layoutParams = layoutParams

        // The sheet behavior is adjusted only when the dialog is the app's BottomSheetDialog;
        // otherwise the safe cast yields null and the block is skipped.
        val bottomSheetBehavior =
            (dialog as? BottomSheetDialog)?.behavior
        bottomSheetBehavior?.run {

            // Peek height is assigned inside view.post so it reads the measured height; before the
            // first layout pass view.height is still 0.
            val controlPeek = {
                view.post {
                    peekHeight = view.height
                }
            }
            controlPeek()
            // With dragging disabled the sheet stays at the peek height set above and cannot be
            // swiped down by the user.
            isDraggable = false
        }
        setAutoHideIme(true)
        // initView must run after inflation because it assigns all the lateinit view fields and
        // then starts the first load.
        initView(view)

    }

    private fun initView(view: View) {
        btnReset = view.findViewById(R.id.btn_reset)
        btnSure = view.findViewById(R.id.btn_sure)
        llTopCityOrArea = view.findViewById(R.id.ll_top_city_or_area)
        llCityTitle = view.findViewById(R.id.ll_city_title)
        llCityBody = view.findViewById(R.id.ll_city_body)
        llAreaTitle = view.findViewById(R.id.ll_area_title)
        llAreaBody = view.findViewById(R.id.ll_area_body)
        rvCity = view.findViewById(R.id.rv_city)
        rvAdministrativeRegion = view.findViewById(R.id.rv_administrative_region)
        rvCityCampus = view.findViewById(R.id.rv_city_campus)
        rvArea = view.findViewById(R.id.rv_area)
        rvAreaCampus = view.findViewById(R.id.rv_area_campus)
        rvSelectedData = view.findViewById(R.id.rv_selected_data)
        btnCityAll = view.findViewById(R.id.btn_city_all)
        btnAdministrativeRegionAll = view.findViewById(R.id.btn_administrative_region_all)
        btnCityCampusAll = view.findViewById(R.id.btn_city_campus_all)
        btnAreaAll = view.findViewById(R.id.btn_area_all)
        btnAreaCampusAll = view.findViewById(R.id.btn_area_campus_all)
        txtSelectedCount = view.findViewById(R.id.txt_selected_count)
        btnCityTitle = view.findViewById(R.id.btn_city_title)
        btnAreaTitle = view.findViewById(R.id.btn_area_title)
        txtCityTitle = view.findViewById(R.id.txt_city_title)
        imgCityTitle = view.findViewById(R.id.img_city_title)
        txtAreaTitle = view.findViewById(R.id.txt_area_title)
        imgAreaTitle = view.findViewById(R.id.img_area_title)

        // Shows zero until the first load reports the number of restored summary entries.
        setSelectedCount(0)

        btnCityTitle.setOnClickListener(ViewSingleClickListener { changeToCity() })
        btnAreaTitle.setOnClickListener(ViewSingleClickListener { changeToArea() })
        // Both top-level all buttons call selectedAll with level 1, the region button with 2 and
        // the city campus button with 3; the area campus button uses 2 because the area tree has
        // only two levels.
        btnCityAll.setOnClickListener(ViewSingleClickListener { cityLevelAdapter.data?.let { selectedAll(it, 1) } })
        btnAdministrativeRegionAll.setOnClickListener(
            ViewSingleClickListener {
                administrativeRegionAdapter.data.let {
                    selectedAll(
                        it,
                        2
                    )
                }
            })
        btnCityCampusAll.setOnClickListener(ViewSingleClickListener {
            // Nothing happens for an empty campus list; selectedAll finds the owner by comparing
            // whole child lists, and an empty list would equal any node's empty children list.
            cityCampusAdapter.data.takeIf { it.isNotEmpty() }?.let {
                selectedAll(it, 3)
            }
        })
        btnAreaAll.setOnClickListener(ViewSingleClickListener { areaLevelAdapter.data?.let { selectedAll(it, 1) } })
        btnAreaCampusAll.setOnClickListener(ViewSingleClickListener {
            areaCampusAdapter.data.takeIf { it.isNotEmpty() }?.let {
                selectedAll(it, 2)
            }
        })
        btnSure.setOnClickListener(ViewSingleClickListener {
            // Confirm needs at least one summary entry; the listener is handed the selected
            // adapter's data list, then the dialog closes.
            if (campusSelectedAdapter.data.size > 0) {
                listener?.invoke(campusSelectedAdapter.data)
                dismissAllowingStateLoss()
            } else {
                showToast("没有选择应聘校区")
            }
        })
        btnReset.setOnClickListener(ViewSingleClickListener { resetSelection() })

        // The first load runs in the default city mode.
        getCampusList()
    }

    /**
     * Returns true exactly when no listener was set, for example for an instance recreated without
     * going through show.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    private fun setSelectedCount(count: Int) {
        // Callers pass the summary list size, so a fully selected city counts as one entry, not as
        // all its campuses.
        txtSelectedCount.text = resString(R.string.city_and_area_campus_select_text, count)
    }

    /**
     * Switches to city mode: restyles both tab titles, shows only the city panels, clears flags
     * and summary, then reloads with selectType "1", and the reload marks the ids from arguments
     * again.
     */
    private fun changeToCity() {
        selectType = "1"
        llTopCityOrArea.setBackgroundResource(R.drawable.bg_change_city)
        txtCityTitle.setTextColor(resources.getColor(R.color.app_black_text_color_333333))
        txtCityTitle.textSize = 16f
        txtCityTitle.typeface = typeFaceBold
        imgCityTitle.visibility = View.VISIBLE
        txtAreaTitle.setTextColor(resources.getColor(R.color.app_color_646464))
        txtAreaTitle.textSize = 14f
        txtAreaTitle.typeface = typeFaceNormal
        imgAreaTitle.visibility = View.GONE
        llCityTitle.visibility = View.VISIBLE
        llCityBody.visibility = View.VISIBLE
        llAreaTitle.visibility = View.GONE
        llAreaBody.visibility = View.GONE
        // Reset works on mRegionCampusList, which at this point still holds the tree of the mode
        // being left.
        resetSelection()
        getCampusList()
    }

    /**
     * Mirror of changeToCity for the two-level area mode, setting selectType "2" before reset and
     * reload.
     */
    private fun changeToArea() {
        selectType = "2"
        llTopCityOrArea.setBackgroundResource(R.drawable.bg_change_area)
        txtCityTitle.setTextColor(resources.getColor(R.color.app_color_646464))
        txtCityTitle.textSize = 14f
        txtCityTitle.typeface = typeFaceNormal
        imgCityTitle.visibility = View.GONE
        txtAreaTitle.setTextColor(resources.getColor(R.color.app_black_text_color_333333))
        txtAreaTitle.textSize = 16f
        txtAreaTitle.typeface = typeFaceBold
        imgAreaTitle.visibility = View.VISIBLE
        llCityTitle.visibility = View.GONE
        llCityBody.visibility = View.GONE
        llAreaTitle.visibility = View.VISIBLE
        llAreaBody.visibility = View.VISIBLE
        resetSelection()
        getCampusList()
    }

    private fun selectCampusAll(bean: RegionCampusBean) {
        val region = getParentOptions(2, bean)
        bean.isSelected = !bean.isSelected
        if (region != null) {
            // 更新 region 的选中状态（市级）
            region.isSelected = region.children?.all { it.isSelected } ?: false

            // 汇总部分选中状态
            region.isPartSelected = region.children?.any { it.isSelected } ?: false
        }
        // 更新已选校区列表
        if (bean.isSelected && !campusSelectedAdapter.data.contains(bean) && region != null && !region.isSelected) {
            campusSelectedAdapter.addData(bean)
        } else if (bean.isSelected && !campusSelectedAdapter.data.contains(bean) && region != null && region.isSelected && !campusSelectedAdapter.data.contains(region)) {
            // 添加市级到已选列表
            campusSelectedAdapter.addData(region)

            // 从列表中移除该市的所有区域
            region.children?.forEach {
                if (campusSelectedAdapter.data.contains(it)) {
                    campusSelectedAdapter.remove(it)
                }
            }
        } else if (!bean.isSelected && campusSelectedAdapter.data.contains(bean)) {
            campusSelectedAdapter.remove(bean)
        } else if (!bean.isSelected && !campusSelectedAdapter.data.contains(bean) && campusSelectedAdapter.data.contains(
                region
            )
        ) {
            // 市级被取消选中
            if (region != null) {
                campusSelectedAdapter.remove(region)
            }
            // 添加所有未被取消选中的区域到列表
            region?.children?.forEach {
                if (it.isSelected) {
                    campusSelectedAdapter.addData(it)
                }
            }

        }
    }

    /**
     * 全部更新
     */
    private fun adapterNotifyAllCity() {
        // Full redraws because a single toggle can change flags on nodes at all three levels; the
        // count is then taken from the summary list.
        mCityAdapter?.notifyDataSetChanged()
        mAdministrativeRegionAdapter?.notifyDataSetChanged()
        mCityCampusAdapter?.notifyDataSetChanged()
        mCampusSelectedAdapter?.notifyDataSetChanged()
        setSelectedCount(campusSelectedAdapter.data.size)
    }

    private fun adapterNotifyAllArea() {
        // Area-mode counterpart; the city adapters are not touched.
        mAreaAdapter?.notifyDataSetChanged()
        mAreaCampusAdapter?.notifyDataSetChanged()
        mCampusSelectedAdapter?.notifyDataSetChanged()
        setSelectedCount(campusSelectedAdapter.data.size)
    }

    /**
     * 获取所有校区的数据
     */
    private fun getCampusList() {
        // Registers an observer for the region-campus result before the request at the end of this
        // method is issued; each emission is read through consume and then matched on its
        // HandleResult type.
        viewModel.getRegionCampusList().observe(viewLifecycleOwner) {
            when (val result = it.consume) {
                is HandleResult.Success -> {
                    // A null data list is ignored; an empty one shows the empty state on the
                    // active top-level adapter and still passes through the marking below, which
                    // then sets empty lists.
                    result.data?.let { list ->
                        if (list.isEmpty()) {
                            if (selectType == "1") {
                                cityLevelAdapter?.let { adapter ->
                                    getDataStateHelper<CityLevelAdapter>(adapter)?.onEmpty("")
                                }
                            } else {
                                areaLevelAdapter?.let { adapter ->
                                    getDataStateHelper<AreaLevelAdapter>(adapter)?.onEmpty("")
                                }
                            }
                        }
                        // tempList collects the restored summary: a preselected node is added and
                        // its descendants are only flagged, so just the highest selected node of
                        // each branch appears. Example: ids [city A] select A with all regions and
                        // campuses and give a count of 1; ids [campus x] select x, mark its region
                        // and city partly selected, and give [x].
                        val tempList = mutableListOf<RegionCampusBean>()
                        if (selectType == "1") {
                            // 市 -> 市级校区 -> 校区
                            list.forEach { region ->
                                if (mSelectedList?.contains(region.regId) == true) {
                                    region.isSelected = true
                                    tempList.add(region)
                                }
                                // Levels are tagged "1", "2" and "3" from city down to campus in
                                // city mode; area mode tags areas "4" and their campuses "3".
                                region.regType = "1"
                                region.children?.forEach { child ->

                                    if (region.isSelected) {
                                        child.isSelected = true
                                    } else if (mSelectedList?.contains(child.regId) == true) {
                                        region.isPartSelected = true
                                        child.isSelected = true
                                        tempList.add(child)
                                    }
                                    child.regType = "2"
                                    child.children?.forEach { campus ->
                                        if (child.isSelected) {
                                            campus.isSelected = true
                                        } else if (mSelectedList?.contains(campus.regId) == true) {
                                            region.isPartSelected = true
                                            child.isPartSelected = true
                                            campus.isSelected = true
                                            tempList.add(campus)
                                        }

                                        campus.regType = "3"
                                    }
                                }
                            }
                            // The region and campus lists start on the first city and its first
                            // region; getOrNull yields null, and thus empty lists, when the tree
                            // has no entries.
                            cityLevelAdapter.setList(list)
                            administrativeRegionAdapter.setList(list.getOrNull(0)?.children)
                            cityCampusAdapter.setList(list.getOrNull(0)?.children?.getOrNull(0)?.children)
                            campusSelectedAdapter.setList(tempList)
                            setSelectedCount(tempList.size)

                        } else {
                            //区 -> 校区
                            list.forEach { region ->
                                region.regType = "4"

                                if (mSelectedList?.contains(region.regId) == true) {
                                    region.isSelected = true
                                    tempList.add(region)
                                }

                                region.children?.forEach { child ->
                                    if (region.isSelected) {
                                        child.isSelected = true
                                    } else if (mSelectedList?.contains(child.regId) == true) {
                                        region.isPartSelected = true
                                        child.isSelected = true
                                        tempList.add(child)
                                    }
                                    child.regType = "3"
                                }
                            }
                            areaLevelAdapter.setList(list)
                            areaCampusAdapter.setList(list.getOrNull(0)?.children)
                            campusSelectedAdapter.setList(tempList)
                            setSelectedCount(tempList.size)
                        }

                        // Stored only after all flags are set, so later parent lookups and resets
                        // operate on the marked tree.
                        mRegionCampusList = list
                    }
                }

                is HandleResult.Error -> {
                    // On failure the error state goes to the active top-level adapter and the
                    // dialog is dismissed.
                    val error = result.throwable
                    if (selectType == "1") {
                        cityLevelAdapter?.let { getDataStateHelper<CityLevelAdapter>(it)?.onError(error) }
                    } else {
                        areaLevelAdapter?.let { getDataStateHelper<AreaLevelAdapter>(it)?.onError(error) }
                    }
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
        viewModel.getRegionCampusList(selectType)
    }

    /**
     * 点击人选
     */
    internal fun handleOptionClick(campusBean: RegionCampusBean, level: Int) {
        // Only leaves toggle: level 3 in city mode and level 2 in area mode, which are the levels
        // the two campus-list click listeners pass; any other level just triggers the redraw
        // below.
        if (selectType == "1") {
            if (level == 3) {
                campusBean.isSelected = !campusBean.isSelected
                selectBean(campusBean, level)
            }

        } else {
            if (level == 2) {
                campusBean.isSelected = !campusBean.isSelected
                selectBean(campusBean, level)
            }
        }
        if (selectType == "1") {
            adapterNotifyAllCity()

        } else {
            adapterNotifyAllArea()
        }
    }

    /**
     * 选择treeView
     */
    fun selectBean(campusBean: RegionCampusBean, level: Int) {
        // parent is the direct owner of the clicked node and grandParent the owner of parent; for
        // the area-mode level 2, grandParent is always null because getParentOptions returns null
        // for level 1.
        val parent = getParentOptions(level, campusBean)
        // A parent counts as selected only when all its children are, and as partly selected when
        // any is; without a children list both flags become false.
        parent?.isSelected = parent?.children?.all { it.isSelected } ?: false

        // 更新市级部分选中状态
        parent?.isPartSelected = parent?.children?.any { it.isSelected } == true


        val grandParent = parent?.let { getParentOptions(level - 1, it) }
        grandParent?.isSelected =
            grandParent?.children?.all { it.isSelected } ?: false
        // The grandparent also counts children that are only partly selected, so a single chosen
        // campus marks its city partly selected.
        grandParent?.isPartSelected =
            grandParent?.children?.any { it.isSelected || it.isPartSelected } == true

        // Selecting condenses the summary bottom-up. Example: city C has R1 (complete, already
        // listed) and R2 with campuses x, y where x is chosen; choosing y completes R2, which
        // replaces x and y, then completes C, which replaces R1 and R2, leaving [C].
        if (campusBean.isSelected) {
            // 选中了校区或区，需要将校区加入列表
            if (((selectType == "1" && level == 3)
                        || (selectType == "2" && level == 2))
                && !campusSelectedAdapter.data.contains(campusBean)
            ) {
                campusSelectedAdapter.addData(campusBean)
            }
            // 市级被完全选中，移除所有该市下的区级
            if (parent != null && parent.isSelected && !campusSelectedAdapter.data.contains(parent)) {
                campusSelectedAdapter.addData(parent)
                // 从列表中移除该市下的所有区级
                parent.children?.forEach {
                    campusSelectedAdapter.remove(it)
                }
            }
            if (grandParent != null && grandParent.isSelected && !campusSelectedAdapter.data.contains(
                    grandParent
                )
            ) {
                campusSelectedAdapter.addData(grandParent)
                // 从列表中移除该市下的所有区级
                grandParent.children?.forEach {
                    campusSelectedAdapter.remove(it)
                }

            }

        } else {
            // Deselecting expands the summary top-down. Example continuing from [C]: deselecting y
            // leaves R2 and C incomplete, so C is replaced by its still complete region R1 and
            // then by R2's remaining campus x, giving [R1, x].
            if (((selectType == "1" && level == 3)
                        || (selectType == "2" && level == 2))
                && campusSelectedAdapter.data.contains(campusBean)
            ) {
                campusSelectedAdapter.remove(campusBean)

            }
            // 区级或市级被取消选中，且列表中包含该市级时，将其替换为区级列表
            if (grandParent != null && !grandParent.isSelected && campusSelectedAdapter.data.contains(
                    grandParent
                )
            ) {
                // 移除市级
                campusSelectedAdapter.remove(grandParent)
                // 添加该市下所有被选中的区级
                grandParent.children?.forEach {
                    if (it.isSelected) {
                        campusSelectedAdapter.addData(it)
                    }
                }
                // 添加所有选中的区级
                parent?.children?.forEach {
                    if (it.isSelected) {
                        campusSelectedAdapter.addData(it)
                    }
                }
            }
            if (parent != null) {
                // Reached when the parent, not the grandparent, was listed: with [R2] and y
                // deselected, R2 is replaced by x, giving [x].
                if (!parent.isSelected && campusSelectedAdapter.data.contains(parent)) {
                    campusSelectedAdapter.remove(parent)
                    // 添加所有选中的区级
                    parent.children?.forEach {
                        if (it.isSelected) {
                            campusSelectedAdapter.addData(it)
                        }
                    }
                }
            }
        }
    }


    /**
     * 点击全选
     */
    fun selectedAll(campusBeans: List<RegionCampusBean>, level: Int) {
        // Finds the owner of the shown list by comparing whole child lists; level 1 has no owner,
        // so parent is null there.
        val parent = getParentOptions(level, campusBeans)

        // Level 1 clears the summary and flips each top-level node on its own, pushing the new
        // value down to all descendants. Example: with city A selected and B not, pressing it
        // leaves A off, B on and the summary [B].
        if (level == 1) {
            campusSelectedAdapter.removeAll()
            campusBeans.forEach {
                it.isSelected = !it.isSelected
                if (it.isSelected && !campusSelectedAdapter.data.contains(it)) {
                    campusSelectedAdapter.addData(it)
                } else if (!it.isSelected && campusSelectedAdapter.data.contains(it)) {
                    campusSelectedAdapter.remove(it)
                }
                it.children?.forEach { item ->
                    item.isSelected = it.isSelected
                    item.children?.forEach {
                        it.isSelected = item.isSelected
                    }
                }
            }
        } else if (level == 2) {
            // City mode, region list: toggles the owning city by whether it is already in the
            // summary, then copies its state to every region and campus below; those now selected
            // leave the summary because the city stands for them.
            if (selectType == "1") {
                if (parent != null) {
                    if (!campusSelectedAdapter.data.contains(parent)) {
                        parent.isSelected = true
                        campusSelectedAdapter.addData(parent)
                    } else {
                        parent.isSelected = false
                        parent.isPartSelected = false
                        campusSelectedAdapter.remove(parent)
                    }
                }

                campusBeans.forEach {
                    if (parent != null) {
                        it.isSelected = parent.isSelected
                    }
                    if (it.isSelected && campusSelectedAdapter.data.contains(it)) {
                        campusSelectedAdapter.remove(it)
                    }
                    it.children?.forEach { item ->
                        item.isSelected = it.isSelected
                        if (item.isSelected && campusSelectedAdapter.data.contains(item)) {
                            campusSelectedAdapter.remove(item)
                        }
                    }
                }

            } else {
                // Area mode, campus list: the owning area is switched on only when it is neither
                // flagged nor listed; otherwise it is switched off, its partial flag cleared and
                // it is removed.
                if (parent != null) {
                    if (!parent.isSelected && !campusSelectedAdapter.data.contains(parent)) {
                        parent.isSelected = true
                        campusSelectedAdapter.addData(parent)
                    } else {
                        parent.isSelected = false
                        parent.isPartSelected = false
                        campusSelectedAdapter.remove(parent)
                    }
                }

                campusBeans.forEach {
                    if (parent != null) {
                        it.isSelected = parent.isSelected
                    }
                    if (it.isSelected && campusSelectedAdapter.data.contains(it)) {
                        campusSelectedAdapter.remove(it)
                    }

                }
            }


        } else if (level == 3) {
            // City mode, campus list: toggles the owning region like the branch above, then
            // re-derives the city from its regions; a complete city replaces its regions in the
            // summary, otherwise the city is dropped and its selected regions are listed.
            if (parent != null) {

                if (!parent.isSelected && !campusSelectedAdapter.data.contains(parent)) {
                    parent.isSelected = true
                    campusSelectedAdapter.addData(parent)

                } else {
                    parent.isSelected = false
                    parent.isPartSelected = false
                    campusSelectedAdapter.remove(parent)
                }

                val subParent = getParentOptions(level - 1, parent)
                subParent?.isSelected = subParent?.children?.all { it.isSelected } ?: false
                // 汇总部分选中状态
                subParent?.isPartSelected =
                    subParent?.children?.any { it.isSelected || it.isPartSelected } == true


                if (subParent != null && subParent.isSelected) {
                    if (!campusSelectedAdapter.data.contains(subParent)) {
                        // 市级被完全选中，移除所有该市下的区级
                        campusSelectedAdapter.addData(subParent)
                    }

                    // 从列表中移除该市下的所有区级
                    subParent.children?.forEach {
                        if (campusSelectedAdapter.data.contains(it)) {
                            campusSelectedAdapter.remove(it)
                        }
                    }

                } else {
                    if (campusSelectedAdapter.data.contains(subParent) && subParent != null) {
                        campusSelectedAdapter.remove(subParent)
                    }
                    subParent?.children?.forEach {
                        if (it.isSelected && !campusSelectedAdapter.data.contains(it)) {
                            campusSelectedAdapter.addData(it)
                        }
                    }
                }

            }
            // Campuses take over the region's new state, and selected ones leave the summary
            // because the region or the city covers them; when no parent was found, their flags
            // stay unchanged.
            campusBeans.forEach {
                if (parent != null) {
                    it.isSelected = parent.isSelected
                }
                if (it.isSelected && campusSelectedAdapter.data.contains(it)) {
                    campusSelectedAdapter.remove(it)
                }
            }
        }

        if (selectType == "1") {
            adapterNotifyAllCity()
        } else {
            adapterNotifyAllArea()
        }
    }


    /**
     * Searches mRegionCampusList for the node whose children contain campusBean: level 2 checks
     * top-level nodes, level 3 the flattened second-level nodes; any other level, a missing tree
     * or no match gives null.
     */
    private fun getParentOptions(
        level: Int,
        campusBean: RegionCampusBean,
    ): RegionCampusBean? {
        when (level) {
            2 -> {
                mRegionCampusList?.let { options ->
                    return options.find {
                        it.children?.contains(campusBean) == true
                    }
                }
            }

            3 -> {
                mRegionCampusList?.let { options ->
                    val allChildren = options.flatMap {
                        it.children ?: emptyList()
                    }
                    return allChildren.find {
                        it.children?.contains(campusBean) == true
                    }
                }
            }

            else -> return null
        }
        return null
    }

    /**
     * Same lookup for a whole list: a node matches when its children list equals campusBean
     * element by element, which is how the all buttons find the owner of the list they display.
     */
    private fun getParentOptions(
        level: Int,
        campusBean: List<RegionCampusBean>
    ): RegionCampusBean? {
        when (level) {
            2 -> {
                mRegionCampusList?.let { options ->
                    return options.find {
                        it.children == campusBean
                    }
                }
            }

            3 -> {
                mRegionCampusList?.let { options ->
                    val allChildren = options.flatMap {
                        it.children ?: emptyList()
                    }
                    return allChildren.find {
                        it.children == campusBean
                    }
                }
            }

            else -> return null
        }
        return null
    }

    /**
     * Flags live on the tree nodes, so clearing them and emptying the summary, then redrawing the
     * active mode, shows every level list unselected.
     */
    fun resetSelection() {
        mRegionCampusList?.let { resetOptions(it) }
        setSelectedCount(0)
        campusSelectedAdapter.removeAll()
        if (selectType == "1") {
            adapterNotifyAllCity()
        } else if (selectType == "2") {
            adapterNotifyAllArea()
        }
    }

    fun resetOptions(campus: List<RegionCampusBean>) {
        // Recurses to any depth; a node without a children list ends the recursion.
        campus.forEach { option ->
            option.isSelected = false
            option.isPartSelected = false
            option.children?.let { resetOptions(it) }
        }
    }

    override fun getTheme() = R.style.StudentRecordSchoolDialogStyle

    companion object {
        const val SELECT_CAMPUS = "select_campus"
        fun show(
            fragmentManager: FragmentManager,
            selectedCampusIdList: ArrayList<String>?,
            listener: (List<RegionCampusBean>) -> Unit
        ) {
            // Ids go into arguments and survive recreation, while the listener is only set on this
            // instance; run returns the dialog so show is called on it with the tag
            // "city_area_list".
            CityAndAreaDialog().run {
                arguments = Bundle().apply {
                    putStringArrayList(SELECT_CAMPUS, selectedCampusIdList)
                }
                this.listener = listener
                this
            }.show(fragmentManager, "city_area_list")
        }
    }

    /**
     * 多级筛选
     */
    private val cityLevelAdapter: CityLevelAdapter
        get() {
            // Created on first access, stored in mCityAdapter and bound to rvCity; its callback
            // gets the chosen city, lists its regions, lists the first region's campuses and marks
            // region position 0 as current.
            return mCityAdapter ?: CityLevelAdapter {
                administrativeRegionAdapter.setList(it.children)
                cityCampusAdapter.setList(it.children?.getOrNull(0)?.children)
                administrativeRegionAdapter.setSelectedItemPosition(0)
                mCheckedCampus = it.children?.getOrNull(0)
                adapterNotifyAllCity()
            }.also { mCityAdapter = it }.also {
                rvCity.layoutManager = LinearLayoutManager(rvCity.context)
                rvCity.adapter = it
            }
        }

    private val administrativeRegionAdapter: AdministrativeRegionLevelAdapter
        get() {
            // Picking a region shows its campuses; a region without a children list leaves the
            // previous campus list in place.
            return mAdministrativeRegionAdapter ?: AdministrativeRegionLevelAdapter(
                {
                    it.children?.let { cityCampusAdapter.setList(it) }
                    mCheckedCampus = it
                    cityCampusAdapter.notifyDataSetChanged()
                }
            ).also { mAdministrativeRegionAdapter = it }.also {
                rvAdministrativeRegion.layoutManager =
                    LinearLayoutManager(rvAdministrativeRegion.context, LinearLayoutManager.VERTICAL, false)
                rvAdministrativeRegion.adapter = it
            }
        }

    private val cityCampusAdapter: CityCampusLevelAdapter
        get() {
            // Bound to rvCityCampus when first created; campus clicks in city mode reach
            // handleOptionClick through the listener attached here.
            return mCityCampusAdapter ?: CityCampusLevelAdapter(
            ).also { mCityCampusAdapter = it }
                .also {
                    rvCityCampus.layoutManager = LinearLayoutManager(rvCityCampus.context)
                    rvCityCampus.adapter = it
                    it.setOnItemClickListener(object : OnItemClickListener {
                        // 防止重复点击，间隔 1000ms
                        private var lastClickTime = 0L

                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            // Example of the throttle: clicks at 0 ms and 600 ms let only the
                            // first through, one at 1200 ms passes because 1200 − 0 ≥ 1000; each
                            // listener keeps its own time, so the two campus lists throttle
                            // separately.
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime < 1000L) return
                            lastClickTime = now
                            // Level 3 matches the campus depth of the city tree, the only depth
                            // handleOptionClick toggles in city mode.
                            handleOptionClick(adapter.getItem(position) as RegionCampusBean, 3)
                        }
                    })
                }
        }

    /**
     * 多级筛选
     */
    private val areaLevelAdapter: AreaLevelAdapter
        get() {
            // Picking an area shows its campuses directly, because area mode has no middle level
            // to reset.
            return mAreaAdapter ?: AreaLevelAdapter {
                it.children?.let { areaCampusAdapter.setList(it) }
                mCheckedCampus = it
                areaCampusAdapter.notifyDataSetChanged()

            }
                .also { mAreaAdapter = it }.also {
                    rvArea.layoutManager = LinearLayoutManager(rvArea.context)
                    rvArea.adapter = it
                }
        }

    private val areaCampusAdapter: AreaCampusAdapter
        get() {
            return mAreaCampusAdapter ?: AreaCampusAdapter(
            ).also { mAreaCampusAdapter = it }
                .also {
                    rvAreaCampus.layoutManager = LinearLayoutManager(rvAreaCampus.context)
                    rvAreaCampus.adapter = it
                    it.setOnItemClickListener(object : OnItemClickListener {
                        // 防止重复点击，间隔 1000ms
                        private var lastClickTime = 0L

                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime < 1000L) return
                            lastClickTime = now
                            // Level 2 is the campus depth of the area tree, the only depth
                            // handleOptionClick toggles in area mode.
                            handleOptionClick(adapter.getItem(position) as RegionCampusBean, 2)
                        }
                    })
                }
        }


    private val campusSelectedAdapter: CampusSelectedAdapter
        get() {
            // Callback of the summary entries: it only clears the selected flag of the given
            // item's ancestors and re-derives their partial flags, then redraws; the item's own
            // flag is not changed here.
            return mCampusSelectedAdapter ?: CampusSelectedAdapter {
                if (selectType == "1") {
                    // An item with children is a city or region; getParentOptions(2) finds the
                    // city holding a region and returns null for a city itself. An item without
                    // children is a campus, whose region and then city are cleared.
                    if (!it.children.isNullOrEmpty()) {
                        //点击市的情况
                        getParentOptions(2, it)?.let { region ->
                            region.isSelected = false

                            // 汇总部分选中状态
                            region.isPartSelected = region.children?.any { it.isSelected || it.isPartSelected } == true
                        }
                    } else {
                        //点击区的情况
                        getParentOptions(3, it)?.let { subParent ->
                            subParent.isSelected = false
                            // 汇总部分选中状态
                            subParent.isPartSelected = subParent.children?.any { it.isSelected || it.isPartSelected } == true

                            getParentOptions(2, subParent)?.let { region ->
                                region.isSelected = false
                                // 汇总部分选中状态
                                region.isPartSelected = region.children?.any { it.isSelected || it.isPartSelected } == true
                            }
                        }
                    }
                    adapterNotifyAllCity()
                } else {
                    //点击区的情况
                    getParentOptions(2, it)?.let { subParent ->
                        subParent.isSelected = false
                        // 汇总部分选中状态
                        subParent.isPartSelected = subParent.children?.any { it.isSelected || it.isPartSelected } == true
                    }
                    adapterNotifyAllArea()
                }
            }
                .also { mCampusSelectedAdapter = it }
                .also {
                    // Two spans with horizontal orientation lay the summary out in two rows that
                    // scroll sideways.
                    val staggeredGridLayoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                    rvSelectedData.layoutManager = staggeredGridLayoutManager
                    rvSelectedData.adapter = it
                }
        }
}
