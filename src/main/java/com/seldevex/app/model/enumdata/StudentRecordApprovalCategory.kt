/*
 * Approval list categories pending, processed and initiated, bound by Gson to the JSON strings
 * "0", "1" and "2".
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName

/**
 * - description:学员档案审批类目
 */
enum class StudentRecordApprovalCategory {
    @SerializedName("0")
    PENDING,

    @SerializedName("1")
    PROCESSED,

    @SerializedName("2")
    INITIATED
}
