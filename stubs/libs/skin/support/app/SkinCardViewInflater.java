// Stand-in for the Android-skin-support library (skin.support, not served): only the members this app calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/**
 * Inflater for CardView. Only the default skin exists (the app's own resources), so
 * these views need nothing beyond what AppCompat's inflater creates: it returns null and leaves them to it.
 */
public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
