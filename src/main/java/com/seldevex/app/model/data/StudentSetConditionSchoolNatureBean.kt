/*
 * Pairs a nature key with its name; the picker label is the name, or empty text when the name is
 * null.
 */
package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

/**
 * 学校性质
 */
class StudentSetConditionSchoolNatureBean : IPickerViewData {
    var key: String? = null
    var name: String? = null

    override fun getPickerViewText(): String = name.orEmpty()
}
