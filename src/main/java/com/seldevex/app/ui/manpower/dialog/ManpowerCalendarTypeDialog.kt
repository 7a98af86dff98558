/*
 * Single-choice picker for calendar types, built on BaseManpowerSingleDialog. show() puts the list
 * and an optional preselected position into the arguments and keeps the callback in a field.
 * initData reads them back, sets the title, hides cancel and fills the list. Each row is labelled
 * with typeName, or an empty string when that is null, and onConfirm forwards the chosen item to
 * the callback.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerCalendarTypeBean

/**
 * 日程类型列表
 *
 */
class ManpowerCalendarTypeDialog : BaseManpowerSingleDialog<ManpowerCalendarTypeBean>() {
    companion object {
        fun show(
            data: ArrayList<ManpowerCalendarTypeBean>, selectPosition: Int?,
            fragmentManager: FragmentManager, listener: (ManpowerCalendarTypeBean) -> Unit
        ) {
            ManpowerCalendarTypeDialog().apply {
                this.arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                    // A null position leaves "extra_code" out, so initData falls back to 0.
                    if (selectPosition != null) {
                        putInt("extra_code", selectPosition)
                    }
                }
                this.listener = listener
            }.show(fragmentManager, "calender_type")
        }
    }

    /**
     * Kept only in memory, so it is null after the dialog is recreated.
     */
    private var listener: ((ManpowerCalendarTypeBean) -> Unit)? = null

    override fun getInterceptShowAction(): Boolean {
        // True when there is no callback or the base check reports true.
        return listener == null || super.getInterceptShowAction()
    }

    override val ManpowerCalendarTypeBean.transformTo: String
        get() = typeName.orEmpty()

    override fun onConfirm(item: ManpowerCalendarTypeBean) {
        listener?.invoke(item)
    }

    override fun initData() {
        setDialogTitle("选择日程类型")
        setCancelVisibility(false)
        val parameter: ArrayList<ManpowerCalendarTypeBean>? =
            arguments?.getParcelableArrayList("extra_parcelable")
        if (parameter != null) {
            // Is null only when the arguments are null; a missing "extra_code" yields 0, which
            // selects the first type.
            val selectPosition = arguments?.getInt("extra_code", 0)
            if (selectPosition != null) {
                setData(parameter, selectPosition)
            }
        }
    }
}
