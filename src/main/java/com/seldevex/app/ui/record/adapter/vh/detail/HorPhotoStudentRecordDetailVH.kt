/*
 * Binds an item with a title and a horizontally scrolling row of network images. The image list
 * and its adapter are set up once in init. setData swaps the adapter's list and stores the item's
 * click callback. A single click passes the position and a copy of the URLs to that callback.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.seldevex.app.R
import com.seldevex.app.model.data.record.PictureTextStudentRecordDetailItem
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.SingleNetworkImageAdapter
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 成长记录 详情-图片（可横向滑动）
 * </pre>
 */
class HorPhotoStudentRecordDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<PictureTextStudentRecordDetailItem>(
        parent,
        R.layout.item_student_record_detail_hor_picture
    ) {

    // 如果 onClickListener 为空，则说明当前没有使用方工具类处理回调，直接使用里面的参数仅用于数据的展示
    private var onClickListener: ((Int, List<String>) -> Unit)? = null

    /**
     * Passes a fresh ArrayList, so changes the receiver makes do not touch the adapter's own list.
     * Nothing happens when the current item has no callback.
     */
    private val pictureClickListener = OnItemClickListener { adapter, view, position ->
        // 单击则用于数据回调处理
        if (view.isSingleClick()) {
            onClickListener?.invoke(
                position,
                // 重新创建一个数组
                ArrayList((adapter as SingleNetworkImageAdapter).data)
            )
        }
    }

    /**
     * Built once per holder: horizontal, non-reversed layout with dp_20 spacing, and one adapter
     * reused across binds.
     */
    init {
        getView<RecyclerView>(R.id.rv_content).apply {
            // 设置 item 边距
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                RecyclerSpaceItemDecoration(
                    getResDimen(R.dimen.dp_20)
                )
            )
            adapter = SingleNetworkImageAdapter().apply {
                setOnItemClickListener(pictureClickListener)
            }
        }
    }

    /**
     * The callback is replaced on every bind, so a reused holder never calls the previous item's
     * callback.
     */
    override fun setData(item: PictureTextStudentRecordDetailItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text = item.title
        this.onClickListener = item.onClickListener
        getView<RecyclerView>(R.id.rv_content).run {
            (adapter as SingleNetworkImageAdapter).setList(item.picUrl)
        }
    }
}
