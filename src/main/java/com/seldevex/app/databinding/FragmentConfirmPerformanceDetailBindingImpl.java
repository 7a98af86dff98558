/*
 * Concrete binding for the confirm-performance-detail layout. The constructor collects the root
 * frame and eight views with ids into a nine-slot array, passes eight of them to the parent's view
 * fields and keeps the root for itself. setVariable routes the view-model id to setVm, which only
 * stores the reference. No dirty bit is raised for it and executeBindings writes nothing to the
 * views, so the view model reaches callers through getVm rather than being pushed into the layout.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;
import com.seldevex.base.view.RoundShadowLayout;

public class FragmentConfirmPerformanceDetailBindingImpl extends FragmentConfirmPerformanceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings; for example, rl_root lands in slot 1,
        // which the constructor casts to RoundShadowLayout for rlRoot.
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.rv_teacher_type, 2);
        sViewsWithIds.put(R.id.ll_grade, 3);
        sViewsWithIds.put(R.id.ll_choose_grade, 4);
        sViewsWithIds.put(R.id.ctv_choose_grade, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.ctv_no_grade, 7);
        sViewsWithIds.put(R.id.rv_detail, 8);
    }
    /**
     * The root FrameLayout from slot 0; it has no entry in the id map above.
     */
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public FragmentConfirmPerformanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 and the ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmPerformanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 5
        // (ctv_choose_grade) goes first and slot 2 (rv_teacher_type) goes last.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (RoundShadowLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[2]
        );
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag ties the root to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the generated id of the "vm" variable
        if (22 == variableId) {
            // Passing a value of another type under this id throws ClassCastException at this
            // cast.
            setVm((com.seldevex.app.ui.performance.vm.PerformanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // Stores the reference without raising a dirty bit or requesting a rebind.
        this.mVm = Vm;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
