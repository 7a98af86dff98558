/*
 * Downloads files through the API into the app's external Pictures or Documents folder, and saves
 * images into the gallery. saveToGallery and saveDocument pick the folder and a default extension.
 * download then fetches the body, chooses an extension from the response headers or else from the
 * stream's first bytes, makes a new time-stamped file through createNewFile, and copies the body
 * into it with saveToLocal. Results come back as HandleResult values, and failures carry localized
 * messages from the error getters.
 */
package com.seldevex.app.model.repository

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.ImageUtil
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.printStackTraceInDebug
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Headers
import okhttp3.MediaType

/**
 * 本地文件仓库
 */
class LocalFileRepository(private val api: ApiService, private val context: Application) {

    /**图片保存路径*/
    private fun getSavePicFolder() = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    /**文件保存路径*/
    private fun getSaveDocumentsFolder() = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    /**
     * 通过文件头判断文件扩展名
     * The stream must support mark: reset gives the bytes read back, so the saved file keeps
     * them.
     */
    private fun InputStream.getExpendedName() = try {
        val b = ByteArray(4)
        mark(b.size)
        read(b, 0, b.size)
        reset()
        // Each byte is turned into uppercase hex, and a negative byte becomes eight digits, so
        // matching uses contains. For example, bytes 0x89 0x50 0x4E 0x47 give "FFFFFF89504E47",
        // which still contains "89504E47". If the read is short, the unread bytes stay zero and
        // give "00".
        b.joinToString(separator = "") { byte -> Integer.toHexString(byte.toInt())
            .uppercase(Locale.ROOT)
            .let { str -> if (str.length < 2) "0$str" else str }
        }.let { magic ->
            when {
                magic.contains("FFD8FF") -> "jpg"
                magic.contains("89504E47") -> "png"
                magic.contains("47494638") -> "gif"
                magic.contains("D0CF11E0") -> "doc"
                magic.contains("25504446") -> "pdf"
                magic.contains("504B0304") -> "docx"
                else -> null
            }
        }
    } catch (e: IOException) {
        // A failed read or reset, which includes a stream without mark support, gives null so that
        // download falls back to the caller's default extension.
        null
    }

    /**
     * 通过响应头判断文件扩展名
     */
    private fun Headers.getExpendedName(): String? {
        // Takes the text after the last dot of the filename parameter, without its quotes or the
        // parameters after it; no filename, no dot, or a dot at index 0, gives null.
        var name: String? = get("Content-disposition")?.takeIf { str -> str.isNotEmpty() }
            ?.substringAfter("filename", "")?.substringAfter("=")?.substringBefore(";")?.trim(' ', '"')
            ?.run { lastIndexOf(".").let { if (it > 0) substring(it.inc()) else null } }
        if (name.isNullOrEmpty()) {
            // Falls back to the Content-Type subtype, e.g. "vnd.ms-excel" maps to "xls", "plain"
            // to "txt", and "pdf" is returned unchanged. The generic "octet-stream" names no type
            // and gives null.
            name = get("Content-Type")?.takeIf { str -> str.isNotEmpty() }
                ?.let { type -> MediaType.parse(type)?.subtype()?.lowercase(Locale.ROOT) }
                ?.takeIf { ext -> ext.isNotEmpty() && ext != "octet-stream" }
                ?.let { ext ->
                    when {
                        // The return inside let leaves the whole function with the mapped subtype.
                        // Only a null chain reaches the final return below.
                        ext.contains("excel") -> return "xls"
                        ext.contains("word") -> return "doc"
                        ext.contains("plain") -> return "txt"
                        else -> return ext
                    }
                }
        }
        return name;
    }

    /**
     * These getters build a new Error and look up the string again on every access.
     */
    private val createFolderFail get() = HandleResult.Error(IllegalStateException(
            getResString(R.string.common_download_file_state_create_folder_fail)))

    private val createFileFail get() = HandleResult.Error(IllegalStateException(
            getResString(R.string.common_download_file_create_fail)))

    private val saveFileFail get() = HandleResult.Error(IllegalStateException(
            getResString(R.string.common_download_file_save_fail)))

    private val downloadFail get() = HandleResult.Error(IllegalStateException(
            getResString(R.string.common_download_file_fail)))

    /**
     * 下载图片到相册
     */
    fun saveToGallery(imgUrl: String, fileName: String): HandleResult<File> =
        getSavePicFolder()?.let { folder ->
            when (val r = download(imgUrl, folder, fileName, "jpg")) {
                is HandleResult.Success -> r.data?.let { file ->
                    when {
                        // The gallery step runs only on a file that exists. If
                        // ImageUtil.saveToGallery returns false, the result is downloadFail even
                        // though the local file is kept.
                        !file.exists() -> saveFileFail
                        ImageUtil.saveToGallery(context, file) -> HandleResult.Success(file)
                        else -> downloadFail
                    }
                } ?: createFileFail
                is HandleResult.Error -> r
                else -> HandleResult.Loading
            }
        } ?: createFolderFail

