/*
 * Picks, for each StudentRecordCategory, the transition object used by the 1v1 edit flow. create
 * builds a new instance on every call, so no state is carried between records. Eight categories
 * have their own class, and every other category gets StudentRecordDetailEmptyTransition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

/**
 * 学生案例 1v1 编辑转换工厂类
 */
class Student1v1EditTransitionFactory : IStudentRecordDetailTransitionFactory {

    /**
     * 创建学生案例转换实体实现类
     */
    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        // The else branch makes a category missing from this list fall back to the empty
        // transition instead of failing to compile, so a new category needs its own branch here.
        return when (category) {
            StudentRecordCategory.REGISTRATION -> Student1V1EditRegistrationTransition()
            StudentRecordCategory.COURSE_SCHEDULING -> Student1V1EditCourseScheduleTransition()
            StudentRecordCategory.ORDER_EXCHANGE -> Student1V1EditOrderExchangeTransition()
            StudentRecordCategory.SCORE_DATABASE -> Student1v1EditScoreDBTransition()
            StudentRecordCategory.PARENTS_MEETING -> Student1V1EditParentMeetingTransition()
            StudentRecordCategory.ARCHIVE_SYLLABUS -> Student1V1EditArchiveSyllabusTransition()
            StudentRecordCategory.STAGE_TEACHING_PLAN -> Student1V1EditStageTeachingPlanTransition()
            StudentRecordCategory.EXAMINE_ANALYSIS -> Student1V1EditExamineAnalysisTransition()
            else -> StudentRecordDetailEmptyTransition()
        }
    }
}
