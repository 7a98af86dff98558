/*
 * Serializable achievement entry: a label, a value defaulting to "0", and its detail items.
 */
package com.seldevex.app.model.data

import java.io.Serializable

data class AchievementBean(
    var achievement: String?,
    var value: String?="0",
    var list:List<AchievementListBean>?
): Serializable
