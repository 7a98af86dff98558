/*
 * Shows searchable student rows in a list where one student can be picked. The checkable flag and
 * the picked item are shared with every row binding as observables, so rows update without a
 * rebind. A click looks up the row's item, stores it as checkedItem and reports it to the
 * listener. When a new list arrives while picking is on, the picked student is moved or inserted
 * at index 0. If it had to be inserted, addData later drops that student's copy from an incoming
 * page and adopts the page's instance as checkedItem.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemRecordTeachSearchStudentBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.other.util.dataBinding
import com.seldevex.app.other.util.getViewHolder

class TeachStudentsAdapter(
	checkable: Boolean,
	private val checkedChangeListener: (CardTeachStudentBean) -> Unit
) : BaseQuickAdapter<CardTeachStudentBean, BaseViewHolder>(R.layout.item_record_teach_search_student) {

	/**
	 * Kept as observables because onCreateDefViewHolder gives these same objects to each row
	 * binding, so setting checkable or checkedItem changes every visible row at once.
	 */
	private var mCheckable = ObservableBoolean(checkable)
	var checkable: Boolean
		get() = mCheckable.get()
		set(value) = mCheckable.set(value)

	private var mCheckedItem = ObservableField<CardTeachStudentBean?>()
	var checkedItem: CardTeachStudentBean?
		get() = mCheckedItem.get()
		set(value) = mCheckedItem.set(value)

	//未搜索找到checkedItem
	private var isNotFindSelect = false

	override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return super.onCreateDefViewHolder(parent, viewType).apply {
			(this.dataBinding<ItemRecordTeachSearchStudentBinding>())
				?.apply {
					try {
						checkable = mCheckable
						selected = mCheckedItem
						itemView.setOnClickListener(itemViewClickListener)
					} finally {
						// Applies the bound values right away, before the row is laid out, rather
						// than on the next frame.
						executePendingBindings()
					}
				}
		}
	}

	override fun createBaseViewHolder(view: View): BaseViewHolder {
		return BaseViewHolder(view)
	}

	override fun convert(holder: BaseViewHolder, item: CardTeachStudentBean) {
		(holder.dataBinding<ItemRecordTeachSearchStudentBinding>())
			?.apply {
				try {
					data = item
				} finally {
					executePendingBindings()
				}
			}
	}

	private val itemViewClickListener = View.OnClickListener { v ->
		val viewHolder = getViewHolder(v) ?: return@OnClickListener
		// NO_POSITION means the holder no longer maps to a position, e.g. it is being removed, so the click
		// is dropped.
		val position = viewHolder.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@OnClickListener
		// The absolute position counts header rows, so headerLayoutCount is subtracted; with one
		// header, a click at position 3 picks data item 2. A null item still clears checkedItem
		// but does not call the listener.
		getItemOrNull(position - headerLayoutCount)
			.also { checkedItem = it }
			?.apply {
				checkedChangeListener(this)
			}
	}

	override fun setOnItemClick(v: View, position: Int) {
		super.setOnItemClick(v, position)
		// Sends the base adapter's item-click path through the same selection logic as a direct
		// row click.
		itemViewClickListener.onClick(v)
	}

	override fun setNewInstance(list: MutableList<CardTeachStudentBean>?) {
		if (checkable && !list.isNullOrEmpty()) {
			val myData = checkedItem
			if (null!==myData) {
				// indexOf compares with equals, so an equal copy of the picked student in the new
				// list counts as found.
				val findIndex = list.indexOf(myData)
				// Example: if the picked S is missing from [A, B], the list becomes [S, A, B] and
				// is marked not found; from [A, S, B] it becomes [S, A, B], and checkedItem then
				// refers to the list's instance.
				isNotFindSelect = if (findIndex < 0) {
					list.add(0, myData)
					true
				} else {
					val targetItem = list[findIndex]
					list.removeAt(findIndex)
					list.add(0, targetItem)
					checkedItem = targetItem
					false
				}
			}
		}
		super.setNewInstance(list)
	}

	override fun addData(newData: Collection<CardTeachStudentBean>) {
		val myData = checkedItem
		if (checkable && newData.isNotEmpty() && null!==myData && isNotFindSelect) {
			// Collections that are not a MutableList are copied because removeAt needs one; a
			// MutableList argument is changed in place.
			val newList = if (newData is MutableList) newData else newData.toMutableList()
			val targetIndex = newList.indexOf(myData)
			// A later page that holds the inserted student has that copy removed, so the student
			// appears only once; checkedItem takes the page's instance and the flag clears.
			if (targetIndex >= 0) {
				checkedItem = newList.removeAt(targetIndex)
				isNotFindSelect = false
			}
			super.addData(newList)
			return
		}
		super.addData(newData)
	}
}
