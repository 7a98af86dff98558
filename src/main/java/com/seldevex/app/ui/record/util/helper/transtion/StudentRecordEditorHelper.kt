/*
 * Edits a student record shown as a flat list in a RecyclerView adapter, where each item's editor
 * has an id and a parentId, and a node's descendants follow it as one contiguous run. The id-based
 * methods walk adapter.data and use findChild to find where such a run ends when they insert,
 * replace or remove subtrees. A transition, picked by category, receives the save, restore and
 * result callbacks, and a lazily built confirm dialog handles applying the form and back presses.
 * A delayed loading dialog and keyboard handling after scrolling complete the UI side, and
 * onDestroy tears down both dialogs.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tamsiree.rxkit.RxKeyboardTool
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.IStudentRecordEditor
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordNumberData
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.requireMainThread
import com.seldevex.app.other.util.showIme
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug
import com.seldevex.app.ui.record.adapter.StudentRecordDetailAdapter
import com.seldevex.app.ui.record.util.IStudentRecordEditorAction
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.util.helper.IStudentRecordEditAction
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordEditActionDialogs
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit.Student1v1EditTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.tclass.edit.StudentRecordEditTransitionFactory
import com.seldevex.base.view.dialog.LoadingDialog

class StudentRecordEditorHelper(
    parameter: StudentRecordHelperParameter,
    owner: LifecycleOwner,
    adapter: StudentRecordDetailAdapter,
    val action: IStudentRecordEditorAction
) : StudentRecordDetailHelper(parameter, owner, adapter) {

    /**
     * STUDENT_CLASS1V1 gets the 1v1 edit factory, STUDENT_CLASS and CLASS share the class edit
     * factory, and any other category gets null.
     */
    override fun getTransitionFactory(): IStudentRecordDetailTransitionFactory? {
        return when (parameter.first) {
            StudentPresentInformationCategory.STUDENT_CLASS1V1 ->
                Student1v1EditTransitionFactory()

            StudentPresentInformationCategory.STUDENT_CLASS, StudentPresentInformationCategory.CLASS ->
                StudentRecordEditTransitionFactory()

            else -> null
        }
    }

    /**
     * Backing cache for confirmDialog, filled on first access and released through onDestroy.
     */
    private var mConfirmDialog: StudentRecordEditActionDialogs? = null

    /**
     * Built on first use from the current transition, so that transition must implement
     * IStudentRecordEditAction or the cast throws.
     */
    private val confirmDialog: StudentRecordEditActionDialogs
        get() = mConfirmDialog ?: StudentRecordEditActionDialogs(
            parameter,
            attachActivity,
            getTransition() as IStudentRecordEditAction
        ).also { mConfirmDialog = it }

    fun applyForm(hold: Boolean) {
        confirmDialog.applyForm(hold)
    }

    /**
     * The left text comes from the first StudentRecordNumberData in parameter.extra, or is empty.
     * The title starts with the "addition" string when primaryKey is null or empty (a new record)
     * and with "modify" otherwise, then a hyphen and the detail title.
     */
    override fun IStudentRecordDetailBean.initDefaultContent(
        headerText: IStudentRecordDetailHeaderText
    ) {
        headerText.setLeftText(
            (parameter.extra.find { it is StudentRecordNumberData } as? StudentRecordNumberData)
                ?.defaultFormatNum
                .orEmpty())
        headerText.setRightText(recordCreatorName.orEmpty())
        headerText.setTitle(
            "${
                attachActivity.getString(
                    if (primaryKey.isNullOrEmpty()) R.string.student_operation_addition
                    else R.string.student_operation_modify
                )
            }-${StudentRecordUtil.getDetailTitle(parameter)}")
    }

    // Property form for the transitions that read it as a property.
    val itemData: List<StudentRecordDetailItem<*>>
        get() = getItemData()

    /**
     * The itemData property already compiles to a JVM getItemData() method, so this function is
     * renamed to avoid a platform declaration clash.
     */
    @JvmName("getItemDataList")
    fun getItemData(): List<StudentRecordDetailItem<*>> {
        requireMainThread()
        return adapter.data
    }

    /**
     * Returns the first match, or the last one when reverse is true. Items without an editor are
     * skipped, and null means no editor has this id.
     */
    fun getItemById(id: Int, reverse: Boolean): StudentRecordDetailItem<*>? {
        requireMainThread()
        val data = adapter.data
        if (reverse) {
            for (index in data.size - 1 downTo 0) {
                val editor = data[index].editor
                if (editor != null) {
                    if (editor.id == id) {
                        return data[index]
                    }
                }
            }
        } else {
            for (item in data) {
                val editor = item.editor
                if (editor != null) {
                    if (editor.id == id) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Keeps list order. Empty ids or empty data return an empty list at once.
     */
    fun getItemsById(vararg ids: Int): List<StudentRecordDetailItem<*>> {
        requireMainThread()
        val data: List<StudentRecordDetailItem<*>> = adapter.data
        if (ids.isNotEmpty() && data.isNotEmpty()) {
            val result = ArrayList<StudentRecordDetailItem<*>>()
            for (item in data) {
                val editor = item.editor
                if (editor != null) {
                    if (ids.contains(editor.id)) {
                        result.add(item)
                    }
                }
            }
            return result
        }
        return emptyList()
    }

    /**
     * Inserts after the whole subtree of the first node with this id. For [A(id 1), B(parent 1),
     * C(parent 1), D(id 2)], insert(1, …) gets 2 from findChild and inserts at 3, just before D.
     * Returns false without changing anything when data is empty or the id is absent.
     */
    fun insert(id: Int, data: List<StudentRecordDetailItem<*>>, scrollTo: Boolean): Boolean {
        if (data.isEmpty()) return false
        requireMainThread()
        val index = adapter.data.indexOfFirst { it.editor?.id == id }
        if (index < 0) return false
        val insertIndex = findChild(index, adapter.data, id) + 1
        adapter.addData(insertIndex, data)
        if (scrollTo) {
            adapter.recyclerViewOrNull?.smoothScrollToPosition(insertIndex)
        }
        return true
    }

    /**
     * Counts every item whose editor has this id; an id can occur more than once in the list.
     */
    fun getItemCount(id: Int): Int {
        var count = 0
        requireMainThread()
        for (item in adapter.data) {
            val editor = item.editor
            if (editor != null) {
                if (editor.id == id) count += 1
            }
        }
        return count
    }

    /**
     * Removes the node and its contiguous subtree, then puts data at the same start index. Returns
     * the removed items, or null when the id is absent.
     */
    fun replaceSequence(
        replaceId: Int,
        reverse: Boolean,
        data: List<StudentRecordDetailItem<*>>
    ): List<StudentRecordDetailItem<*>>? {
        val pair = innerRemoveSequence(replaceId, reverse, true) ?: return null
        adapter.addData(pair.first, data)
        return pair.second
    }

    /**
     * Removes the node itself together with its descendants.
     */
    fun removeSequence(id: Int, reverse: Boolean): List<StudentRecordDetailItem<*>> {
        return innerRemoveSequence(id, reverse, true)?.second.orEmpty()
    }

    /**
     * Removes only the descendants and keeps the node. Returns an empty list when the node has no
     * children or the id is absent.
     */
    fun removeAllChildSequence(id: Int, reverse: Boolean): List<StudentRecordDetailItem<*>> {
        return innerRemoveSequence(id, reverse, false)?.second.orEmpty()
    }

    /**
     * Unlike findChild, this scans the whole list, not just one contiguous run. A child is matched
     * only if its parent was already collected, so parents must come before their children.
     */
    fun removeAllChild(id: Int): List<StudentRecordDetailItem<*>> {
        val data: List<StudentRecordDetailItem<*>> = adapter.data
        if (data.isEmpty()) {
            return emptyList()
        }
        // Keyed by editor id, so items that share an id keep only the last one, and the results
        // come out in ascending id order rather than list order.
        val array = SparseArray<StudentRecordDetailItem<*>>()
        for (item in data) {
            val editor = item.editor ?: continue
            if (editor.parentId == id || array.indexOfKey(editor.parentId) > -1) {
                array.put(editor.id, item)
            }
        }
        val countRemove = array.size()
        if (countRemove == 0) {
            return emptyList()
        }
        val result: MutableList<StudentRecordDetailItem<*>> = ArrayList(countRemove)
        for (i in 0 until countRemove) {
            val item = array.valueAt(i)
            result.add(item)
            adapter.remove(item)
        }
        return result
    }

    fun handleOnBackPressed() {
        confirmDialog.onBackPressed()
    }

    fun onSaveInstanceState(outState: Bundle) {
        ((getTransition() as? IStudentRecordEditTransition)?.onSaveInstanceState(outState))
    }

    fun onRestoreInstanceState(state: Bundle) {
        // Restoring while a transition is running is reported through
        // throwIllegalStateExceptionInDebug and then skipped.
        if (isTransiting) {
            throwIllegalStateExceptionInDebug("in doing")
            return
        }
        ((getTransition() as? IStudentRecordEditTransition)?.onRestoreInstanceState(state))
    }

    /**
     * The base populates the list first, and only then does the transition get the bean. Turning
     * off change animations stops rebinding items from crossfading.
     */
    override fun onResult(
        data: List<StudentRecordDetailItem<IStudentRecordEditor>>,
        bean: IStudentRecordDetailBean
    ) {
        super.onResult(data, bean)
        ((getTransition() as? IStudentRecordEditTransition)?.onResult(bean, parameter))
        (adapter.recyclerViewOrNull?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    /**
     * Returns the start index and the removed items. The node is found by its first occurrence, or
     * its last one when reverse is true. A node without children is removed alone when removeSelf
     * is true; otherwise the result is null.
     */
    private fun innerRemoveSequence(
        id: Int,
        reverse: Boolean,
        removeSelf: Boolean
    ): Pair<Int, List<StudentRecordDetailItem<*>>>? {
        requireMainThread()
        val data: List<StudentRecordDetailItem<*>> = adapter.data
        var index =
            if (reverse) data.indexOfLast { it.editor?.id == id } else data.indexOfFirst { it.editor?.id == id }
        if (index < 0) return null
        val last = findChild(index, data, id)
        if (last == index) {
            if (removeSelf) {
                val item = data[index]
                adapter.removeAt(index)
                return index to singleItemList(item)
            }
            return null
        }
        val start = if (removeSelf) { // 含自身
            index
        } else {
            index + 1
        }
        // With index 3 and last 6, removeSelf gives start 3 and count 4; without it, start is 4
        // and count 3.
        val count = last - start + 1
        // Copied before removing, because subList is a view over adapter.data, which shrinks as
        // items go.
        val result = data.subList(start, start + count).toMutableList()
        // Each removal shifts the next item into start, so removing at the same index count times
        // clears the whole range.
        for (i in 0 until count) {
            adapter.removeAt(start)
        }
        return start to result
    }

    /**
     * Returns the index of the last descendant in the run after index, or index itself when there
     * is none. For [X(id 5), Y(id 7, parent 5), Z(id 8, parent 7), W(id 9, parent 3)],
     * findChild(0, data, 5) collects Y, then Z through supId, stops at W and returns 2. Items
     * without an editor are passed over and do not move last.
     */
    private fun findChild(
        index: Int, data: List<StudentRecordDetailItem<out IStudentRecordEditor>>, id: Int
    ): Int {
        var last = index
        val size = data.size
        var supId: SparseBooleanArray? = null
        for (j in index + 1 until size) {
            val child = data[j]
            val editor = child.editor ?: continue
            if (editor.parentId == id) {
                if (supId == null) {
                    supId = SparseBooleanArray()
                }
                supId.put(editor.id, true)
            } else if (supId != null) {
                if (supId.indexOfKey(editor.parentId) >= 0) {
                    supId.put(editor.id, true)
                } else { // 后续的都不会存在
                    return last
                }
            } else {
                // The item right after the node is not a direct child, so the node has no run.
                return last
            }
            last = j
        }
        return last
    }

    private var mLoadingDialog: Dialog? = null
    private var mDelayLoadingRunnable: Runnable? = null

    /**
     * A loading dialog with no message that the user cannot cancel.
     */
    private fun getCreateLoadingDialog(): Dialog {
        return LoadingDialog.Builder(attachActivity)
            .setShowMessage(false)
            .setCancelable(false)
            .setCancelOutside(false)
            .create()
    }

    /**
     * Turns the data index into an adapter position by adding the header count, and scrolls only
     * when that position is not fully visible. After 400 ms it looks up the item's view and
     * decides on the keyboard; if the view is not laid out yet, nothing happens.
     */
    fun scrollToPosition(item: StudentRecordDetailItem<*>) {
        val recyclerView = adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val index = adapter.data.indexOf(item)
        if (index < 0) {
            return
        }
        val position: Int = index + adapter.headerLayoutCount
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (!(position <= layoutManager.findLastCompletelyVisibleItemPosition() && first <= position)) {
            recyclerView.smoothScrollToPosition(position)
        }
        recyclerView.postDelayed({
            val child = layoutManager.findViewByPosition(position)
            if (child != null) {
                checkNeedShowIme(child)
            }
        }, 400)
    }

    /**
     * A lone EditText gets the keyboard only when it is enabled and empty, and the keyboard is
     * hidden otherwise. For a ViewGroup only the direct children are checked: any EditText stops
     * the keyboard from being hidden, and the first empty one gets it shown. If every such
     * EditText has text, the keyboard is neither shown nor hidden.
     */
    private fun checkNeedShowIme(child: View) {
        var needCloseIme = true
        var input: EditText? = null
        if (child is EditText) {
            if (child.isEnabled) {
                if (child.text.isNullOrEmpty()) {
                    needCloseIme = false
                    input = child
                }
            }
        } else if (child is ViewGroup) {
            for (i in 0 until child.childCount) {
                when (val view = child.getChildAt(i)) {
                    is EditText -> {
                        needCloseIme = false
                        if (view.text.isNullOrEmpty()) {
                            input = view
                            break
                        }
                    }
                }
            }
        }
        if (input != null) {
            showIme(input!!)
        }
        if (needCloseIme) {
            RxKeyboardTool.hideSoftInput(attachActivity)
        }
    }

    /**
     * The dialog appears only after 300 ms, so quick operations never flash it. While a show is
     * pending, the same runnable is reused, and it clears itself before showing the dialog.
     */
    fun showLoading() {
        requireMainThread()
        if (mLoadingDialog == null) {
            mLoadingDialog = getCreateLoadingDialog()
        }
        val loading = mDelayLoadingRunnable
            ?: Runnable {
                mDelayLoadingRunnable = null
                mLoadingDialog?.show()
            }.also { mDelayLoadingRunnable = it }
        ThreadUtil.runOnMainThreadSingle(300, loading)
    }

    /**
     * Cancels a show that has not fired yet, then dismisses the dialog if one exists; it also
     * works when showLoading was never called.
     */
    fun dismissLoading() {
        requireMainThread()
        val loading = mDelayLoadingRunnable
        if (loading != null) {
            mDelayLoadingRunnable = null
            ThreadUtil.removeMainThread(loading)
        }
        mLoadingDialog?.dismiss()
    }

    /**
     * Dismisses first so the pending show is cancelled before the dialog reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        mLoadingDialog = null
        mConfirmDialog?.onDestroy()
    }
}
