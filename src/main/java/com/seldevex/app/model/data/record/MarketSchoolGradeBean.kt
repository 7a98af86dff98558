/*
 * Nests a grade's classes, each with an id and a name; all fields are nullable.
 */
package com.seldevex.app.model.data.record

data class MarketSchoolGradeBean(
        val gradeId:String?,
        val gradeName:String?,
        val classList:List<Class>?
){
    data class Class(
            val classId:String?,
            val className:String?
    )
}
