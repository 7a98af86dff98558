/*
 * Holds the reply of api/selectTeacherStatistics: a total-income block and two chart groups, one
 * split by class type and one by grade. Each group has a count, an income and a times list. The
 * six item classes have identical fields (key, remark, color, height, value) but are distinct
 * types, so an item of one list cannot go into another list without copying. Every reference field
 * defaults to null, so any part missing from the reply stays null.
 */
package com.seldevex.app.model.data

/**
 * 教师统计：总收入、按业务属性和按阶段年级的统计
 */
class TeacherStatisticsBean {
    var totalIncome: TotalIncomeDataBean? = null
    var statisticsByProduct: StatisticsByProductBean? = null
    var statisticsByGrade: StatisticsByGradeBean? = null

    /**
     * 总收入
     */
    class TotalIncomeDataBean {
        /**
         * All four figures are Strings, so any arithmetic on them needs parsing first.
         */
        var totalIncome: String? = null
        var incomePercent: String? = null
        var differenceIncome: String? = null
        var differencePercent: String? = null
    }

    /**
     * 按业务属性（班型）统计，每项一个图表条目
     */
    class StatisticsByProductBean {
        var classTypeNum: List<ClassTypeNumBean>? = null
        var classTypeIncome: List<ClassTypeIncomeBean>? = null
        var classTypeTimes: List<ClassTypeTimesBean>? = null

        class ClassTypeNumBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            /**
             * height is the only non-nullable field and defaults to 0 when absent. Nothing here
             * derives it from value.
             */
            var height: Int = 0
            var value: String? = null
        }

        class ClassTypeIncomeBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            var height: Int = 0
            var value: String? = null
        }

        class ClassTypeTimesBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            var height: Int = 0
            var value: String? = null
        }
    }

    /**
     * 按阶段年级统计
     */
    class StatisticsByGradeBean {
        var gradeTypeNum: List<GradeTypeNumBean>? = null
        var gradeTypeIncome: List<GradeTypeIncomeBean>? = null
        var gradeTypeTimes: List<GradeTypeTimesBean>? = null

        class GradeTypeNumBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            var height: Int = 0
            var value: String? = null
        }

        class GradeTypeIncomeBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            var height: Int = 0
            var value: String? = null
        }

        class GradeTypeTimesBean {
            var key: String? = null
            var remark: String? = null
            var color: String? = null
            var height: Int = 0
            var value: String? = null
        }
    }
}
