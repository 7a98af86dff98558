/*
 * Binds the class-list row. It locates a RoundShadowLayout root and six text views by id and hands
 * the text views to the superclass in its parameter order. With no variables, one dirty flag is
 * set on construction and cleared by executeBindings, and no view is written. Text reaches the
 * views only through the public fields.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.base.view.RoundShadowLayout;

public class ItemMyClassListBindingImpl extends ItemMyClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order in which the views are registered here. Slot 0 is the
        // root, found by its binding tag.
        sViewsWithIds.put(R.id.ctv_class_name, 1);
        sViewsWithIds.put(R.id.ctv_class_status, 2);
        sViewsWithIds.put(R.id.ctv_class_description, 3);
        sViewsWithIds.put(R.id.ctv_class_date, 4);
        sViewsWithIds.put(R.id.ctv_class_arrangement, 5);
        sViewsWithIds.put(R.id.ctv_campus_name, 6);
    }
    // views
    @NonNull
    private final RoundShadowLayout mboundView0;

    public ItemMyClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5, 4, 3, 1, 2 map to campus, arrangement, date, description, name and status.
        // For example, slot 1 (class name) is the fifth argument.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            );
        // The root has no public field, so it is held here so that its binding tag can be cleared.
        this.mboundView0 = (RoundShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this marks the whole binding dirty and schedules a
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            // No view depends on a variable, so the pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
