/*
 * Connects the class-condition layout to typed view fields and holds a
 * MyClassSetConditionViewModel. The public constructor has mapBindings walk the inflated tree and
 * fill a 12-slot array, using sViewsWithIds to put each id-bearing view at a fixed index and the
 * root at index 0. The private constructor then casts those slots into the superclass's view
 * fields. Shared state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. executeBindings writes to no view, so
 * the model given through setVm or setVariable is kept but never applied to the layout here.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel;

public class ActivityMyClassSetClassConditionBindingImpl extends ActivityMyClassSetClassConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. These numbers must match the
        // indices cast in the private constructor: for example, edt_class_name goes to slot 2, and
        // slot 2 becomes the EditText argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_blank_shadow, 1);
        sViewsWithIds.put(R.id.edt_class_name, 2);
        sViewsWithIds.put(R.id.ctv_choose_class_year, 3);
        sViewsWithIds.put(R.id.ctv_choose_class_begin_date, 4);
        sViewsWithIds.put(R.id.ctv_choose_class_end_date, 5);
        sViewsWithIds.put(R.id.ctv_choose_city, 6);
        sViewsWithIds.put(R.id.ll_reset_area_campus, 7);
        sViewsWithIds.put(R.id.ctv_choose_district, 8);
        sViewsWithIds.put(R.id.ctv_choose_campus, 9);
        sViewsWithIds.put(R.id.ctv_reset, 10);
        sViewsWithIds.put(R.id.ctv_query, 11);
    }

    public ActivityMyClassSetClassConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the 11 mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyClassSetClassConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. Most arguments are
        // CustomTextView, so swapping two of them would still compile but would point fields at
        // the wrong widgets.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[9]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[11]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the tag left on the root LinearLayout, then setRootTag attaches this binding to
        // root so it can be found from the view.
        this.llContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with a single bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 22 is accepted and routed to setVm. Any other id changes nothing and
        // returns false, so callers can tell the id was not recognised.
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel Vm) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so nothing on
        // screen reacts to this call.
        this.mVm = Vm;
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
