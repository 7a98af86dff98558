/*
 * Picks the share-view row builder for a student record category. Only ARCHIVE_SYLLABUS gets
 * StudentClassShareArchiveSyllabusTransition, and every other category gets
 * StudentRecordDetailEmptyTransition, so sharing a new category needs a new branch here.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.share

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

class StudentClassShareTransitionFactory : IStudentRecordDetailTransitionFactory {

    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        return when (category) {
            // Each create call builds a new instance, and nothing is cached.
            StudentRecordCategory.ARCHIVE_SYLLABUS -> StudentClassShareArchiveSyllabusTransition()
            else -> StudentRecordDetailEmptyTransition()
        }
    }
}
