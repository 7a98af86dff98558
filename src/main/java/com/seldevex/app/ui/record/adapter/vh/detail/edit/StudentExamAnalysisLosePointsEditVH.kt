/*
 * Binds one lose-points row of an exam analysis to four text fields. The base watcher, via
 * watchView, carries the editor's type, and three watchers built here carry score, question and
 * reason. Each bind moves all four to the current editor's values, and recycling clears the three
 * local ones.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsEditor
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsRecord
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

class StudentExamAnalysisLosePointsEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentExamAnalysisLosePointsRecord>(parent, R.layout.item_student_exam_analysis_lose_points) {

    override val watchView: TextView get() = getView<TextView>(R.id.et_question_type)

    private val score: EditTextObservableWatcher

    private val number: EditTextObservableWatcher

    private val point: EditTextObservableWatcher

    init {
        score = EditTextObservableWatcher(getView<TextView>(R.id.et_question_score))
        // Note the pairing: number watches et_lose_question and gets editor.question, while point
        // watches et_lose_point and gets editor.reason.
        number = EditTextObservableWatcher(getView<TextView>(R.id.et_lose_question))
        point = EditTextObservableWatcher(getView<TextView>(R.id.et_lose_point))
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        score.clear()
        number.clear()
        point.clear()
    }

    override fun setData(item: StudentExamAnalysisLosePointsRecord, payloads: List<Any>) {
        val editor = item.editor!! as StudentExamAnalysisLosePointsEditor
        watcher.change(editor.type)
        score.change(editor.score)
        number.change(editor.question)
        point.change(editor.reason)
    }

}
