/*
 * Models one condition in the statistics pop-up: an id and name, a usability flag, and optionally
 * the grade index entries taken from StatisticsConditionBean.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.data.StatisticsConditionBean.GradeTypeListBean.GradeIndexListBean

/**
 * 统计弹框中的单个条件
 */
class StatisticsPopUpCondition(var conditionId: String?, var conditionName: String?) {
    var isUsable = false

    var gradeIndexList: MutableList<GradeIndexListBean>? = null

    /**
     * Runs the primary constructor first, which leaves isUsable false, then overwrites it.
     */
    constructor(conditionId: String?, conditionName: String?, isUsable: Boolean) : this(conditionId, conditionName) {
        this.isUsable = isUsable
    }

    override fun toString(): String {
        return "StatisticsPopUpCondition(conditionId=$conditionId, conditionName=$conditionName, isUsable=$isUsable, gradeIndexList=$gradeIndexList)"
    }
}
