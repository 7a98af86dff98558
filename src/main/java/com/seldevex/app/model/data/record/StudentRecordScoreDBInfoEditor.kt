/*
 * Editor for a score entry that holds status and number in observable fields. Its text exposes
 * status, and its hint follows what has been filled in.
 */
package com.seldevex.app.model.data.record

import androidx.databinding.ObservableField
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug

class StudentRecordScoreDBInfoEditor(
    val statusHint: CharSequence,
    val numberHint: CharSequence,
    override val parentId: Int,
    override val id: Int,
    override val isRequire: Boolean,
) : IStudentRecordEditor {
    val status: ObservableField<CharSequence> = ObservableField()
    val number: ObservableField<CharSequence> = ObservableField()
    /**
     * With status empty, statusHint is shown; with status set but number empty, numberHint is
     * shown; with both set, the hint is empty.
     */
    override val hint: CharSequence
        get() {
            return if (!status.get().isNullOrEmpty()) {
                if (number.get().isNullOrEmpty()) numberHint else ""
            } else {
                statusHint
            }
        }
    override val text: ObservableField<CharSequence>
        get() = status
    /**
     * Reads call throwIllegalStateExceptionInDebug and return null, and writes are ignored.
     */
    override var content: CharSequence?
        get() {
            throwIllegalStateExceptionInDebug("not support")
            return null
        }
        set(_) {}
    override val isInput: Boolean
        get() = true
}
