/*
 * Builds the body of an audit submission for one record. The state is reduced to its code in
 * manageAuditStatus and is not itself kept, and optional doubt details are nested in DoubtInfo.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.format
import java.util.Date

class CustomerRelationshipAuditForm(
    val orId: String,
    state: AuditRecordState,
    val phone: String? = null,
    val doubtViewDTO: DoubtInfo? = null,
) {
    class DoubtInfo(
        val paymentDTO: PaymentDTO? = null,
        val attendTimeDTO: AttendTimeDTO? = null,
        val campusDTO: CampusDTO? = null,
        val othersDTO: OthersDTO? = null,
    )

    class PaymentDTO(val paymentContent: String)

    /**
     * Both dates are formatted to text once, at construction, in the pattern yyyy-MM-dd HH:mm:ss,
     * so later changes to the passed Date objects are not seen.
     */
    class AttendTimeDTO(beginDate: Date, endDate: Date) {
        val beginDate = format(beginDate, "yyyy-MM-dd HH:mm:ss")
        val endDate = format(endDate, "yyyy-MM-dd HH:mm:ss")
    }

    class CampusDTO(val camId: String)

    class OthersDTO(val others: String)

    val manageAuditStatus: String = state.code

    init {
        // A denial needs doubt details; only processed or denied states are expected
        debugRequire(
            when (state) {
                AuditRecordState.DENIED -> doubtViewDTO != null
                AuditRecordState.PROCESSED -> true
                else -> false
            }
        )
    }
}
