/*
 * Groups the nullable dictionary lists for exam ways, exam types and deanSubject entries.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.data.AcademicMaterialsDictBean

data class StudentExamTypeBean(val examWayList:List<AcademicMaterialsDictBean>?,
                     val examTypeList:List<AcademicMaterialsDictBean>?,
                     val deanSubject:List<AcademicMaterialsDictBean>?
)
