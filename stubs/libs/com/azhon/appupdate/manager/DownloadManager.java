// Stand-in for the AppUpdate library (not served): only the members this app calls.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.util.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK at apkUrl with HttpURLConnection on a background thread into the app's external
 * cache dir (the cache dir when there is none), under apkName. The listener hears start,
 * downloading(max, progress), then done(file) or error(e), on the main thread. With jumpInstallPage
 * the installer is opened when done, through the FileProvider "<package>.fileProvider".
 */
public class DownloadManager {
    private final Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void download() {
        final Context context = builder.activity.getApplicationContext();
        final OnDownloadListener listener = builder.listener;
        post(() -> {
            if (listener != null) {
                listener.start();
            }
        });
        // A plain thread, not the library's download service, so the listener's cancel() is never
        // called here.
        Thread worker = new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                File apk = new File(dir, builder.apkName);
                connection = (HttpURLConnection) new URL(builder.apkUrl).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("HTTP " + code);
                }
                final int max = connection.getContentLength();
                int progress = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress += n;
                        final int current = progress;
                        post(() -> {
                            if (listener != null) {
                                listener.downloading(max, current);
                            }
                        });
                    }
                }
                post(() -> {
                    if (listener != null) {
                        listener.done(apk);
                    }
                    if (builder.jumpInstallPage) {
                        try {
                            ApkUtil.installApk(context, context.getPackageName() + ".fileProvider", apk);
                        } catch (IllegalArgumentException noProvider) {
                            // no FileProvider under that authority: the file stays for the caller to install
                        }
                    }
                });
            } catch (final Exception e) {
                post(() -> {
                    if (listener != null) {
                        listener.error(e);
                    }
                });
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "apk-download");
        worker.start();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public static class Builder {
        final Activity activity;
        String apkUrl = "";
        String apkName = "update.apk";
        /**
         * Stored but never read: this stub shows no notification, update dialog or log, whereas
         * the AppUpdate library uses smallIcon for its download notification and the version name
         * and description in its update dialog.
         */
        int smallIcon;
        String apkVersionName = "";
        String apkDescription = "";
        boolean enableLog;
        OnDownloadListener listener;
        boolean jumpInstallPage = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder jumpInstallPage(boolean jumpInstallPage) {
            this.jumpInstallPage = jumpInstallPage;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
