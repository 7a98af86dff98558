/*
 * Concrete binding for fragment_analyse. It collects the root and 32 id'd views in a single tree
 * walk, hands them to the parent constructor in field order, and keeps the dirty-flag bookkeeping
 * that ViewDataBinding uses to schedule rebinds. The vm variable is only stored. executeBindings
 * only clears the flags. Every read and write of mDirtyFlags is done inside synchronized(this).
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentAnalyseBindingImpl extends FragmentAnalyseBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root has no entry, because it
        // always takes slot 0, so the slots here run from 1 to 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_layout, 1);
        sViewsWithIds.put(R.id.ll_top_layout, 2);
        sViewsWithIds.put(R.id.ll_trp_back, 3);
        sViewsWithIds.put(R.id.ll_analyse_probability_screen, 4);
        sViewsWithIds.put(R.id.ll_total_campus, 5);
        sViewsWithIds.put(R.id.ctv_total_campus, 6);
        sViewsWithIds.put(R.id.ll_learning_period_of_analysis, 7);
        sViewsWithIds.put(R.id.ctv_learning_period_of_analysis, 8);
        sViewsWithIds.put(R.id.ll_subject_analysis, 9);
        sViewsWithIds.put(R.id.ctv_subject_analysis, 10);
        sViewsWithIds.put(R.id.ll_campus_analysis, 11);
        sViewsWithIds.put(R.id.ctv_campus_analysis, 12);
        sViewsWithIds.put(R.id.ll_ranking_list, 13);
        sViewsWithIds.put(R.id.ctv_ranking_list, 14);
        sViewsWithIds.put(R.id.cl_teacher_reapply_probability_layout, 15);
        sViewsWithIds.put(R.id.cir_layout, 16);
        sViewsWithIds.put(R.id.ctv_teacher_apply_percentage_symbol_value, 17);
        sViewsWithIds.put(R.id.ctv_teacher_apply_percentage_symbol_value_tail, 18);
        sViewsWithIds.put(R.id.ctv_reapply_percentage_sign_text, 19);
        sViewsWithIds.put(R.id.ctv_reapply_teacher_percentage, 20);
        sViewsWithIds.put(R.id.ctv_reapply_teacher_percentage_symbol, 21);
        sViewsWithIds.put(R.id.ctv_reapply_describe_text, 22);
        sViewsWithIds.put(R.id.iv_increase_sign, 23);
        sViewsWithIds.put(R.id.ctv_complete_percentage_symbol_value, 24);
        sViewsWithIds.put(R.id.ctv_complete_percentage_symbol_value_tail, 25);
        sViewsWithIds.put(R.id.ctv_complete_percentage_sign_text, 26);
        sViewsWithIds.put(R.id.ctv_complete_percentage, 27);
        sViewsWithIds.put(R.id.ctv_complete_percentage_symbol, 28);
        sViewsWithIds.put(R.id.ctv_complete_describe_text, 29);
        sViewsWithIds.put(R.id.ctv_screen_text, 30);
        sViewsWithIds.put(R.id.tab_layout, 31);
        sViewsWithIds.put(R.id.rv_analyse_list, 32);
    }

    /**
     * 33 is the array size: the root plus the 32 ids above. mapBindings walks the view tree once
     * and puts each view into the slot its id maps to.
     */
    public FragmentAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable object is watched. Each argument is cast from
        // its slot. For example, cirLayout comes from bindings[16] because R.id.cir_layout maps to
        // 16 above. A cast throws if the view type at that id in the layout changes.
        super(bindingComponent, root, 0
            , (com.seldevex.app.ui.mine.widget.CirclePercentBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[12]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[29]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[27]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[26]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[28]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[24]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[25]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[14]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[22]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[19]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[20]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[21]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[30]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[10]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[17]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[18]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.flyco.tablayout.CommonTabLayout) bindings[31]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on the root that mapBindings used to recognise the layout.
        this.flContent.setTag(null);
        // Records this binding on the root view, so library lookups from the view, such as
        // DataBindingUtil.getBinding, return it.
        setRootTag(root);
        // The field initializer ran right after super returned and set mDirtyFlags to all ones.
        // This call replaces that with 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later, not during this call.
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
        // 22 is the only id this binding accepts. Any other id changes nothing and makes the
        // method return false.
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.mine.vm.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.mine.vm.MineViewModel Vm) {
        // Stores the model for getVm. This call sets no dirty flag and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields no watched object exists whose change could
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here; after it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any caller gets the binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
