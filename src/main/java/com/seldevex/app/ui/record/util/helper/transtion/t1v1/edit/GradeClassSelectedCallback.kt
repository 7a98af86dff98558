/*
 * Applies a grade-and-class pick to one editor: a combined label is shown, and the grade and class
 * ids are stored as two separate form values.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.SelectMarketSchoolGradeClassResult

/**
 * 年级班级对应的编辑器在选中年级班级后的回调
 */
internal class GradeClassSelectedCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val editor: IStudentRecordEditor,
) : (SelectMarketSchoolGradeClassResult) -> Unit {

    override fun invoke(selectedGradeClass: SelectMarketSchoolGradeClassResult) {
        // The label joins the names with no separator, so grade name "G3" and class name "C2" give
        // "G3C2".
        transition.setValue(
            editor,
            "gradeId",
            selectedGradeClass.gradeName + selectedGradeClass.className
        )

        // Both ids go under the same editor, and gradeId is also the key used for the label above.
        transition.putFormValue(editor, "gradeId", selectedGradeClass.gradeId)
        transition.putFormValue(editor, "classId", selectedGradeClass.classId)
    }

}
