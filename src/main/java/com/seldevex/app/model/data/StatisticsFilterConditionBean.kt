/*
 * Holds one filter-condition name, set at construction and changeable later.
 */
package com.seldevex.app.model.data

/**
 * 统计筛选条件的数据对象
 */
class StatisticsFilterConditionBean(filterConditionBeanName: String) {
    var filterConditionBeanName = filterConditionBeanName
}
