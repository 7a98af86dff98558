/*
 * Bundles the record owner, a present-information category and a record category, which choose the
 * edit confirmation prompts, plus a list of extra record data.
 */
package com.seldevex.app.ui.record.util.helper

import com.seldevex.app.model.data.record.StudentRecordExtraData
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

data class StudentRecordHelperParameter(
        val owner: StudentRecordOwnerParameter,
        val first: StudentPresentInformationCategory,
        val second: StudentRecordCategory,
        val extra: List<StudentRecordExtraData>
)
