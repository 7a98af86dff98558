/*
 * Builds the binding object for the performance-confirm-detail layout. A static table gives
 * eighteen view IDs the slots 1 to 18, the data binding library fills a nineteen-slot array from
 * the root, and the private constructor passes the views to the superclass in its parameter order.
 * A dirty-flag long, locked on this object, is set by invalidateAll and cleared by
 * executeBindings. This layout has no variables and no expressions, so a rebind never changes a
 * view.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class FragmentPerformanceConfirmDetailBindingImpl extends FragmentPerformanceConfirmDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the layout's nesting rather than the superclass's parameter
        // order. Slot 0 is the FrameLayout root, which is not in this table, so the array below
        // has 19 entries.
        sViewsWithIds.put(R.id.rsl_one_value, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_detail_title_bar_time_or_lesson, 3);
        sViewsWithIds.put(R.id.ctv_detail_title, 4);
        sViewsWithIds.put(R.id.ll_choose_type_time_or_lesson, 5);
        sViewsWithIds.put(R.id.ctv_choose_other_type_time_or_lesson, 6);
        sViewsWithIds.put(R.id.iv_expand_time_or_lesson, 7);
        sViewsWithIds.put(R.id.ll_detail_title_bar, 8);
        sViewsWithIds.put(R.id.ctv_type_title, 9);
        sViewsWithIds.put(R.id.ll_choose_type, 10);
        sViewsWithIds.put(R.id.ctv_choose_other_type, 11);
        sViewsWithIds.put(R.id.iv_expand, 12);
        sViewsWithIds.put(R.id.rv_detail_one_value, 13);
        sViewsWithIds.put(R.id.rsl_two_value, 14);
        sViewsWithIds.put(R.id.ll_content_two, 15);
        sViewsWithIds.put(R.id.ctv_value_one_title, 16);
        sViewsWithIds.put(R.id.ctv_value_two_title, 17);
        sViewsWithIds.put(R.id.rv_detail_two_value, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPerformanceConfirmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceConfirmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange returns false. For
        // example, the first parameter, ctvChooseOtherType, gets bindings[11], the slot mapped to
        // R.id.ctv_choose_other_type. Slot 1, R.id.rsl_one_value, goes to the fifteenth parameter,
        // rslOneValue.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[11]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[9]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[16]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[1]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag value this class sets. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets the flags.
                mDirtyFlags = 0x1L;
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
        // There is no variable to store, so the id and value are ignored and every call returns
        // true.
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
            // A rebind only resets the flags, because no view takes its value from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
