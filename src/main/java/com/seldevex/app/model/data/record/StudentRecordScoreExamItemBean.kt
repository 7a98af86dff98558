/*
 * Holds one exam score record for a student: exam details, per-subject score, full-mark and level
 * strings, rankings, totals, score rates and edit metadata. Every property is a read-only val
 * defaulting to null, and nothing in this class assigns them. The overrides fix the category to
 * SCORE_DATABASE, derive the primary key from amscId and expose editFlag as the editable state.
 * equals and hashCode walk the same 55 properties in the same order, so equal records hash alike.
 * subjectScore is skipped by both.
 */
package com.seldevex.app.model.data.record

import com.google.gson.annotations.Expose
import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 考试信息
 */
open class StudentRecordScoreExamItemBean : BaseStudentRecordItemBean() {

    // region 数据库表字段

    /**
     * 班级名称
     */
    val className: String? = null

    /**
     * 考试成绩表id
     */
    val amscId: String? = null

    /**
     * 辅导科目
     */
    val tutorSub: String? = null

    /**
     * 考试类别
     */
    val examType: Int? = null

    /**
     * 考试类别名称
     */
    val examTypeContent: String? = null

    /**
     * 考试方式
     */
    val examWay: String? = null

    /**
     * 考核方式名称
     */
    val examWayContent: String? = null

    /**
     * 考试名称
     */
    val examName: String? = null

    /**
     * 考试日期
     */
    val examDate: String? = null

    /**
     * 年级排名
     */
    val gradeRank: String? = null

    /**
     * 备注
     */
    val content: String? = null

    /**
     * 语文分数
     */
    val chiScore: String? = null

    /**
     * 语文满分分数
     */
    val chiMaxScore: String? = null

    /**
     * 数学分数
     */
    val mathScore: String? = null

    /**
     * 数学满分分数
     */
    val mathMaxScore: String? = null

    /**
     * 英语分数
     */
    val engScore: String? = null

    /**
     * 英语满分分数
     */
    val engMaxScore: String? = null

    /**
     * 物理分数
     */
    val phyScore: String? = null

    /**
     * 物理满分分数
     */
    val phyMaxScore: String? = null

    /**
     * 化学分数
     */
    val chemScore: String? = null

    /**
     * 化学满分分数
     */
    val chemMaxScore: String? = null

    /**
     * 地理分数
     */
    val geoScore: String? = null

    /**
     * 地理满分分数
     */
    val geoMaxScore: String? = null

    /**
     * 生物分数
     */
    val bioScore: String? = null

    /**
     * 生物满分分数
     */
    val bioMaxScore: String? = null

    /**
     * 历史分数
     */
    val histScore: String? = null

    /**
     * 历史满分分数
     */
    val histMaxScore: String? = null

    /**
     * 政治分数
     */
    val polScore: String? = null

    /**
     * 政治满分分数
     */
    val polMaxScore: String? = null

    /**
     * 得分率
     */
    val scoreingRate: String? = null

    /**
     * 最后修改人id
     */
    val modifiedUserId: String? = null

    /**
     * 最后修改人名称
     */
    val userName: String? = null

    /**
     * 最后修改时间
     */
    val modifiedDate: String? = null

    /**
     * 年级最大排名
     */
    val gradeMaxRank: String? = null

    /**
     * 班级排名
     */
    val classRank: String? = null

    /**
     * 班级最大排名
     */
    val classMaxRank: String? = null

    /**
     * 学校名称
     */
    val schoolName: String? = null

    /**
     * 学校年级
     */
    val gradeName: String? = null

    /**
     * 总得分
     */
    val totalScore: String? = null

    /**
     * 总满分
     */
    val totalMaxScore: String? = null

    /**
     * 当前考试分数
     */
    val curScore: String? = null

    /**
     * 当前考试满分
     */
    val curMaxScore: String? = null

    /**
     * 当前考试得分率
     */
    val curScoreingRate: String? = null

    /**
     * 是否允许编辑
     */
    val editFlag: Boolean? = null

    /**
     * 语文分数段
     */
    val chiLevel: String? = null

    /**
     * 数学分数段
     */
    val mathLevel: String? = null

    /**
     * 英语分数段
     */
    val engLevel: String? = null

    /**
     * 物理分数段
     */
    val phyLevel: String? = null

    /**
     * 化学分数段
     */
    val chemLevel: String? = null

    /**
     * 地理分数段
     */
    val geoLevel: String? = null

    /**
     * 生物分数段
     */
    val bioLevel: String? = null

