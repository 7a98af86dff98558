package com.seldevex.app.model.data

import com.seldevex.app.R
import com.seldevex.app.other.util.getResString

/**
 * 用于显示收益折线图和列表的数据类
 */
class RevenueStatisticsBean {

    /**
     * 比例尺的刻度
     */
    var measuringHeight = 0

    /**
     * 名称
     */
    var name: String? = null

    /**
     * 初中
     */
    var oneName = getResString(R.string.grade_level_middle_junior)

    /**
     * 高中
     */
    var secondName = getResString(R.string.grade_level_high)

    /**
     * 第一个颜色色值
     */
    var oneColorCode :String? = null

    /**
     * 第一个颜色高度
     */
    var oneHeight = 0

    /**
     * 第二个颜色高度
     */
    var secondHeight = 0

    /**
     * 柱状图的总高度
     */
    var height: Int = 0
        get() = secondHeight + oneHeight

    /**
     * 第二个颜色色值
     */
    var secondColorCode: String? = "#ffffff"

    /**
     * 初中等级课程收获金额
     */
    var oneValue :String? = "0"

    /**
     * 初中等级私教课收获金额
     */
    var secondValue :String? = "0"

    /**
     * 高中等级课程收获金额
     */
    var thirdValue :String? = "0"

    /**
     * 高中等级私教课收获金额
     */
    var fourthValue :String? ="0"

    /**
     * 初中等级总收获金额
     */
    var juniorValue = 0.0
        get() = oneValue!!.toDouble() + secondValue!!.toDouble()

    /**
     * 高中等级总收获金额
     */
    var highValue = 0.0
        get() = thirdValue!!.toDouble() + fourthValue!!.toDouble()

    /**
     * 总收获金额
     */
    var value = 0.0
        get() = oneValue!!.toDouble()+secondValue!!.toDouble() + thirdValue!!.toDouble() + fourthValue!!.toDouble()

    /**
     * 最大的刻度的高度
     */
    var maxHeight = 0
    constructor()

    /**
     * Fills only the first segment: secondHeight stays 0, so height equals oneHeight, and the
     * other amounts stay "0", so value equals oneValue.
     */
    constructor(name: String, oneColorCode: String, oneHeight: Int, oneValue: String) {
        this.name = name
        this.oneColorCode = oneColorCode
        this.oneHeight = oneHeight
        this.oneValue = oneValue
    }

    /**
     * Reading value here parses all four amounts, so toString also throws on a null or non-numeric
     * amount.
     */
    override fun toString(): String {
        return "RevenueStatisticsBean(measuringHeight=$measuringHeight, name=$name, oneName='$oneName', secondName='$secondName', oneHeight=$oneHeight, secondHeight=$secondHeight, oneColorCode=$oneColorCode, secondColorCode=$secondColorCode, oneValue=$oneValue, secondValue=$secondValue, thirdValue=$thirdValue, fourthValue=$fourthValue,value=${this.value},height=${this.height})"
    }


}
