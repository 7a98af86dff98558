// Stand-in for the androidx.databinding runtime (not served): only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/** Holds one value and notifies its callbacks when set() stores a different object. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
