/*
 * Binds one tab item row: an icon view and a title view inside a root ConstraintLayout. The
 * setters for the observed current value and for the tab data record dirty bits under the object
 * lock and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views the bits touch. The icon shows the selected image when the current value equals the data's
 * hashCode, and the normal image otherwise; a null title becomes an empty string.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMainTabListBindingImpl extends ItemMainTabListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all three views, root, icon and title, through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMainTabListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the count of observed local fields: slot 0 is the current ObservableInt,
     * which matches onFieldChange. Array slots 1 and 2 hold the icon and title views.
     */
    private ItemMainTabListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivTabIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabTitle.setTag(null);
        // The root gets its own tag here, so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views, even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone is enough, because the masks 0x7 and 0x6
                // in executeBindings both include it.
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
        // Variable id 5 goes to setCurrent and id 6 to setData; any other id is left unset and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setCurrent((androidx.databinding.ObservableInt) variable);
        }
        else if (6 == variableId) {
            setData((com.seldevex.app.model.data.CheckableTabItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrent(@Nullable androidx.databinding.ObservableInt Current) {
        // Moves the change listener from the previous ObservableInt to this one, so later set()
        // calls reach onFieldChange as local field 0.
        updateRegistration(0, Current);
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable com.seldevex.app.model.data.CheckableTabItemData Data) {
        // The data object is not observed; changes inside it show only after setData or
        // invalidateAll runs again.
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
                return onChangeCurrent((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrent(androidx.databinding.ObservableInt Current, int fieldId) {
        // Only fieldId 0 sets the current bit; any other id returns false, so no rebind is asked
        // for.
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
        // Reading and clearing happen under one lock, so a setter that runs during the bind sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt current = mCurrent;
        int dataCompareToCurrentHashCode = 0;
        java.lang.String dataText = null;
        com.seldevex.app.model.data.CheckableTabItemData data = mData;
        int dataTextIsEmptyDataSelectedIconNormalIcon = 0;
        boolean dataCompareToCurrentHashCode_1 = false;
        java.lang.String dataTextIsEmptyDataTextDataText = null;
        int currentGetValue = 0;
        boolean dataTextIsEmpty = false;

        // The icon depends on both current and data, so bits 0x1, 0x2 and 0x4 all recompute it. A
        // null current reads as 0 and null data hashes as 0.
        if ((dirtyFlags & 0x7L) != 0) {
            currentGetValue = ((current != null) ? current.get() : 0);
            dataCompareToCurrentHashCode = (data != null) ? data.hashCode() : 0;
            // Example: current holds 17 and data.hashCode() returns 17, so the selected icon is
            // chosen; any other value picks the normal icon.
            dataCompareToCurrentHashCode_1 = (currentGetValue) == (dataCompareToCurrentHashCode);
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCompareToCurrentHashCode_1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The title depends on data alone, so a change to current (bit 0x1 only) skips this block
        // and leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            dataText = (data) != null ? data.getText() : null;
            dataTextIsEmpty = (dataText) == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(dataTextIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // With null data both branches give resource id 0, whatever current holds.
        if ((dirtyFlags & 0x7L) != 0) {
            // read (current.get() == data.hashCode()) ? data.getSelectedIcon() : data.getNormalIcon()
            dataTextIsEmptyDataSelectedIconNormalIcon = (dataCompareToCurrentHashCode_1) ? ((data) != null ? data.getSelectedIcon() : 0): ((data) != null ? data.getNormalIcon() : 0);
        }
        // read (data.getText() == null) ? "" : data.getText()
        dataTextIsEmptyDataTextDataText = (dataTextIsEmpty) ? ("") : (dataText);

        if ((dirtyFlags & 0x7L) != 0) {
            com.seldevex.app.other.binding.ImageViewBindingAdapterKt.setImageResource(this.ivTabIcon, dataTextIsEmptyDataSelectedIconNormalIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabTitle, dataTextIsEmptyDataTextDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): current
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): (current == data.hashCode()) ? data.selectedIcon : data.normalIcon
        flag 4 (0x10L): (current == data.hashCode()) ? data.selectedIcon : data.normalIcon
        flag 5 (0x20L): (data.text == null) ? "" : data.text
        flag 6 (0x40L): (data.text == null) ? "" : data.text
    flag mapping end*/
}
