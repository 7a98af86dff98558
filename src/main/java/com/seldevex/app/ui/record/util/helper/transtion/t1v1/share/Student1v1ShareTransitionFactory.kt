/*
 * Supplies the transitions for the share flow. Only ARCHIVE_SYLLABUS maps to a real builder, and a
 * new Student1V1ShareArchiveSyllabusTransition is created on each call.
 */
package com.seldevex.app.ui.record.util.helper.transtion.t1v1.share

import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransition
import com.seldevex.app.ui.record.util.helper.transtion.IStudentRecordDetailTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordDetailEmptyTransition

/**
 * 学生案例 1v1 分享转换工厂类
 */
class Student1v1ShareTransitionFactory : IStudentRecordDetailTransitionFactory {

    /**
     * 创建学生案例转换实体实现类
     */
    override fun create(category: StudentRecordCategory): IStudentRecordDetailTransition {
        // Every other category returns StudentRecordDetailEmptyTransition here, including the ones
        // the edit factory handles.
        return when (category) {
            StudentRecordCategory.ARCHIVE_SYLLABUS -> Student1V1ShareArchiveSyllabusTransition()
            else -> StudentRecordDetailEmptyTransition()
        }
    }
}
