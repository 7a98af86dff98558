/*
 * Holds the option lists for statistics filtering: levels, subjects, grade types with their grade
 * index entries, and one-class types, plus a pop-up position. Every list is mutable and null until
 * assigned, so readers must null-check each one. The nested beans are plain holders, and
 * GradeIndexListBean is also reused by StatisticsPopUpCondition.
 */
package com.seldevex.app.model.data

class StatisticsConditionBean {
    var levelList: MutableList<LevelListBean>? = null
    var subList: MutableList<SubListBean>? = null
    var gradeTypeList: MutableList<GradeTypeListBean>? = null
    var oneClassTypeList: MutableList<OneClassTypeListBean>? = null
    /**
     * Starts at -1, which no list index takes, until some caller sets it.
     */
    var popShowPosition = -1
    /**
     * Leaves out popShowPosition, so beans differing only in it print alike.
     */
    override fun toString(): String {
        return "StatisticsConditionBean(levelList=$levelList, subList=$subList, gradeTypeList=$gradeTypeList, oneClassTypeList=$oneClassTypeList)"
    }

    class LevelListBean {
        var expenseTlevld = 0
        var levelName: String? = null
        override fun toString(): String {
            return "LevelListBean(expenseTlevld=$expenseTlevld, levelName=$levelName)"
        }
    }

    class SubListBean {
        var subId: String? = null
        var subName: String? = null
        override fun toString(): String {
            return "SubListBean(subId=$subId, subName=$subName)"
        }
    }

    class GradeTypeListBean {
        var gradeType = 0
        var gradeTypeContent: String? = null
        /**
         * Each grade type owns its own list of nested index entries, which may be null.
         */
        var gradeIndexSet: MutableList<GradeIndexListBean>? = null
        override fun toString(): String {
            return "GradeTypeListBean(gradeType=$gradeType, gradeTypeContent=$gradeTypeContent, gradeIndexSet=$gradeIndexSet)"
        }

        class GradeIndexListBean {
            var isUsable = false
            var gradeIndex = 0
            var gradeContent: String? = null
            override fun toString(): String {
                return "GradeIndexListBean(isUsable=$isUsable, gradeIndex=$gradeIndex, gradeContent=$gradeContent)"
            }
        }
    }

    class OneClassTypeListBean {
        var oneClassType = 0
        var oneClassTypeContent: String? = null
        override fun toString(): String {
            return "OneClassTypeListBean(oneClassType=$oneClassType, oneClassTypeContent=$oneClassTypeContent)"
        }
    }
}
