package com.seldevex.app.ui.expend.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.seldevex.app.R

/**
 * Shows a student's code above the long-pressed name. The content is measured up front, so
 * [getHeight] gives the real height the caller uses to place it.
 */
class ClockInStudentNamePopupWindow(text: String?, context: Context) : PopupWindow(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_staudent_1v1_number_window, null)
        view.findViewById<TextView>(R.id.tv_content).text = text
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = view.measuredHeight
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
