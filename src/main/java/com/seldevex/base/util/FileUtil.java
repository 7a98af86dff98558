/*
 * Saves bitmaps, either handed on to DeleteFileUtil or written as a JPEG under the app's pictures
 * directory. It also checks for Android Q or later and maps a Uri to a file system path. Path
 * resolution branches on document uris by provider authority, then on plain content uris, then on
 * file uris. Media, download and plain content uris are resolved by reading the provider's DATA
 * column through getDataColumn.
 */
package com.seldevex.base.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving bitmaps and resolving content uris to files.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Saves the bitmap to the gallery, through {@link DeleteFileUtil#saveBitmap(Context, Bitmap, String)}.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        DeleteFileUtil.saveBitmap(context, bitmap, name);
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Writes the bitmap as a JPEG into the app's pictures directory.
     *
     * @return the file, or null when it cannot be written
     */
    public static File saveImageGalleryFile(Context context, Bitmap bitmap) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // mkdirs creates any missing parents. If the directory cannot be made, null is returned
        // and nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is System.currentTimeMillis followed by ".jpg".
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. try-with-resources closes the stream on
            // both the success path and the IOException path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return the file path of a file, media or document uri, or null when it has none
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        // Document uris are dispatched by authority, and any authority not listed below gives
        // null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media document ids have the form type:id, for example "image:42". split[0] picks
                // the collection: "video" and "audio" get their own, and any other type uses
                // Images. split[1] is the row id matched against _ID.
                String[] split = documentId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself, so "raw:/x/a.pdf" gives "/x/a.pdf".
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                try {
                    // Otherwise the id must be a number. It is appended to the public downloads
                    // uri and that row's DATA column is read. A non-numeric id gives null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids look like volume:relative path, for example
                // "primary:DCIM/a.jpg". Only the part after the colon is joined to the primary
                // external storage directory.
                String[] split = documentId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content uris that are not documents are read directly through their DATA column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            // An empty result makes moveToFirst false and leads to null. Only the first row is
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Any failure of the query, including a missing DATA column reported by
            // getColumnIndexOrThrow, is printed and ends in null.
            e.printStackTrace();
        }
        return null;
    }
}
