/*
 * Handles a pick in the teaching-method popup: takes the TeachingMethodsData at the tapped
 * position from the list's adapter, gives it to the activity's view model and closes the popup.
 */
package com.seldevex.app.ui.expend.activity

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.seldevex.app.model.data.TeachingMethodsData

class SelectTeachingWayItemClickListener(
    private val popupWindow: ListPopupWindow,
    private val activity: Addition1v1ClockFaceActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
        val data = parent.adapter.getItem(position) as TeachingMethodsData
        activity.viewModel.setTeachingMethod(data)
        popupWindow.dismiss()
    }
}
