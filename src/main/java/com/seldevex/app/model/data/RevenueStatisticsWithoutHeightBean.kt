/*
 * Name and numeric amount pair for a revenue statistic without chart heights.
 */
package com.seldevex.app.model.data

data class RevenueStatisticsWithoutHeightBean(
    var name: String,
    var code: Double,
) {
    override fun toString(): String {
        return "RevenueStatisticsWithoutHeightBean(name='$name', code=$code)"
    }
}
