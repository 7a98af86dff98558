/*
 * Pairs a TeachingMethods value with its display name.
 */
package com.seldevex.app.model.data

import com.seldevex.app.model.enumdata.TeachingMethods

data class TeachingMethodsData(
    val method: TeachingMethods, val name: String
) {
    /**
     * Returns only the name, so list views show the label.
     */
    override fun toString(): String {
        return name
    }
}
