/*
 * A headless fragment that runs a two-step choice: first a province, city and district picker,
 * then a campus picker for the chosen district, and it passes the chosen campus to a listener. On
 * attach it takes its listener and optional picker styling from the parent fragment, or from the
 * host context if there is no parent. Province data from the view model builds the area picker,
 * and onStart loads that data if it is missing or failed. currentState holds a show() request made
 * before the data arrives, so the picker opens once it is built. Callers use the companion
 * get/show, which reuse one tagged instance per FragmentManager.
 */
package com.seldevex.app.ui.expend.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.seldevex.app.R
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.ui.expend.vm.CampusInfoViewModel
import com.seldevex.base.base.AbstractFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCampusFragment : AbstractFragment(), IPickerContainer {

    /**
     * Goes through the companion states in order. STATE_SHOW_AREA means the area picker was asked
     * for but is not built yet.
     */
    private var currentState = STATE_NONE
    override var resultListener: IPickerContainer.IOnSelectedListener? = null
    override var pickerCreator: IPickerContainer.IPickerCreator? = null
    private val campusDataViewModel: CampusInfoViewModel by viewModel()
    private var mAreaPicker: OptionsPickerView<IPickerViewData>? = null
    private var mCampusPicker: OptionsPickerView<CampusBean.RowsBean>? = null
    /**
     * Holds the list last given to the campus picker, so the index it returns can be mapped back
     * to a bean.
     */
    private var mCurrentCampusList: List<CampusBean.RowsBean>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only one source is checked: a parent fragment wins over the host context, even if the
        // parent implements neither interface.
        val parent = parentFragment
        if (parent != null) {
            initListener(parent)
        } else {
            initListener(context)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the listener is cleared; pickerCreator keeps the value set on attach.
        resultListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every data change, but initAreaPickerView returns early after its first
        // build, so later updates do not reload the area picker.
        campusDataViewModel.pickerProvinceData.observe(this) {
            initAreaPickerView()
        }
    }

    override fun onStart() {
        super.onStart()
        val value = campusDataViewModel.provinceList.value
        // A stored successful result skips the reload; a missing or failed one starts a new load.
        if (value == null || !value.isSuccess()) {
            campusDataViewModel.loadProvinceList()
        }
    }

    override fun show() {
        // If the picker is not built yet, the state stays STATE_SHOW_AREA and initAreaPickerView
        // calls show() once it is built.
        currentState = STATE_SHOW_AREA
        val area = mAreaPicker
        if (area != null) {
            area.show()
            currentState = STATE_SHOW_AREA_SHOWING
        }
    }

    private fun onAreaSelected(province: Int, city: Int, area: Int) {
        // Each index is checked with getOrNull; an index out of range ends the selection without
        // telling anyone.
        val data = campusDataViewModel.pickerProvinceData.value ?: return
        val provinceBean = data.province.getOrNull(province) ?: return
        val cityBean = provinceBean.cityList?.getOrNull(city) ?: return
        val areaBean = cityBean.districtList?.getOrNull(area) ?: return
        val listener = resultListener
        // Only an IOnResultListener can veto. Returning false stops the flow before the campus
        // picker opens, and the state is left unchanged.
        if (listener is IPickerContainer.IOnResultListener) {
            if (!listener.onAreaSelected(provinceBean, cityBean, areaBean)) return
        }
        currentState = STATE_SHOW_CAMPUS
        initCampusPickerView()
        // A district with a null campus list gets an empty picker.
        showCampusPicker(areaBean.campusList ?: emptyList())
    }

    private fun onCampusSelected(campus: Int) {
        val campusList = mCurrentCampusList ?: return
        val bean = campusList.getOrNull(campus) ?: return
        resultListener?.onCampusSelected(bean)
    }

    private fun showCampusPicker(list: List<CampusBean.RowsBean>) {
        // Goes ahead only right after onAreaSelected has set STATE_SHOW_CAMPUS.
        if (currentState != STATE_SHOW_CAMPUS) return
        mCurrentCampusList = list
        currentState = STATE_SHOW_CAMPUS_SHOWING
        val picker = mCampusPicker
        if (picker != null) {
            picker.setPicker(list)
            picker.show()
        }
    }

    private fun initAreaPickerView() {
        // The area picker is built once. Later data only reaches it through this first build.
        if (mAreaPicker != null) return
        val picker = OptionsPickerBuilder(requireContext()) { options1, options2, options3, _ ->
            onAreaSelected(options1, options2, options3)
        }
        val creator = pickerCreator
        if (creator != null) {
            creator.buildLocationPicker(picker)
        } else {
            // With no creator, the default title and styling from initDef are used.
            val configPicker = picker.setTitleText(getString(R.string.common_dialog_title_select_province))
            initDef(configPicker)
        }

        mAreaPicker = picker.build()

        // The window changes apply only to the default style, so a creator keeps full control of
        // its picker's dialog.
        if (pickerCreator == null) {
            mAreaPicker?.let { setWindowParameter(it) }
        }

        val data = campusDataViewModel.pickerProvinceData.value
        if (data != null) {
            // The province list is the first level, and the city and district lists are the nested
            // second and third levels.
            mAreaPicker?.setPicker(data.province as List<IPickerViewData>, data.city, data.district)
        }
        // Carries out a show() request that came before the data.
        if (currentState == STATE_SHOW_AREA) {
            show()
        }
    }

    private fun initCampusPickerView() {
        // Built once and reused. showCampusPicker calls setPicker to swap in each district's list.
        if (mCampusPicker != null) return
        val picker = OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
            onCampusSelected(options1)
        }
        val creator = pickerCreator
        if (creator != null) {
            creator.buildCampusPicker(picker)
        } else {
            val configPicker = picker.setTitleText(getString(R.string.common_dialog_title_select_campus))
            initDef(configPicker)
        }
        mCampusPicker = picker.build()
        if (pickerCreator == null) {
            mCampusPicker?.let { setWindowParameter(it) }
        }
    }

    /**
     * lis may implement both interfaces, one, or neither. Fields that match no interface keep
     * their current value.
     */
    private fun initListener(lis: Any) {
        if (lis is IPickerContainer.IOnSelectedListener) {
            resultListener = lis
        }
        if (lis is IPickerContainer.IPickerCreator) {
            pickerCreator = lis
        }
    }

    private fun initDef(picker: OptionsPickerBuilder) {
        picker.setDividerColor(getResColor(R.color.color_divider_ebefef))
                .setTextColorCenter(getResColor(R.color.app_color_ff101010))
                .setTextColorOut(getResColor(R.color.app_color_8f8f91))
                .setContentTextSize(16)
                .isDialog(true)
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(7)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(getResColor(R.color.app_color_f7f7f7))
                .setCancelColor(getResColor(R.color.app_color_8f8f91))
                .setSubmitColor(getResColor(R.color.app_color_34cc5f))
                .setSubCalSize(16)
                .setCancelText(getString(R.string.common_action_cancel))
                .setSubmitText(getString(R.string.common_action_confirm))
    }

    // Shows the picker dialog full width, anchored to the bottom of the screen.
    private fun setWindowParameter(picker: OptionsPickerView<*>) {
        // If the picker has no dialog or window, nothing is changed.
        val dialog = picker.dialog ?: return
        val window = dialog.window ?: return
        val contentView = window.findViewById<View>(R.id.content_container)
        if (contentView != null) {
            // Zeroing every side margin lets the content span the whole width.
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.rightMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.marginEnd = 0
            contentView.layoutParams = layoutParams
        }
        window.setWindowAnimations(R.style.dialogBottomToTopAnimation)
        // The window covers the screen, and bottom gravity keeps the content at the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.BOTTOM)
    }

    companion object {
        // Flow: area picker requested -> area picker showing -> campus picker requested -> campus picker showing
        private const val STATE_NONE = 0
        private const val STATE_SHOW_AREA = 1
        /**
         * The states are 0 to 4 in a row and are only compared for equality.
         */
        private const val STATE_SHOW_AREA_SHOWING = STATE_SHOW_AREA + 1
        private const val STATE_SHOW_CAMPUS = STATE_SHOW_AREA_SHOWING + 1
        private const val STATE_SHOW_CAMPUS_SHOWING = STATE_SHOW_CAMPUS + 1
        private const val TAG = "picker_area_campus"

        fun get(fragmentManager: FragmentManager): IPickerContainer {
            // An existing fragment under this tag is reused. If the tag belongs to some other
            // type, a new fragment is added next to it.
            var fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment !is SelectCampusFragment) {
                fragment = SelectCampusFragment()
                fragmentManager.beginTransaction()
                        .add(fragment, TAG)
                        .commitNowAllowingStateLoss()
            }
            return fragment as IPickerContainer
        }

        fun show(fragmentManager: FragmentManager, listener: (CampusBean.RowsBean) -> Unit) {
            val fragment = get(fragmentManager)
            // This replaces any listener taken from the parent or context in onAttach, so only
            // this lambda gets the campus.
            fragment.resultListener = object : IPickerContainer.IOnSelectedListener {
                override fun onCampusSelected(campus: CampusBean.RowsBean) {
                    listener(campus)
                }
            }
            fragment.show()
        }
    }
}
