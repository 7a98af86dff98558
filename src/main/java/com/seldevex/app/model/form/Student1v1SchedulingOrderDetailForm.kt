/*
 * Paged form over a list of pay ids; as a plain class, it compares by identity.
 */
package com.seldevex.app.model.form

class Student1v1SchedulingOrderDetailForm(
    val payIdList:List<String>,
    override val pageNumber: Int, override val pageSize: Int
) : IPageDataRequestForm
