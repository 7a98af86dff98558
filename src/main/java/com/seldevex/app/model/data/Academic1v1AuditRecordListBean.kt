/*
 * Extends a clock record list item with director audit fields and two lazily built display
 * strings. The audit fields have private setters, so outside this class only reflection can assign
 * them. customerRemark and gradeSystem cache their results in transient fields, which equals and
 * hashCode ignore. Those two methods compare the same eight added fields on top of the superclass
 * result, so they stay consistent.
 */
package com.seldevex.app.model.data

class Academic1v1AuditRecordListBean : CustomerClockRecordListBean() {

    /**
     * Cache for gradeSystem; because it is transient, serializers that honor the modifier skip it.
     */
    @Transient
    private var mGradeSystem: String? = null

    @Transient
    private var mCustomerRemark: String? = null

    /**
     * 年级大班代码
     */
    var camId: String? = null
        private set

    /**
     * 管理专员
     */
    var manageName: String? = null
        private set

    /**
     * 实际的（非取历史的）管理人员编号
     */
    var stcoId: String? = null
        private set

    /**
     * 主讲老师编号
     */
    var teacherId: String? = null
        private set

    /**
     * 主任审核状态
     */
    var directorAuditStatus: Int? = null
        private set

    /**
     * 主任审核意见
     */
    var directorAuditView: String? = null
        private set

    /**
     * 主任审核日期/驳回日期
     */
    var directorAuditDate: String? = null
        private set

    /**
     * 校区编号
     */
    var tlevId: String? = null
        private set

    /**
     * 质疑列表
     */
    var recordDoubtList: List<ImpeachAuditRecodeBean.RecordDoubt>? = null
        private set

    val customerRemark: String? get() {
        if (mCustomerRemark == null) {
            val recordDoubtList = recordDoubtList
            if (recordDoubtList.isNullOrEmpty()) {
                return null
            }
            val remark = StringBuilder()
            for (record in recordDoubtList) {
                remark.append(record.doubtTypeContent)
                        .append("，")
                        .append(record.doubtView)
                        .append("　")
            }
            mCustomerRemark = remark.toString()
            return mCustomerRemark
        }
        return mCustomerRemark
    }

    /**
     * Prefixes the system text to gradeName unless it is already there: "A" with "G1" gives "AG1",
     * while "A" with "AG1" returns "AG1" unchanged. Only the concatenated case is cached; the
     * early returns are recomputed on each call.
     */
    val gradeSystem: String? get() {
        if (mGradeSystem == null) {
            val syst = educationalSystemContent
            if (syst.isNullOrEmpty()) {
                return gradeName
            }
            val grade = gradeName
            if (grade.isNullOrEmpty()) {
                return syst
            }
            if (grade.startsWith(syst)) {
                return grade
            }
            mGradeSystem = syst + grade
            return mGradeSystem
        }
        return mGradeSystem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Academic1v1AuditRecordListBean) return false
        if (!super.equals(other)) return false

        if (stcoId != other.stcoId) return false
        if (teacherId != other.teacherId) return false
        if (directorAuditStatus != other.directorAuditStatus) return false
        if (directorAuditView != other.directorAuditView) return false
        if (directorAuditDate != other.directorAuditDate) return false
        if (tlevId != other.tlevId) return false
        if (camId != other.camId) return false
        if (manageName != other.manageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (stcoId?.hashCode() ?: 0)
        result = 31 * result + (teacherId?.hashCode() ?: 0)
        // The nullable Int serves as its own hash, with null counted as 0.
        result = 31 * result + (directorAuditStatus ?: 0)
        result = 31 * result + (directorAuditView?.hashCode() ?: 0)
        result = 31 * result + (directorAuditDate?.hashCode() ?: 0)
        result = 31 * result + (tlevId?.hashCode() ?: 0)
        result = 31 * result + (camId?.hashCode() ?: 0)
        result = 31 * result + (manageName?.hashCode() ?: 0)
        return result
    }
}
