/*
 * Collects the root and the 26 views with ids of fragment_statistics into a 27-slot array and
 * passes them to FragmentStatisticsBinding in constructor order. The layout declares no variables,
 * so setVariable stores nothing and executeBindings only clears the dirty flag. The flag exists so
 * that hasPendingBindings reports the first pass as pending until executeBindings runs.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot of that id in the bindings array and must match the cast at the
        // same argument position below; slot 0 is the root, so these ids take 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_choose_date, 1);
        sViewsWithIds.put(R.id.ctv_now, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.iv_grade_select, 4);
        sViewsWithIds.put(R.id.iv_last_month, 5);
        sViewsWithIds.put(R.id.iv_next_month, 6);
        sViewsWithIds.put(R.id.iv_product_type_select, 7);
        sViewsWithIds.put(R.id.iv_staffing_select, 8);
        sViewsWithIds.put(R.id.iv_subject_select, 9);
        sViewsWithIds.put(R.id.ll_grade_select, 10);
        sViewsWithIds.put(R.id.ll_indicator, 11);
        sViewsWithIds.put(R.id.ll_product_type_select, 12);
        sViewsWithIds.put(R.id.ll_staffing_select, 13);
        sViewsWithIds.put(R.id.ll_statistics_content, 14);
        sViewsWithIds.put(R.id.ll_statistics_null, 15);
        sViewsWithIds.put(R.id.ll_subject_select, 16);
        sViewsWithIds.put(R.id.rg_statistics_date, 17);
        sViewsWithIds.put(R.id.sst_class_collection, 18);
        sViewsWithIds.put(R.id.sst_compare, 19);
        sViewsWithIds.put(R.id.sst_complete, 20);
        sViewsWithIds.put(R.id.sst_differ, 21);
        sViewsWithIds.put(R.id.tv_grade_select, 22);
        sViewsWithIds.put(R.id.tv_product_type_select, 23);
        sViewsWithIds.put(R.id.tv_staffing_select, 24);
        sViewsWithIds.put(R.id.tv_subject_select, 25);
        sViewsWithIds.put(R.id.view_pager_statistics, 26);
    }

    public FragmentStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slot 0 for the root plus the 26 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the llContent parameter, which sits between the
        // ImageViews and the other LinearLayouts in the argument list.
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (com.seldevex.app.other.widget.StatisticSummaryTextView) bindings[18]
            , (com.seldevex.app.other.widget.StatisticSummaryTextView) bindings[19]
            , (com.seldevex.app.other.widget.StatisticSummaryProgressTextView) bindings[20]
            , (com.seldevex.app.other.widget.StatisticSummaryTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            );
        // Clears the tag on the root first, then setRootTag ties root to this binding, then
        // invalidateAll schedules the first pass.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here; the assignment replaces the all-ones start value.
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
        // There are no variables, so every id is reported as set and nothing is stored.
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
            // No view is bound, so a pass just clears the flag and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
