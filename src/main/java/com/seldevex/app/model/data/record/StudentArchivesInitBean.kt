/*
 * Holds a nullable, mutable list of string keys, together with string constants those keys can be
 * compared against. The constants come in two groups, base keys and keys ending in DeanClass.
 * Matching is by exact string, so a base key and its DeanClass variant count as separate entries.
 */
package com.seldevex.app.model.data.record

/**
 * 档案icon
 * **/
data class StudentArchivesInitBean(
    var availableAddMenus: MutableList<String> ?,
) {
    /**
     * These are const vals, so their values are inlined at compile time wherever they are used.
     * Renaming one changes no stored or received data, but changing its string value breaks every
     * match against it.
     */
    companion object {

        /*
        * 新增档案类型 key
        * **/

        /*
        *个性化教案*
        * */
        const val INDIVIDUAL_LESSON_PLAN = "IndividualLessonPlan"

        /*
        * 阶段规划*
        * */
        const val PHASED_PLANNING = "PhasedPlanning"

        /*
        * 约课面批*
        * */
        const val EXCHANGE_MEETING = "ExchangeMeeting"

        /*
        * 家长会*
        * */
        const val PARENTS_MEETING = "ParentsMeeting"

        /*
        * 个性化教案/学习规划申请*
        * */
        const val STUDENT_PLAN_APPLY = "StudentPlanApply"

        /*
        * 试卷和分析*
        * */
        const val PAPER_ANALYSIS = "PaperAndAnalysis"

        /*
        * 学生成绩*
        * */
        const val STUDENT_SCORE = "StudentScore"

        /*
        * 学生信息*
        * */
        const val STUDENT_INFORMATION = "StudentInformation"


        /*
       * 个性化教案*
       * */
        const val INDIVIDUAL_LESSON_PLAN_DEAN_CLASS = "IndividualLessonPlanDeanClass"

        /*
        * 家长会*
        * */
        const val PARENTS_MEETING_DEAN_CLASS = "ParentsMeetingDeanClass"

        /*
        * 学生成绩*
        * */
        const val STUDENT_SCORE_DEAN_CLASS = "StudentScoreDeanClass"

        /*
        * 学生信息*
        * */
        const val STUDENT_INFORMATION_DEAN_CLASS = "StudentInformationDeanClass"

        /*
        * 听课记录*
        * */
        const val LISTEN_RECORD_DEAN_CLASS = "ListenRecordDeanClass"

    }

}
