/*
 * Builds the binding object for the performance screen layout. A static table gives nine view IDs
 * the slots 1 to 9. The public constructor has the data binding library walk the view tree into a
 * ten-slot array, and the private constructor passes the typed views to the superclass. One
 * dirty-flag long is shared by invalidateAll, hasPendingBindings and executeBindings, each under a
 * lock on this object; invalidateAll sets it and executeBindings clears it without touching any
 * view. The vm variable is stored but not read.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class FragmentPerformanceBindingImpl extends FragmentPerformanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the FrameLayout root, which is not in this table, so the nine IDs use slots
        // 1 to 9 and the array passed below needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.ctv_performance_confirm, 2);
        sViewsWithIds.put(R.id.ctv_performance_record, 3);
        sViewsWithIds.put(R.id.ctv_salary_statistics, 4);
        sViewsWithIds.put(R.id.ctv_now, 5);
        sViewsWithIds.put(R.id.iv_last_month, 6);
        sViewsWithIds.put(R.id.ctv_choose_date, 7);
        sViewsWithIds.put(R.id.iv_next_month, 8);
        sViewsWithIds.put(R.id.vp2_content, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to fill the array before the private constructor runs, because every
        // view that constructor passes on comes from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has a change to
        // report. Views go in the superclass's parameter order, not slot order: the first one is
        // bindings[7], the slot mapped to R.id.ctv_choose_date.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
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
                // Any nonzero value marks a rebind as pending, so hasPendingBindings returns true
                // until executeBindings sets the flags back to 0.
                mDirtyFlags = 0x2L;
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
        // 22 is the id of the vm variable
        if (22 == variableId) {
            // A null value passes the cast, but an object of another type throws
            // ClassCastException.
            setVm((com.seldevex.app.ui.performance.vm.PerformanceViewModel) variable);
        }
        else {
            // For any other id, nothing is stored and false tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // Only the field changes: no flag is set and no rebind is requested, because
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here, since no view takes its value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
