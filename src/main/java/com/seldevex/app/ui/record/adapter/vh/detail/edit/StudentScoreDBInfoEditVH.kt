/*
 * Binds a score info row. Title and tip are plain text, while et_range (watchView) and et_total
 * are editable fields fed from the editor's status and number by the base watcher and
 * numberObservable.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoEditor
import com.seldevex.app.model.data.record.StudentRecordScoreDBInfoItem
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

class StudentScoreDBInfoEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentRecordScoreDBInfoItem>(parent, R.layout.item_student_subject_score_db_info) {

    override val watchView: TextView get() = getView<TextView>(R.id.et_range)

    private val numberObservable: EditTextObservableWatcher


    init {
        numberObservable = EditTextObservableWatcher(getView<TextView>(R.id.et_total))
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // numberObservable is created by this holder, not the base, so this override clears it
        // before the holder is reused.
        numberObservable.clear()

    }

    override fun setData(item: StudentRecordScoreDBInfoItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_name).text = item.title
        getView<TextView>(R.id.tv_tip).text = item.tip
        // A null editor or an editor of another type throws here.
        val editor = item.editor!! as StudentRecordScoreDBInfoEditor
        getView<TextView>(R.id.et_range).hint = editor.statusHint
        getView<TextView>(R.id.et_total).hint = editor.numberHint
        watcher.change(editor.status)
        numberObservable.change(editor.number)
    }

}
