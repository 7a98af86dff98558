/*
 * Detail form of a syllabus record: it adds analysis, module, homework and creator fields to the
 * list item's fields. Through IStudentRecordDetailBean it reports the creator name and date from
 * createdUserName and createdDate.
 */
package com.seldevex.app.model.data.record

class Student1V1ArchiveSyllabusDetailBean : Student1V1ArchiveSyllabusItemBean(), IStudentRecordDetailBean {
    /**
     * 学生学习分析
     */
    val studyAnalysis: String? = null

    /**
     * 已完成的作业
     */
    val workDone: String? = null

    /**
     * 下次课程建议
     */
    val nextTeachPlan: String? = null

    /**
     * 课程单元信息集合
     */
    val unitList: List<StudentArchiveSyllabusUnitBean>? = null

    /**
     * 模块一-开始时间
     */
    val moduleOneTime: String? = null

    /**
     * 模块一-内容
     */
    val moduleOneContent: String? = null
    /**
     * Attachment files for module one; like every field here, it starts null and this class never
     * assigns it.
     */
    val moduleOneFileList: List<StudentArchiveAnnexFileBean>? = null

    /**
     * 模块二-开始时间
     */
    val moduleTwoTime: String? = null

    /**
     * 模块二-内容
     */
    val moduleTwoContent: String? = null
    /**
     * Attachment files for module two, kept next to moduleTwoTime and moduleTwoContent.
     */
    val moduleTwoFileList: List<StudentArchiveAnnexFileBean>? = null

    /**
     * 课后作业
     */
    val homework: String? = null

    /**
     * 创建人
     */
    val createdUserId: String? = null

    /**
     * 创建人姓名
     */
    val createdUserName: String? = null

    /**
     * 创建时间
     */
    val createdDate: String? = null

    /**
     * 获取【创建者姓名】
     */
    override val recordCreatorName: String? get() = createdUserName

    /**
     * 获取【创建时间】
     */
    override val recordCreateDate: String? get() = createdDate
}
