/*
 * Base data for one syllabus class record in a list. It gives BaseStudentRecordItemBean users its
 * editable flag, a primary key and a fixed category, and derives isDraft from draftFlag.
 */
package com.seldevex.app.model.data.record

import com.seldevex.app.model.enumdata.StudentRecordCategory

/**
 * 档案详情列表-教学进度列表 的 上课记录 基础数据
 */
open class Student1V1ArchiveSyllabusItemBean : BaseStudentRecordItemBean() {

    /**
     * ID
     */
    val atilpId: String? = null

    /**
     * 上课时间
     */
    val schDate: String? = null

    /**
     * 上课开始时间
     */
    val startTime: String? = null

    /**
     * 上课结束时间
     */
    val endTime: String? = null
    /**
     * Nullable grade index and its text form, both left as received.
     */
    val gradeIndex: String? = null
    val gradeIndexContent: String? = null

    /**
     * 上课内容（学段）
     */
    val courseEducationalType: String? = null

    /**
     * 上课内容（年级）
     */
    val courseEducationalContent: String? = null

    /**
     * 创建人id
     */
    val teacherId: String? = null

    /**
     * 创建人姓名
     */
    val teacherName: String? = null

    /**
     * 草稿标识，"1" 为草稿
     */
    val draftFlag: String? = null

    /**
     * 缴费id
     */
    val payId: String? = null

    /**
     * 秒数
     */
    val unitTime: String? = null

    /**
     * 缴费code
     */
    val payCode: String? = null

    /**
     * 校区id
     */
    val camId: String? = null
    val campusName: String? = null

    /**
     * 教务id
     */
    val manageId: String? = null

    /**
     * 教务姓名
     */
    val manageName: String? = null

    /**
     * 科目名称
     */
    val subName: String? = null
    val online: Int? = null
    val onlineContent: String? = null
    /**
     * 草稿内容
     */
    val draftContent: String? = null

    /**
     * 1-草稿  2-最终生效
     */
    val commitType: Int? = null

    /**
     * editable returns this value as it is, null included.
     */
    val editFlag: Boolean? = null
    val commitTypeContent: String? = null
    /**
     * True only for the exact string "1"; null or any other value gives false.
     */
    val isDraft: Boolean get() = "1" == draftFlag

    /**
     * 是否可编辑
     */
    override val editable get() = editFlag

    /**
     * Falls back to an empty string when atilpId is null, so the key is never null.
     */
    override val primaryKey get() = atilpId ?: ""
    /**
     * Every instance reports ARCHIVE_SYLLABUS, the detail subclass included, because it does not
     * override this.
     */
    override val category get() = StudentRecordCategory.ARCHIVE_SYLLABUS
}
