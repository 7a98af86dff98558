/*
 * Picker option holding a filter name and code; the picker shows the name as its text.
 */
package com.seldevex.app.model.data

import com.contrarywind.interfaces.IPickerViewData

class CommonFiltrateBean() : IPickerViewData {
    var filtrateName : String? = null
    var filtrateCode : String? = null

    constructor(filtrateName: String?, filtrateCode: String?) : this() {
        this.filtrateName = filtrateName
        this.filtrateCode = filtrateCode
    }

    override fun toString(): String {
        // Builds JSON-style text by plain string templating, so a null field prints as "null"
        // inside the quotes.
        return "{\"filtrateName\":\"${filtrateName}\",\"filtrateCode\":\"${filtrateCode}\"}"
    }

    override fun getPickerViewText(): String {
        // Throws NullPointerException when filtrateName is null, as it is after the no-argument
        // constructor until it is set.
        return filtrateName!!
    }
}
