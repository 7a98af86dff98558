/*
 * Concrete binding for df_update. It maps the root LinearLayout and four id-bearing views into a
 * five-slot array and passes the four to the parent's fields, holding the root privately. Without
 * variables or observed fields, the binding cycle only sets a dirty flag on construction or
 * invalidateAll and clears it in executeBindings. Both steps run under the instance lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class DfUpdateBindingImpl extends DfUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ctv_tip, 2);
        sViewsWithIds.put(R.id.ctv_update_at_once, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DfUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DfUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order gives slots 2, 3, 4, 1. For example, ctvTip comes from slot 2 and
        // llTop from slot 1.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root LinearLayout is held privately because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag read during mapping is cleared before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones start value, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is dropped for every id, and the method still
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observed fields means no change reaches the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
