/*
 * Builds the binding object for the performance-confirm layout. A static table gives four view IDs
 * their slots, the data binding library fills a five-slot array from the root, and the private
 * constructor passes the views to the superclass. Shared dirty flags are set by invalidateAll and
 * cleared by executeBindings. setVm only stores the view model.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class FragmentPerformanceConfirmBindingImpl extends FragmentPerformanceConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the RelativeLayout root, which is not in this table, so the array passed
        // below has 5 entries.
        sViewsWithIds.put(R.id.rv_class_type, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.auto_height_vp, 3);
        sViewsWithIds.put(R.id.ctv_confirm_performance, 4);
    }

    public FragmentPerformanceConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is also a public field, rlContent, from bindings[0]. The second view, for
        // example, is bindings[4], the slot mapped to R.id.ctv_confirm_performance.
        super(bindingComponent, root, 0
            , (com.seldevex.base.view.viewpager.AutoHeightViewPager) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root's tag is cleared through rlContent, because this layout keeps no separate
        // private root field.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
            // For any other id, nothing is stored and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // No flag is set and no rebind is requested, because nothing in executeBindings reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes its value from an expression, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
