/*
 * Shows a title and a clickable content text for a SingleTitleContentStudentRecordDetailItem using
 * two watchers. The inherited watcher handles the content text. A second, lazily created one
 * handles the title, but only when the editor is a StudentRecordTitleTextClickableEditor;
 * otherwise the static item.title is written directly. Content drawables, padding, hint and click
 * handler are reapplied on each bind so nothing carries over from a recycled item. onViewRecycled
 * clears both watchers.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordTextClickableEditor
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

class HorTitleTextStudentRecordEditVH(parent: ViewGroup)
    : BaseStudentRecordEditViewHolder<SingleTitleContentStudentRecordDetailItem>(
    parent,
    R.layout.item_student_record_edit_hor_title_text
) {

    /**
     * Created only when a bound editor supplies its own title, so rows that never have one never
     * create it.
     */
    private var mTitleObserver: EditTextObservableWatcher? = null

    override fun setData(item: SingleTitleContentStudentRecordDetailItem, payloads: List<Any>) {
        val editor = item.editor as StudentRecordTextClickableEditor

        if (editor is StudentRecordTitleTextClickableEditor) {
            //有动态标题，需要有监听
            titleObserver.change(editor.title)
        } else {
            // The title watcher is cleared before the static title is written, so a watcher set up
            // for an earlier dynamic-title item is reset when this holder shows a plain title.
            mTitleObserver?.clear()
            getView<TextView>(R.id.tv_title).text = item.title
        }

        getView<TextView>(R.id.tv_content).apply {
            // Compared first so the padding is assigned only when it differs from the current
            // value.
            if (compoundDrawablePadding != item.contentDrawablePadding) {
                compoundDrawablePadding = item.contentDrawablePadding
            }
            val drawables = item.contentDrawable
            // Null removes drawables left by an earlier item. Otherwise indexes 0 to 3 go to left,
            // top, right and bottom, so the array must hold at least four entries.
            if (drawables == null) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    drawables[2],
                    drawables[3],
                )
            }

            hint = editor.hint

            val click = editor.clickListener

            // A null listener removes the handler rather than hiding the view; the content stays
            // visible.
            if (click != null) {
                setOnClickListener {
                    if(it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        click.invoke(editor)
                    }
                }
            } else {
                setOnClickListener(null)
            }
        }

        watcher.change(editor.text)
    }

    override val watchView: TextView
        get() = getView<TextView>(R.id.tv_content)

    /**
     * Clears the title watcher in addition to the content watcher that the base class clears.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        mTitleObserver?.clear()
    }

    private val titleObserver: EditTextObservableWatcher
        get() {
            if (mTitleObserver == null) {
                mTitleObserver = EditTextObservableWatcher(getView<TextView>(R.id.tv_title))
            }
            return mTitleObserver!!
        }
}
