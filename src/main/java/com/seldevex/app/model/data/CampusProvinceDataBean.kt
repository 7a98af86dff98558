/*
 * Describes a three-level province, city and district tree whose districts hold campus rows. Each
 * level supplies its own label to a picker through getPickerViewText, and a null name shows as an
 * empty string. At each level, equality and hash use only the node's id and name, never its child
 * list, so two nodes with different children still compare equal.
 */
package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

class CampusProvinceDataBean : IPickerViewData {
    var provinceId: String? = null
    var provinceName: String? = null
    var cityList: MutableList<City>? = null

    class City : IPickerViewData {
        var cityId: String? = null
        var cityName: String? = null
        var districtList: MutableList<District>? = null
        override fun getPickerViewText(): String = cityName.orEmpty()

        /**
         * Matches hashCode below, since both use only cityId and cityName, so equal cities always
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is City) return false

            if (cityId != other.cityId) return false
            if (cityName != other.cityName) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0, so a city with no id and no name hashes to 0, and with only
            // the id null the result is just the name's hash.
            var result = cityId?.hashCode() ?: 0
            result = 31 * result + (cityName?.hashCode() ?: 0)
            return result
        }
    }

    class District : IPickerViewData {
        var disId: String? = null
        var districtName: String? = null
        var campusList: List<CampusBean.RowsBean>? = null
        override fun getPickerViewText(): String = districtName.orEmpty()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is District) return false

            if (disId != other.disId) return false
            if (districtName != other.districtName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = disId?.hashCode() ?: 0
            result = 31 * result + (districtName?.hashCode() ?: 0)
            return result
        }
    }

    override fun getPickerViewText(): String = provinceName.orEmpty()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampusProvinceDataBean) return false

        if (provinceId != other.provinceId) return false
        if (provinceName != other.provinceName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = provinceId?.hashCode() ?: 0
        result = 31 * result + (provinceName?.hashCode() ?: 0)
        return result
    }
}
