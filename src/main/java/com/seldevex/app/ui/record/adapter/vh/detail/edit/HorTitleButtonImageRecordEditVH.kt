/*
 * Shows a title, a clickable content button and a reset button for a
 * StudentRecordTitleButtonResetDetailItem. Whether each button is shown depends on its listener on
 * the item: a null listener hides the view and removes its click handler. Otherwise, clicks that
 * pass isSingleClick forward the editor to that listener. The editor's text goes through the
 * shared watcher on the content button, and a text listener added once in init marks that button
 * activated whenever it holds text.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentRecordTextClickableEditor
import com.seldevex.app.model.data.record.StudentRecordTitleButtonResetDetailItem
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick

class HorTitleButtonImageRecordEditVH(parent: ViewGroup) :
    BaseStudentRecordEditViewHolder<StudentRecordTitleButtonResetDetailItem>(
        parent,
        R.layout.item_student_record_edit_hor_title_btn_image
    ) {
    /**
     * Added once per holder, so it keeps working across rebinds: empty text leaves isActivated
     * false, and a single character sets it true.
     */
    init {
        //监听激活
        getView<TextView>(R.id.btn_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getView<TextView>(R.id.btn_content).isActivated = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    override val watchView: TextView
        get() = getView<TextView>(R.id.btn_content)

    override fun setData(item: StudentRecordTitleButtonResetDetailItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text = item.title

        // Both the !! and the cast throw if the item has no editor or holds a different editor
        // type.
        val editor = item.editor!! as StudentRecordTextClickableEditor

        val btnClickListener = item.btnClickListener
        val resetListener = item.resetListener

        getView<TextView>(R.id.btn_content).apply {
            hint = editor.hint

            if (btnClickListener == null) {
                visibility = View.GONE
                // The handler is removed as well as the view hidden, so a recycled holder keeps no
                // click action from an earlier item.
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        btnClickListener.invoke(editor)
                    }
                }
            }
        }

        watcher.change(editor.text)

        val reset = getView<View>(R.id.ib_reset)

        if (resetListener == null) {
            reset.visibility = View.GONE
            // Same rule as the content button: no listener means the reset button is hidden and
            // has no handler.
            reset.setOnClickListener(null)
        } else {
            reset.visibility = View.VISIBLE
            reset.setOnClickListener {
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    resetListener.invoke(editor)
                }
            }
        }
    }
}
