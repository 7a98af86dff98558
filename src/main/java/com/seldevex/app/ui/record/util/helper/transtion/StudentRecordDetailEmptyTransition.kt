/*
 * A detail transition that does nothing: it produces no items and ignores both setup and header
 * requests.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter

internal class StudentRecordDetailEmptyTransition : IStudentRecordDetailTransition {
    /**
     * Returns an empty list rather than null, so callers can iterate over the result without a
     * check; this implementation never throws the declared exceptions.
     */
    override fun transitionTo(bean: IStudentRecordDetailBean): List<StudentRecordDetailItem<IStudentRecordEditor>> {
        return emptyList()
    }

    /**
     * There is nothing to prepare, so the parameter is ignored; attachHeader likewise leaves the
     * replace view and header text unchanged.
     */
    override fun onCreate(parameter: StudentRecordHelperParameter) {
    }

    override fun attachHeader(
        bean: IStudentRecordDetailBean,
        replaceView: IHeaderReplaceView,
        headerText: IStudentRecordDetailHeaderText,
    ) {
    }
}
