/*
 * Shows a list of dictionary entries in a dropdown that hangs below its anchor, on a white
 * background with rounded bottom corners, using the filter dialog's checked-row adapter so callers
 * can mark the selected entry.
 */
package com.seldevex.app.ui.customer.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import androidx.appcompat.widget.ListPopupWindow
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.other.util.resColor
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resDrawable
import com.seldevex.app.other.widget.drawable.DividerDrawable

class AcademicMaterialsDictPopupWindow(
    context: Context,
    list: List<AcademicMaterialsDictBean>
) : ListPopupWindow(context) {

    override fun show() {
        // The list view exists only after the base show() has run, so the inset divider is
        // attached afterwards, with 10dp of padding on each side and 1dp of height.
        super.show()
        listView?.let {
            val paddingHorizontal = R.dimen.dp_10.resDimen
            it.divider = DividerDrawable(
                R.color.divider.resColor,
                padding = Rect(paddingHorizontal, 0, paddingHorizontal, 0)
            )
            it.dividerHeight = R.dimen.dp_1.resDimen()
        }
    }

    init {
        setDropDownGravity(Gravity.BOTTOM)
        setBackgroundDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white.resDrawable)
        setAdapter(
            AcademicMaterialsFilterFragmentDialog.CusArrayAdapter(
                context,
                list
            )
        )
    }
}
