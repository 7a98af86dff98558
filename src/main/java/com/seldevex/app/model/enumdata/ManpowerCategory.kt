/*
 * Manpower sections: clock-in punches and archives.
 */
package com.seldevex.app.model.enumdata

enum class ManpowerCategory {
    /**
     * 打卡
     */
    PUNCH,

    /**
     * 档案
     */
    ARCHIVE,

}
