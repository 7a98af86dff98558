/*
 * Describes section usage for one class: its student count, the counts of sections expended and
 * not expended, and a Timetable list whose entries each carry a date, real times, teacher, order
 * and an isExpend flag.
 */
package com.seldevex.app.model.data

class MyClassSectionBean(
    var className: String?,
    var classStuCount: Int?,
    var cosuId: Any?,
    var expendSections: Int?,
    var notExpendSections: Int?,
    var timetableList: List<Timetable>?
) {
    /**
     * This is a plain class, so toString is written out here; the timetable list prints through
     * the generated toString of the Timetable data class.
     */
    override fun toString(): String {
        return "MyClassSectionBean(className=$className, classStuCount=$classStuCount, cosuId=$cosuId, expendSections=$expendSections, notExpendSections=$notExpendSections, timetableList=$timetableList)"
    }

    data class Timetable(
        var classDate: String?,
        var isExpend: Int?,
        var realBeginTime: String?,
        var realEndTime: String?,
        var teacherName: String?,
        var timetableOrder: Int?,
        var ttId: String?
    )
}
