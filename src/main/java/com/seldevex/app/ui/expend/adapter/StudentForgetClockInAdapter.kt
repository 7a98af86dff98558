package com.seldevex.app.ui.expend.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemForgetClockInStudentListBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.other.util.binding

/**
 * Students of a forgotten clock-in application, each with its proof photo. Taps on the camera
 * and delete views are reported as (bean, "camera") and (bean, "delete").
 */
class StudentForgetClockInAdapter(
    private val listener: (CardTeachStudentBean, String) -> Unit
) : BaseQuickAdapter<CardTeachStudentBean, BaseViewHolder>(R.layout.item_forget_clock_in_student_list) {

    init {
        addChildClickViewIds(R.id.img_camera_photo, R.id.img_delete)
        setOnItemChildClickListener { _, view, position ->
            getItemOrNull(position)?.let {
                listener(it, if (view.id == R.id.img_delete) "delete" else "camera")
            }
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: CardTeachStudentBean) {
        holder.binding<ItemForgetClockInStudentListBinding> {
            data = item
            imgDelete.setImageResource(R.drawable.ic_delete_888888_20dp)
            loadPhoto(imgCameraPhoto, item.photoPath)
        }
    }

    /**
     * Keeps the uploaded photo's URL on the student and shows it on that row.
     */
    fun showPhoto(data: String, item: CardTeachStudentBean) {
        item.photoPath = data
        val position = getItemPosition(item)
        if (position >= 0) notifyItemChanged(position + headerLayoutCount)
    }

    private fun loadPhoto(view: ImageView, path: String?) {
        if (path.isNullOrEmpty()) {
            view.setImageResource(android.R.drawable.ic_menu_camera)
        } else {
            Glide.with(view).load(path).into(view)
        }
    }
}
