/*
 * Serializable name and value pair used as an AchievementBean list item.
 */
package com.seldevex.app.model.data

import java.io.Serializable

data class AchievementListBean(
    var name: String?,
    var value: String?,

): Serializable
