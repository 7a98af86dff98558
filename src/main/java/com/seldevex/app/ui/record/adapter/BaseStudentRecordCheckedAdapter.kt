/*
 * Base adapter that tracks checked rows in a map from each item's primary key to the item, in
 * either single or multi mode. Rows change their checked state through two cached listeners, one
 * for CompoundButtons and one for clicks. Each looks up the item at the holder position minus
 * headerLayoutCount and calls addCheckedItem or removeCheckedItem. The setters replace the whole
 * selection without redrawing rows, while cleanAllChecked redraws everything. Keys set with
 * setCheckedPrimaryKeys hold null until isChecked meets a matching item and stores it.
 */
package com.seldevex.app.ui.record.adapter

import android.view.View
import android.widget.CompoundButton

import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.getViewHolder
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.throwIllegalStateExceptionInDebug

abstract class BaseStudentRecordCheckedAdapter<T>(@LayoutRes layoutResId: Int) : BaseClickableAdapter<T>(layoutResId) {

    /**
     * The JvmName renames keep the property accessors from clashing on the JVM with the explicit
     * isSingleCheck() and setSingleCheck() functions.
     */
    @set:JvmName("setSingleCheckValue")
    protected var isSingleCheck = false

    @JvmName("isSingleCheckMode")
    protected fun isSingleCheck(): Boolean = isSingleCheck

    protected fun setSingleCheck(isSingleMode: Boolean) {
        this.isSingleCheck = isSingleMode
    }

    // key:primaryKey
    private val checkedMap = ArrayMap<String, T?>()

    private var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private var mViewCheckedListener: View.OnClickListener? = null

    /**
     * This is the map key, so items sharing a key count as one selection. In setCheckedList the
     * later item wins.
     */
    abstract val T.primaryKey: String

    // 外部获取/设置数据
    // Property forms of the accessors below, for the callers that use them.
    var checkedList: List<T>
        get() = getCheckedList()
        set(value) = setCheckedList(value)

    var checkedPrimaryKeys: List<String>
        get() = getCheckedPrimaryKeys()
        set(value) = setCheckedPrimaryKeys(value)

    protected val checkedChangeListener: CompoundButton.OnCheckedChangeListener
        get() = getCheckedChangeListener()

    protected val checkViewClickListener: View.OnClickListener
        get() = getCheckViewClickListener()

    @JvmName("isCheckedItem")
    fun isChecked(item: T): Boolean = item.isChecked()

    @JvmName("getCheckedListFunction")
    fun getCheckedList(): List<T> {
        // Entries still null after being set by key only are left out. For example, keys "a" and
        // "b" with only "a" matched by isChecked give a list holding only item a.
        if (checkedMap.isEmpty()) return emptyList()
        return checkedMap.values.filterNotNull()
    }

    // 只更新选中数据，不刷新列表界面
    @JvmName("setCheckedListFunction")
    fun setCheckedList(value: List<T>) {
        if (checkedMap.isNotEmpty()) checkedMap.clear()
        // In single mode an oversized list is reported, and then only its first element is kept.
        // For example, [x, y] stores just x.
        if (isSingleCheck && value.size > 1) {
            throwIllegalStateExceptionInDebug("single mode, checked size > 1")
        }
        if (value.isEmpty()) return

        if (isSingleCheck) {
            val firstItem = value.first()
            checkedMap[firstItem.primaryKey] = firstItem
        } else {
            value.forEach {
                checkedMap[it.primaryKey] = it
            }
        }
    }

    @JvmName("getCheckedPrimaryKeysFunction")
    fun getCheckedPrimaryKeys(): List<String> {
        // Also returns keys whose item has not been matched yet.
        return checkedMap.keys.toList()
    }

    // 只更新选中数据，不刷新列表界面
    @JvmName("setCheckedPrimaryKeysFunction")
    fun setCheckedPrimaryKeys(value: List<String>) {
        if (checkedMap.isNotEmpty()) checkedMap.clear()
        if (isSingleCheck && value.size > 1) {
            throwIllegalStateExceptionInDebug("single mode, checked size > 1")
        }
        if (value.isEmpty()) return
        if (isSingleCheck) {
            checkedMap[value.first()] = null
        } else {
            value.forEach {
                checkedMap[it] = null
            }
        }
    }

    fun cleanAllChecked() {
        if (checkedMap.isEmpty()) return
        checkedMap.clear()

        notifyDataSetChanged()
    }

    /**
     * In single mode the previous entry is removed first. Its row, if still in data, is refreshed
     * with the "checked" payload at its index plus headerLayoutCount, so its view shows as
     * unchecked. Only then is the new item stored.
     */
    protected open fun addCheckedItem(item: T) {
        if (isSingleCheck) {
            if (checkedMap.isNotEmpty()) {
                debugRequire(checkedMap.size == 1)

                val iterator = checkedMap.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val primaryKey = entry.key
                    // 单选模式，先遍历取消选中状态
                    val index = this.data.indexOfFirst { t -> t.primaryKey == primaryKey }
                    iterator.remove()
                    if (index > -1) {
                        notifyItemChanged(index + headerLayoutCount, "checked")
                    }
                }
            }
        }
        checkedMap[item.primaryKey] = item
    }

    protected open fun removeCheckedItem(item: T) {
        checkedMap.remove(item.primaryKey)
    }

    /**
     * Besides answering, this replaces the stored value with this exact instance whenever the two
     * differ by identity. That fills entries set by key only and keeps getCheckedList returning
     * current objects.
     */
    fun T.isChecked(): Boolean {
        val key = this.primaryKey
        val index = checkedMap.indexOfKey(key)
        if (index < 0) {
            return false
        }
        val value = checkedMap.valueAt(index)
        if (value !== this) {
            checkedMap.setValueAt(index, this)
        }
        return true
    }

    @JvmName("getCheckedChangeListenerFunction")
    protected fun getCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        // Created once and cached in mOnCheckedChangeListener. Holders with no position are
        // ignored. No notify is sent, so only the map is updated.
        return mOnCheckedChangeListener ?: CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val holder = getViewHolder(this, buttonView) ?: return@OnCheckedChangeListener
            val position = holder.bindingAdapterPosition
            if (position < 0) return@OnCheckedChangeListener
            val item = getItemOrNull(position - headerLayoutCount) ?: return@OnCheckedChangeListener
            if (isChecked) {
                addCheckedItem(item)
            } else {
                removeCheckedItem(item)
            }
        }.apply {
            mOnCheckedChangeListener = this
        }
    }

    @JvmName("getCheckViewClickListenerFunction")
    protected fun getCheckViewClickListener(): View.OnClickListener {
        // Toggles the item through isChecked and then refreshes the clicked row with the "checked"
        // payload. The position passed to notifyItemChanged includes headers, matching the
        // adapter's own numbering.
        return mViewCheckedListener ?: View.OnClickListener { v ->
            val holder = getViewHolder(this, v) ?: return@OnClickListener
            val position = holder.bindingAdapterPosition
            val item = getItemOrNull(position - headerLayoutCount) ?: return@OnClickListener
            if (item.isChecked()) {
                removeCheckedItem(item)
            } else {
                addCheckedItem(item)
            }

            notifyItemChanged(position, "checked")
        }.apply {
            mViewCheckedListener = this
        }
    }

    /**
     * Payloads are ignored, so payload updates such as "checked" rebind the whole row through the
     * two-argument convert.
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        convert(holder, item)
    }
}
