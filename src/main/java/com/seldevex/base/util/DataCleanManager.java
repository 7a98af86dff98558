/*
 * Measures and empties the app's internal cache directory, plus the external cache directory while
 * external storage is mounted. Sizes are summed recursively in bytes and formatted as KB, MB or
 * GB. Clearing deletes recursively and reports whether every delete succeeded. Both top-level
 * cache directories themselves are kept.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache directories).
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * @return the size of the caches, e.g. "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null here, and getFolderSize counts null as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * @return whether every cached file could be deleted
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // &= does not short-circuit, so the external cache is cleared even when the internal
            // one failed.
            cleared &= deleteDir(context.getExternalCacheDir());
        }
        return cleared;
    }

    /**
     * Deletes the directory's contents, keeping the directory itself.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean result = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // The subdirectory is emptied first because File.delete fails on a directory
                    // that is not empty.
                    result &= deleteDir(child);
                }
                // A failed delete makes the result false, but the loop goes on deleting the
                // remaining entries.
                result &= child.delete();
            }
        }
        return result;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // For example, 1,310,720 bytes is 1280 KB, which is 1.25 MB, so the result is "1.25MB".
        // Anything under 1024 bytes gives "0KB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return scale(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return scale(mb) + "MB";
        }
        return scale(gb) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the decimal digits as printed. For example, 1.005
        // becomes 1.01 rather than the 1.00 that the exact binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
