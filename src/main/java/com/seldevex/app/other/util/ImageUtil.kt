/*
 * Copies an image file into the shared gallery through MediaStore. saveToGallery first inserts a
 * row with insertMediaImage. On Android Q and above it then streams the file's bytes into the
 * returned Uri while the row is pending. Below Q the row points at the file's own path, so nothing
 * is copied. finishPending then clears the pending flag, or below Q records the size and asks the
 * media scanner to scan the file.
 */
package com.seldevex.app.other.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.util.Locale

object ImageUtil {

    /**
     * Matches the extension case-insensitively, so "PHOTO.JPEG" gives "image/jpeg". Any other
     * extension gives null, and the MIME column is then left unset.
     */
    private fun File.getMimeType(): String? {
        val filename = name.lowercase(Locale.ROOT)
        return when {
            filename.endsWith(".png") -> "image/png"
            filename.endsWith(".jpg") || filename.endsWith(".jpeg") -> "image/jpeg"
            filename.endsWith(".webp") -> "image/webp"
            filename.endsWith(".gif") -> "image/gif"
            else -> null
        }
    }

    fun saveToGallery(context: Context, target: File): Boolean {

        val contentResolver = context.contentResolver

        // When the insert returns no Uri, this returns false without reading the file.
        val resultUri = contentResolver.insertMediaImage(target) ?: return false

        // Q 以下由 MediaStore 直接引用文件路径，无需拷贝
        var result = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

        // 读写文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            try {
                // If openOutputStream returns null, result stays false and the pending row is
                // never finished.
                contentResolver
                    .openOutputStream(resultUri)
                    ?.use { os ->
                        FileInputStream(target).use { input ->
                            result = input.copyTo(os) > 0
                            if (result) {
                                os.flush()
                            }
                        }
                    }
            } catch (t: Throwable) {
                t.throwInDebug()
                // Any exception is reported through throwInDebug and gives false, leaving the
                // inserted row pending.
                return false
            }
        }

        // 刷新
        if (result) {
            resultUri.finishPending(context, contentResolver, target)
        }

        return result
    }

    private fun Uri.finishPending(
        context: Context,
        resolver: ContentResolver,
        outputFile: File
    ) {
        val values = ContentValues()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the insert carried no size, so it is written here once the file's length is
            // known.
            values.put(MediaStore.Images.Media.SIZE, outputFile.length())
            resolver.update(this, values, null, null)
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile))
            )
        } else {
            // Setting IS_PENDING back to 0 makes the item visible to other apps.
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(this, values, null, null)
        }

    }

    private fun ContentResolver.insertMediaImage(target: File): Uri? {
        val values = ContentValues().apply {
            target.getMimeType()?.let { mimeType ->
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            }
        }

        // MediaStore date columns hold seconds, so milliseconds are divided by 1000.
        val now = System.currentTimeMillis() / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, now)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now)

        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, target.name)
            // A pending item stays hidden from other apps until finishPending clears the flag
            // after the copy.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, target.name)
            // Below Q the row refers to the file in place through its absolute path.
            values.put(MediaStore.Images.Media.DATA, target.absolutePath)
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        return insert(contentUri, values)
    }

    /** 读取一个文件，判断是否为Jpg图片 */
    fun isJPEG(f: File): Boolean {
        val ins = FileInputStream(f)
        //判断开头为 0xFFD8
        val b = ByteArray(4)
        // Only the first two of the four bytes are checked. A file shorter than two bytes leaves
        // zeros in the array, so the check returns false.
        ins.read(b, 0, 4)
        ins.close()
        return b[0] == 0xff.toByte() && b[1] == 0xd8.toByte()
    }

}
