/*
 * Turns a picked Uri into a readable file path. It uses the real path when one can be found and
 * otherwise copies the content into a cache subdirectory.
 */
package com.seldevex.app.other.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import com.seldevex.base.util.FileUtil
import java.io.File

/**
 * 选择文件得到的 Uri 转为文件路径
 */
object FileSelectUtils {

    /**
     * 存放所选文件副本的目录
     */
    fun getCacheDir(context: Context): File = File(context.cacheDir, "select_file").apply { mkdirs() }

    /**
     * 文件的绝对路径。Android Q 起及没有文件路径的 Uri 复制到 [getCacheDir] 后返回副本路径，
     * 无法读取时为空字符串
     */
    fun getFileAbsolutePath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path.orEmpty()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // A null real path falls through to the copy below.
            FileUtil.getRealPathFromUriAboveApi19(context, uri)?.let { return it }
        }
        return copyToCache(context, uri)?.absolutePath.orEmpty()
    }

    /**
     * Any exception while querying or copying yields null, which the caller turns into an empty
     * path.
     */
    private fun copyToCache(context: Context, uri: Uri): File? = runCatching {
        val resolver = context.contentResolver
        // File(name).name drops any directory parts of the display name, so a/b.txt becomes b.txt;
        // an empty name, . or .. falls back to a timestamp name.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "file_${System.currentTimeMillis()}"
        val target = File(getCacheDir(context), name)
        // A same-named earlier copy is overwritten. A null stream returns null from copyToCache
        // itself, because runCatching is inline.
        resolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
        } ?: return null
        target
    }.getOrNull()
}
