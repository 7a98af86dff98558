/*
 * Represents one subject filter option: a display name, a code, and a nullable selection flag.
 */
package com.seldevex.app.model.data

/**
 *
 * @Description: 续读率科目筛选类
 *
 *
 */

class TeacherReapplyProbabilityScreenConditionBean {
    var conditionName: String
    var conditionCode: String
    var select: Boolean? = null

    /**
     * Leaves select as null, so callers can tell an untouched option from one that was set to
     * false.
     */
    constructor(conditionName: String, conditionCode: String) {
        this.conditionName = conditionName
        this.conditionCode = conditionCode
    }

    constructor(conditionName: String, conditionCode: String, isSelect: Boolean?) {
        this.conditionName = conditionName
        this.conditionCode = conditionCode
        select = isSelect
    }

    /**
     * Writes select under the key isSelect, and a null select prints as null.
     */
    override fun toString(): String {
        return ("{" +
                "\"conditionName\":'" + conditionName + '\'' +
                ", \"conditionCode\":'" + conditionCode + '\'' +
                ", \"isSelect\":" + select +
                '}')
    }
}
