/*
 * Shows a checklist of remark options where each title row is a check box and, while it is
 * checked, an editable content row sits directly below it. All rows live in one flat list, mData,
 * holding title rows (ImpeachRemarkType) and content rows (ItemWrapper). The check flags and
 * entered values live in remarkData. setItemList rebuilds the list from those flags. Toggling a
 * title updates its flag and inserts or removes the content row, scrolling to a newly inserted
 * one. Content rows bind remarkData. The time and campus rows open a popup or picker that writes
 * its result back into remarkData.
 */
package com.seldevex.app.ui.customer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemImpeachRemarkOptionCampusBinding
import com.seldevex.app.databinding.ItemImpeachRemarkOptionInfoBinding
import com.seldevex.app.databinding.ItemImpeachRemarkOptionOtherBinding
import com.seldevex.app.databinding.ItemImpeachRemarkOptionTimeBinding
import com.seldevex.app.model.data.CRImpeachRemarkData
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.enumdata.ImpeachRemarkType
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dataBinding
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.getBinding
import com.seldevex.app.other.util.getViewHolder
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import java.lang.ref.WeakReference

class ImpeachRemarkAdapter(private val fragmentManager: FragmentManager) : RecyclerView.Adapter<BaseViewHolder>() {
  /**
   * Single source of truth for check flags and chosen values: data binding reads it, and the check
   * and picker listeners write it, so it outlives any recycled row.
   */
  val remarkData = CRImpeachRemarkData()

  /**
   * Invariant: an ItemWrapper always sits directly after the title of the same type, and only
   * while that title's flag is set.
   */
  private val mData = ArrayList<Any>()
  val titleData: List<ImpeachRemarkType>
    get() = mData.filterIsInstance<ImpeachRemarkType>()

  @SuppressLint("NotifyDataSetChanged")
  fun setItemList(data: List<ImpeachRemarkType>) {
    mData.clear()
    if (data.isNotEmpty()) {
      mData.addAll(data)
    }
    // Walking backwards means inserting at i + 1 never shifts an index still to be visited. For
    // example, [A, B] with both checked becomes [A, B, B'] and then [A, A', B, B'].
    for (i in mData.indices.reversed()) {
      val title = mData[i]
      if (title is ImpeachRemarkType && isTitleChecked(title)) mData.add(i + 1, ItemWrapper(title))
    }
    notifyDataSetChanged()
  }

