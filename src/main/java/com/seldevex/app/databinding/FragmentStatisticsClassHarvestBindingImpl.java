/*
 * Binds the views of a statistics layout that holds a radio group with two buttons, a pie chart
 * and a recycler list, and hands each view to the matching field of the parent binding. No model
 * variable is bound, so the only state is a dirty flag. Construction sets the flag,
 * executeBindings clears it and hasPendingBindings reads it, and each of these touches it only
 * under the instance lock.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentStatisticsClassHarvestBindingImpl extends FragmentStatisticsClassHarvestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot it fills in the bindings array. Slot 0 is kept for the root,
        // which is why the array needs six entries for these five ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_statistics, 1);
        sViewsWithIds.put(R.id.radio_btn_classify, 2);
        sViewsWithIds.put(R.id.radio_btn_product, 3);
        sViewsWithIds.put(R.id.pie_chart_class_consume, 4);
        sViewsWithIds.put(R.id.rv_revenue_statistics_list, 5);
    }

    public FragmentStatisticsClassHarvestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsClassHarvestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so slot 0 becomes
        // llContent and slot 4 becomes the PieChart. If a slot moves in the id table, the matching
        // cast here must move too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.llContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value with 0x1
        // and the first rebind finds work pending.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Resetting to zero is the whole rebind, because no expressions or variables are applied
        // to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
