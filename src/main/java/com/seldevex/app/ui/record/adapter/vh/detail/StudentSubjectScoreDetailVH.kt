/*
 * Displays a read-only subject score row. The init block hides the clear button and calls disable
 * on both score fields once per holder. setData then writes the title, score, max score and level
 * into their four views on each bind.
 */
package com.seldevex.app.ui.record.adapter.vh.detail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.other.util.disable
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder

class StudentSubjectScoreDetailVH(parent: ViewGroup) :
    BaseStudentRecordViewHolder<StudentRecordSubjectScoreItem>(parent, R.layout.item_student_subject_score) {

    init {
        getView<View>(R.id.ib_clean).visibility = View.GONE

        getView<EditText>(R.id.et_score).disable()
        getView<EditText>(R.id.et_max_score).disable()
    }

    /**
     * payloads is ignored, so every bind rewrites all four texts.
     */
    override fun setData(item: StudentRecordSubjectScoreItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_name).text = item.title
        getView<TextView>(R.id.et_score).text = item.score
        getView<TextView>(R.id.et_max_score).text = item.maxScore
        getView<TextView>(R.id.tv_score_hierarchy).text = item.level
    }
}
