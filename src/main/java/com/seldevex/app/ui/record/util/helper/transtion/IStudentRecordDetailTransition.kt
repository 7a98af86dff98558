/*
 * Declares how a student record detail bean becomes a list of detail items typed on
 * IStudentRecordEditor, with a setup hook taking a helper parameter and a step that attaches a
 * header through a replace view and header text.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import java.io.IOException

interface IStudentRecordDetailTransition {
    /**
     * Declared so Java callers must catch or declare an IOException or IllegalAccessException from
     * the conversion.
     */
    @Throws(IOException::class, IllegalAccessException::class)
    fun transitionTo(bean: IStudentRecordDetailBean): List<StudentRecordDetailItem<IStudentRecordEditor>>

    fun onCreate(parameter: StudentRecordHelperParameter)

    fun attachHeader(
        bean: IStudentRecordDetailBean,
        replaceView: IHeaderReplaceView,
        headerText: IStudentRecordDetailHeaderText,
    )
}