    /**
     * 历史分数段
     */
    val histLevel: String? = null

    /**
     * 政治分数段
     */
    val polLevel: String? = null

    // endregion 数据库表字段

    // region 返回值映射

    /**
     * 科目成绩
     */
    @Transient
    @Expose(serialize = false, deserialize = false)
    val subjectScore: List<StudentRecordSubjectScoreItemBean>? = null

    // endregion 返回值映射

    override val category: StudentRecordCategory
        get() = StudentRecordCategory.SCORE_DATABASE

    /**
     * Falls back to an empty string when amscId is null, so the key is never null. As a result,
     * every record with a null amscId shares the same key "".
     */
    override val primaryKey: String
        get() = this.amscId ?: ""

    /**
     * Passes editFlag through unchanged. A null editFlag therefore yields null rather than false.
     */
    override val editable: Boolean?
        get() = this.editFlag

    /**
     * Two records are equal only if all 55 listed properties match. Checks stop at the first
     * mismatch. Values are compared as strings, so "90" and "90.0" count as different, while two
     * nulls count as the same. category is not compared because it is constant here. subjectScore
     * is also left out.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference returns true at once, skipping every property comparison.
        if (this === other) return true
        // The is-check accepts this class and any subclass, since the class is open. It also
        // smart-casts other so its properties can be read below.
        if (other !is StudentRecordScoreExamItemBean) return false

        // The order of these checks mirrors the order in hashCode. Keep the two lists in step when
        // adding or removing a property, or equal records could hash differently.
        if (totalScore != other.totalScore) return false
        if (totalMaxScore != other.totalMaxScore) return false
        if (classRank != other.classRank) return false
        if (className != other.className) return false
        if (amscId != other.amscId) return false
        // studentId and studentName are declared outside this class but still take part in
        // equality and hashing here.
        if (studentId != other.studentId) return false
        if (studentName != other.studentName) return false
        if (examName != other.examName) return false
        if (tutorSub != other.tutorSub) return false
        if (examType != other.examType) return false
        if (examTypeContent != other.examTypeContent) return false
        if (examWay != other.examWay) return false
        if (examWayContent != other.examWayContent) return false
        if (examDate != other.examDate) return false
        if (gradeRank != other.gradeRank) return false
        if (content != other.content) return false
        if (chiScore != other.chiScore) return false
        if (chiMaxScore != other.chiMaxScore) return false
        if (mathScore != other.mathScore) return false
        if (mathMaxScore != other.mathMaxScore) return false
        if (engScore != other.engScore) return false
        if (engMaxScore != other.engMaxScore) return false
        if (phyScore != other.phyScore) return false
        if (phyMaxScore != other.phyMaxScore) return false
        if (chemScore != other.chemScore) return false
        if (chemMaxScore != other.chemMaxScore) return false
        if (geoScore != other.geoScore) return false
        if (geoMaxScore != other.geoMaxScore) return false
        if (bioScore != other.bioScore) return false
        if (bioMaxScore != other.bioMaxScore) return false
        if (histScore != other.histScore) return false
        if (histMaxScore != other.histMaxScore) return false
        if (polScore != other.polScore) return false
        if (polMaxScore != other.polMaxScore) return false
        if (scoreingRate != other.scoreingRate) return false
        if (modifiedUserId != other.modifiedUserId) return false
        if (userName != other.userName) return false
        if (modifiedDate != other.modifiedDate) return false
        if (classMaxRank != other.classMaxRank) return false
        if (gradeMaxRank != other.gradeMaxRank) return false
        if (schoolName != other.schoolName) return false
        if (gradeName != other.gradeName) return false
        if (curScore != other.curScore) return false
        if (curMaxScore != other.curMaxScore) return false
        if (curScoreingRate != other.curScoreingRate) return false
        if (editFlag != other.editFlag) return false
        if (chiLevel != other.chiLevel) return false
        if (mathLevel != other.mathLevel) return false
        if (engLevel != other.engLevel) return false
        if (phyLevel != other.phyLevel) return false
        if (chemLevel != other.chemLevel) return false
        if (geoLevel != other.geoLevel) return false
        if (bioLevel != other.bioLevel) return false
        if (histLevel != other.histLevel) return false
        if (polLevel != other.polLevel) return false

        // Reached only when none of the 55 comparisons found a difference.
        return true
    }

    /**
     * Folds each property's hash with the 31-multiplier scheme, using 0 for null. Int overflow
     * simply wraps around. For example, if every property is null the result is 0. If only
     * polLevel is set, the result equals polLevel.hashCode(), because all earlier terms are 0 and
     * it is added last.
     */
    override fun hashCode(): Int {
        var result = totalScore?.hashCode() ?: 0
        result = 31 * result + (totalMaxScore?.hashCode() ?: 0)
        result = 31 * result + (classRank?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (amscId?.hashCode() ?: 0)
        result = 31 * result + (studentId?.hashCode() ?: 0)
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (examName?.hashCode() ?: 0)
        result = 31 * result + (tutorSub?.hashCode() ?: 0)
        // examType is an Int, so it is added directly; an Int's hash equals its value. A null
        // examType adds 0.
        result = 31 * result + (examType ?: 0)
        result = 31 * result + (examTypeContent?.hashCode() ?: 0)
        result = 31 * result + (examWay?.hashCode() ?: 0)
        result = 31 * result + (examWayContent?.hashCode() ?: 0)
        result = 31 * result + (examDate?.hashCode() ?: 0)
        result = 31 * result + (gradeRank?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (chiScore?.hashCode() ?: 0)
        result = 31 * result + (chiMaxScore?.hashCode() ?: 0)
        result = 31 * result + (mathScore?.hashCode() ?: 0)
        result = 31 * result + (mathMaxScore?.hashCode() ?: 0)
        result = 31 * result + (engScore?.hashCode() ?: 0)
        result = 31 * result + (engMaxScore?.hashCode() ?: 0)
        result = 31 * result + (phyScore?.hashCode() ?: 0)
        result = 31 * result + (phyMaxScore?.hashCode() ?: 0)
        result = 31 * result + (chemScore?.hashCode() ?: 0)
        result = 31 * result + (chemMaxScore?.hashCode() ?: 0)
        result = 31 * result + (geoScore?.hashCode() ?: 0)
        result = 31 * result + (geoMaxScore?.hashCode() ?: 0)
        result = 31 * result + (bioScore?.hashCode() ?: 0)
        result = 31 * result + (bioMaxScore?.hashCode() ?: 0)
        result = 31 * result + (histScore?.hashCode() ?: 0)
        result = 31 * result + (histMaxScore?.hashCode() ?: 0)
        result = 31 * result + (polScore?.hashCode() ?: 0)
        result = 31 * result + (polMaxScore?.hashCode() ?: 0)
        result = 31 * result + (scoreingRate?.hashCode() ?: 0)
        result = 31 * result + (modifiedUserId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (classMaxRank?.hashCode() ?: 0)
        result = 31 * result + (gradeMaxRank?.hashCode() ?: 0)
        result = 31 * result + (schoolName?.hashCode() ?: 0)
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        result = 31 * result + (curScore?.hashCode() ?: 0)
        result = 31 * result + (curMaxScore?.hashCode() ?: 0)
        result = 31 * result + (curScoreingRate?.hashCode() ?: 0)
        // editFlag contributes Boolean.hashCode(), which differs for true and false. Null
        // contributes 0.
        result = 31 * result + (editFlag?.hashCode() ?: 0)
        result = 31 * result + (chiLevel?.hashCode() ?: 0)
        result = 31 * result + (mathLevel?.hashCode() ?: 0)
        result = 31 * result + (engLevel?.hashCode() ?: 0)
        result = 31 * result + (phyLevel?.hashCode() ?: 0)
        result = 31 * result + (chemLevel?.hashCode() ?: 0)
        result = 31 * result + (geoLevel?.hashCode() ?: 0)
        result = 31 * result + (bioLevel?.hashCode() ?: 0)
        result = 31 * result + (histLevel?.hashCode() ?: 0)
        result = 31 * result + (polLevel?.hashCode() ?: 0)
        return result
    }

    /**
     * Holds name suffixes that match this class's per-subject property names, built as a subject
     * prefix plus a suffix.
     */
    companion object {

        /**
         * Note that "chiMaxScore", "totalScore" and "curScore" all end with this suffix too. A
         * plain ends-with test on "Score" would therefore also match max-score and total names.
         */
        const val SCORE_SUFFIX = "Score"

        /**
         * Combined with a subject prefix, this gives names such as "math" + "MaxScore" =
         * "mathMaxScore".
         */
        const val MAX_SCORE_SUFFIX = "MaxScore"

        /**
         * Combined with a subject prefix, this gives the score-band names, for example "geo" +
         * "Level" = "geoLevel".
         */
        const val LEVEL_SUFFIX = "Level"
    }
}
