/*
 * Holds one app update's details: content, version index, version string, remark and a compulsion
 * flag. The class is Serializable, so a whole instance can be written out with Java serialization.
 */
package com.seldevex.app.model.data

import java.io.Serializable

data class UpdateBean(
    var isCompel: Int?,
    var updateContent: String?,
    var versionIndex: Int?,
    var versionNum: String?,
    var remark: String?
) : Serializable{
    /**
     * isCompel is nullable, so compare it to these constants with == rather than unboxing it.
     */
    companion object{

        /**
         *   'is_compel' => '是否强制升级：0（否）、1（是）',
         */
        const val IS_COMPELLING = 1

        /**
         * 推荐升级
         */
        const val IS_RECOMMENDED = 4

    }
}
