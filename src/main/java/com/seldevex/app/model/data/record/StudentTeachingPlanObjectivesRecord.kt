/*
 * Immutable objective values that seed a StudentTeachingPlanObjectivesEditor. initEditor runs the
 * base setup first, then copies aim, hour and detail into the editor's observable fields.
 */
package com.seldevex.app.model.data.record

import android.graphics.Rect

/**
 * 教学计划目标数据项
 */
class StudentTeachingPlanObjectivesRecord(
    val aim: CharSequence,
    val hour: CharSequence,
    val detail: CharSequence,
    bound: Rect? = null,
    divider: Divider? = null,
    background: Background? = null
) : StudentRecordDetailItem<StudentTeachingPlanObjectivesEditor>(bound, divider, background) {
    override fun initEditor(ed: StudentTeachingPlanObjectivesEditor) {
        super.initEditor(ed)
        ed.aim.set(aim)
        ed.hour.set(hour)
        ed.detail.set(detail)
    }
}
