/*
 * Holds one AcademicManagementCategory paired with an integer count, as an immutable value.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.AcademicManagementCategory

data class AcademicManagementCategoryCount(
    val category: AcademicManagementCategory,
    val count: Int
)
