/*
 * Adds a private, nullable manageClassExpendMode to the fields inherited from
 * ExpendStudentListBean.
 */
package com.seldevex.app.model.data

data class ExpendClassAdviserDetailBean(
    private val manageClassExpendMode: Int?
):ExpendStudentListBean()
