/*
 * Writes a Bitmap to a JPEG named from the current time in cacheFolder on the IO scheduler. While
 * that file is at least fileMaxSize bytes, it re-encodes the file with coarser sampling and lower
 * quality. save() stores the caller's callback in resultArray under the callback's hash code and
 * passes only that key to WeakSaveLocal. WeakSaveLocal reports back on the main thread through
 * onSaveResult(). It holds the helper weakly, so if the helper is gone when the work ends, the
 * result is dropped.
 */
package com.seldevex.app.other.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SparseArray
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class CompressBitmapHelper(cacheFolder: File, fileMaxSize: Long = Long.MAX_VALUE) {
    /**
     * Pending callbacks keyed by callback hash code; saving again with the same lambda replaces
     * its earlier entry.
     */
    private val resultArray = SparseArray<((File?) -> Unit)?>()

    private val weakSaveLocal = WeakSaveLocal(this, cacheFolder, fileMaxSize)

    fun save(bitmap: Bitmap, onResult: (File?) -> Unit) {
        requireMainThread()
        onResult.hashCode().also {
            resultArray[it] = onResult
            weakSaveLocal.save(bitmap, it)
        }
    }

    private fun onSaveResult(file: File?, key: Int) {
        requireMainThread()
        // Unknown keys, such as ones already delivered, are ignored; the entry is removed after
        // its callback runs.
        val index = resultArray.indexOfKey(key).takeIf { it >= 0 } ?: return
        val onResult = resultArray.valueAt(index)
        onResult?.invoke(file)
        resultArray.removeAt(index)
    }

    private class WeakSaveLocal(helper: CompressBitmapHelper, private val cacheFolder: File, private val fileMaxSize: Long) {
        private val weakHelper = WeakReference(helper)

        fun save(bitmap: Bitmap, key: Int) {
            Single.just(bitmap).observeOn(Schedulers.io()).map {
                it.saveToFile().compress()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<File> {
                override fun onSuccess(t: File) {
                    weakHelper.get()?.onSaveResult(t, key)
                }

                override fun onError(e: Throwable) {
                    postLogcatException(e)
                    weakHelper.get()?.onSaveResult(null, key)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        }


        /**
         * Recycles a mutable bitmap even when writing fails, so callers must not reuse it; if
         * compress() returns false, the deleted file is still returned.
         */
        private fun Bitmap.saveToFile(): File {
            requireNonMainThread()
            val file = File(cacheFolder, DateUtil.currentDate("yyyyMMdd_HHmmss") + ".jpeg")
            if (!file.exists()) {
                file.createNewFile()
            }
            val compress: Boolean
            try {
                compress = FileOutputStream(file).use {
                    compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } finally {
                if (isMutable && !isRecycled) {
                    recycle()
                }
            }
            if (!compress) {
                file.delete()
            }
            return file
        }

        /**
         * Each pass re-decodes sourceFile into compress_<name> with quality 10 lower; below 60 the
         * sample size doubles and quality resets to 100, e.g. sample 2 at 100, 90, 80, 70, 60,
         * then sample 4 at 100.
         */
        private fun File.compress(sourceFile: File = this, index: Int = 1, inSampleSize: Int = 2, quality: Int = 100): File {
            // Stops on a missing file or one under fileMaxSize; with the default Long.MAX_VALUE
            // the first call returns at once.
            if (!exists() || !isFile || length() < fileMaxSize) {
                return this
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = inSampleSize

            var jpegQuality = quality
            if (jpegQuality < 60) {
                options.inSampleSize *= 2
                jpegQuality = 100
            }

            val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, options)

            val file = if (index > 1) this else File(parentFile, "compress_${sourceFile.name}")

            if (!file.exists()) {
                file.createNewFile()
            }

            try {
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, it)
                }
            } finally {
                bitmap.recycle()
            }

            return file.compress(sourceFile, index + 1, options.inSampleSize, jpegQuality - 10)
        }
    }
}
