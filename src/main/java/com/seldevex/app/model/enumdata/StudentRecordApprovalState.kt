/*
 * A single approval state, processed, which Gson reads from the JSON string "1"; other values
 * deserialize to null.
 */
package com.seldevex.app.model.enumdata

import com.google.gson.annotations.SerializedName

/**
 * - 审批状态 1 已审批
 */
enum class StudentRecordApprovalState {

    @SerializedName("1")
    PROCESSED

}
