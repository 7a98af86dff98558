/*
 * Open base for stage teaching plan records. It keeps the list-level fields behind private setters
 * and maps them onto the record contract, and the detail bean inherits all of it.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * <pre>
 *  desc  : 阶段教学规划
 * </pre>
 */
open class Student1V1StageTeachingPlanItemBean : BaseStudentRecordItemBean() {
    var atppId: String? = null
        private set
    var gradeName: String? = null
        private set
    var subName: String? = null
        private set
    var courseName: String? = null
        private set
    var teacherName: String? = null
        private set
    var planYear: String? = null
        private set
    var isHide: Boolean? = null
        private set
    var createdDate: String? = null
        private set

    override val primaryKey: String get() = atppId ?: ""

    /**
     * Hidden plans are not editable, and a null isHide gives null rather than a default.
     */
    override val editable: Boolean? get() = isHide?.not()

    override val category: StudentRecordCategory get() = StudentRecordCategory.STAGE_TEACHING_PLAN
}
