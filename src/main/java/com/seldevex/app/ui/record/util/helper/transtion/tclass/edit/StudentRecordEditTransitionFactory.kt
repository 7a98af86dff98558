/*
 * Maps a record category to the class edit transition for it, creating a new instance on every
 * call. Registration, score database, lecture record, parents meeting and archive syllabus each
 * get their own class transition. Any other category falls back to
 * StudentRecordDetailEmptyTransition rather than failing.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

class StudentRecordEditTransitionFactory : IStudentRecordDetailTransitionFactory {
    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        return when (category) {
            StudentRecordCategory.REGISTRATION -> StudentClassEditRegistrationTransition()

            StudentRecordCategory.SCORE_DATABASE -> StudentClassEditScoreDBTransition()

            StudentRecordCategory.LECTURE_RECORD -> StudentClassEditLectureRecordTransition()

            StudentRecordCategory.PARENTS_MEETING -> StudentClassEditParentMeetingTransition()

            StudentRecordCategory.ARCHIVE_SYLLABUS -> StudentClassEditArchiveSyllabusTransition()

            else -> StudentRecordDetailEmptyTransition()
        }
    }
}
