/*
 * An Rx Action that deletes each listed entry under parent whose lastModified is not after
 * validTime. It descends into directories rather than deleting them.
 */
package com.seldevex.app.other.util

import io.reactivex.functions.Action
import java.io.File

internal class CleanCacheAction(
    private val parent: File,
    private val listFiles: Array<String>,
    private val validTime: Long) : Action {
    override fun run() {
        deleteFile(parent, listFiles)
    }

    /**
     * With validTime 1000, a file at 900 is deleted and one at 1100 kept. A directory newer than
     * validTime is skipped whole. run ignores the returned count.
     */
    private fun deleteFile(dir: File, fileArray: Array<String>?): Int {
        if (fileArray == null || fileArray.isEmpty()) {
            return 0
        }
        var result = 0
        for (index in fileArray) {
            val file = File(dir, index)
            if (file.lastModified() > validTime) {
                continue
            }
            if (file.isDirectory) {
                result += deleteFile(file, file.list())
            } else {
                file.delete()
                result++
            }
        }
        return result
    }
}
