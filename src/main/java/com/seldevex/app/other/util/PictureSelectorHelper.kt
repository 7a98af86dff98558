/*
 * Opens PictureSelector's preview screen with images loaded through Glide, and builds and reads
 * uCrop intents. Every preview overload ends in the index-based one. The URL form needs its own
 * JVM name because List<String> and List<LocalMedia> erase to the same parameter type.
 */
package com.seldevex.app.other.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 图片预览与裁剪（PictureSelector 与 uCrop）
 */
object PictureSelectorHelper {

    /**
     * 从第 [index] 张开始预览图片
     */
    fun startActivityPreview(context: Context, list: List<LocalMedia>, index: Int) {
        // The list is copied into a new ArrayList, so later changes to the caller's list don't
        // reach the preview.
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideImageEngine)
            .startActivityPreview(index, false, ArrayList(list))
    }

    /**
     * 从 [media] 所在的那张开始预览图片，不在列表中时从第一张开始
     */
    fun startActivityPreview(context: Context, list: List<LocalMedia>, media: LocalMedia) {
        // indexOf gives -1 for a missing item, and coerceAtLeast turns that into 0.
        startActivityPreview(context, list, list.indexOf(media).coerceAtLeast(0))
    }

    /**
     * 预览网络地址或本地路径的图片，从第 [index] 张开始
     */
    @JvmName("startActivityPreviewUrls")
    fun startActivityPreview(context: Context, urls: List<String>, index: Int) {
        startActivityPreview(context, urls.map {
            // Any string starting with http, https included, is treated as remote; everything else
            // is treated as a local path.
            if (it.startsWith("http")) LocalMedia.generateHttpAsLocalMedia(it)
            else LocalMedia.generateLocalMedia(context, it)
        }, index)
    }

    /**
     * 裁剪 [file] 的 Intent，结果写到缓存目录
     */
    fun getCropIntent(context: Context, file: File): Intent {
        // The timestamp in the name gives each crop its own output file.
        val output = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        return UCrop.of(Uri.fromFile(file), Uri.fromFile(output)).getIntent(context)
    }

    /**
     * 裁剪结果，取消或失败时为 null
     */
    fun getCropResult(data: Intent?): Uri? = data?.let { UCrop.getOutput(it) }

    /**
     * Routes PictureSelector's image loading to Glide. Grid images and album covers load without a
     * size limit; only the sized loadImage bounds the request.
     */
    private object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun pauseRequests(context: Context) {
            // Pause and resume act on every Glide request tied to this context's request manager.
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
