/*
 * Turns the whole student record list into one JPEG and shares it to WeChat through Umeng. share()
 * shows a loading dialog and starts computeHeight. computeHeight steps through every adapter
 * position, scrolling and waiting where needed, and adds up each item's decorated height.
 * drawBitmap stretches the RecyclerView to that height and draws it scaled onto a bitmap at most
 * 720 px wide. saveToLocal then writes the bitmap on the io scheduler, and createShare sends the
 * file with a square thumbnail. shareDispose holds the one pending save, which setShareDispose or
 * onDestroy cancels.
 */
package com.seldevex.app.ui.record.util.helper.transtion

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.DateUtil
import com.seldevex.app.other.util.printStackTraceInDebug
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.adapter.StudentRecordDetailAdapter
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.t1v1.share.Student1v1ShareTransitionFactory
import com.seldevex.app.ui.record.util.helper.transtion.tclass.share.StudentClassShareTransitionFactory
import com.seldevex.base.view.dialog.LoadingDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * 分享导出最大的宽度
 */
private const val OUT_IMAGE_WIDTH = 720

/**
 * 全部刷新后延迟执行绘制任务
 */
private const val COMPUTE_DETAIL = 500L

/**
 * Uses the parent helper's adapter, parameter and attachActivity, and supplies a share-specific
 * transition factory.
 */
