/*
 * Holds a province and its city list; the two-argument constructor sets only id and name and
 * leaves cityList empty, and the picker label falls back to empty text when provinceName is null.
 */
package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

/**
 * 学校地区：省和它的城市；选择器里城市也用本类（id 和名字放在 provinceId、provinceName）
 */
class StudentSetConditionSchoolAreaBean() : IPickerViewData {
    var provinceId: String? = null
    var provinceName: String? = null
    var cityList: List<CityListBean> = emptyList()

    constructor(provinceId: String?, provinceName: String?) : this() {
        this.provinceId = provinceId
        this.provinceName = provinceName
    }

    override fun getPickerViewText(): String = provinceName.orEmpty()

    class CityListBean {
        var cityId: String? = null
        var cityName: String? = null
    }
}
