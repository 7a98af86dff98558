/*
 * Shows a score and grade entry row as read-only data. The tip is hidden and both EditTexts are
 * disabled once per holder. setData only writes the texts.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.other.util.disable
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

/**
 * <pre>
 * desc   : 详情 - 得分等级填报， DB数据
 * </pre>
 */
class StudentScoreDBInfoDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentRecordScoreDBInfoItem>(
        parent,
        R.layout.item_student_subject_score_db_info
    ) {

    /**
     * Done once in init, since every item shown by this holder is read-only.
     */
    init {
        // 隐藏提示文本
        getView<View>(R.id.tv_tip).isVisible = false
        // 禁用输入事件
        getView<EditText>(R.id.et_range).disable()
        getView<EditText>(R.id.et_total).disable()
    }

    /**
     * The status goes into the range field and the number into the total field. Both are addressed
     * as TextViews, the parent type of EditText.
     */
    override fun setData(item: StudentRecordScoreDBInfoItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_name).text = item.title
        getView<TextView>(R.id.et_range).text = item.status
        getView<TextView>(R.id.et_total).text = item.number
    }
}
