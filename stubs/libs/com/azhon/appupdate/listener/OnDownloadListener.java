// Stand-in for the AppUpdate library (not served): only the members this app calls.
package com.azhon.appupdate.listener;

import java.io.File;

/** Hears a download: start, progress in bytes (max -1 when the size is unknown), the file, or why it stopped. */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
