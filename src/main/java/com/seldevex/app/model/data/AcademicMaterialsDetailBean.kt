/*
 * Holds one academic materials distribution record, turning its numeric type and delivery status
 * codes into enums on first read and caching them in transient fields.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.AcademicMaterialsRecordType
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState

data class AcademicMaterialsDetailBean(
    val tbUnitId: String?,//申请单ID
    val storeId: String?,//学籍资料库ID
    val unitType: Int?,//学籍分配类型
    val unitTypeContent: String?,//资料类型 描述
    val awaitStu: String?,//还未到位学生
    val percentage: String?,
    val forecastStu: String?,
    val expectedNum: String?,
    val confirmNum: Int?,
    val deliveryStatus: Int?,//配送状态
    val deliveryStatusContent: String?,
    val createdBy: String?,
    val userName: String?,
    val createdDate: String?,
    //只作本地使用的字段
) {
    @Transient private var mRT: AcademicMaterialsRecordType? = null
    /**
     * valueOf runs only on the first read, and later reads return mRT. Because unitType is a val,
     * the cached value cannot go stale.
     */
    val recordType: AcademicMaterialsRecordType get() = mRT ?: unitType.let { it ->
        AcademicMaterialsRecordType.valueOf(it).apply {
            mRT = this
        }
    }

    @Transient private var mAS: AcademicTransferApprovalState? = null
    /**
     * Uses the same caching as recordType, keyed on deliveryStatus.
     */
    val approvalState: AcademicTransferApprovalState get() = mAS ?: deliveryStatus.let { i ->
        AcademicTransferApprovalState.valueOf(i).apply {
            mAS = this
        }
    }

    /**
     * Display text is filled locally and marked transient, so it is not serialized.
     */
    @Transient var localTitle: CharSequence? = null
    @Transient var localState: CharSequence? = null
    @Transient var localContent: CharSequence? = null

}
