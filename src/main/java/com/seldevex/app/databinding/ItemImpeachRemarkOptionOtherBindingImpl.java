/*
 * Binds the single EditText of the "other" remark option to the observable string returned by
 * getOther() on CRImpeachRemarkData, both ways. Model changes reach the view through dirty bits
 * 0x1 (field changed), 0x2 (data replaced) and 0x4 (full invalidation). executeBindings
 * re-registers the observed field and resets the text. User edits flow back through an
 * InverseBindingListener, which is attached as a text watcher only on full invalidation.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImpeachRemarkOptionOtherBindingImpl extends ItemImpeachRemarkOptionOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-based slot, because the layout's only view is the root itself.
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etOtherInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the EditText text into data.other. If mData or getOther() is null, the edit is
        // discarded.
        @Override
        public void onChange() {
            // Inverse of data.other.get()
            //         is data.other.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtherInfo);
            // localize variables for thread safety
            // data.other
            androidx.databinding.ObservableField<java.lang.String> dataOther = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.seldevex.app.model.data.CRImpeachRemarkData data = mData;
            // data.other != null
            boolean dataOtherDataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // read data.other
                dataOther = data.getOther();

                dataOtherDataJavaLangObjectNull = (dataOther) != (null);
                if (dataOtherDataJavaLangObjectNull) {
                    // data.other set
                    dataOther.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemImpeachRemarkOptionOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is enough: bindings[0] is the root, which is the EditText that the
        // superclass stores as etOtherInfo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImpeachRemarkOptionOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the one observed field, data.other, registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[0]
            );
        this.etOtherInfo.setTag(null);
        setRootTag(root);
        // The constructor ends by replacing the all-ones initial flags with 0x4 and scheduling the
        // first pass, which installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 (data) is recognised; for any other id the method returns false and
        // nothing changes.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.CRImpeachRemarkData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.seldevex.app.model.data.CRImpeachRemarkData Data) {
        // The new object is stored before its dirty bit is set, so the pass that the bit triggers
        // reads this object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataOther((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataOther(androidx.databinding.ObservableField<java.lang.String> DataOther, int fieldId) {
        if (fieldId == 0) {
            // The lock guards mDirtyFlags, because field-change callbacks and executeBindings may
            // touch it from different calls.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock lets changes made during the
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.other
        androidx.databinding.ObservableField<java.lang.String> dataOther = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        com.seldevex.app.model.data.CRImpeachRemarkData data = mData;
        // data.other.get()
        java.lang.String dataOtherGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // read data.other
                dataOther = data.getOther();
            }
            // Re-points observation at the current other field; passing null when data is null
            // removes any earlier registration.
            updateRegistration(0, dataOther);

            if (dataOther != null) {
                // read data.other.get()
                dataOtherGet = dataOther.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With data or its other field null, dataOtherGet stays null and the text is set from
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtherInfo, dataOtherGet);
        }
        // Only the 0x4 bit installs the watcher; setData (0x2) or a field change (0x1) alone skips
        // this step.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtherInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtherInfoandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.other
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    */
}
