// Stand-in for the Android-skin-support library (skin.support, not served): only the members this app calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Creates the view for a tag of an inflated layout, or returns null to leave it to the next inflater / AppCompat. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
