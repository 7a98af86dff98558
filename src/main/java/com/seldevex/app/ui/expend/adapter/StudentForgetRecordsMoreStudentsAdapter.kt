/*
 * Binds students of an application, with their photos loaded by Glide. A photo tap with a
 * non-empty fileUrl wraps the URL as a LocalMedia and passes a one-item list to onPhoto; taps with
 * no URL do nothing.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemForgetClockInRecordsStudentListBinding
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.other.util.binding

/**
 * Students of a forgotten clock-in application with their proof photos; a tap on a photo hands it
 * to onPhoto for preview.
 */
class StudentForgetRecordsMoreStudentsAdapter(
    private val onPhoto: (List<LocalMedia>) -> Unit
) : BaseQuickAdapter<StudentForgetClockInRecordsBean.StudentBean, BaseViewHolder>(
    R.layout.item_forget_clock_in_records_student_list
) {

    init {
        addChildClickViewIds(R.id.img_camera_photo)
        setOnItemChildClickListener { _, _, position ->
            getItemOrNull(position)?.fileUrl?.takeIf { it.isNotEmpty() }?.let {
                // generateHttpAsLocalMedia wraps the remote URL so that the preview can treat it
                // as media.
                onPhoto(listOf(LocalMedia.generateHttpAsLocalMedia(it)))
            }
        }
    }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: StudentForgetClockInRecordsBean.StudentBean) {
        holder.binding<ItemForgetClockInRecordsStudentListBinding> {
            data = item
            if (item.fileUrl.isNullOrEmpty()) {
                // Holders are recycled, so without this a student with no photo would keep the
                // previous row's image.
                imgCameraPhoto.setImageDrawable(null)
            } else {
                Glide.with(imgCameraPhoto).load(item.fileUrl).into(imgCameraPhoto)
            }
        }
    }
}
