/*
 * Base for editable record rows. It lazily wraps the subclass's watchView in a single
 * EditTextObservableWatcher, which it keeps and reuses on later binds. clearWatcher and
 * onViewRecycled both clear it, and do nothing if it was never created.
 */
package com.seldevex.app.ui.record.adapter.vh.detail.edit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.ui.record.adapter.vh.record.BaseStudentRecordViewHolder
import com.seldevex.app.ui.record.util.EditTextObservableWatcher

abstract class BaseStudentRecordEditViewHolder<T> : BaseStudentRecordViewHolder<T> {

    constructor(view: View) : super(view)

    constructor(parent: ViewGroup, res: Int) : super(parent, res)

    private var mWatcher: EditTextObservableWatcher? = null

    protected val watcher: EditTextObservableWatcher
        get() {
            if (mWatcher == null) {
                mWatcher = EditTextObservableWatcher(watchView)
            }
            return mWatcher!!
        }

    /**
     * 得到需要监听的控件
     */
    protected abstract val watchView: TextView

    fun clearWatcher() {
        mWatcher?.clear()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        mWatcher?.clear()
    }
}
