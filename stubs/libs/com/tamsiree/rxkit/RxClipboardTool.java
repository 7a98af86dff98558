// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class RxClipboardTool {
    private RxClipboardTool() {
    }

    /** Puts the text on the system clipboard. */
    public static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
