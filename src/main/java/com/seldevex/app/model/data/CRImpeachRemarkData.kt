/*
 * Form state made of four plain boolean flags and five ObservableFields that start out null.
 */
package com.seldevex.app.model.data

import androidx.databinding.ObservableField
import java.util.Date

class CRImpeachRemarkData {
    /**
     * These flags are plain vars, so changing them does not notify bound views.
     */
    var checkTime=false

    var checkCampus=false

    var checkInfo=false

    var checkOther=false

    val beginDate = ObservableField<Date>()

    val endDate = ObservableField<Date>()

    val info = ObservableField<String>()

    val other = ObservableField<String>()

    val campus = ObservableField<CampusBean.RowsBean>()
}
