/*
 * Starts a background cleanup of a directory: clearDir hands its listed names and a cutoff of now
 * minus validDate milliseconds to CleanCacheAction on the RxJava io scheduler, skipping
 * directories that can't be listed or are empty.
 */
package com.seldevex.app.other.util

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.io.File

object FileUtil {

    fun clearDir(dir: File, validDate: Long) {
        val names = dir.list() ?: return
        if (names.isEmpty()) {
            return
        }
        val maxTime = System.currentTimeMillis() - validDate
        Maybe.fromAction<Any>(CleanCacheAction(dir, names, maxTime))
            .subscribeOn(Schedulers.io()).subscribe()
    }
}
