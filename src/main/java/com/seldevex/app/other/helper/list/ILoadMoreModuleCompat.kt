/*
 * Exposes a factory method for a BaseLoadMoreModule.
 */
package com.seldevex.app.other.helper.list

import com.chad.library.adapter.base.module.BaseLoadMoreModule

interface ILoadMoreModuleCompat {

    fun getCreateLoadMoreModule(): BaseLoadMoreModule
}
