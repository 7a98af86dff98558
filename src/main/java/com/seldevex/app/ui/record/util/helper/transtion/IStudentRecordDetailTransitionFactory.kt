/*
 * Supplies the detail transition to use for a given student record category.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import com.seldevex.app.model.enumdata.StudentRecordCategory

interface IStudentRecordDetailTransitionFactory {
    fun create(category: StudentRecordCategory): IStudentRecordDetailTransition
}
