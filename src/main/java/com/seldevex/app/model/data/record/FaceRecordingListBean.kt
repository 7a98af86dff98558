/*
 * Holds one face check-in entry for a user and device. Equality compares all six fields, so two
 * entries with the same values count as one in sets and maps.
 */
package com.seldevex.app.model.data.record

class FaceRecordingListBean {
    //用户id
    val userId: String? = null
    //用户名
    val userName: String? = null
    //用户编码
    val userCode: String? = null
    //用户类型
    val userType: Int? = null
    //签到时间
    val checkTime: String? = null
    //设备sn
    val sn: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FaceRecordingListBean) {
            return false
        }
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userCode != other.userCode) return false
        if (userType != other.userType) return false
        if (checkTime != other.checkTime) return false
        if (sn != other.sn) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares, so equal entries always get equal
        // hashes.
        return java.util.Objects.hash(userId, userName, userCode, userType, checkTime, sn)
    }
}
