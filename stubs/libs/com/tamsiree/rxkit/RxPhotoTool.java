// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class RxPhotoTool {
    private RxPhotoTool() {
    }

    /**
     * The file path of an image Uri: a file Uri gives its path, a content Uri the DATA column of
     * its row; null when neither is known.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException ignored) {
                // the provider has no DATA column
            }
        }
        return imageUri.getPath();
    }
}
