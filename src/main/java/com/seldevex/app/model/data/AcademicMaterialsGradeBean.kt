/*
 * Models grades as a labelled tree in which each Inner node can hold further Inner children. Both
 * types' toString returns only the label, which becomes "null" when the label is absent.
 */
package com.seldevex.app.model.data

data class AcademicMaterialsGradeBean(
    val label: String?,
    val type: String?,
    val value: List<Inner>?
) {
    data class Inner(
        val value: String?,
        val label: String?,
        val children: List<Inner>?
    ){
        override fun toString(): String {
            return label.toString()
        }
    }

    override fun toString(): String {
        return label.toString()
    }
}
