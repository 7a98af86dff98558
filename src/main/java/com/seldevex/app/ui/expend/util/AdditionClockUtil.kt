/*
 * Holds the bit flags that mark a clock picture's upload state, location and validity, with
 * accessors that read and change them on AdditionClockPictureData, a builder for the
 * online/offline teaching-way popup, and PictureState, which folds a list of pictures into one
 * summary flag and two counts. The three upload bits share the FLAG_UPLOAD_STATE mask, and turning
 * any of them on through changeUploadFlag also runs the rest of the flag through delFlag with that
 * mask. PictureState only reflects the list last passed to init, so it must be re-run after
 * pictures change.
 */
package com.seldevex.app.ui.expend.util

import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import com.seldevex.app.R
import com.seldevex.app.model.data.AdditionClockPictureData
import com.seldevex.app.model.data.TakePhotoWatermarkResult
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.other.util.delFlag
import com.seldevex.app.other.util.getResDrawable
import kotlin.math.max
import kotlin.math.roundToInt

object AdditionClockUtil {

    const val FLAG_UPLOAD_SUCCESS = 1
    const val FLAG_UPLOAD_FAIL = 2
    const val FLAG_UPLOADING = 4
    /**
     * Mask of the three upload states, 1 or 2 or 4; hasFlag with it is true only when all three
     * bits are set, not when any one is.
     */
    const val FLAG_UPLOAD_STATE = 7
    const val FLAG_HAS_LOCATION = 8
    const val FLAG_HAS_VALID_PICTURE = 16
    /**
     * Covers every bit that PictureState.init recomputes (1, 2, 4, 8, 16); the skip flags 32 and
     * 64 lie outside it and are set only through addFlag.
     */
    private const val FLAG_PICTURE_STATE = 31
    const val FLAG_SKIP_CHECK_LOCATION = 32
    const val FLAG_SKIP_CHECK_UPLOAD = 64

    var AdditionClockPictureData.isUploadSuccess: Boolean
        get() = this hasFlag FLAG_UPLOAD_SUCCESS
        set(value) = changeUploadFlag(FLAG_UPLOAD_SUCCESS, value)

    var AdditionClockPictureData.isUploading: Boolean
        get() = this hasFlag FLAG_UPLOADING
        set(value) = changeUploadFlag(FLAG_UPLOADING, value)

    var AdditionClockPictureData.isUploadFail: Boolean
        get() = this hasFlag FLAG_UPLOAD_FAIL
        set(value) = changeUploadFlag(FLAG_UPLOAD_FAIL, value)

    /**
     * True only when every bit of o is set: with flag 9 (success plus location), o = 1 gives true
     * and o = FLAG_UPLOAD_STATE gives false; o = 0 always gives true.
     */
    infix fun AdditionClockPictureData.hasFlag(o: Int): Boolean = (flag and o) == o

    /** 设置上传状态时先清除其他上传状态 */
    fun AdditionClockPictureData.changeUploadFlag(o: Int, append: Boolean) {
        // Clearing (append false) passes only o to delFlag, so setting isUploadFail to false does
        // not switch on any other upload state.
        flag = if (append) o or flag.delFlag(FLAG_UPLOAD_STATE) else flag.delFlag(o)
    }

    // Plain-call forms, as the activities, adapter and view model call them: hasFlag(item, FLAG_UPLOADING).
    @JvmName("hasFlagOf")
    fun hasFlag(data: AdditionClockPictureData, o: Int): Boolean = data hasFlag o

    @JvmName("changeUploadFlagOf")
    fun changeUploadFlag(data: AdditionClockPictureData, o: Int, append: Boolean) = data.changeUploadFlag(o, append)

    inline fun TakePhotoWatermarkResult.getToClockData(): AdditionClockPictureData = AdditionClockPictureData(this)

