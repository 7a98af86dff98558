// Stand-in for the HappyBubble library (com.xujiaji.happybubble, not served): only the members this app calls.
package com.xujiaji.happybubble;

import android.content.Context;

public final class Util {
    private Util() {
    }

    /** dp to pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
