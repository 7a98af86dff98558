/*
 * Maps integer codes for textbook stock record types to enum constants, with INVALID as the
 * fallback for codes it does not know.
 */
package com.seldevex.app.model.enumdata

enum class AcademicMaterialsRecordType(val code: Int) {

    /// 无效
    INVALID(-1),
    /// 教材进度
    PROGRESS(0),
    /// 建立进度
    CREATE(1),
    /// 新增数量:入库
    ADDITION(2),
    /// 调出数量:出库.协同
    TRANSFER_OUT(3),
    /// 取走数量:入库.协同
    TRANSFER_IN(4),
    /// 1对1换老师走数量:出库.科目1对1
    TRANSFER_1V1_OUT(5),
    /// 赠送数量:出库.市场活动
    MARKET_ACTIVITY_OUT(6),
    /// 其他
    OTHER(100);

    companion object {
        /**
         * Overloads the built-in name-based valueOf; null or an unlisted code such as 7 yields
         * INVALID instead of throwing.
         */
        fun valueOf(value: Int?): AcademicMaterialsRecordType {
            if (value == null) return INVALID
            values().forEach { if (it.code == value) return it }
            return INVALID
        }
    }
}
