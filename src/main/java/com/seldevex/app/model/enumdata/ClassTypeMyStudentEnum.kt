/*
 * Holds one class type, one-to-one, with numeric code 0 and label "1v1".
 */
package com.seldevex.app.model.enumdata

enum class ClassTypeMyStudentEnum(val typeCode:Int, val typeName:String) {
    ONE_TO_ONE_CLASS(0, "1v1")
}
