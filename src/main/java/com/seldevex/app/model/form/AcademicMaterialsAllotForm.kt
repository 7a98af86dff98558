package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.AcademicMaterialsRecordType

/**
 * 申领资料(排课类型调课申请)
 * @property type AcademicMaterialsRecordType 资料来源(场所)类型
 * @property sourceUnitType Int 资料来源(场所)类型的代码
 * @param sourceStoreId String 资料来源的id(场所的id)
 * @param targetCamId String? 排课类型调课申请(排课的教室id)
 * @param expectedNum Int? 预期申请的资料数量
 */
data class AcademicMaterialsAllotForm(
    val sourceStoreId: String,
    @Transient
    val type: AcademicMaterialsRecordType,

    var expectedNum: Int? = null,

    var targetCamId: String? = null,

    var rank: String? = null
) {

    /**
     * This uses the enum's own code, not its ordinal, so reordering AcademicMaterialsRecordType
     * leaves this value unchanged.
     */
    val sourceUnitType: Int = type.code
}
