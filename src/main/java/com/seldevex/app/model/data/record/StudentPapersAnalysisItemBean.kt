/*
 * Holds one exam paper analysis record as returned by the server and plugs it into the shared
 * student-record model. Its primary key is atpaId, or an empty string when that is missing, and
 * the category is always exam analysis. Editability comes straight from editFlag, so a null flag
 * stays unknown.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

open class StudentPapersAnalysisItemBean : BaseStudentRecordItemBean() {
    val analysisTime: String? = null
    val atpaId: String? = null
    val createdUserId: String? = null
    val editFlag: Boolean? = null
    val educationalSystemName: String? = null
    val examName: String? = null
    val examType: String? = null
    val examTypeContent: String? = null
    val examWay: String? = null
    val examWayContent: String? = null
    val fullScore: String? = null
    val gradeName: String? = null
    val schoolName: String? = null
    val score: String? = null
    val subName: String? = null
    val teacherName: String? = null

    override val primaryKey: String get() = atpaId ?: ""
    override val category: StudentRecordCategory get() = StudentRecordCategory.EXAMINE_ANALYSIS
    override val editable: Boolean? get() = editFlag
}
