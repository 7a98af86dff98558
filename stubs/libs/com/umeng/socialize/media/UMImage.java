// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a bitmap, a drawable resource, a URL or a file, with an optional thumbnail. */
public class UMImage {
    private final Context context;
    private Bitmap bitmap;
    private int resId;
    private String url;
    private File file;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
