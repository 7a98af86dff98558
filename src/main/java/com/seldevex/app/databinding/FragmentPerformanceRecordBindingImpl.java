/*
 * Binds the performance record layout: the static table gives each view with an id a slot in the
 * bindings array, the constructor casts those slots into the superclass fields and schedules a
 * first pass, and the dirty flag records whether a pass is still pending. The one variable, vm, is
 * kept in mVm but sets no dirty bit, so executeBindings writes no view and only clears the flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Performance record page: class types, a header of sortable columns and the pages. vm is only
 * stored.
 */
public class FragmentPerformanceRecordBindingImpl extends FragmentPerformanceRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root
        // view, so these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_height_vp, 1);
        sViewsWithIds.put(R.id.ctv_confirm_date, 2);
        sViewsWithIds.put(R.id.ctv_confirm_name, 3);
        sViewsWithIds.put(R.id.ctv_teacher_name, 4);
        sViewsWithIds.put(R.id.iv_date_achievement, 5);
        sViewsWithIds.put(R.id.iv_teacher_achievement, 6);
        sViewsWithIds.put(R.id.ll_date_top, 7);
        sViewsWithIds.put(R.id.ll_name_top, 8);
        sViewsWithIds.put(R.id.ll_teacher_name, 9);
        sViewsWithIds.put(R.id.rv_class_type, 10);
    }

    public FragmentPerformanceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, the root plus the ten ids above, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevex.base.view.viewpager.AutoHeightViewPager) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Slot 0, the root LinearLayout, is llContent; its tag is cleared before setRootTag ties
        // root to this binding.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x1 is the only bit this binding uses, and it replaces the
                // all-ones start value of mDirtyFlags.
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
        boolean variableSet = true;
        // 22 is the variable id for vm; any other id stores nothing and returns false.
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.performance.vm.PerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound from vm, a pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
