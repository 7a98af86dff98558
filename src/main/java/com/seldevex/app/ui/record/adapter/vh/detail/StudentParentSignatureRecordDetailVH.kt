/*
 * Shows a parent's signature as a title plus an image loaded from a URL. The image's click
 * listener comes from each item.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordParentSignatureDetailItem
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.base.util.loadUrlOfSource

/**
 * <pre>
 * desc   : 成长档案详情 - 家长签名
 * </pre>
 */
class StudentParentSignatureRecordDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentRecordParentSignatureDetailItem>(
        parent,
        R.layout.item_student_record_detail_parent_sign
    ) {

    /**
     * The same drawable serves as both placeholder and load-error image.
     */
    override fun setData(item: StudentRecordParentSignatureDetailItem, payloads: List<Any>) {
        // 签名标题
        getView<TextView>(R.id.tv_title).text = item.title
        // 签名图片
        getView<ImageView>(R.id.iv_content).let { ivContent ->
            ivContent.loadUrlOfSource(
                item.url,
                placeholder = getResDrawable(R.mipmap.img_default_promocodeimg),
                loadError = getResDrawable(R.mipmap.img_default_promocodeimg)
            )
            // Set on every bind so a reused holder does not keep the previous item's listener.
            ivContent.setOnClickListener(item.onImageClickListener)
        }
    }
}
