/*
 * Binds one subject-score row: the title text, the score field through the inherited watcher, and
 * the max-score and level fields through two watchers of its own. The clean and level taps go to
 * callbacks on the editor that was bound most recently. Each tap is debounced by isSingleClick.
 * The bound editor is kept in currentEdit so the click listeners, which are set once in init, can
 * reach it.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreEditor
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

/**
 * 学生学籍分数编辑
 */
class StudentSubjectScoreEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentRecordSubjectScoreItem>(
        parent, R.layout.item_student_subject_score
    ) {
    /**
     * Keeps et_max_score in step with the editor's maxScore; it is rebound in setData and cleared
     * on recycle.
     */
    private val maxScoreObservable =
        EditTextObservableWatcher(getView<TextView>(R.id.et_max_score))
    private val hierarchyObservable =
        EditTextObservableWatcher(getView<TextView>(R.id.tv_score_hierarchy))

    /**
     * Hands et_score to the base class as the view its watcher works on.
     */
    override val watchView: TextView
        get() = getView<TextView>(R.id.et_score)


    init {
        // Reads currentEdit at tap time, so a tap before setData, or after currentEdit is left
        // null, does nothing.
        getView<View>(R.id.ib_clean).setOnClickListener { v ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                currentEdit?.deleteListener?.invoke(currentEdit!!)
            }
        }

        // The level text is tapped rather than typed; the editor's levelListener is expected to
        // change the value shown through hierarchyObservable.
        getView<TextView>(R.id.tv_score_hierarchy).setOnClickListener { v ->
            if (v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                currentEdit?.levelListener?.invoke(currentEdit!!)
            }
        }
    }

    var currentEdit: StudentRecordSubjectScoreEditor? = null

    override fun setData(
        item: StudentRecordSubjectScoreItem,
        payloads: List<Any>
    ) {
        getView<TextView>(R.id.tv_name).text = item.title
        // Throws if the item's editor is null or is not a StudentRecordSubjectScoreEditor.
        val editor = item.editor as StudentRecordSubjectScoreEditor
        currentEdit = editor
        watcher.change(editor.score)
        maxScoreObservable.change(editor.maxScore)
        hierarchyObservable.change(editor.level)
    }

    /**
     * Clears the two extra watchers so a recycled row stops feeding the previous editor.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        maxScoreObservable.clear()
        hierarchyObservable.clear()
    }
}
