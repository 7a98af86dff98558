/*
 * Keeps a rich-text record row in step with its editor's observable text. setData sets the editor,
 * which re-points localHtmlData. That setter moves one cached callback onto the new field and
 * fires it, so each change redraws through loadData and toggles the action view. Recycling or
 * destroying the holder clears the editor and so detaches the callback.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordRichTextEditor
import com.seldevex.app.other.util.inflater
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.adapter.vh.detail.BaseRichTextStudentRecordVH

class RichTextStudentRecordEditVH(parent: ViewGroup, lifecycleOwner: LifecycleOwner) :
    BaseRichTextStudentRecordVH<SingleTextStudentRecordDetailItem>(parent.inflater(R.layout.item_student_record_edit_rich_text), lifecycleOwner) {

    private val tvAction: TextView
    private var editor: StudentRecordRichTextEditor? = null
        set(value) {
            field = value
            localHtmlData = editor?.localRichText
        }

    private var mHtmlObserver: Observable.OnPropertyChangedCallback? = null
    /**
     * The callback is built once and cached in mHtmlObserver so that add and remove get the same
     * instance; a new object on each read could never be removed.
     */
    private val htmlObserver: Observable.OnPropertyChangedCallback
        get() {
            return mHtmlObserver ?: object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val charSequence = (sender as ObservableField<CharSequence>).get() ?: ""
                    tvAction.isActivated = charSequence.isNotBlank()
                    loadData(charSequence)
                }
            }.also { mHtmlObserver = it }
        }

    private var localHtmlData: ObservableField<CharSequence>? = null
        set(value) {
            localHtmlData?.removeOnPropertyChangedCallback(htmlObserver)
            field = value
            value?.apply {
                value.addOnPropertyChangedCallback(htmlObserver)
                // The callback fires once at bind time so the row shows the current text before
                // any change; the callback ignores the id passed here.
                htmlObserver.onPropertyChanged(value, 0)
            }
        }

    init {
        tvAction = itemView.findViewById(R.id.tv_action)
        tvAction.setOnClickListener {
            // This tap is debounced, and with no editor bound it does nothing.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                editor?.also { data ->
                    data.onClickListener.invoke(data)
                }
            }

        }
    }

    override fun setData(item: SingleTextStudentRecordDetailItem, payloads: List<Any>) {

        editor = item.editor as StudentRecordRichTextEditor

    }

    override fun onDestroy() {
        super.onDestroy()
        this.editor = null
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        this.editor = null
    }
}