    /**
     * 保存图片到相册
     */
    @Throws(IOException::class)
    fun saveToGallery(bitmap: Bitmap, fileName: String): HandleResult<File> =
        getSavePicFolder()?.let { folder ->
            createNewFile(folder, fileName, "png")?.let { file ->
                file.outputStream().use { os ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                }.let { state ->
                    if (state && ImageUtil.saveToGallery(context, file)) HandleResult.Success(file) else saveFileFail
                }
            } ?: createFileFail
        } ?: createFileFail

    /**
     * 下载文件
     */
    fun saveDocument(fileUrl: String, fileName: String): HandleResult<File> =
        getSaveDocumentsFolder()?.let { folder ->
            when (val r = download(fileUrl, folder, fileName, "doc")) {
                is HandleResult.Success -> {
                    // Success with null data means download could not create the target file.
                    r.data?.let { file ->
                        if (file.exists()) HandleResult.Success(file)
                        else saveFileFail
                    } ?: createFileFail
                }
                is HandleResult.Error -> r
                else -> HandleResult.Loading
            }
        } ?: createFolderFail

    /**
     * The extension is chosen in this order: the response headers, then the sniffed stream bytes,
     * then the expandedName argument. A null body still produces an empty file and Success.
     */
    private fun download(url: String, parent: File, fileName: String, expandedName: String) =
        try {
            with(api.requestDownload(url).execute()) {
                // A non-2xx response is thrown here so that the catch below turns it into an Error
                // carrying the HTTP code.
                if (!isSuccessful) throw RequestFailException(
                        code().toString(),
                        getResString(R.string.common_download_file_fail))
                HandleResult.Success(body()?.byteStream()?.buffered().let { inputStream ->
                    (headers().getExpendedName().let {
                        // The stream is sniffed only when the headers give no extension. Sniffing
                        // needs the buffered stream because of mark and reset.
                        if (it.isNullOrEmpty()) inputStream?.getExpendedName() else it
                    }).let { ext ->
                        createNewFile(
                            parent,
                            fileName + "_${SimpleDateFormat("yyMd_HHmmss", Locale.getDefault()).format(Date())}",
                            expandedName,
                            ext
                        )
                    }?.also { file ->
                        if (null != inputStream) {
                            // saveToLocal closes the input stream as well as the file stream.
                            saveToLocal(inputStream, file)
                        }
                    }
                })
            }
        } catch (e: Throwable) {
            // Every Throwable, including copy failures rethrown by saveToLocal, ends up here. A
            // partially written file is not removed.
            HandleResult.Error(RequestFailException(e))
        } as HandleResult<File>

    /**
     * Copy errors are logged and thrown on, so the caller is told; the partial file remains. Both
     * streams are always closed here.
     */
    private fun saveToLocal(inputStream: InputStream, file: File) {
        val fos = FileOutputStream(file)
        val buf = ByteArray(8192)
        var len: Int
        try {
            // read returns -1 at the end of the stream, which ends the loop. A read of zero bytes
            // keeps looping.
            while (inputStream.read(buf).also { len = it } >= 0) {
                fos.write(buf, 0, len)
                // Each chunk is flushed as soon as it is written.
                fos.flush()
            }
        } catch (e: Throwable) {
            e.printStackTraceInDebug()
            throw e
        } finally {
            try {
                inputStream.close()
            } catch (e: Throwable) {
                e.printStackTraceInDebug()
            }
            try {
                fos.close()
            } catch (e: Throwable) {
                e.printStackTraceInDebug()
            }
        }
    }

    /**
     * The parent folder is created when it is missing. The extension is appended only when
     * fileName has no dot. For example, "report_X" becomes "report_X.pdf", while "notes.v2_X" gets
     * no extension. An existing file with the same name is deleted and recreated. A null result
     * means that creating the folder, deleting the old file or creating the new file failed.
     */
    private fun createNewFile(file: File, fileName: String, expandedName: String, remoteExpandedName: String? = null) =
        (file.exists() || file.mkdirs()).let {
            if (!it) null
            else {
                File(file,
                    "$fileName${if (fileName.lastIndexOf(".").let { i -> i < 0 }) (".${if (remoteExpandedName.isNullOrEmpty()) expandedName else remoteExpandedName}") else ""}").let { f ->
                    if (f.exists() && !f.delete()) null
                    else if (!f.createNewFile()) null
                    else f
                }
            }
        }
}
