/*
 * Extension functions that load images into an ImageView through Glide, from a URL or a base64
 * string, with optional placeholder and error images. A null URL, or a null or empty base64
 * string, skips Glide and shows the error image at once. The base64 path decodes the bytes itself
 * and rotates the bitmap to match its EXIF orientation before handing it to Glide.
 */
package com.seldevex.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.gms.common.util.Base64Utils
import java.io.ByteArrayInputStream

/**
 * The size override applies only when both sides are positive; height defaults to width, so width
 * 200 alone requests 200x200.
 */
fun ImageView.loadUrl(url: String?, placeholder: Int = 0, error: Int = 0, width: Int = 0, height: Int = width) {
    if (url == null){
        setImageResource(error)
        return
    }
    // Each builder call returns a request, so the result is reassigned to keep every option.
    var load = Glide.with(this).load(url)
    if (placeholder != 0)
        load = load.placeholder(placeholder)
    if (error != 0)
        load = load.error(error)
    if (width > 0 && height > 0)
        load = load.override(width, height)
    load.into(this)
}

fun ImageView.loadUrlDrawable(url: String?, placeholder: Drawable? = null, error: Drawable? = null) {
    if (url == null){
        setImageDrawable(error)
        return
    }
    var load = Glide.with(this).load(url)
    if (placeholder != null)
        load = load.placeholder(placeholder)
    if (error != null)
        load = load.error(error)
    load.into(this)
}

fun ImageView.loadUrlOfSource(url: String?, placeholder: Drawable? = null, loadError: Drawable? = null) {
    if (url == null){
        setImageDrawable(loadError)
        return
    }
    // This uses a custom target that sets the decoded bitmap directly on the view; null
    // placeholder and error drawables are passed on unchanged.
    Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(placeholder)
            .error(loadError)
            .into(object : ImageViewTarget<Bitmap>(this) {
                override fun setResource(resource: Bitmap?) {
                    view.setImageBitmap(resource)
                }
            })
}

fun ImageView.loadUrlOfBase64(base64Image: String?, placeholder: Int = 0, error: Int = 0) {
    if (base64Image.isNullOrEmpty()){
        setImageResource(error)
        return
    }
    val decoded = Base64Utils.decode(base64Image)
    // The decode returns null when the bytes are not an image, so rotation is skipped and Glide
    // receives null.
    var bitmap= BitmapFactory.decodeByteArray(decoded, 0, decoded.size)


    // ExifInterface only accepts an InputStream from API 24 (N), so older devices keep the
    // unrotated bitmap.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && bitmap != null)
        bitmap = rotateBitmapIfNeeded(bitmap, decoded)



    var load = Glide.with(this).load(bitmap)
    if (placeholder != 0)
        load = load.placeholder(placeholder)
    if (error != 0)
        load = load.error(error)
    load.centerInside()
    load.into(this)
}



// Reads the orientation from the encoded bytes, which keep the EXIF data of the original image.
fun rotateBitmapIfNeeded(bitmap: Bitmap, bytes: ByteArray): Bitmap {
    try {
        val stream = ByteArrayInputStream(bytes)
        val exif = ExifInterface(stream)
        val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val matrix = Matrix()
        // Any other value, including flips and NORMAL, returns the input bitmap unchanged.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return bitmap
        }

        // Rotating a 400x300 bitmap by 90 degrees yields 300x400; the true flag enables filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }catch (ex: java.lang.Exception){
        // Any failure reading EXIF or rotating falls back to the original bitmap.
        ex.printStackTrace()
    }
    return bitmap
}
