/*
 * Two customer relationship home sections: clock-in punches and archives.
 */
package com.seldevex.app.model.enumdata

enum class HomeCustomerRelationshipCategory {
    /**
     * 打卡
     */
    PUNCH,

    /**
     * 档案
     */
    ARCHIVE
}