  /**
   * Types outside these four branches never get a content row.
   */
  private fun isTitleChecked(type: ImpeachRemarkType): Boolean = when (type) {
    ImpeachRemarkType.ORDER_INFO -> remarkData.checkInfo
    ImpeachRemarkType.CLASS_TIME -> remarkData.checkTime
    ImpeachRemarkType.CAMPUS_ERROR -> remarkData.checkCampus
    ImpeachRemarkType.OTHER -> remarkData.checkOther
    else -> false
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // Content rows report their type's ordinal and title rows report -1, which falls to the title
    // layout.
    val resId = when (viewType) {
      ImpeachRemarkType.ORDER_INFO.ordinal -> R.layout.item_impeach_remark_option_info
      ImpeachRemarkType.CLASS_TIME.ordinal -> R.layout.item_impeach_remark_option_time
      ImpeachRemarkType.CAMPUS_ERROR.ordinal -> R.layout.item_impeach_remark_option_campus
      ImpeachRemarkType.OTHER.ordinal -> R.layout.item_impeach_remark_option_other
      else -> R.layout.item_impeach_remark_option_title
    }
    return BaseViewHolder(parent.getItemView(resId))
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    when (val item = mData[position]) {
      is ImpeachRemarkType -> holder.getViewOrNull<CheckBox>(R.id.cb_option_title)?.apply {
        text = item.title
        // The listener is removed before setting isChecked, so restoring state while binding
        // cannot trigger changeTitleContentVisibility and add or remove rows mid-bind.
        setOnCheckedChangeListener(null)
        isChecked = when (item) {
          ImpeachRemarkType.ORDER_INFO -> remarkData.checkInfo
          ImpeachRemarkType.CLASS_TIME -> remarkData.checkTime
          ImpeachRemarkType.CAMPUS_ERROR -> remarkData.checkCampus
          ImpeachRemarkType.OTHER -> remarkData.checkOther
          else -> false
        }
        setOnCheckedChangeListener(getOnCheckedChangeListener())
      }

      is ItemWrapper -> when (item.type) {
        ImpeachRemarkType.ORDER_INFO -> holder.dataBinding<ItemImpeachRemarkOptionInfoBinding>()?.run {
          try {
            data = remarkData
          } finally {
            // Applies the bound values now rather than on the next frame, so the row is measured
            // with its real content; finally runs it even if the assignment throws.
            executePendingBindings()
          }
        }

        ImpeachRemarkType.CLASS_TIME -> holder.dataBinding<ItemImpeachRemarkOptionTimeBinding>()?.run {
          try {
            data = remarkData
            viewSelectedTime.setOnClickListener(getOnViewClickListener())
          } finally {
            executePendingBindings()
          }
        }

        ImpeachRemarkType.CAMPUS_ERROR -> holder.dataBinding<ItemImpeachRemarkOptionCampusBinding>()?.run {
          try {
            data = remarkData
            tvCampus.setOnClickListener(getOnViewClickListener())
          } finally {
            executePendingBindings()
          }
        }

        ImpeachRemarkType.OTHER -> holder.dataBinding<ItemImpeachRemarkOptionOtherBinding>()?.run {
          try {
            data = remarkData
          } finally {
            executePendingBindings()
          }
        }

        else -> Unit
      }

      else -> Unit
    }
  }

  override fun getItemCount(): Int = mData.size

