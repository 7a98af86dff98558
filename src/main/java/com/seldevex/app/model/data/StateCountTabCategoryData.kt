/*
 * Tab entry pairing a state value with its display name and item count.
 */
package com.seldevex.app.model.data

data class StateCountTabCategoryData<T>(
    /*状态标识*/
    val state: T,
    /*当前状态总数量*/
    val totalCount: Int,
    /*状态名称*/
    val name: String
) {
    /**
     * totalCount is ignored, so the same tab with a changed count still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateCountTabCategoryData<*>) return false

        if (state != other.state) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only state and name, matching equals; a null state hashes to 0.
        var result = state?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        return result
    }
}
