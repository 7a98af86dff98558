/*
 * Callback for an exam-type dictionary choice. The item's content becomes the text the editor
 * shows, and its type becomes the form value under formKey. Both are passed together to the
 * transition's setTextWithFormValue.
 */
package com.seldevex.app.ui.record.util

import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition

internal class ExamTypeItemCallback(private val transition: BaseStudentRecordEditorTransition<*>,
                                    private val editor: IStudentRecordEditor,
                                    private val formKey: String
): (AcademicMaterialsDictBean) -> Unit {
    override fun invoke(item: AcademicMaterialsDictBean) {
        transition.setTextWithFormValue(
            editor,
            item.content,
            formKey,
            item.type
        )
    }
}
