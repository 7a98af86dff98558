/*
 * Adds edit actions, saving and restoring state through a Bundle, and a callback that receives a
 * result bean with its helper parameter to the detail transition.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import android.os.Bundle
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.ui.record.util.helper.IStudentRecordEditAction
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter

interface IStudentRecordEditTransition : IStudentRecordDetailTransition, IStudentRecordEditAction {
    fun onRestoreInstanceState(state: Bundle)

    fun onSaveInstanceState(outState: Bundle)

    fun onResult(bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter)
}
