/*
 * Maps a class type code from ClassTypeEnum to a performance title and a background color
 * resource. Both lookups branch on the same four codes, and unmatched codes fall back the same way
 * as the double-teacher case.
 */
package com.seldevex.app.model.contant

import com.seldevex.app.R
import com.seldevex.app.model.enumdata.ClassTypeEnum
import com.seldevex.app.other.util.resString

class ConstantValueUtil {
    companion object {
        fun getPerformanceTitle(type: Int): String {
            return when (type) {
                ClassTypeEnum.V_CLASS.typeCode -> {
                    // The V class title fills person_count_center_format with two arguments. The
                    // 1v1 and make-up titles below fill course_consume_suffix_format with one
                    // argument.
                    resString(R.string.person_count_center_format,"V课实际上课","范围")
                }
                ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode -> {
                    resString(R.string.course_consume_suffix_format,"1v1")
                }
                ClassTypeEnum.MAKE_UP_CLASS.typeCode -> {
                    resString(R.string.course_consume_suffix_format,"拼课")
                }
                // Double-teacher and unknown codes both give an empty title.
                ClassTypeEnum.DOUBLE_TEACHER_CLASS.typeCode -> {
                    ""
                }
                else -> {
                    ""
                }
            }
        }

        fun getPerformanceColor(type: Int): Int {
            return when (type) {
                ClassTypeEnum.V_CLASS.typeCode -> {
                    R.color.app_color_80EBEBF5
                }
                ClassTypeEnum.ONE_TO_ONE_CLASS.typeCode -> {
                    R.color.app_color_yellow_80FEF5E3
                }
                ClassTypeEnum.MAKE_UP_CLASS.typeCode -> {
                    R.color.app_color_80E6EEFD
                }
                // Double-teacher and any other code share app_main_bg_color.
                ClassTypeEnum.DOUBLE_TEACHER_CLASS.typeCode -> {
                    R.color.app_main_bg_color
                }
                else -> {
                    R.color.app_main_bg_color
                }
            }
        }

    }
}
