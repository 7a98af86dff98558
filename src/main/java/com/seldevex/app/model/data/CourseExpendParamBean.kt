/*
 * Holds four nullable option lists for a course expense query: grade types (each nesting its own
 * grade index entries), levels, one-class types and subjects, with each entry pairing a key with a
 * text label.
 */
package com.seldevex.app.model.data

data class CourseExpendParamBean(
    var gradeTypeList:List<GradeType>?,
    var levelList:List<Level>?,
    var oneClassTypeList:List<OneClassType>?,
    var subList:List<Sub>?
){
    data class GradeType(
        var gradeIndexSet:List<GradeIndexSet>?,
        var gradeType:Int?,
        var gradeTypeContent:String?
    )

    /**
     * A GradeIndexSet appears only inside a GradeType's list, so a grade index is read together
     * with the grade type that contains it.
     */
    data class GradeIndexSet(
        var gradeContent:String?,
        var gradeIndex:Int?
    )

    data class Level(
        var expenseTlevld:Int?,
        var levelName: String?
    )

    data class OneClassType(
        var oneClassType:Int?,
        var oneClassTypeContent:String?
    )

    data class Sub(
        var subId:String?,
        var subName:String?
    )
}
