/*
 * Holds one student's exam result: exam details, class and grade ranks, a score and maximum-score
 * pair per subject, totals and scoring rates, all as nullable strings, so any numeric parsing
 * falls to the reader. The two body properties lie outside the constructor, so the data-class
 * equals, hashCode, toString and copy ignore them.
 */
package com.seldevex.app.model.data.record

import com.google.gson.annotations.Expose

data class StudentRecordScoreSubjectItemBean(
        val amscId: String?,
        val studentId: String?,
        val studentName: String?,
        val examName: String?,
        val tutorSub: String?,
        val examType: String?,
        val examTypeContent: String?,
        val examWay: String?,
        val examWayContent: String?,
        val examDate: String?,
        val classRank: String?,
        val gradeRank: String?,
        val content: String?,
        val chiScore: String?,
        val chiMaxScore: String?,
        val mathScore: String?,
        val mathMaxScore: String?,
        val engScore: String?,
        val engMaxScore: String?,
        val phyScore: String?,
        val phyMaxScore: String?,
        val chemScore: String?,
        val chemMaxScore: String?,
        val geoScore: String?,
        val geoMaxScore: String?,
        val bioScore: String?,
        val bioMaxScore: String?,
        val histScore: String?,
        val histMaxScore: String?,
        val polScore: String?,
        val polMaxScore: String?,
        val totalScore: String?,
        val totalMaxScore: String?,
        val scoreingRate: String?,
        val modifiedUserId: String?,
        val userName: String?,
        val modifiedDate: String?,
        val classMaxRank: String?,
        val gradeMaxRank: String?,
        val schoolName: String?,
        val gradeName: String?,
        val className: String?,
        val curScore: String?,
        val curMaxScore: String?,
        val curLevel: String?,
        val curScoreingRate: String?
) {
    // With a Gson builder set to exclude fields lacking Expose, this field is skipped both when
    // writing and reading JSON; a plain Gson instance ignores the annotation.
    @field:Expose(serialize = false, deserialize = false)
    var subMaxScore: String? = null
        // Only code inside this class can assign it; other callers can only read it.
        private set

    // Same Expose handling and private setter as subMaxScore; because copy() builds from
    // constructor values only, a copied instance starts with null here.
    @field:Expose(serialize = false, deserialize = false)
    var subScore: String? = null
        private set
}
