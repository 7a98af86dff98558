/*
 * Maps categories to the class-detail transitions and creates a new instance on each create call.
 * Five categories have builders, and any other category yields StudentRecordDetailEmptyTransition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

/**
 * 学生案例班级明细转换工厂类
 */
class StudentClassDetailTransitionFactory : IStudentRecordDetailTransitionFactory {

    /**
     * 创建学生案例转换实体实现类
     */
    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        // Of the factories shown, only this one maps LECTURE_RECORD. COURSE_SCHEDULING,
        // ORDER_EXCHANGE, STAGE_TEACHING_PLAN and EXAMINE_ANALYSIS have 1v1 edit classes but fall
        // through to the empty transition here.
        return when (category) {
            StudentRecordCategory.REGISTRATION -> StudentClassRegistrationTransition()
            StudentRecordCategory.SCORE_DATABASE -> StudentClassScoreDBTransition()
            StudentRecordCategory.PARENTS_MEETING -> StudentClassParentMeetingTransition()
            StudentRecordCategory.ARCHIVE_SYLLABUS -> StudentClassArchiveSyllabusTransition()
            StudentRecordCategory.LECTURE_RECORD -> StudentClassLectureRecordTransition()
            else -> StudentRecordDetailEmptyTransition()
        }
    }
}
