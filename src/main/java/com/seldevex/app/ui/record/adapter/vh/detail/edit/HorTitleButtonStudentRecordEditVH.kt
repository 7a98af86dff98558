/*
 * Shows a title and a clickable content button for a TextButtonStudentRecordItem. The title's
 * style is fixed when the holder is built, from isTitle. The currentEditor field links setData to
 * the text listener added in init. setData records the editor there before passing its text to the
 * watcher, and the listener uses that editor to show or blank the button's hint as its text
 * empties or fills. Clicks that pass isSingleClick forward the editor to the item's clickListener.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordTextEditor
import com.seldevex.app.model.data.record.TextButtonStudentRecordItem
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resColor
import com.seldevex.app.other.util.resDimen
import com.seldevex.app.other.util.resDimenF

class HorTitleButtonStudentRecordEditVH(isTitle: Boolean, parent: ViewGroup)
    : BaseStudentRecordEditViewHolder<TextButtonStudentRecordItem>(
    parent,
    R.layout.item_student_record_edit_hor_title_btn
) {

    /**
     * Set on every bind and read by the text listener, so the hint restored on empty text belongs
     * to the item currently bound; before the first bind it is null.
     */
    private var currentEditor: IStudentRecordEditor? = null

    /**
     * The title style depends only on the constructor's isTitle, so a holder cannot switch between
     * the flag-icon title look and the plain look on rebind; setData changes only the text.
     */
    init {
        getView<TextView>(R.id.tv_title).run {
            resources.run {
                if (isTitle) {
                    //标题-签名的标题模样
                    compoundDrawablePadding = resDimen(R.dimen.dp_5, this)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resDimenF(R.dimen.sp_16, this))
                    setTextColor(resColor(R.color.app_color_739bf9, context))
                    setCompoundDrawablesWithIntrinsicBounds(
                        getResDrawable(R.drawable.ic_student_record_category_flag),
                        null, null, null
                    )
                } else {
                    //普通标题
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resDimenF(R.dimen.sp_14, this))
                    setTextColor(resColor(R.color.app_color_888888, context))
                }
            }
        }

        // Example: clearing the text restores currentEditor's hint. Typing "a" while a hint is
        // shown sets the hint to an empty string, and further typing skips that assignment because
        // the hint is already empty.
        getView<TextView>(R.id.btn_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getView<TextView>(R.id.btn_content).apply {
                    if (s.isNullOrEmpty()) {
                        //恢复提示语
                        hint = currentEditor?.hint
                    } else if (!hint.isNullOrEmpty()) {
                        hint = ""
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    override val watchView: TextView
        get() = getView<TextView>(R.id.btn_content)

    override fun setData(item: TextButtonStudentRecordItem, payloads: List<Any>) {
        getView<TextView>(R.id.tv_title).text = item.title

        val btnContent = getView<TextView>(R.id.btn_content)
        val editor = item.editor!! as StudentRecordTextEditor
        currentEditor = editor
        val clickListener = item.clickListener

        // Unlike the button-image holder, a null clickListener only removes the handler; the
        // button stays visible.
        if (clickListener != null) {
            btnContent.setOnClickListener {
                if(it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    clickListener(editor)
                }
            }
        } else {
            btnContent.setOnClickListener(null)
        }

        // currentEditor is assigned before this call, so any text change the call causes lets the
        // listener pick this editor's hint.
        watcher.change(editor.text)
    }
}
