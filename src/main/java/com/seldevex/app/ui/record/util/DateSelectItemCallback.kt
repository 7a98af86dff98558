/*
 * Turns a picked Date into a record editor update. The date is formatted twice: with displayFormat
 * for the text the editor shows, and with putFormat for the value stored under formKey. Both
 * strings go to the transition's setTextWithFormValue in one call.
 */
package com.seldevex.app.ui.record.util

import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.other.util.format
import com.seldevex.app.ui.record.util.helper.transtion.BaseStudentRecordEditorTransition
import java.util.Date

internal class DateSelectItemCallback(private val transition: BaseStudentRecordEditorTransition<*>,
                                      private val editor: IStudentRecordEditor,
                                      private val displayFormat: String,
                                      private val formKey: String,
                                      private val putFormat: String
): (Date) -> Unit {
    override fun invoke(it: Date) {
        transition.setTextWithFormValue(
            editor,
            it.format(displayFormat),
            formKey,
            it.format(putFormat)
        )
    }
}
