/*
 * Chooses the detail transition for a one-to-one student record by category. create maps each of
 * eight categories to its own transition class and builds a new instance on every call. Any other
 * category gets a StudentRecordDetailEmptyTransition, so the caller always receives a non-null
 * transition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

/**
 * 一对一学生记录详情翻译工具类：工厂类
 *
 */
class Student1v1DetailTransitionFactory : IStudentRecordDetailTransitionFactory {
    /**
     * STAGE_TEACHING_PLAN is the branch that yields the stage-teaching-plan transition; adding a
     * new category requires a branch here, or it falls through to the empty transition.
     */
    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        return when (category) {
            StudentRecordCategory.REGISTRATION -> {
                Student1V1RegistrationTransition()
            }
            StudentRecordCategory.COURSE_SCHEDULING -> {
                Student1V1CourseScheduleTransition()
            }
            StudentRecordCategory.ORDER_EXCHANGE -> {
                Student1V1OrderExchangeTransition()
            }
            StudentRecordCategory.SCORE_DATABASE -> {
                Student1v1ScoreDBTransition()
            }
            StudentRecordCategory.PARENTS_MEETING -> {
                Student1V1ParentMeetingTransition()
            }
            StudentRecordCategory.ARCHIVE_SYLLABUS -> {
                Student1V1ArchiveSyllabusTransition()
            }
            StudentRecordCategory.STAGE_TEACHING_PLAN -> {
                Student1V1StageTeachingPlanTransition()
            }
            StudentRecordCategory.EXAMINE_ANALYSIS -> {
                Student1V1ExamineAnalysisTransition()
            }
            else -> {
                // Categories with no one-to-one mapping land here instead of throwing.
                StudentRecordDetailEmptyTransition()
            }
        }
    }
}
