/*
 * Lists a student archive's attachments with two row layouts. getDefItemViewType chooses the image
 * layout when the extension of fileUrl matches a known image suffix. All other rows use the file
 * layout. Image rows load the URL into iv_avatar, with a placeholder for loading and for errors.
 * File rows show the file name with an icon chosen from the name's extension. Click and long-click
 * listeners are registered on both iv_avatar and tv_title, so either layout's main view reports
 * through the same child handlers.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.base.util.loadUrlOfSource

/**
 * 学生档案附件列表适配器
 * */
class StudentArchiveAnnexFileAdapter :
    BaseClickableAdapter<StudentArchiveAnnexFileBean>() {

    init {
        // Each layout contains only one of these ids, so registration covers both row types.
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_title)
        addChildLongClickViewIds(R.id.iv_avatar, R.id.tv_title)
    }

    @DrawableRes
    private fun getPrefixImage(fileName: String): Int {
        // A name with no dot, including the "--" fallback, gets the generic icon.
        val point = fileName.lastIndexOf('.')
        if (point < 0) return R.drawable.ic_annex_file_244ec0_24dp

        // Matching is a case-insensitive suffix test on the whole name; "Report.DOCX" gives the
        // Word icon, and anything unlisted gets the generic icon.
        return when {
            fileName.endsWith("pdf", true) -> R.drawable.ic_antfill_file_pdf_d91515_24dp
            fileName.endsWith("docx", true) || fileName.endsWith("doc", true)
            -> R.drawable.ic_rifill_file_word_3d7bfd_24dp
            fileName.endsWith("xls", true) || fileName.endsWith("xlsx", true)
            -> R.drawable.ic_rifill_file_excel_07ac3b_24dp
            fileName.endsWith("pptx", true) || fileName.endsWith("ppt", true)
            -> R.drawable.ic_antfill_file_ppt_d91515_24dp
            else -> R.drawable.ic_annex_file_244ec0_24dp
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> BaseViewHolder(parent.getItemView(R.layout.item_student_archive_annex_image))
            else -> BaseViewHolder(parent.getItemView(R.layout.item_student_archive_annex))
        }
    }

    override fun convert(holder: BaseViewHolder, item: StudentArchiveAnnexFileBean) {
        // The layout is decided by fileUrl, while the icon is decided by fileName, so the two can
        // disagree.
        when (holder.itemViewType) {
            TYPE_COMMON -> {
                holder.getView<TextView>(R.id.tv_title).also {
                    val name = item.fileName.ifNullOrEmpty("--")
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getResDrawable(getPrefixImage(name)), null, null, null
                    )
                    holder.setText(R.id.tv_title, name.ifNullOrEmpty("--"))
                }
            }
            TYPE_IMAGE -> {
                holder.getView<ImageView>(R.id.iv_avatar).also {
                    it.loadUrlOfSource(
                        item.fileUrl,
                        getResDrawable(R.mipmap.img_default_promocodeimg),
                        getResDrawable(R.mipmap.img_default_promocodeimg)
                    )
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // A null URL, or one with no dot, shows as a plain file.
        val file = data[position].fileUrl ?: return TYPE_COMMON
        val point = file.lastIndexOf('.')
        return if (point < 0) TYPE_COMMON
        else file.substring(point + 1).let {
            // Uses contains rather than equality on the text after the last dot, so "a.png?x=1"
            // still counts as an image because "png?x=1" contains "png".
            if (IMAGE_SUFFIX.any { s -> it.contains(s, true) }) TYPE_IMAGE else TYPE_COMMON
        }
    }

    companion object {
        private const val TYPE_COMMON = 10

        private const val TYPE_IMAGE = 11

        private val IMAGE_SUFFIX = arrayOf(
            "jpg", "jpeg", "png", "bmp", "tif", "tiff", "svg", "webp", "gif"
        )
    }
}
