/*
 * Identifies one student record by its id, owner and two category levels; unlike the list form it
 * carries no paging fields.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory

data class StudentRecordDetailForm(
    val id: String,
    val owner: StudentRecordOwnerParameter,
    val firstCategory: StudentPresentInformationCategory,
    val secondCategory: StudentRecordCategory
)
