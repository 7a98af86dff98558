/*
 * Pairs each class-period status key with its display text, and resolves server keys to either the
 * text or the constant.
 */
package com.seldevex.app.model.enumdata

/**
 * - description:开课班周期状态字典
 */
enum class ClassStatusEnum(val key: String, val value: String) {

    /// 待上架
    WAIT_UPPER("WAIT_UPPER", "待上架"),
    /// 已满班
    FULL_CLASS("FULL_CLASS", "已满班"),
    /// 已开班
    BEGUN_CLASS("BEGUN_CLASS", "已开课"),
    /// 已结业
    FINISH_CLASS("FINISH_CLASS", "已结课"),
    /**
     * RIGHT_APPOINT and RIGHT_APPOINT_NOT_BUY share the same display text, so the text alone does
     * not identify the status.
     */
    RIGHT_SIGN_UP("RIGHT_SIGN_UP", "立即报名"),
    RIGHT_APPOINT("RIGHT_APPOINT", "立即预约"),
    HAVE_APPOINT("HAVE_APPOINT", "已预约"),
    RIGHT_APPOINT_NOT_BUY("RIGHT_APPOINT_NOT_BUY", "立即预约");
    companion object {
        /**
         * Compares keys exactly; an unknown key falls back to RIGHT_SIGN_UP's text.
         */
        fun findValueByKey(key: String): String {
            ClassStatusEnum.values().forEach {
                if (it.key == key) return it.value
            }
            return ClassStatusEnum.RIGHT_SIGN_UP.value
        }

        /**
         * An unknown key returns BEGUN_CLASS, whereas findValueByKey falls back to RIGHT_SIGN_UP's
         * text.
         */
        fun findByKey(key: String): ClassStatusEnum {
            ClassStatusEnum.values().forEach {
                if (it.key == key) return it
            }
            return ClassStatusEnum.BEGUN_CLASS
        }
    }
}
