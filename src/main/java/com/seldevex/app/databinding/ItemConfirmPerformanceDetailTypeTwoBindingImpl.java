/*
 * Concrete binding for item_confirm_performance_detail_type_two. mapBindings fills a five-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 4 are the views listed in sViewsWithIds.
 * These are handed to the parent constructor in its own parameter order. No variables are bound,
 * so the dirty flag only tracks one pending rebind, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ItemConfirmPerformanceDetailTypeTwoBindingImpl extends ItemConfirmPerformanceDetailTypeTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots follow view order, not the parent's parameter order: viewCenter takes 3 and value2
     * takes 4, so the array size is 4 + 1 = 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctv_performance_detail_name, 1);
        sViewsWithIds.put(R.id.ctv_performance_detail_value1, 2);
        sViewsWithIds.put(R.id.view_center, 3);
        sViewsWithIds.put(R.id.ctv_performance_detail_value2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemConfirmPerformanceDetailTypeTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemConfirmPerformanceDetailTypeTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3 because the parent expects value2 before viewCenter.
        // Swapping them would make the casts fail, since viewCenter is only known as a plain View.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock that invalidateAll and executeBindings use to write it. It is
     * true from construction until the scheduled rebind runs.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
