/*
 * Shows attachment URLs as rows, each with an icon picked from the type the view model reports and
 * a name taken from the URL. The delete button is hidden in read-only mode. When it shows, a tap
 * on it hands that row's URL string to onDelete.
 */
package com.seldevex.app.ui.manpower.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel

/**
 * 简历附件列表（项为文件地址）：按文件类型显示图标和文件名；可编辑时显示删除按钮，点删除回调该地址。
 */
class FilesAdapter(
    private val viewModel: ManpowerViewModel,
    private val editable: Boolean,
    private val onDelete: (String) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_files) {

    init {
        addChildClickViewIds(R.id.btn_delete_file)
        setOnItemChildClickListener { _, _, position ->
            getItemOrNull(position)?.let(onDelete)
        }
    }

    /**
     * 地址最后一段（解码后）即文件名
     */
    fun fileName(url: String): String {
        // The query is cut off first, then the last path segment is percent-decoded, so
        // "docs/My%20CV.pdf?x=1" gives "My CV.pdf". A URL with no slash is used whole.
        return Uri.decode(url.substringBefore('?').substringAfterLast('/'))
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val type = viewModel.getFileType(item)
        holder.setImageResource(
            R.id.img_file_type, when {
                type.contains("pdf") -> R.drawable.ic_antfill_file_pdf_d91515_24dp
                type.contains("word") -> R.drawable.ic_rifill_file_word_3d7bfd_24dp
                type.contains("excel") || type.contains("sheet") -> R.drawable.ic_rifill_file_excel_07ac3b_24dp
                type.contains("powerpoint") || type.contains("presentation") -> R.drawable.ic_antfill_file_ppt_d91515_24dp
                else -> R.drawable.ic_annex_file_244ec0_24dp
            }
        )
        holder.setText(R.id.tv_file_name, fileName(item))
        holder.setImageResource(R.id.btn_delete_file, R.drawable.ic_delete_888888_20dp)
        holder.setGone(R.id.btn_delete_file, !editable)
    }
}
