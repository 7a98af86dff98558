/*
 * Applies a chosen learning-situation entry: its analysis text goes to a separate analysis editor,
 * and its acsiId is stored against the title editor.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordSituationItemBean

/**
 * 学情描述对应的数据选中后的回调
 */
internal class DescriptionInfoCallback(
    private val transition: Student1V1EditCourseScheduleTransition,
    private val titleEditor: IStudentRecordEditor,
) : (StudentRecordSituationItemBean) -> Unit {

    override fun invoke(selectedDescription: StudentRecordSituationItemBean) {
        // The analysis editor is looked up by ID_ANALYSIS_TEXT on each call rather than held. If
        // no item or editor is found, the text step is skipped but acsiId is still stored.
        val editorText = transition
            .getItemById(Student1V1EditCourseScheduleTransition.ID_ANALYSIS_TEXT, false)?.editor
        if (editorText != null) {
            // A null studyAnalysis is turned into an empty string, so an entry without an analysis
            // writes an empty value.
            transition.setValue(editorText, "studentAnalysis", selectedDescription.studyAnalysis ?: "")
        }

        transition.putFormValue(titleEditor, "acsiId", selectedDescription.acsiId)
    }
}
