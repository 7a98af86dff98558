// Stand-in for the androidx.databinding runtime (not served): only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** Holds one boolean and notifies its callbacks when set() changes it. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