    fun createSelectTeachingWayPopupWindow(anchor: TextView, onItemClick: (TeachingMethodsData) -> Unit): ListPopupWindow {
        val context = anchor.context
        return ListPopupWindow(context).apply {
            setDropDownGravity(Gravity.END)
            setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
            val items = ArrayList<TeachingMethodsData>(2)
            items += TeachingMethodsData(TeachingMethods.ONLINE, context.getString(R.string.addition_expend_recorder_1v1_teaching_way_online))
            items += TeachingMethodsData(TeachingMethods.OFFLINE, context.getString(R.string.addition_expend_recorder_1v1_teaching_way_offline))
            // Measured only once the anchor has been laid out; before that the popup keeps
            // ListPopupWindow's default width and offset.
            if (anchor.width > 0) {
                val width = anchor.paint.measureText(items[0].name)
                // Width is the larger of half the anchor and twice the first label's text width:
                // anchor 300 px and label 60 px give max(150, 120) = 150.
                setWidth(max(anchor.width / 2F, width * 2F).roundToInt())
                // Lifts the popup from below the anchor up to its text baseline plus one density
                // unit: baseline 40, height 60, density 3 give -17.
                verticalOffset = (anchor.baseline - anchor.height + anchor.paint.density).roundToInt()
            }
            animationStyle = R.style.PopupWindowDefaultAnimation
            anchorView = anchor
            setAdapter(ArrayAdapter(context, R.layout.item_addition_clock_teaching_methods, R.id.tv_title, items))
            // The clicked item is read back from the adapter and handed to onItemClick, and the
            // popup then dismisses itself, so callers need not dismiss it.
            setOnItemClickListener { parent, _, position, _ ->
                onItemClick(parent.adapter.getItem(position) as TeachingMethodsData)
                dismiss()
            }
        }
    }

    class PictureState {

        private var mFlag = 0

        /**
         * 有效图片的数量
         */
        var validCount = 0
            private set

        var uploadCount = 0
            private set

        fun hasFlag(flag: Int): Boolean = (mFlag and flag) == flag

        /**
         * Exactly !hasFlag(flag): true when any bit of flag is missing, so
         * noFlag(FLAG_UPLOAD_STATE) is true unless all three upload bits are set.
         */
        fun noFlag(flag: Int): Boolean = (mFlag and flag) != flag

        fun addFlag(flag: Int) {
            mFlag = mFlag or flag
        }

        fun init(data: List<AdditionClockPictureData>) {
            // Starts from mFlag with FLAG_PICTURE_STATE passed to delFlag, so bits outside that
            // mask, such as the skip flags added earlier, can carry over while the picture bits
            // are rebuilt from data.
            var flag = mFlag.delFlag(FLAG_PICTURE_STATE)
            var uploadCount = 0
            var validCount = 0
            data.forEach {

                val result = it.data
                if (result != null) {
                    // A picture counts as valid only with a non-empty path; location is checked
                    // separately, so a picture with an empty path can still set FLAG_HAS_LOCATION.
                    // Items with null data add only their upload bits.
                    if (result.path.isNotEmpty()) {
                        flag = flag or FLAG_HAS_VALID_PICTURE

                        // 有效图片数量
                        validCount++
                    }
                    if (result.hasLocation) {
                        flag = flag or FLAG_HAS_LOCATION
                    }
                }


                // Bits are ORed across items, so the summary can hold success, uploading and fail
                // at once; uploadCount counts successes only.
                if (it hasFlag FLAG_UPLOAD_SUCCESS) {
                    flag = flag or FLAG_UPLOAD_SUCCESS

                    // 已上传图片数量
                    uploadCount++
                }
                if (it hasFlag FLAG_UPLOADING) {
                    flag = flag or FLAG_UPLOADING
                }
                if (it hasFlag FLAG_UPLOAD_FAIL) {
                    flag = flag or FLAG_UPLOAD_FAIL
                }

            }
            // Fields are written once after the loop; an empty list leaves both counts at 0 and no
            // picture bits set.
            mFlag = flag
            this.validCount = validCount
            this.uploadCount = uploadCount
        }

    }
}