class StudentRecordShareHelper(
    parameter: StudentRecordHelperParameter,
    owner: LifecycleOwner,
    adapter: StudentRecordDetailAdapter
) : StudentRecordDetailHelper(parameter, owner, adapter) {

    /**
     * At most one save task is tracked at a time, and it is replaced only through setShareDispose.
     */
    private var shareDispose: Disposable? = null

    // <editor-fold defaultstate="collapsed" desc="分享任务处理">
    private fun setShareDispose(value: Disposable?) {
        // Any earlier task that is still running is disposed before the new one is stored, so
        // passing null just cancels it.
        shareDispose?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        shareDispose = value
    }
    // </editor-fold>

    private var mLoadingDialog: Dialog? = null
    /**
     * Built lazily and cached, so the show in share() and the dismiss in saveToLocal act on the
     * same instance; it cannot be cancelled by the user.
     */
    private fun getLoadingDialog(): Dialog = mLoadingDialog ?: LoadingDialog.Builder(attachActivity)
        .setShowMessage(false)
        .setCancelable(false)
        .setCancelOutside(false)
        .create().also {
            mLoadingDialog = it
        }

    // <editor-fold defaultstate="collapsed" desc="分享和拿到分享结果">
    private var mShareListener: UMShareListener? = null
    /**
     * Created once and reused for every share call.
     */
    private fun getShareResultListener(): UMShareListener = mShareListener ?: object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA?) {
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        }

        override fun onStart(platform: SHARE_MEDIA?) {
        }
    }.also {
        mShareListener = it
    }
    // </editor-fold>

    override fun getTransitionFactory(): IStudentRecordDetailTransitionFactory? = when (parameter.first) {
        // STUDENT_CLASS1V1 gets the 1v1 factory, CLASS and STUDENT_CLASS share the class factory,
        // and any other category gets null.
        StudentPresentInformationCategory.STUDENT_CLASS1V1 -> Student1v1ShareTransitionFactory()
        StudentPresentInformationCategory.CLASS,
        StudentPresentInformationCategory.STUDENT_CLASS -> StudentClassShareTransitionFactory()
        else -> null
    }

    // <editor-fold defaultstate="collapsed" desc="分享的缩略图">
    private fun getCreateThumb(path: String): UMImage {
        // 创建较小的缩略图
        val option1 = BitmapFactory.Options().also { op ->
            op.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this only fills outWidth and outHeight and decodes no
            // pixels.
            BitmapFactory.decodeFile(path, op)
        }
        // The thumbnail is a square whose side is the image's shorter side, taken from the
        // top-left corner.
        val min = minOf(option1.outWidth, option1.outHeight)
        val option2 = BitmapFactory.Options().also { op ->
            op.inJustDecodeBounds = false
            // The factor is integer division, so a 720 px side gives 4 and a roughly 180 px
            // thumbnail, while sides under 150 give 0, which decoding treats as 1.
            op.inSampleSize = min / 150
            op.outHeight = min
            op.outWidth = min
        }
        val decoder = BitmapRegionDecoder.newInstance(path, false)
        val thumb = try {
            decoder.decodeRegion(Rect(0, 0, min, min), option2)
        } finally {
            // Recycled in finally, so the decoder is released even if decodeRegion throws.
            decoder.recycle()
        }
        return UMImage(
            attachActivity.application, thumb
        )
    }
    // </editor-fold>

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a save still writing the file, so no share starts after destruction.
        setShareDispose(null)
        mLoadingDialog?.dismiss()
        // Cleared so that a later getLoadingDialog builds a fresh dialog.
        mLoadingDialog = null
    }

    fun share() {
        if (adapter.itemCount <= 0) {
            showToast(R.string.student_record_share_none)
            return
        }
        (adapter.recyclerViewOrNull ?: return).run {
            // Before layout the list has no size, so share() is posted to run again once the view
            // has been measured.
            if (width <= 0 || height <= 0) {
                post(this@StudentRecordShareHelper::share)
                return@run
            }
            // The dialog stays up through measuring and drawing until saveToLocal's success or
            // error branch dismisses it.
            getLoadingDialog().show()
            computeHeight(this, 0, 0)
        }
    }

    /**
     * Reused by every computeHeight step to avoid a new Rect per item.
     */
    private var mTempRect: Rect? = null

    // 逐项滚动到可见位置后累计全部条目的高度
    private fun computeHeight(recyclerView: RecyclerView, pos: Int, totalHeight: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // An off-screen item has no view to measure. It is scrolled into view and the same
        // position is retried after COMPUTE_DETAIL ms with the running total unchanged.
        if (pos !in firstVisiblePosition..lastVisiblePosition) {
            recyclerView.scrollToPosition(pos)
            recyclerView.postDelayed({ computeHeight(recyclerView, pos, totalHeight) }, COMPUTE_DETAIL)
        } else {
            // The non-null assertion depends on pos being inside the visible range checked above.
            val view = layoutManager.findViewByPosition(pos)!!
            val tempRect = mTempRect ?: Rect().also { mTempRect = it }
            // The measured height includes item decorations and margins, so dividers count toward
            // the total.
            recyclerView.getDecoratedBoundsWithMargins(view, tempRect)
            // For example, items of 200, 300 and 250 px recurse twice and end with
            // drawBitmap(recyclerView, 750).
            if (pos + 1 < recyclerView.adapter!!.itemCount) {
                computeHeight(recyclerView, pos + 1, totalHeight + tempRect.height())
            } else {
                drawBitmap(recyclerView, totalHeight + tempRect.height())
            }
        }

    }

    // <editor-fold defaultstate="collapsed" desc="开始绘制分享的图片">
    private fun drawBitmap(recyclerView: RecyclerView, totalHeight: Int) {
        // Caps the width at 720 px, and a list narrower than that keeps its own width.
        val width = minOf(OUT_IMAGE_WIDTH, recyclerView.width)
        // The height keeps the list's aspect ratio. For example, 3000 px of content on a 1080 px
        // list at width 720 gives 3000*720/1080 + 0.5, which is 2000.
        val height: Int = (totalHeight * width / recyclerView.width.toFloat() + 0.5).toInt()
        // The background is taken off so recyclerView.draw does not paint it at view size. It is
        // painted once below, stretched over the whole bitmap.
        val tempBackground1 = recyclerView.background.also { recyclerView.background = null }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val tempClipToPadding = recyclerView.clipToPadding
            val tempClipChildren = recyclerView.clipChildren
            // Clipping is turned off so content in the padding area and children drawn past their
            // bounds appear in the image.
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            val canvas = Canvas(this)
            canvas.drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
            // A white base fills any transparent parts, since JPEG stores no alpha.
            canvas.drawColor(Color.WHITE)
            tempBackground1?.let {
                it.setBounds(0, 0, width, height)
                it.draw(canvas)
            }
            // Scale is output width over view width, for example 720/1080, or about 0.667.
            drawBitmap(
                recyclerView,
                canvas,
                width / recyclerView.width.toFloat(),
                totalHeight
            ) {
                // View state is restored inside onFinish, after drawing and before the bitmap is
                // handed to saveToLocal.
                recyclerView.background = tempBackground1
                recyclerView.clipToPadding = tempClipToPadding
                recyclerView.clipChildren = tempClipChildren
                saveToLocal(this)
            }
        }
    }

    /**
     * 将列表撑开到全部内容的高度后绘制到画布
     */
    private fun drawBitmap(
        recyclerView: RecyclerView,
        canvas: Canvas,
        scale: Float,
        totalHeight: Int,
        onFinish: () -> Unit
    ) {
        recyclerView.layoutParams.apply {
            // Setting the layout height to content plus padding makes the RecyclerView lay out
            // every item at once, so one draw call covers the whole list.
            height = totalHeight + recyclerView.paddingBottom + recyclerView.paddingTop
            recyclerView.layoutParams = this
        }
        // Drawing waits COMPUTE_DETAIL ms so the relayout at the new height has happened.
        recyclerView.postDelayed({
            canvas.save()
            canvas.scale(scale, scale)
            recyclerView.draw(canvas)
            canvas.restore()
            onFinish.invoke()
            // Afterwards the height is set to MATCH_PARENT, whatever it was before.
            recyclerView.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                recyclerView.layoutParams = this
            }
        }, COMPUTE_DETAIL)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="保存到本地回调分享">
    internal fun saveToLocal(bitmap: Bitmap) {
        // Single.just takes the bitmap on the caller's thread, and observeOn(io) moves the file
        // write off the main thread.
        setShareDispose(
            Single.just(bitmap)
                .observeOn(Schedulers.io())
                .map { source: Bitmap ->
                    val temp = File(AppContext.context.cacheDir, "${DateUtil.currentDate("yyyyMMdd_HHmmss")}.jpg")
                    // The bitmap is recycled in finally whether the compress succeeds or fails, so
                    // it must not be used after this call.
                    val compress = try {
                        FileOutputStream(temp).use { fos ->
                            source.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        }
                    } finally {
                        source.recycle()
                    }
                    // A false compress result becomes an exception, which sends the flow to the
                    // error branch below.
                    when (compress) {
                        true -> temp
                        else -> throw IllegalStateException("fail create")
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ temp ->
                    getLoadingDialog().dismiss()
                    // Back on the main thread, the written cache file is handed to createShare.
                    createShare(temp)
                }) {
                    // On failure the dialog is dismissed and a failure toast is shown; no file is
                    // shared.
                    getLoadingDialog().dismiss()
                    printStackTraceInDebug(it)
                    showToast(R.string.student_record_share_fail)
                }
        )
    }

    private fun createShare(file: File) {
        // Shares only to WeChat. The full image carries the square thumbnail built from the same
        // file, and results go to the cached listener.
        ShareAction(attachActivity).setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(UMImage(attachActivity.application, file).also { it.setThumb(getCreateThumb(file.absolutePath)) })
            .setCallback(getShareResultListener())
            .share()
    }
    // </editor-fold>
}
