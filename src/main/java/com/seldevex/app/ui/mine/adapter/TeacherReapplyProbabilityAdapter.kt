/*
 * Binds each row, a list of TeacherReapplyProbabilityStudentBean, to an ItemMyClassListBinding
 * attached when the holder is created. convert fetches that binding and returns early if it is
 * missing. Any exception thrown while binding is printed and logged, so it is not passed on to the
 * RecyclerView.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.databinding.ItemMyClassListBinding
import com.seldevex.app.model.data.TeacherReapplyProbabilityStudentBean
import com.seldevex.base.util.LogUtils

class TeacherReapplyProbabilityAdapter(layoutResId: Int, data: MutableList<MutableList<TeacherReapplyProbabilityStudentBean>>) :
    BaseQuickAdapter<MutableList<TeacherReapplyProbabilityStudentBean>, BaseViewHolder>(layoutResId, data) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the generated binding once per created holder, so getBinding in convert can
        // find it.
        DataBindingUtil.bind<ItemMyClassListBinding?>(viewHolder.itemView)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MutableList<TeacherReapplyProbabilityStudentBean>
    ) {
        // A failure on one row is caught here instead of ending the layout pass, and the row is
        // left as it is.
        try {
            val binding : ItemMyClassListBinding = helper.getBinding<ItemMyClassListBinding>()?:return


            for (contentBean:TeacherReapplyProbabilityStudentBean in item) {

            }


        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString())
        }


    }


}
