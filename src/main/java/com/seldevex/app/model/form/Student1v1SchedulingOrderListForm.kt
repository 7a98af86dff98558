/*
 * Paged request form built in one of two modes: by pay way plus student id, or by acspa id alone,
 * with the other mode's fields left null.
 */
package com.seldevex.app.model.form

import com.seldevex.app.model.enumdata.StudentOrderPayType

class Student1v1SchedulingOrderListForm : IPageDataRequestForm {

    constructor(
        payWay: StudentOrderPayType,
        studentId: String,
        pageNumber: Int,
        pageSize: Int
    ) {
        this.acspaId = null
        this.studentId = studentId
        this.payWay = payWay
        this.pageNumber = pageNumber
        this.pageSize = pageSize
    }

    /**
     * Between the two constructors, acspaId is null exactly when studentId and payWay are both
     * set.
     */
    constructor(acspaId: String, pageNumber: Int, pageSize: Int) {
        this.acspaId = acspaId
        this.studentId = null
        this.payWay = null
        this.pageNumber = pageNumber
        this.pageSize = pageSize
    }


    val acspaId: String?
    val studentId: String?

    val payWay: StudentOrderPayType? //付费类型

    override val pageNumber: Int
    override val pageSize: Int
}
