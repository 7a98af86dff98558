/*
 * Bundles the three picker columns: provinces, the cities of each province, and the districts of
 * each city of each province.
 */
package com.seldevex.app.model.data

data class CampusProvincePickerData(
    val province: MutableList<CampusProvinceDataBean>,
    val city: List<List<CampusProvinceDataBean.City>>,
    val district: List<List<List<CampusProvinceDataBean.District>>>
)
