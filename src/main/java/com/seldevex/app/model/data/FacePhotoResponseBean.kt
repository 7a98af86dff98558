/*
 * Holds a face photo as Base64 text with its approval status, remark and update time.
 */
package com.seldevex.app.model.data

data class FacePhotoResponseBean(
    val imgBase64: String?,
    val approvalStatus: Int?,
    val approvalStatusContent: String?,
    val approvalRemark: String?,
    val updateTime: String?
)
