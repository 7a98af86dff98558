/*
 * Single-choice list of DeanCourseBean options. Tapping a row makes it current, calls
 * selectedListener and repaints the old and new rows with a payload, so only the colour and the
 * check mark change. Selection is compared with the bean's equality.
 */
package com.seldevex.app.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean
import com.seldevex.app.other.util.getViewHolder
import com.seldevex.app.other.util.getResColor

class TeacherConditionScreenAdapter(
    private val selectedListener: (DeanCourseBean) -> Unit
) : BaseQuickAdapter<DeanCourseBean, BaseViewHolder>(R.layout.item_teacher_onditon) {



    /**
     * Setting this repaints every row once the adapter is attached to a RecyclerView. Before
     * attachment it only stores the value, and the first full bind applies it.
     */
    var current: DeanCourseBean? = null
        set(value) {
            field = value
            if (recyclerViewOrNull == null) return

            notifyItemRangeChanged(0, data.size)
        }

    /**
     * One shared listener for all rows. It ignores taps whose view has no holder or item, and taps
     * on the row that is already selected.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->


        val holder: BaseViewHolder = getViewHolder(v) as BaseViewHolder? ?: return@OnClickListener

        val position: Int = holder.absoluteAdapterPosition
        val item: DeanCourseBean = getItemOrNull(position) ?: return@OnClickListener


        if (item == current){
            return@OnClickListener
        }

        val current:DeanCourseBean? = current

        if (null != current) {
            // Finds the previous selection by equality; if it is no longer in data, no old row is
            // repainted.
            val index = data.indexOf(current)
            if (index >= 0) {
                notifyItemChanged(index, "")
            }
        }


        // Going through the setter also requests a repaint of every row when attached, so the two
        // single-row notifications overlap it.
        this.current = item
        selectedListener.invoke(item)

        notifyItemChanged(position, "")
    }


    /**
     * The listener is attached once, when the holder is created, not on every bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).apply {
            itemView.setOnClickListener(onClickListener)
        }



    /**
     * Payload binds come here, so a selection change updates only the text colour and the mark and
     * leaves the text alone.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: DeanCourseBean,
        payloads: List<Any>
    ) {

        if (current == item){
            holder.setTextColor(R.id.ctv_text, getResColor(R.color.app_color_26B37E))
            holder.setVisible(R.id.iv_reapply_probability_select_mark,true)
        }else{
            holder.setTextColor(R.id.ctv_text, getResColor(R.color.app_color_5C6770))
            holder.setVisible(R.id.iv_reapply_probability_select_mark,false)
        }

    }

    /**
     * A full bind applies the selection styling first and then sets the option text.
     */
    override fun convert(holder: BaseViewHolder, item: DeanCourseBean) {
        convert(holder, item, emptyList())
        holder.setText(R.id.ctv_text,item.typeContent)
    }
}
