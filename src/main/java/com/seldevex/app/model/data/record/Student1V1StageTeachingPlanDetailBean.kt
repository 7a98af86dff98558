/*
 * Extends the stage teaching plan list item with the fields shown on its detail view, and fulfils
 * the detail contract by reporting who created the record and when. Every added property is
 * nullable, starts as null and has a private setter.
 */
package com.seldevex.app.model.data.record

/**
 * <pre>
 *  desc  : 阶段教学规划
 * </pre>
 */
class Student1V1StageTeachingPlanDetailBean : Student1V1StageTeachingPlanItemBean(),
    IStudentRecordDetailBean {

    var gradeId: String? = null
        private set
    var courseId: String? = null
        private set
    var subId: String? = null
        private set
    var schId: String? = null
        private set
    var manageId: String? = null
        private set
    var consultId: String? = null
        private set
    var teacherId: String? = null
        private set
    var schoolName: String? = null
        private set
    var manageName: String? = null
        private set
    var consultName: String? = null
        private set
    var userName: String? = null
        private set
    var textbookInfo: String? = null
        private set
    var summary: String? = null
        private set
    var personality: String? = null
        private set
    var detailList: List<DetailList>? = null
        private set

    override val recordCreatorName: String? get() = userName

    /**
     * Reuses the createdDate inherited from the list item as the record's creation date.
     */
    override val recordCreateDate: String? get() = createdDate

    /**
     * One entry of the plan. sortNum is nullable, so any ordering by it has to handle missing
     * values.
     */
    data class DetailList(
        val sortNum: Int?,
        val theme: String?,
        val hours: String?,
        val content: String?,
    )
}
