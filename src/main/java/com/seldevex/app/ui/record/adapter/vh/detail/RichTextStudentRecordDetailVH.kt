package com.seldevex.app.ui.record.adapter.vh.detail

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.other.util.getResDimen

/**
 * <pre>
 * desc   : 成长记录列表 - 富文本
 * </pre>
 */
class RichTextStudentRecordDetailVH(parent: ViewGroup, lifecycleOwner: LifecycleOwner) :
    BaseRichTextStudentRecordVH<SingleTextStudentRecordDetailItem>(
        FrameLayout(parent.context),
        lifecycleOwner
    ) {

    /**
     * itemView is a bare FrameLayout built in code, so it gets its own params here: MATCH_PARENT
     * width and WRAP_CONTENT height. The minimum height keeps the row at least dp_50 tall while the
     * WebView is empty.
     */
    init {
        itemView.run {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            minimumHeight = getResDimen(R.dimen.dp_50)
        }
    }

    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {
        loadData(item.text)
    }
}
