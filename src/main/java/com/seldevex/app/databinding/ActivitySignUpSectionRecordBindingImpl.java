/*
 * Wires an inflated layout's views to the fields of its base binding. A static id table tells
 * mapBindings which child view goes into which array slot, and the private constructor passes
 * slots 1 to 3 to the base class as typed views. There are no variables or observable fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag
 * under the object's lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivitySignUpSectionRecordBindingImpl extends ActivitySignUpSectionRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its slot in the bindings array: ids take slots 1 to 3, and slot 0 is left
        // for the root, which this class never reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_class_name, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
    }

    public ActivitySignUpSectionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root slot plus three id slots, and it must exceed the largest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpSectionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order, and a local field
        // count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setRootTag(root);
        // The binding starts with a rebind pending; executeBindings only clears the flag, so that
        // rebind changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial all-ones value and the 0x1
            // that invalidateAll sets report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId even though it stores nothing, because this class keeps
        // no variables.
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
