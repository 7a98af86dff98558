/*
 * Immutable record of one approval entry, with the decision, the applicant, a user and a position,
 * where every field may be null.
 */
package com.seldevex.app.model.data

/**
 * As a data class, its equals, hashCode and copy cover all fourteen constructor fields.
 */
data class ApprovalItClockFaceListBean( val approvalId: String?, val approvalStatusContent: String?, val approvalRemark: String?, val imgUrl: String?,
                                        val approvalStatus: Int?, val approvalTime: String?, val approvalUserName: String?, val userName: String?,
                                        val position: Int?, val positionContent: String?,
                                        val applyTime: String?, val applyUserName: String?, val userCode: String?, val studentCode: String? )
