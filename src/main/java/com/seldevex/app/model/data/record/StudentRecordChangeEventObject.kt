/*
 * Event raised when a student record is created or modified under a first- and second-level
 * category pair.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.base.rxjava.EventObject

import java.util.Objects

data class StudentRecordChangeEventObject(
        val modifyId: String?,
        val first: StudentPresentInformationCategory,
        val second: StudentRecordCategory) : EventObject(Objects.hash(first, second), "") {

    /**
     * True for both null and "" ids, so either one means a new record.
     */
    val isCreate = modifyId.isNullOrEmpty()

}
