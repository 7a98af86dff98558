package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

/**
"available": null,
"cityList": [
{
"available": null,
"cityFirstPhoneticize": null,
"cityId": "110100000000",
"cityName": "北京市",
"districtList": [
{
"available": null,
"campusList": null,
"cityId": null,
"cityName": null,
"disId": "110101000000",
"districtDesc": null,
"districtName": "东城区",
"provinceId": null,
"provinceName": null
},
{
"available": null,
"campusList": null,
"cityId": null,
"cityName": null,
"disId": "110158000000",
"districtDesc": null,
"districtName": "平谷区",
"provinceId": null,
"provinceName": null
}
],
"provinceId": "110000000000"
}
],
"provinceFirstPhoneticize": null,
"provinceId": "110000000000",
"provinceName": "北京市"
*/
class AllProvinceBean (
    var available: Any?,
    var cityList: List<City>,
    var provinceFirstPhoneticize: Any?,
    var provinceId: String?,
    var provinceName: String
) : IPickerViewData {
    /**
     * available : null
     * cityFirstPhoneticize : null
     * cityId : 110100000000
     * cityName : 北京市
     * districtList :[{"available":null,"campusList":null,"cityId":null,"cityName":null,"disId":"110101000000","districtDesc":null,"districtName":"东城区","provinceId":null,"provinceName":null},{"available":null,"campusList":null,"cityId":null,"cityName":null,"disId":"110158000000","districtDesc":null,"districtName":"平谷区","provinceId":null,"provinceName":null}]
     * provinceId : 110000000000
     */
    data class City(
            var available: Any?,
            var cityFirstPhoneticize: Any?,
            var cityId: String?,
            var cityName: String,
            var districtList: List<District>,
            var provinceId: String?
    )
    /**
     * Only districtName is non-null, so parsed data must always supply it; the other fields may be
     * absent.
     */
    data class District(
            var available: Any?,
            var campusList: List<Any>?,
            var cityId: String?,
            var cityName: Any?,
            var disId: String?,
            var districtDesc: Any?,
            var districtName: String,
            var provinceId: Any?,
            var provinceName: Any?
    )

    /**
     * The class is not a data class, so this spells out every field; nested City and District
     * entries print through their own data-class toString.
     */
    override fun toString(): String {
        return "AllProvinceBean(available=$available, cityList=$cityList, provinceFirstPhoneticize=$provinceFirstPhoneticize, provinceId=$provinceId, provinceName=$provinceName)"
    }

    /**
     * The picker shows this province by its name, so a province's picker label is always
     * provinceName.
     */
    override fun getPickerViewText(): String {
        return provinceName
    }
}
