/*
 * Shows a bottom sheet where the user moves stock of one academic material record out, either to
 * another campus or under another outbound type, and sends the request through a shared view
 * model. Tapping a type among the checkable views in the type container calls setAllotType, which
 * marks that view and lets each Group show or hide its fields. Apply reads the chosen type, the
 * campus id kept in the campus view's tag, the count and the remark, then calls applyAllot. The
 * observer on allotApplyResult drives the loading dialog and closes this sheet. The chosen type
 * and campus id survive recreation through the saved state bundle.
 */
package com.seldevex.app.ui.customer.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.AcademicMaterialsAllotParameter
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.AcademicMaterialsRecordType
import com.seldevex.app.model.form.AcademicMaterialsAllotForm
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.showIme
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Bottom sheet fragment that also receives campus picks from a child SelectCampusFragment through
 * IPickerContainer.IOnResultListener.
 */
@Suppress("PrivatePropertyName")
class AcademicMaterialsAllotFragmentDialog :
    BaseBottomDialogFragment(),
    IPickerContainer.IOnResultListener {

    /**
     * Field groups built in onViewCreated and emptied in onDestroyView, so each view instance has
     * one pair of groups bound to its current views.
     */
    private val groups = ArrayList<Group>()
    /**
     * Saved-state key for the chosen type's integer code.
     */
    private val EXTRA_SELECT_TYPE = "ext_sel_type"
    /**
     * Saved-state key for the selected receiving campus id.
     */
    private val EXTRA_CAMPUS_ID = "ext_sel_campus_id"

    private lateinit var clType: ViewGroup
    private lateinit var tvCampus: TextView
    private lateinit var etTransferCount: EditText
    private lateinit var etAllotCount: EditText
    private lateinit var etRemark: EditText
    /**
     * Cached on first use, so the result observer below is registered only once.
     */
    private var mVM: AcademicManagementViewModel? = null

    private fun getViewModel(): AcademicManagementViewModel {
        var vm = mVM
        if (null == vm) {
            // Scoped to the root fragment when one exists, so several allot dialogs can share one
            // view model and one result stream.
            val owner: LifecycleOwner = getRootFragment() ?: this
            vm = owner.getViewModel<AcademicManagementViewModel>()
            mVM = vm
            vm.allotApplyResult.observe(viewLifecycleOwner) {
                if (it.isLoading()) {
                    showLoadingDialog()
                }
                if (it is HandleResult.Success) {

                    // Only a success that carries a form hides the loading dialog.
                    it.data?.also { form ->
                        hideLoadingDialog()
                        val id = arguments?.getParcelable<AcademicMaterialsAllotParameter>(
                            "extra_parcelable",
                        )?.id
                        // The stream may be shared by several dialogs, so only the dialog whose
                        // source store id matches the submitted form closes.
                        if (form.sourceStoreId == id) {
                            cancelDialog()
                        }
                    }
                }
                if (it is HandleResult.Error) {
                    hideLoadingDialog()
                    val message = it.throwable.message
                    // A null or empty error message hides the loading dialog without showing a
                    // toast.
                    if (!message.isNullOrEmpty()) {
                        showCenterToast(message, true)
                    }
                }
            }
        }
        return vm
    }

    private fun getParameter(): AcademicMaterialsAllotParameter? {
        return arguments?.getParcelable("extra_parcelable")
    }

    /**
     * Reports true when the arguments hold no parameter, as well as whenever the base class does.
     */
    override fun getInterceptShowAction(): Boolean =
        getParameter() == null || super.getInterceptShowAction()

    /**
     * Kept in the campus TextView's tag, so it only works after onViewCreated has bound tvCampus.
     */
    private var selectCampusId: String?
        set(value) {
            tvCampus.tag = value
        }
        get() {
            return tvCampus.tag as? String
        }

    /**
     * Turns a checked view id into a type: no selection (NO_ID) falls back to TRANSFER_OUT, and
     * any unlisted id, ctv_other_out included, gives OTHER.
     */
    private fun getAllotType(@IdRes checkedId: Int): AcademicMaterialsRecordType {
        return when (checkedId) {
            View.NO_ID -> {
                AcademicMaterialsRecordType.TRANSFER_OUT
            }
            R.id.ctv_1v1_out -> {
                AcademicMaterialsRecordType.TRANSFER_1V1_OUT
            }
            R.id.ctv_market_out -> {
                AcademicMaterialsRecordType.MARKET_ACTIVITY_OUT
            }
            R.id.ctv_transfer_out -> {
                AcademicMaterialsRecordType.TRANSFER_OUT
            }
            else -> {
                AcademicMaterialsRecordType.OTHER
            }
        }
    }

    private fun setAllotType(value: AcademicMaterialsRecordType) {
        val id = when (value) {
            AcademicMaterialsRecordType.TRANSFER_1V1_OUT -> {
                R.id.ctv_1v1_out
            }
            AcademicMaterialsRecordType.MARKET_ACTIVITY_OUT -> {
                R.id.ctv_market_out
            }
            AcademicMaterialsRecordType.OTHER -> {
                R.id.ctv_other_out
            }
            AcademicMaterialsRecordType.TRANSFER_OUT -> {
                R.id.ctv_transfer_out
            }
            else -> {
                R.id.ctv_transfer_out
            }
        }
        // Checks only the view whose id matches, gives it the end-side check icon and clears the
        // drawables of all other checkable children. Non-checkable children are skipped.
        clType.forEach {
            if (it !is CheckedTextView) {
                return@forEach
            }
            val isChecked = it.id == id
            it.isChecked = isChecked
            if (isChecked) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_small_check_white_18dp,
                    0,
                )
            } else {
                it.setCompoundDrawables(null, null, null, null)
            }
        }
        // For example, TRANSFER_OUT shows the campus and transfer count fields and hides the allot
        // count field. Any other type does the reverse.
        groups.forEach {
            it.changeState(value)
        }
    }

    /**
     * Reads the first checked view in the type container. If none is checked, the type falls back
     * to TRANSFER_OUT.
     */
    private fun getAllotType(): AcademicMaterialsRecordType {
        val checked = clType.children.firstOrNull {
            it is CheckedTextView && it.isChecked
        } as? CheckedTextView

        return getAllotType(checked?.id ?: View.NO_ID)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.dialog_academic_materials_allot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoHideIme(true)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // The peek height is 70% of the screen height, so a 2000 px screen gives 1400 px. The
            // sheet is still opened fully expanded.
            it.peekHeight = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7F).toInt()
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            // Taps within 1000 ms of the last one are ignored.
            if (it.isSingleClick(1_000L, false)) {
                dismissAllowingStateLoss()
            }
        }
        clType = view.findViewById(R.id.cl_type)
        tvCampus = view.findViewById(R.id.tv_receive_campus)
        etTransferCount = view.findViewById(R.id.et_transfer_count)
        // Shown only for TRANSFER_OUT: the receiving campus and transfer count fields.
        groups.add(
            Group(
                AcademicMaterialsRecordType.TRANSFER_OUT,
                null,
                view.findViewById(R.id.tv_receive_campus_title),
                tvCampus,
                view.findViewById(R.id.tv_transfer_count_title),
                etTransferCount,
            ),
        )
        etAllotCount = view.findViewById(R.id.et_allot_count)
        etRemark = view.findViewById(R.id.et_allot_remark)
        // Hidden only for TRANSFER_OUT: the allot count field, which is used by every other type.
        groups.add(
            Group(
                null,
                AcademicMaterialsRecordType.TRANSFER_OUT,
                view.findViewById(R.id.tv_allot_count_title),
                etAllotCount,
            ),
        )
        val clickListener = View.OnClickListener {
            // Tapping the type that is already checked does nothing, so the groups are not toggled
            // again.
            if (it is CheckedTextView && !it.isChecked) {
                setAllotType(getAllotType(it.id))
            }
        }
        clType.forEach {
            (it as? CheckedTextView)?.setOnClickListener(clickListener)
        }

        // One debounced listener serves both the apply button and the campus field.
        val single = ViewSingleClickListener {
            when (it.id) {
                R.id.btn_apply -> {
                    applyForm()
                }
                R.id.tv_receive_campus -> {
                    SelectCampusFragment.get(childFragmentManager).show()
                }
            }
        }
        tvCampus.setOnClickListener(single)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(single)

        val parameter = arguments?.getParcelable<AcademicMaterialsAllotParameter>("extra_parcelable")
        if (parameter != null) {
            initInfo(parameter, view)
        }
        // Runs after the groups are added so that their visibility matches the default type.
        // onViewStateRestored runs later and may replace it with the saved type.
        setAllotType(AcademicMaterialsRecordType.TRANSFER_OUT)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On first creation there is nothing to restore, and the default TRANSFER_OUT set in
        // onViewCreated remains.
        if (savedInstanceState == null) {
            return
        }
        selectCampusId = savedInstanceState.getString(EXTRA_CAMPUS_ID)
        setAllotType(AcademicMaterialsRecordType.valueOf(savedInstanceState.getInt(EXTRA_SELECT_TYPE)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CAMPUS_ID, selectCampusId)
        // Stores the type as its integer code, which onViewStateRestored turns back into the type.
        outState.putInt(EXTRA_SELECT_TYPE, getAllotType().code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the groups, which hold this view's children, so that a recreated view does not
        // add a second pair.
        groups.clear()
    }

    private fun initInfo(parameter: AcademicMaterialsAllotParameter, view: View) {
        val tvInfoTitle = view.findViewById<TextView>(R.id.tv_info_title)
        // A missing campus name shows as "--", as do the other missing fields below.
        tvInfoTitle.text = getString(
            R.string.academic_material_allot_title_format,
            parameter.campsName ?: "--",
        )

        var subLeft = resString(
            R.string.academic_material_allot_info_left_format,
            *arrayOf(
                parameter.year ?: "--",
                parameter.lessonType ?: "--",
                parameter.subject ?: "--",
            ),
            resources = resources,
        )
        // Shows the year, lesson type and subject in bold black inside the formatted text.
        view.findViewById<TextView>(R.id.tv_detail_left).text = SpannableStringUtil.setSelectedColor(
            source = subLeft,
            color = Color.BLACK,
            bold = true,
            *arrayOf(
                parameter.year ?: "--",
                parameter.lessonType ?: "--",
                parameter.subject ?: "--",
            ),
        )

        // The right-side format takes five values, the fixed grade title among them.
        subLeft = resString(
            R.string.academic_material_allot_info_right_format,
            *arrayOf(
                parameter.semester ?: "--",
                getString(R.string.replace_grade_title),
                parameter.educationalType ?: "--",
                parameter.grade ?: "--",
                parameter.storeNum?.toString() ?: "--",
            ),
            resources = resources,
        )
        // Only four of those five values are highlighted, so the grade title keeps the default
        // style.
        view.findViewById<TextView>(R.id.tv_detail_right).text = SpannableStringUtil.setSelectedColor(
            source = subLeft,
            color = Color.BLACK,
            bold = true,
            *arrayOf(
                parameter.semester ?: "--",
                parameter.educationalType ?: "--",
                parameter.grade ?: "--",
                parameter.storeNum?.toString() ?: "--",
            ),
        )
    }

    /**
     * Validates in a fixed order, campus (for transfers only), then count, then remark. The first
     * failure shows the field's hint as a toast and returns without sending anything.
     */
    private fun applyForm() {
        val type = getAllotType()
        val form = AcademicMaterialsAllotForm(
            sourceStoreId = getParameter()!!.id,
            type = type,
            rank = etRemark.text.trim().toString(),
        )
        val etVal = when (type) {
            AcademicMaterialsRecordType.TRANSFER_OUT -> {
                val targetId = selectCampusId
                if (targetId.isNullOrEmpty()) {
                    showToast(tvCampus.hint.toString())
                    // Opens the campus picker through the same debounced click path as a real tap.
                    tvCampus.performClick()
                    return
                }
                form.targetCamId = targetId
                etTransferCount
            }
            else -> etAllotCount
        }
        // The count must be a whole number: " 12 " gives 12, while "" or "1.5" gives null and
        // stops the submit.
        val value = etVal.text.trim().toString().toIntOrNull()
        if (value == null) {
            showToast(etVal.hint.toString())
            etVal.showIme()
            return
        }
        if (form.rank.isNullOrEmpty()) {
            showToast(this.etRemark.hint.toString())
            this.etRemark.showIme()
            return
        }
        // The count is set only after all checks pass, just before the form is sent.
        form.expectedNum = value
        getViewModel().applyAllot(form)
    }

    /**
     * Keeps the campus id in the tag for applyForm and shows its name in the field.
     */
    override fun onCampusSelected(campus: CampusBean.RowsBean) {
        selectCampusId = campus.camId
        tvCampus.text = campus.campusName
    }

    // Views are shown for visibleState; otherwise hidden when goneState is null or matches.
    private class Group(
        private val visibleState: AcademicMaterialsRecordType?,
        private val goneState: AcademicMaterialsRecordType?,
        private vararg val view: View,
    ) {
        /**
         * With visibleState TRANSFER_OUT and no goneState, OTHER gives GONE. With no visibleState
         * and goneState TRANSFER_OUT, OTHER gives VISIBLE and TRANSFER_OUT gives GONE.
         */
        fun changeState(state: AcademicMaterialsRecordType) {
            val newState = if (state != visibleState && (goneState == null || state == goneState)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.view.forEach {
                it.visibility = newState
            }
        }
    }

    companion object {
        /**
         * Builds the dialog with the parameter in its arguments. The fragment tag joins
         * "am_allot_id" with the parameter id, so each source record gets its own tag.
         */
        fun show(
            parameter: AcademicMaterialsAllotParameter,
            fragmentManager: FragmentManager,
        ) {
            AcademicMaterialsAllotFragmentDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_parcelable", parameter)
                }
            }.show(fragmentManager, "am_allot_id" + parameter.id)
        }
    }

    /**
     * Applies the dialog style specific to this sheet.
     */
    override fun getTheme(): Int {
        return R.style.AcademicMaterialsAllotDialogStyle
    }

    /**
     * Area picks change no state here and always return true.
     */
    override fun onAreaSelected(
        province: CampusProvinceDataBean,
        city: CampusProvinceDataBean.City,
        district: CampusProvinceDataBean.District,
    ): Boolean {
        return true
    }
}
