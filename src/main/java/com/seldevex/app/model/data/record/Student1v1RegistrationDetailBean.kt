/*
 * Holds one student's one-to-one registration details. These cover per-subject scores and ranks,
 * exam information, school and class, contact data for two parents and a signature picture URL.
 * Every property starts null and has a private setter, so outside code can only read the values.
 * The class fits BaseStudentRecordDetailBean by overriding primaryKey with acsiId and editable
 * with editFlag, and it is left open so it can be subclassed.
 */
package com.seldevex.app.model.data.record

/**
 * 一对一报名登记学生报名信息(包含父母信息)实体类
 */
open class Student1v1RegistrationDetailBean: BaseStudentRecordDetailBean(){

    var acsiId: String? = null
        private set

    /**
     * Ranks and scores are all kept as nullable strings, so this class does no parsing or range
     * checks on them. A missing value stays null rather than becoming zero.
     */
    var biologyRank: String? = null
        private set

    var biologyScore: String? = null
        private set

    var chemistryRank: String? = null
        private set

    var chemistryScore: String? = null
        private set

    var chineseRank: String? = null
        private set

    var chineseScore: String? = null
        private set

    var classId: String? = null
        private set

    var className: String? = null
        private set

    var classRank: String? = null
        private set

    var departmentRank: String? = null
        private set

    /**
     * This is nullable and is returned unchanged through editable, so callers see three states:
     * true, false and null.
     */
    var editFlag: Boolean? = null
        private set

    var englishRank: String? = null
        private set

    var englishScore: String? = null
        private set

    var examType: String? = null
        private set

    var examTypeContent: String? = null
        private set

    var examWay: String? = null
        private set

    var examWayContent: String? = null
        private set

    var geographyRank: String? = null
        private set

    var geographyScore: String? = null
        private set

    var gradeId: String? = null
        private set

    var gradeName: String? = null
        private set

    var historyRank: String? = null
        private set

    var historyScore: String? = null
        private set

    var mathRank: String? = null
        private set


    var mathScore: String? = null
        private set

    /**
     * There are two parent slots, First and Second, each with the same five fields. Nothing here
     * requires either slot to be filled.
     */
    var parentFirstName: String? = null
        private set

    var parentFirstOrganization: String? = null
        private set

    var parentFirstPhone: String? = null
        private set

    var parentFirstRole: String? = null
        private set

    var parentFirstWeChat: String? = null
        private set

    var parentSecondName: String? = null
        private set

    var parentSecondOrganization: String? = null
        private set

    var parentSecondPhone: String? = null
        private set

    var parentSecondRole: String? = null
        private set

    var parentSecondWeChat: String? = null
        private set

    var physicsRank: String? = null
        private set

    var physicsScore: String? = null
        private set

    var politicalRank: String? = null
        private set

    var politicalScore: String? = null
        private set

    var schId: String? = null
        private set

    var schoolName: String? = null
        private set

    var schoolNature: Int? = null
        private set

    var schoolNatureContent: String? = null
        private set

    var signPicUrl: String? = null
        private set

    var studentBirthday: String? = null
        private set

    var studentCode: String? = null
        private set

    var studentSex: Int? = null
        private set

    var studyAnalysis: String? = null
        private set

    /**
     * When acsiId is null this yields an empty string, never null, so every record without an id
     * gets the same key.
     */
    override val primaryKey: String get() {
        return acsiId ?: ""
    }

    /**
     * Passes editFlag straight through without defaulting, so a missing flag stays null for the
     * caller to handle.
     */
    override val editable: Boolean? get() {
        return editFlag
    }

}
