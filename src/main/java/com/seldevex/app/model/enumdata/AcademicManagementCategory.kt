/*
 * Lists three academic management sections: materials stock, schedule-change approval and 1v1
 * audit.
 */
package com.seldevex.app.model.enumdata

enum class AcademicManagementCategory {
    /**
     * 教材库存
     */
    MATERIALS,

    /**
     * 审核调课
     */
    APPROVAL,

    /**
     * 审核1v1
     */
    AUDIT_DOUBT_1V1
}
