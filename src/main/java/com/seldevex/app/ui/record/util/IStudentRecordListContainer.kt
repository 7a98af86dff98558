/*
 * Supplies a StudentRecordOwnerParameter through the read-only recordParameter property.
 */
package com.seldevex.app.ui.record.util

import com.seldevex.app.model.data.record.StudentRecordOwnerParameter

interface IStudentRecordListContainer {

    val recordParameter: StudentRecordOwnerParameter
}
