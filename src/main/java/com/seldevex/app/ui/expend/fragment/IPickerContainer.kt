/*
 * Defines a container that shows pickers and reports the chosen campus to resultListener. Its
 * pickerCreator is handed an OptionsPickerBuilder to configure the location picker or the campus
 * picker.
 */
package com.seldevex.app.ui.expend.fragment

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean

interface IPickerContainer {

    var resultListener: IOnSelectedListener?

    var pickerCreator: IPickerCreator?

    fun show()

    interface IOnSelectedListener {

        /**
         * 校区选择时回调
         */
        fun onCampusSelected(campus: CampusBean.RowsBean)
    }

    /**
     * Adds area selection to the campus callback, so one listener can take both results.
     */
    interface IOnResultListener : IOnSelectedListener {
        /**
         * 区域位置选择时回调
         */
        fun onAreaSelected(province: CampusProvinceDataBean, city: CampusProvinceDataBean.City, district: CampusProvinceDataBean.District): Boolean
    }

    /**
     * 选择器创建器
     */
    interface IPickerCreator {
        fun buildLocationPicker(build: OptionsPickerBuilder)

        fun buildCampusPicker(build: OptionsPickerBuilder)
    }
}
