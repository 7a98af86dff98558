/*
 * Concrete binding for the order-list condition form. It maps the root and seven id-bearing views
 * into an eight-slot array and hands them to the parent constructor in its field order. With no
 * variables or observed fields, a rebind only clears the dirty flag that invalidateAll sets.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityOrderListSetConditionBindingImpl extends ActivityOrderListSetConditionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the view's index in the bindings array, and slot 0 is left for the root.
        // Seven ids plus the root give the size 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_blank_shadow, 1);
        sViewsWithIds.put(R.id.tv_is_on_line_order, 2);
        sViewsWithIds.put(R.id.rl_is_on_line_order_clear, 3);
        sViewsWithIds.put(R.id.ctv_choose_class_begin_date, 4);
        sViewsWithIds.put(R.id.ctv_choose_class_end_date, 5);
        sViewsWithIds.put(R.id.tv_reset, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
    }

    public ActivityOrderListSetConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListSetConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical field order, not slot order. So the first
        // argument, ctvChooseClassBeginDate, comes from slot 4, and llContent comes from slot 0,
        // the root.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the root's tag, which mapBindings used to put llContent in slot 0.
        this.llContent.setTag(null);
        // Stores this binding on the root, so later lookups on the same view can find it.
        setRootTag(root);
        // This runs after the field initializer, so it turns the all-ones start value into 1 and
        // asks for a rebind.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without keeping it, since there are no variable fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field is registered, so no change ever needs
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding does nothing but reset the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
