/*
 * Re-encodes an image as JPEG at falling quality until it fits targetSize bytes, overwrites the
 * original file and passes it to block on the calling thread.
 */
package com.seldevex.app.other.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CompressImageHelper {
    fun compressImage(imageFile: File, targetSize: Long, block: (File) -> Unit) {
        val org_bmp = BitmapFactory.decodeFile(imageFile.absolutePath)
        val bao = ByteArrayOutputStream()
        var options = 100
        org_bmp.compress(Bitmap.CompressFormat.JPEG, options, bao)
        // Quality steps 100, 95, 90 and so on, stopping at 0 even if still too large.
        while (bao.toByteArray().size > targetSize && options > 0) {
            bao.reset()
            options -= 5
            org_bmp.compress(Bitmap.CompressFormat.JPEG, options, bao)
        }

        val fos = FileOutputStream(imageFile)
        fos.write(bao.toByteArray())
        fos.flush()
        fos.close()
        block(imageFile)

    }
}
