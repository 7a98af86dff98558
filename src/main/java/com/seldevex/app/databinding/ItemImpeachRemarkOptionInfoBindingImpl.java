/*
 * Connects one remark-option row to a CRImpeachRemarkData in both directions: the observable
 * string returned by getInfo() fills the EditText, and text the user types is written back into
 * that same field. Three 64-bit dirty flags record what has changed (the info field, the data
 * object, or a full invalidation). executeBindings clears those flags under the lock, re-reads
 * data.info, re-registers it as observed local field 0, and sets the text. The inverse listener is
 * attached to the EditText only during a full invalidation, which the constructor requests.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ItemImpeachRemarkOptionInfoBindingImpl extends ItemImpeachRemarkOptionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view gets binding slot 2 only so that it can be exposed as a field; no
        // expression binds anything to it.
        sViewsWithIds.put(R.id.tv_info_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's current text into data.info. If mData or its info field is null,
        // the typed text is dropped and no exception is thrown.
        @Override
        public void onChange() {
            // Inverse of data.info.get()
            //         is data.info.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInfo);
            // localize variables for thread safety
            // data.info
            androidx.databinding.ObservableField<java.lang.String> dataInfo = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.seldevex.app.model.data.CRImpeachRemarkData data = mData;
            // data.info != null
            boolean dataInfoDataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // read data.info
                dataInfo = data.getInfo();

                dataInfoDataJavaLangObjectNull = (dataInfo) != (null);
                if (dataInfoDataJavaLangObjectNull) {
                    // data.info set
                    dataInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemImpeachRemarkOptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root LinearLayout at 0, the tagged EditText at
        // 1, and the title TextView at 2 (from sViewsWithIds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImpeachRemarkOptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that data.info uses in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the placeholder tag the layout used to locate this view, so later bind lookups do
        // not mistake it for a binding tag.
        this.etInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; without it, neither the text nor the inverse listener
        // would be set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-invalidation bit. That bit matches both the 0x7 mask (text
                // refresh) and the 0x4 mask (watcher install) in executeBindings.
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
        // Variable id 6 is the same id that setData passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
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
        this.mData = Data;
        synchronized(this) {
            // Setting flag 0x2 makes the next pass re-read data.info and refresh the text. It does
            // not reinstall the text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataInfo(androidx.databinding.ObservableField<java.lang.String> DataInfo, int fieldId) {
        // ObservableField reports its own set() with field id 0. Marking flag 0x1 makes the next
        // pass copy the new value into the EditText.
        if (fieldId == 0) {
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
            // Reads and clears the flags inside the lock, so a change that arrives while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        com.seldevex.app.model.data.CRImpeachRemarkData data = mData;
        // data.info
        androidx.databinding.ObservableField<java.lang.String> dataInfo = null;
        // data.info.get()
        java.lang.String dataInfoGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // read data.info
                dataInfo = data.getInfo();
            }
            // Moves observation from the old info field to the current one. When data is null,
            // dataInfo is null and observation stops.
            updateRegistration(0, dataInfo);

            if (dataInfo != null) {
                // read data.info.get()
                dataInfoGet = dataInfo.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked example: after setData(d) the flags are 0x2; 0x2 & 0x7 is nonzero, so the
            // text is set to d.getInfo().get(), or to null if d or its info is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, dataInfoGet);
        }
        // Only the constructor's invalidateAll, or a later explicit call, reaches this branch. For
        // example, flags 0x3 & 0x4 is 0, so the watcher is left alone.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInfoandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.info
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    */
}
