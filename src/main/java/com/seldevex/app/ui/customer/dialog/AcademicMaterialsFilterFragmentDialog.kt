/*
 * Bottom-sheet filter dialog for academic materials: year, semester, class type and campus. The
 * user edits a private copy of the view model's filter data. That copy is taken from saved state
 * or from the view model's current value, or else made from the defaults on first use. Year,
 * semester and class type each open a dictionary dropdown that is cached in its anchor view's tag.
 * Campus is picked through a child picker fragment that reports back through the result listener.
 * Apply or reset hands filter data to the shared view model and closes the dialog.
 */
package com.seldevex.app.ui.customer.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.AcademicMaterialsFilterData
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AcademicMaterialsFilterFragmentDialog :
    BaseBottomDialogFragment(),
    IPickerContainer.IOnResultListener {
    /**
     * Working copy of the filter that the pickers edit; it reaches the view model only on apply,
     * and it is kept across recreation through the saved instance state.
     */
    private var mFilterData: AcademicMaterialsFilterData? = null

    private var mFilterViewModel: AcademicManagementFilterViewModel? = null


    /**
     * Read from the arguments on each access, so arguments must be set, which the companion show()
     * does.
     */
    private val isApproval: Boolean get() = requireArguments().getBoolean(EXTRA_IS_APPROVAL, false)
    private lateinit var tvYear: TextView
    private lateinit var tvCampus: TextView
    lateinit var tvProduct: TextView
    lateinit var tvSemester: TextView

    override fun getInterceptShowAction(): Boolean {
        // Also reports an intercept when no arguments were set, on top of the base class's own
        // condition, since isApproval cannot be read without them.
        return arguments == null || super.getInterceptShowAction()
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_academic_materials_filter, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFilterData?.let {
            outState.putParcelable(EXTRA_FILTER_DATA, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvCampusTitle = view.findViewById<TextView>(R.id.tv_campus_title)
        tvYear = view.findViewById(R.id.tv_year)
        tvCampus = view.findViewById<TextView>(R.id.tv_campus)
        tvProduct = view.findViewById<TextView>(R.id.tv_product)
        tvSemester = view.findViewById(R.id.tv_semester)
        // In approval mode the campus row is labelled as the receiving campus; otherwise it gets
        // the plain campus label and hint.
        if (isApproval) {
            tvCampusTitle.setHint(R.string.common_receive_campus)
            tvCampus.setHint(R.string.common_receive_campus_select_hint)
        } else {
            tvCampusTitle.setHint(R.string.common_campus)
            tvCampus.setHint(R.string.common_campus_select_hint)
        }

        view.findViewById<View>(R.id.sv_content).let {
            // The content view must already have layout params, or this throws.
            val lp = it.layoutParams!!
            // Fixes the scroll area at 65% of screen height, for example 1300px on a 2000px-tall
            // screen.
            lp.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.65f).toInt()
            it.layoutParams = lp
        }

        // Only a BottomSheetDialog has a behavior; for any other dialog type the peek height is
        // left alone.
        dialog.let {
            if (it is BottomSheetDialog) {
                it.behavior
            } else {
                null
            }
        }?.let { bottomSheetBehavior ->
            view.post {
                // Posted so the height is read after layout, which lets the sheet open fully
                // expanded to the measured view.
                bottomSheetBehavior.peekHeight = view.height
            }
        }

        // Runs after the text views are bound, because initData writes into them.
        initData(savedInstanceState)
        initListener(view)
    }

    override fun onAreaSelected(
        province: CampusProvinceDataBean,
        city: CampusProvinceDataBean.City,
        district: CampusProvinceDataBean.District
    ): Boolean {
        return true
    }

    /**
     * Changes only the local copy and the label; the view model sees the campus only when Apply is
     * pressed.
     */
    override fun onCampusSelected(campus: CampusBean.RowsBean) {
        getFilterData().let {
            it.campusId = campus.camId
            it.campusName = campus.campusName
        }
        tvCampus.text = campus.campusName
    }

    private fun initListener(view: View) {
        // One single-click listener serves every control and branches on the view id; a
        // single-click listener is used so a fast double tap does not open a picker twice.
        val listener = ViewSingleClickListener {
            when (it.id) {
                R.id.tv_year -> {
                    showYearPW(it)
                }

                R.id.tv_semester -> {
                    showSemesterPW(it)
                }

                R.id.tv_product -> {
                    showClassTypePW(it)
                }

                R.id.tv_campus -> {
                    SelectCampusFragment.get(childFragmentManager).show()
                }

                R.id.btn_reset -> {
                    // Reset pushes the view model's defaults straight through and closes, without
                    // touching the working copy.
                    setFilterData(getFilterViewModel().defaultFilterData)
                }

                R.id.btn_apply -> {
                    // Apply commits the working copy, which is created from the defaults if
                    // nothing was ever loaded.
                    setFilterData(getFilterData())
                }

                else -> {
                    // Reached only by the close button, the one wired view with no branch of its
                    // own.
                    dismissAllowingStateLoss()
                }
            }
        }
        tvCampus.setOnClickListener(listener)
        tvYear.setOnClickListener(listener)
        tvSemester.setOnClickListener(listener)
        tvProduct.setOnClickListener(listener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)
        val btnReset = view.findViewById<View>(R.id.btn_reset)
        btnReset.setOnClickListener(listener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(listener)
    }

    private fun initData(savedInstanceState: Bundle?) {
        // Restored state takes priority over the view model. Otherwise a copy() of the current
        // value is edited, so the live value is left unchanged until apply. If both are null, the
        // fields keep their hints.
        mFilterData = (if (savedInstanceState != null) {
            savedInstanceState.getParcelable<AcademicMaterialsFilterData>(EXTRA_FILTER_DATA)
        } else {
            getFilterViewModel().filterData.value?.copy()
        })?.also {
            tvYear.text = it.yearName
            tvSemester.text = it.semesterName
            tvProduct.text = it.classTypeName
            tvCampus.text = it.campusName
        }
    }

    private fun getFilterData(): AcademicMaterialsFilterData {
        // Lazily falls back to a copy of the defaults and stores it, so later edits and apply all
        // act on the same instance.
        return mFilterData ?: getFilterViewModel().defaultFilterData.copy().also {
            mFilterData = it
        }
    }

    private fun getFilterViewModel(): AcademicManagementFilterViewModel {
        // Scoped to the parent fragment when there is one, otherwise to the activity, so the
        // dialog shares the host's view model; the result is cached after the first lookup.
        return mFilterViewModel ?: ((parentFragment ?: requireActivity()) as LifecycleOwner).getViewModel<AcademicManagementFilterViewModel>().also {
            mFilterViewModel = it
        }
    }

    private fun setFilterData(filterData: AcademicMaterialsFilterData) {
        getFilterViewModel().setFilterData(filterData)
        dismissAllowingStateLoss()
    }

    private fun showSemesterPW(anchorView: View) {
        // Read before the popup is shown so the highlighted row matches the working copy at this
        // moment.
        val selectedId = getFilterData().semesterId
        val semesterList = getFilterViewModel().semesterList
        // The popup is built once and stored in the anchor's tag; later taps reuse it along with
        // its listener.
        val popupWindow = anchorView.tag.let { tag ->
            if (tag is ListPopupWindow) {
                tag
            } else {
                // Declared lateinit so the click listener can dismiss the very popup it is being
                // attached to.
                lateinit var popupWindow: ListPopupWindow
                popupWindow = AcademicMaterialsDictPopupWindow(requireContext(), semesterList).apply {
                    setOnItemClickListener { parent, view, position, id ->
                        when (val bean = parent.adapter.getItem(position)) {
                            is AcademicMaterialsDictBean -> {
                                getFilterData().let {
                                    // A null type or content is stored as an empty string, so no
                                    // row's type will match it when highlighting.
                                    it.semesterId = bean.type ?: ""
                                    it.semesterName = bean.content ?: ""
                                }
                                tvSemester.text = bean.content
                            }
                        }
                        popupWindow.dismiss()
                    }
                }.also {
                    anchorView.tag = it
                }

                popupWindow.setAnchorView(anchorView)
                popupWindow
            }
        }

        // The adapter is reached through the list view, which exists only after show(); the
        // currentId setter refreshes the rows only when the id changes.
        popupWindow.show()
        (popupWindow.listView?.adapter as? CusArrayAdapter)?.currentId = selectedId
    }

    private fun showClassTypePW(anchorView: View) {
        val selectedId = getFilterData().classType
        val classTypeList = getFilterViewModel().classTypeList
        val popupWindow = anchorView.tag.let { tag ->
            if (tag is ListPopupWindow) {
                tag
            } else {
                lateinit var popupWindow: ListPopupWindow
                popupWindow = AcademicMaterialsDictPopupWindow(requireContext(), classTypeList).apply {
                    setOnItemClickListener { parent, view, position, id ->
                        when (val bean = parent.adapter.getItem(position)) {
                            is AcademicMaterialsDictBean -> {
                                getFilterData().let {
                                    // Unlike year and semester, a null type is kept as null here,
                                    // while a null content still becomes an empty string.
                                    it.classType = bean.type
                                    it.classTypeName = bean.content ?: ""
                                }
                                tvProduct.text = bean.content
                            }
                        }
                        popupWindow.dismiss()
                    }
                }.also {
                    anchorView.tag = it
                }

                popupWindow.setAnchorView(anchorView)
                popupWindow
            }
        }

        // Same show-then-mark order as the semester dropdown, so the current class type is
        // checked.
        popupWindow.show()
        (popupWindow.listView?.adapter as? CusArrayAdapter)?.currentId = selectedId
    }

    private fun showYearPW(anchorView: View) {
        val selectedId = getFilterData().yearId
        val yearList = getFilterViewModel().yearList
        val popupWindow = anchorView.tag.let { tag ->
            if (tag is ListPopupWindow) {
                tag
            } else {
                lateinit var popupWindow: ListPopupWindow
                popupWindow = AcademicMaterialsDictPopupWindow(requireContext(), yearList).apply {
                    setOnItemClickListener { parent, view, position, id ->
                        when (val bean = parent.adapter.getItem(position)) {
                            is AcademicMaterialsDictBean -> {
                                getFilterData().let {
                                    // Both fields fall back to an empty string when the entry has
                                    // no type or content.
                                    it.yearId = bean.type ?: ""
                                    it.yearName = bean.content ?: ""
                                }
                                tvYear.text = bean.content
                            }
                        }
                        popupWindow.dismiss()
                    }
                }.also {
                    anchorView.tag = it
                }

                popupWindow.setAnchorView(anchorView)
                popupWindow
            }
        }

        // Shows the year dropdown and then checks the row whose type equals the working copy's
        // yearId.
        popupWindow.show()
        (popupWindow.listView?.adapter as? CusArrayAdapter)?.currentId = selectedId
    }

    /**
     * Same tag-cached build, show and mark sequence as the three dropdowns above, with the row
     * action passed in as a lambda.
     */
    private inline fun showPopupWindow(
        anchorView: View,
        selectedId: String?,
        data: List<AcademicMaterialsDictBean>,
        crossinline clickListener: (bean: AcademicMaterialsDictBean) -> Unit
    ) {
        val popupWindow = anchorView.tag.let { tag ->
            if (tag is ListPopupWindow) {
                tag
            } else {
                lateinit var popupWindow: ListPopupWindow
                popupWindow = createPopupWindow(data) {
                    clickListener(it)
                }.also {
                    anchorView.tag = it
                }
                popupWindow.setAnchorView(anchorView)
                popupWindow
            }
        }
        popupWindow.show()
        (popupWindow.listView?.adapter as? CusArrayAdapter)?.currentId = selectedId
    }

    /**
     * Builds a dictionary popup that hands each clicked entry to the lambda and then dismisses
     * itself.
     */
    private inline fun createPopupWindow(
        data: List<AcademicMaterialsDictBean> = mutableListOf(),
        crossinline clickListener: (bean: AcademicMaterialsDictBean) -> Unit
    ): ListPopupWindow = AcademicMaterialsDictPopupWindow(requireContext(), data).apply {
        setOnItemClickListener { parent, view, position, id ->
            when (val bean = parent.adapter.getItem(position)) {
                is AcademicMaterialsDictBean -> {
                    clickListener(bean)
                }
            }
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.AcademicMaterialsFilterDialogStyle

    /**
     * Row adapter that marks the entry whose type equals currentId; it is constructed with layout
     * id 0 because getView inflates its own row layout.
     */
    class CusArrayAdapter(context: Context, data: List<AcademicMaterialsDictBean>) :
        ArrayAdapter<AcademicMaterialsDictBean>(context, 0, 0, data) {
        /**
         * Setting the same value again skips the redraw; any new value, including null, redraws
         * every row.
         */
        var currentId: String? = null
            set(value) {
                if (value != field) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is passed in, so the check state and text are
            // always rewritten below.
            return (convertView ?: inflater.inflate(
                R.layout.item_academic_materials_dict,
                parent,
                false
            )).also { view ->
                view.findViewById<CheckedTextView>(R.id.ctv_title).let {
                    val item = getItem(position)
                    if (item != null) {
                        // For example, with currentId "2", only rows whose type is "2" are
                        // checked; a null currentId matches rows whose type is null.
                        it.isChecked = (currentId == item.type)
                        it.text = item.content
                    } else {
                        // A missing item is shown as an unchecked empty row instead of keeping
                        // stale recycled content.
                        it.isChecked = false
                        it.text = ""
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_IS_APPROVAL = "ext_is_approval"
        private const val EXTRA_FILTER_DATA = "filter_data"

        /**
         * The only place that sets arguments; without it, isApproval would throw and the show
         * would be intercepted.
         */
        fun show(
            fragmentManager: FragmentManager,
            isApproval: Boolean = false
        ) {
            AcademicMaterialsFilterFragmentDialog().apply {
                arguments = Bundle().also {
                    it.putBoolean(EXTRA_IS_APPROVAL, isApproval)
                }
            }.show(fragmentManager, "amf_dialog")
        }
    }
}
