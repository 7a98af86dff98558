/*
 * Shows a bottom sheet where the user picks one campus or, when the flag allows it, a whole region
 * from a two-level region and campus list, and passes the pick to a callback. show() puts the
 * title, flag and preselected id into the arguments and stores the listener. onViewCreated sizes
 * the sheet, wires the buttons, observes the view model's region list and only then requests it.
 * Click handlers change the isSelected and isPartSelected flags on the beans kept in
 * mRegionCampusList, record the pick in mSelectedPositionItem and refresh both adapters. The
 * confirm button hands that pick to the listener.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.dataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.manpower.adapter.AreaCampusAdapter
import com.seldevex.app.ui.manpower.adapter.AreaLevelAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 人力-学校列表选择
 */
class SearchHrCampusDialog : BaseBottomDialogFragment() {
    companion object {
        const val TITLE = "title"
        const val FLAG = "flag"
        const val SELECT_CAMPUS = "select_campus"

        /**
         * The listener is stored as a field, not in the Bundle. Only the title, flag and
         * selectCampus id travel through the arguments.
         */
        fun show(
            fragmentManager: FragmentManager, title: String,
            selectCampus: String? = null, flag: Int = 1,
            listener: (RegionCampusBean) -> Unit
        ) {
            // flag为0时显示全选按钮，可整区选择；flag为1时隐藏全选按钮
            SearchHrCampusDialog().run {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putInt(FLAG, flag)
                    putString(SELECT_CAMPUS, selectCampus)
                }
                this.listener = listener
                show(fragmentManager, "HR_campus_list")
            }
        }
    }

    private lateinit var rvArea: RecyclerView// 区域一级
    private lateinit var tvTitle: TextView // 标题
    private lateinit var rvCampus: RecyclerView//区域和校区
    private lateinit var btnSure: Button
    private lateinit var btnAll: TextView
    /**
     * getInterceptShowAction reports true while this is null.
     */
    private var listener: ((RegionCampusBean) -> Unit)? = null

    private var mViewModel: ManpowerViewModel? = null
    /**
     * Fetched through Koin from the activity, so the dialog shares the activity's
     * ManpowerViewModel. It is created on first access and cached in mViewModel.
     */
    private val viewModel: ManpowerViewModel
        get() {
            return mViewModel ?: requireActivity().getViewModel<ManpowerViewModel>().also {
                mViewModel = it
            }
        }
    private var mAreaAdapter: AreaLevelAdapter? = null
    /**
     * Created on first access. Because the getter writes to rvArea, it must not be read before
     * onViewCreated assigns rvArea. Tapping a region shows that region's children in the campus
     * list. When children is null, the previous campus list stays and is only redrawn.
     */
    private val areaLevelAdapter: AreaLevelAdapter
        get() {
            return mAreaAdapter ?: AreaLevelAdapter {
                it.children?.let { areaCampusList ->
                    areaCampusAdapter.setList(areaCampusList)
                }
                areaCampusAdapter.notifyDataSetChanged()
            }.also { areaAdapter ->
                mAreaAdapter = areaAdapter
                rvArea.layoutManager = LinearLayoutManager(rvArea.context)
                rvArea.adapter = areaAdapter
                areaAdapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
            }
        }

    private var mCampusAdapter: AreaCampusAdapter? = null
    /**
     * Also created lazily, so rvCampus must already be assigned. Campus taps are throttled with
     * isSingleClick and go to handleOptionClick with level 2.
     */
    private val areaCampusAdapter: AreaCampusAdapter
        get() {
            return mCampusAdapter ?: AreaCampusAdapter().also { campusAdapter ->
                mCampusAdapter = campusAdapter
                rvCampus.layoutManager = LinearLayoutManager(rvCampus.context)
                rvCampus.adapter = campusAdapter
                campusAdapter.initDefaultDataStateHelper(layoutInflater).onEmpty("")
                campusAdapter.setOnItemClickListener { adapter, view, position ->
                    (adapter.getItemOrNull(position) as? RegionCampusBean)?.let { campusBean ->
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            handleOptionClick(campusBean, 2)
                        }
                    }
                }
            }
        }

    override fun getInterceptShowAction(): Boolean {
        return listener == null
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?, inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_hr_campus_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoHideIme(true) // 屏蔽软键盘上行的效果
        val constContent = view.findViewById<View>(R.id.const_content)
        constContent.updateLayoutParams {
            // The content area is 70% of the screen height, for example 1400 px on a 2000 px
            // screen.
            height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // view.height is known only after layout, so the peek height is set in a posted
            // runnable. Together with isDraggable = false, this keeps the sheet at its full
            // height.
            view.post {
                peekHeight = view.height
            }
            isDraggable = false
        }
        val title = requireArguments().getString(TITLE)
        val selectCampus = requireArguments().getString(SELECT_CAMPUS)
        // getInt returns 0 when FLAG is missing, so the select-all button is then shown.
        val flag = requireArguments().getInt(FLAG)
        // 取消
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                cancelDialog()
            }
        }
        rvArea = view.findViewById(R.id.rv_area)
        tvTitle = view.findViewById(R.id.tv_title)
        rvCampus = view.findViewById(R.id.rv_area_campus)
        btnSure = view.findViewById(R.id.btn_sure)
        btnAll = view.findViewById(R.id.btn_area_campus_all)
        tvTitle.text = title
        // Only exactly 1 hides the select-all button. Any other value shows it.
        if (flag == 1) {
            btnAll.visibility = View.GONE
        } else {
            btnAll.visibility = View.VISIBLE
        }
        // 确定
        btnSure.setOnClickListener(ViewSingleClickListener {
            // With nothing selected, a toast is shown and the dialog stays open. The pick may be
            // one campus or, after select-all, a whole region bean.
            mSelectedPositionItem?.let { selectCampus ->
                listener?.invoke(selectCampus)
                dismissAllowingStateLoss()
            } ?: showToast("请选择校区")
        })

        btnAll.setOnClickListener(ViewSingleClickListener {
            // Acts on the list the campus adapter currently shows, which is the children list of
            // the last tapped region (the first region at load).
            selectedAll(areaCampusAdapter.data)
        })
        // consume is used so the same result is not handled twice. The observer is attached before
        // the request is made.
        viewModel.getRegionCampusList().observe(viewLifecycleOwner) { result ->
            result.consume?.let { handleResult ->
                if (handleResult is HandleResult.Success) {
                    handleResult.data?.let { regionCampusBeans ->
                        if (regionCampusBeans.isEmpty()) {
                            areaLevelAdapter.dataStateHelper?.onEmpty("")
                        }
                        // Every region is tagged regType "4" and every campus "3" before it is
                        // shown.
                        regionCampusBeans.forEach { regionBean ->
                            regionBean.regType = "4"
                            // A preselected region is honoured only when flag is 0. For example,
                            // with selectCampus equal to region R1's regId, R1 and all its
                            // campuses are marked selected and R1 becomes the pick.
                            if (flag == 0 && selectCampus == regionBean.regId) {
                                mSelectedPositionItem = regionBean
                                regionBean.isSelected = true
                                regionBean.children?.forEach { campusBean ->
                                    campusBean.isSelected = true
                                }
                            }
                            regionBean.children?.forEach { campusBean ->
                                campusBean.regType = "3"
                                // A matching campus is selected whatever the flag, and its region
                                // is marked as partly selected.
                                if (selectCampus == campusBean.regId) {
                                    mSelectedPositionItem = campusBean
                                    campusBean.isSelected = true
                                    regionBean.isPartSelected = true
                                }
                            }
                        }
                        areaLevelAdapter.setList(regionCampusBeans)
                        // 默认展示第一个区域的校区
                        areaCampusAdapter.setList(regionCampusBeans.firstOrNull()?.children)
                        // Stored after the adapters are filled. getParentOptions and the click
                        // handlers search this list, so before it is set they find no parent.
                        mRegionCampusList = regionCampusBeans
                    }
                }
                // On error the error state is shown and the dialog closes right away.
                if (handleResult is HandleResult.Error) {
                    areaLevelAdapter.dataStateHelper?.onError(handleResult.throwable)
                    dismissAllowingStateLoss()
                }
            }

        }

        viewModel.getRegionCampusList("2")
    }

    /**
     * Clears the flags of every region other than the tapped campus's region, together with their
     * campuses. Only level 2 goes on to selectBean. Both lists are redrawn afterwards.
     */
    internal fun handleOptionClick(campusBean: RegionCampusBean, level: Int) {
        val optionsBean = getParentOptions(campusBean)
        mRegionCampusList?.forEach { listItem ->
            if (listItem != optionsBean) {
                listItem.isSelected = false
                listItem.isPartSelected = false
                listItem.children?.forEach {
                    it.isSelected = false
                }
            }
        }
        if (level == 2) {
            selectBean(campusBean)
        }
        adapterNotifyAllArea()
    }

    /**
     * Example: region R is wholly selected and campus C is tapped. R is unselected, C is selected,
     * C's siblings are cleared, the pick becomes C and R is marked as partly selected. Tapping C
     * again clears it and leaves the pick null.
     */
    fun selectBean(campusBean: RegionCampusBean) {
        val optionsBean = getParentOptions(campusBean)

        //取消区域选中
        val wasAreaSelected = optionsBean?.isSelected == true
        optionsBean?.isSelected = false

        // Tapping the selected campus again deselects it and leaves no selection. Within a
        // whole-region selection, the tap selects only that campus.
        if (campusBean.isSelected && !wasAreaSelected) {//取消
            campusBean.isSelected = false
            mSelectedPositionItem = null
        } else {
            campusBean.isSelected = true
            //同级兄弟全部不选中
            optionsBean?.children?.forEach { childItem ->
                if (childItem != campusBean) {
                    childItem.isSelected = false
                }
            }
            mSelectedPositionItem = campusBean
        }

        //设置区域的部分选中状态
        optionsBean?.apply {
            // Recomputed from the children, so it is false once the last campus in the region is
            // cleared.
            isPartSelected = children?.any { it.isSelected } == true
        }

        //其他区域的选择清除
        mRegionCampusList?.forEach { listItem ->
            if (listItem != optionsBean) {
                listItem.isSelected = false
                listItem.isPartSelected = false
            }
        }

    }

    fun selectedAll(campusBeans: List<RegionCampusBean>) {
        // An empty list returns at once and leaves all flags and the pick unchanged.
        if (campusBeans.isEmpty()) return
        // The parent is the region whose children list equals the given list. If none matches, the
        // loop below clears every region.
        val optionsBean = getParentOptions(campusBeans)

        //其他区域的选择清除
        mRegionCampusList?.forEach { listItem ->
            if (listItem != optionsBean) {
                listItem.isSelected = false
                listItem.isPartSelected = false
                listItem.children?.forEach {
                    it.isSelected = false
                }
            }
        }
        optionsBean?.let { bean ->
            bean.isSelected = !bean.isSelected
            if (bean.isSelected) mSelectedPositionItem = bean
            else mSelectedPositionItem = null
            //批量选择和清除校区
            bean.children?.forEach {
                it.isSelected = bean.isSelected
            }
        }
        adapterNotifyAllArea()
    }

    /**
     * 获取父级选项
     */
    private fun getParentOptions(campusBean: RegionCampusBean): RegionCampusBean? {
        // Finds the region whose children contain the given campus. It returns null before the
        // list has loaded.
        return mRegionCampusList?.find { it.children?.contains(campusBean) == true }
    }

    /**
     * 获取父级选项
     */
    private fun getParentOptions(campusBean: List<RegionCampusBean>): RegionCampusBean? {
        return mRegionCampusList?.find { it.children == campusBean }
    }

    /**
     * The current pick, either a campus bean or a whole region bean. It is null when nothing is
     * chosen.
     */
    private var mSelectedPositionItem: RegionCampusBean? = null
    private var mRegionCampusList: List<RegionCampusBean>? = null


    /**
     * Uses the backing fields, so a refresh never creates an adapter through the lazy getters.
     */
    private fun adapterNotifyAllArea() {
        mAreaAdapter?.notifyDataSetChanged()
        mCampusAdapter?.notifyDataSetChanged()
    }

}