  /**
   * All title rows share view type -1; content rows use their type's ordinal, matching
   * onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int =
    when (val item = mData[position]) {
      is ItemWrapper -> item.type.ordinal
      else -> -1
    }

  /**
   * Held weakly so the adapter does not keep the list alive; it is cleared on detach, and
   * scrollToPosition then does nothing.
   */
  private var weakRecyclerView: WeakReference<RecyclerView>? = null

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    weakRecyclerView = WeakReference(recyclerView)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    weakRecyclerView = null
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    // Releases the binding's ties to remarkData's observable fields, so a recycled view stops
    // reacting to them.
    holder.getBinding<ViewDataBinding>()?.unbind()
  }

  /**
   * index must be a title row's adapter position. The flag is written first, so a later
   * setItemList or rebind agrees with the inserted or removed row.
   */
  private fun changeTitleContentVisibility(index: Int, isVisible: Boolean) {
    val type = mData.getOrNull(index) ?: return
    if (type !is ImpeachRemarkType) return
    when (type) {
      ImpeachRemarkType.ORDER_INFO -> remarkData::checkInfo.set(isVisible)
      ImpeachRemarkType.CLASS_TIME -> remarkData::checkTime.set(isVisible)
      ImpeachRemarkType.CAMPUS_ERROR -> remarkData::checkCampus.set(isVisible)
      ImpeachRemarkType.OTHER -> remarkData::checkOther.set(isVisible)
      else -> Unit
    }
    val nextIndex = index + 1
    val next = mData.getOrNull(nextIndex)
    if (isVisible) {
      if (next is ItemWrapper) {
        // An existing content row is left as is, which keeps repeated checks from adding a second
        // row.
        debugRequire(next.type == type)
      } else {
        mData.add(nextIndex, ItemWrapper(type))
        notifyItemInserted(nextIndex)
        scrollToPosition(nextIndex)
      }
    } else if (next is ItemWrapper && next.type == type) {
      mData.removeAt(nextIndex)
      notifyItemRemoved(nextIndex)
    }
  }

  private fun scrollToPosition(toPosition: Int) {
    val weakRecyclerView = weakRecyclerView?.get() ?: return
    // The check runs after 400 ms, giving the inserted row time to be laid out. The reference is
    // re-read because the list may have detached in the meantime.
    weakRecyclerView.postDelayed({
      val recyclerView = this.weakRecyclerView?.get() ?: return@postDelayed
      val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@postDelayed
      val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
      val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
      // This scrolls only when the target is not fully visible. If no row is fully visible, both
      // finders return -1, so toPosition > -1 holds and it scrolls.
      if (toPosition > lastVisible || firstVisible > toPosition) {
        val smoothScroller = SmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = toPosition
        layoutManager.startSmoothScroll(smoothScroller)
      }
    }, 400)
  }

  private var mCallback: IPickerContainer.IOnResultListener? = null
  private fun selectCampus() {
    val fragment = SelectCampusFragment.get(fragmentManager)
    // The listener is built once and reused for every opening of the picker; a chosen campus goes
    // straight into remarkData.campus.
    if (mCallback == null) mCallback = object : IPickerContainer.IOnResultListener {
      override fun onCampusSelected(campus: CampusBean.RowsBean) {
        remarkData.campus.set(campus)
      }

      override fun onAreaSelected(
        province: CampusProvinceDataBean,
        city: CampusProvinceDataBean.City,
        district: CampusProvinceDataBean.District
      ): Boolean = true
    }
    fragment.resultListener = mCallback!!
    fragment.show()
  }

  private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null
  private fun selectTime(anchor: View) {
    // The popup is created and cached on first use. The stored date range is applied only at
    // creation, and later openings reuse the same instance. The callback stores both dates and
    // returns true.
    val popupWindow = mSelectTimePopupWindow ?: SelectCourseDurationPopupWindow(
      anchor.context
    ) { beginDate, endDate ->
      remarkData.beginDate.set(beginDate)
      remarkData.endDate.set(endDate)
      true
    }.also {
      it.showMaxRangeHint = false
      mSelectTimePopupWindow = it
      val startTime = remarkData.beginDate.get()
      val endTime = remarkData.endDate.get()
      if (startTime != null && endTime != null) {
        it.setTime(startTime.time, endTime.time)
      }
    }
    popupWindow.showAsDropDown(anchor)
  }

  private var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  /**
   * One shared listener serves every title check box; the row is found from the view at click
   * time, not captured at bind time.
   */
  private fun getOnCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
    if (mOnCheckedChangeListener == null) {
      mOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val holder: BaseViewHolder? = getViewHolder(buttonView)
        holder?.let {
          // For a row being removed this position can be -1; getOrNull then yields null and
          // changeTitleContentVisibility returns without change.
          changeTitleContentVisibility(it.bindingAdapterPosition, isChecked)
        }
      }
    }
    return mOnCheckedChangeListener!!
  }

  private var mOnViewClickListener: View.OnClickListener? = null

  private fun getOnViewClickListener(): View.OnClickListener {
    if (mOnViewClickListener == null) {
      mOnViewClickListener = ViewSingleClickListener { v ->
        val holder: BaseViewHolder = getViewHolder(v) ?: return@ViewSingleClickListener
        // The row is looked up when clicked, so a position shifted by insertions still maps to the
        // right wrapper.
        val wrapper = mData.getOrNull(holder.bindingAdapterPosition)
        if (wrapper is ItemWrapper) when (wrapper.type) {
          ImpeachRemarkType.CLASS_TIME -> selectTime(v)
          ImpeachRemarkType.CAMPUS_ERROR -> selectCampus()
          else -> Unit
        }
      }
    }
    return mOnViewClickListener!!
  }

  /** Content row shown directly below the title row of the same type. */
  data class ItemWrapper(val type: ImpeachRemarkType)

  /**
   * 360 / densityDpi milliseconds per pixel is slower than LinearSmoothScroller's default; at 480
   * dpi it is 0.75 ms per pixel.
   */
  private class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
      360f / displayMetrics.densityDpi
  }
}
