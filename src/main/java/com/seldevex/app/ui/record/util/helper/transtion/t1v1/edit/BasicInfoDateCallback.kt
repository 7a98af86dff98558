/*
 * Writes a picked apply date into its editor through the transition, giving the one date in two
 * patterns.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.other.util.format

import java.util.Date

/**
 * 申请日期对应的编辑器在选中时间后的回调
 */
internal class BasicInfoDateCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val editor: IStudentRecordEditor,
) : (Date) -> Unit {

    override fun invoke(applyTime: Date) {
        // The yyyy/MM/dd string goes in the display-text slot, and the yyyy-MM-dd string is the
        // value stored under the applyDate key.
        transition.setTextWithFormValue(
            editor,
            applyTime.format("yyyy/MM/dd"),
            "applyDate",
            applyTime.format("yyyy-MM-dd")
        )
    }
}
