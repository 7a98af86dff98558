/*
 * Manages a list of picture slots for upload, where a slot whose data is null stands for an empty
 * picker cell and a filled slot shows its image with upload controls. One click listener, attached
 * at holder creation to each row, its delete button and its retry button, dispatches by view id to
 * the ItemClickListener. New pictures fill the first empty slot before the list grows, and
 * deleting turns a slot back to empty instead of removing it, so positions stay stable. Progress
 * changes are pushed as partial rebinds with a payload, which refresh only the upload controls and
 * leave the image alone.
 */
package com.seldevex.app.ui.expend.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.model.data.AdditionClockPictureData
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getViewHolder
import com.seldevex.app.ui.expend.util.AdditionClockUtil
import com.seldevex.app.ui.mine.widget.CircularProgressView
import com.seldevex.base.util.loadUrl

class RecordSelectedPictureAdapter(private val listener: ItemClickListener) :
    BaseQuickAdapter<AdditionClockPictureData, BaseViewHolder>(R.layout.item_addition_selected_picture) {

    /**
     * Host callbacks: onPicker for a tap on an empty slot, onDisplay for a tap on a filled one,
     * onDelete after a slot was emptied, onRetryUpload for the retry button.
     */
    interface ItemClickListener {

        fun onPicker(item: AdditionClockPictureData)

        fun onDisplay(item: AdditionClockPictureData)

        fun onDelete(item: AdditionClockPictureData)

        fun onRetryUpload(item: AdditionClockPictureData)

    }

    private val onClickListener: ViewSingleClickListener = ViewSingleClickListener {
        // A view that does not resolve to a BaseViewHolder is ignored.
        val viewHolder = getViewHolder(it) as? BaseViewHolder
        if (viewHolder != null) {
            val position: Int = viewHolder.run {
                // While a row is being removed this can be -1; getItemOrNull then returns null and
                // the click is dropped.
                absoluteAdapterPosition
            }
            val item: AdditionClockPictureData = getItemOrNull(position) ?: return@ViewSingleClickListener
            when (it.id) {
                R.id.ib_delete -> {
                    // The slot is emptied in place so later positions do not shift; the listener
                    // gets the item captured before the swap.
                    data[position] = AdditionClockPictureData(null)
                    // The whole row is rebound so progress and retry state are cleared too.
                    notifyItemChanged(position)
                    listener.onDelete(item)
                }
                R.id.ib_retry_upload -> {
                    listener.onRetryUpload(item)
                }
                else -> {
                    // Any other view, such as the row itself, opens the picker when the slot is
                    // empty and shows the picture otherwise.
                    if (item.data == null) {
                        listener.onPicker(item)
                    } else {
                        listener.onDisplay(item)
                    }
                }
            }
        }
    }

    /**
     * Collects the non-null localMedia of all slots in list order; empty slots are skipped, so the
     * result can be shorter than itemCount.
     */
    fun getLocalMediaList(): List<LocalMedia> {
        val list: MutableList<LocalMedia> = ArrayList(itemCount)
        data.forEach {
            val localMedia = it.localMedia
            if (localMedia != null) {
                list.add(localMedia)
            }
        }
        return list
    }

    /**
     * Listeners are set once per holder, not per bind; getViewOrNull lets a layout lack either
     * button.
     */
    override fun createBaseViewHolder(view: View) = BaseViewHolder(view).run {
        this.getViewOrNull<View>(R.id.ib_delete)?.run {
            setOnClickListener(this@RecordSelectedPictureAdapter.onClickListener)
        }
        this.getViewOrNull<View>(R.id.ib_retry_upload)?.run {
            setOnClickListener(this@RecordSelectedPictureAdapter.onClickListener)
        }
        this.itemView.setOnClickListener(this@RecordSelectedPictureAdapter.onClickListener)
        this
    }

    /**
     * Matching uses equals(). An item that is not in the list is ignored. This rebinds the whole
     * row, as the delete button does.
     */
    fun deleteItem(item: AdditionClockPictureData) {
        // indexOf gives -1 for a missing item, which fails the indices check.
        data.indexOf(item).let {
            if (it in data.indices) {
                data[it] = AdditionClockPictureData(null)
                notifyItemChanged(it)
            }
        }
    }

    /**
     * The base adapter calls this only for a non-empty payload list; each known key refreshes its
     * own part and unknown payloads are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: AdditionClockPictureData, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                TYPE_PROGRESS -> initProgress(item, holder)
                TYPE_PATH -> initPath(item, holder)
            }
        }
    }

    /**
     * Full bind, used when no payload is given.
     */
    override fun convert(holder: BaseViewHolder, item: AdditionClockPictureData) {
        initProgress(item, holder)
        initPath(item, holder)
    }

    /**
     * Example: with slots [filled, empty, empty] the new item goes to index 1; with no empty slot
     * it is appended.
     */
    override fun addData(data: AdditionClockPictureData) {
        val index = this.data.indexOfFirst {
            it.data == null
        }
        if (index < 0) {
            super.addData(data)
        } else {
            this.data[index] = data
            notifyItemChanged(index)
        }
    }

    /**
     * Returns false when the item, matched by equals(), is not in the list; otherwise only the
     * progress part of that row is rebound.
     */
    fun updateProgress(item: AdditionClockPictureData): Boolean = data.indexOf(item).run {
        if (this < 0) false else {
            notifyItemChanged(this, TYPE_PROGRESS)
            true
        }
    }

    private fun initPath(item: AdditionClockPictureData, holder: BaseViewHolder) {
        if (item.data == null) {
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            holder.getView<View>(R.id.iv_select).isVisible = true
            holder.getView<ImageView>(R.id.iv_avatar).run {
                visibility = View.INVISIBLE
            }
            holder.getView<View>(R.id.ib_delete).isVisible = false
        } else {
            holder.getView<View>(R.id.iv_select).isVisible = false
            // ib_delete is not set here for a filled slot; initProgress decides it.
            holder.getView<ImageView>(R.id.iv_avatar).run {
                isVisible = true
                loadUrl(item.data.path)
            }
        }
    }

    private fun initProgress(item: AdditionClockPictureData, holder: BaseViewHolder) {
        if (item.data == null) {
            // An empty slot shows no upload controls.
            holder.getView<View>(R.id.cpv_progress).isVisible = false
            holder.getView<View>(R.id.ib_retry_upload).isVisible = false
            holder.getView<View>(R.id.ib_delete).isVisible = false
        } else {
            holder.getView<CircularProgressView>(R.id.cpv_progress).run {
                setProgress(item.progress)
                // Each control follows its own flag from AdditionClockUtil.hasFlag: FLAG_UPLOADING
                // for progress, FLAG_UPLOAD_SUCCESS for delete and FLAG_UPLOAD_FAIL for retry.
                isVisible = AdditionClockUtil.hasFlag(item, AdditionClockUtil.FLAG_UPLOADING)
            }
            holder.getView<View>(R.id.ib_delete).isVisible = AdditionClockUtil.hasFlag(item, AdditionClockUtil.FLAG_UPLOAD_SUCCESS)
            holder.getView<View>(R.id.ib_retry_upload).isVisible = AdditionClockUtil.hasFlag(item, AdditionClockUtil.FLAG_UPLOAD_FAIL)
        }
    }

    companion object {
        /**
         * Payload keys; convert matches them by equality.
         */
        private const val TYPE_PATH = "path"
        private const val TYPE_PROGRESS = "progress"
    }

}
