/*
 * Five sections of a student information view: basic, order, student 1v1 class, student class and
 * class.
 */
package com.seldevex.app.model.enumdata

enum class StudentPresentInformationCategory {

    BASIC,

    ORDER,

    STUDENT_CLASS1V1,

    STUDENT_CLASS,

    CLASS

}
