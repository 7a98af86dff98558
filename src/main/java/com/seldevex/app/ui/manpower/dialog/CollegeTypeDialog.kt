/*
 * Single-choice wheel dialog for college type beans, built on BaseManpowerSingleDialog. show
 * passes the list and the starting index through arguments and sets the callback in a field;
 * initData reads the arguments back, and the base class's confirm button calls the callback.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.manpower.ManpowerCollegeTypeBean

class CollegeTypeDialog : BaseManpowerSingleDialog<ManpowerCollegeTypeBean>() {

    private var listener: ((ManpowerCollegeTypeBean) -> Unit)? = null
    /**
     * Reports interception when no listener is set, as well as whenever the base class does.
     */
    override fun getInterceptShowAction(): Boolean {
        return listener == null || super.getInterceptShowAction()
    }

    /**
     * A null typeName shows as an empty label.
     */
    override val ManpowerCollegeTypeBean.transformTo: String
        get() = typeName ?: ""

    override fun onConfirm(item: ManpowerCollegeTypeBean) {
        listener?.invoke(item)
    }

    /**
     * The cancel button is hidden, so confirming is the only button action.
     */
    override fun initData() {
        setDialogTitle("选择学校性质")
        setCancelVisibility(false)
        parameter?.let {
            // A list only exists when arguments do, so selectPosition is non-null here, with 0 as
            // the default.
            setData(it, selectPosition!!)
        }
    }

    private val parameter: ArrayList<ManpowerCollegeTypeBean>?
        get() = arguments?.getParcelableArrayList<ManpowerCollegeTypeBean>("extra_parcelable")
    private val selectPosition: Int?
        get() = arguments?.getInt(SELECT_POSITION,0)

    companion object {
        private const val SELECT_POSITION="select_position"
        fun show(
            data: ArrayList<ManpowerCollegeTypeBean>,
            fragmentManager: FragmentManager,
            selectPosition:Int,
            listener: (ManpowerCollegeTypeBean) -> Unit
        ) {
            CollegeTypeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_parcelable", data)
                    putInt(SELECT_POSITION, selectPosition)
                }
                // The listener is kept in a field, not in arguments.
                this.listener = listener
            }.show(fragmentManager, "college_type")
        }
    }
}
