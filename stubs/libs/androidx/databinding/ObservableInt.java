// Stand-in for the androidx.databinding runtime (not served): only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** Holds one int and notifies its callbacks when set() changes it. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
