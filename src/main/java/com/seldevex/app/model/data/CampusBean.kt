/*
 * Holds a list of campus rows; each row's picker label is its campusName, or empty text when that
 * is null.
 */
package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

/**
 * 校区列表
 */
class CampusBean {
    var rows: List<RowsBean>? = null

    /**
     * 校区
     */
    class RowsBean : IPickerViewData {
        var camId: String? = null
        var campusName: String? = null

        override fun getPickerViewText(): String = campusName.orEmpty()
    }
}
