/*
 * Binds a teaching-plan objectives row: the aim goes through the inherited watcher on et_arm, and
 * hour and detail go through two watchers owned here. Those two watchers are cleared when the row
 * is recycled.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesEditor
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesRecord
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

class StudentTeachingPlanScoreEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentTeachingPlanObjectivesRecord>(
        parent,
        R.layout.item_student_teaching_plan_score
    ) {
    private val hourObservable = EditTextObservableWatcher(getView<TextView>(R.id.et_hour))
    private val contentObservable = EditTextObservableWatcher(getView<TextView>(R.id.et_content))
    override val watchView: TextView
        get() = getView<TextView>(R.id.et_arm)

    override fun setData(
        item: StudentTeachingPlanObjectivesRecord,
        payloads: List<Any>
    ) {
        // Throws if the editor is null or of another type; the item is expected to carry a
        // StudentTeachingPlanObjectivesEditor.
        val editor = item.editor as StudentTeachingPlanObjectivesEditor
        watcher.change(editor.aim)
        hourObservable.change(editor.hour)
        contentObservable.change(editor.detail)
    }

    /**
     * Only the watchers created here are cleared; the inherited watcher is left to the superclass.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        hourObservable.clear()
        contentObservable.clear()
    }
}
