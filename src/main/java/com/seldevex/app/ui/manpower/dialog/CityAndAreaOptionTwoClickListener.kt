/*
 * Item click listener for the second level of CityAndAreaDialog: it forwards a clicked
 * RegionCampusBean to handleOptionClick with level 2. Clicks that isSingleClick rejects for the
 * given duration and global flag are dropped.
 */
package com.seldevex.app.ui.manpower.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.other.util.isSingleClick

class CityAndAreaOptionTwoClickListener(
    private val duration: Long,
    private val global: Boolean,
    private val dialog: CityAndAreaDialog
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows that are missing or not RegionCampusBean stop here, before isSingleClick is
        // checked.
        adapter.getItemOrNull(position)
            ?.takeIf { it is RegionCampusBean }
            ?.let { it as RegionCampusBean }
            ?.takeIf { view.isSingleClick(duration, global) }?.let {
                dialog.handleOptionClick(it,2)
            }
    }

}
