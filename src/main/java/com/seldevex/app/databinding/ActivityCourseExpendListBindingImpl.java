/*
 * Finds the views of activity_course_expend_list and keeps the rebind bookkeeping for a layout
 * with no expressions. The public constructor calls mapBindings, which walks the view tree and
 * fills an 18-slot array: slot 0 holds the root and slots 1 to 17 hold the ids listed in
 * sViewsWithIds. The private constructor then casts each slot into the matching superclass field.
 * Because nothing is bound, the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ActivityCourseExpendListBindingImpl extends ActivityCourseExpendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.rv_list maps to
        // 17, which the private constructor casts to RecyclerView and passes as rvList. Adding an
        // id here requires a larger array size in mapBindings and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_bar, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.iv_title_left, 3);
        sViewsWithIds.put(R.id.ctv_title_name, 4);
        sViewsWithIds.put(R.id.ll_sort_by_date, 5);
        sViewsWithIds.put(R.id.iv_sort_by_date, 6);
        sViewsWithIds.put(R.id.ctv_record_count, 7);
        sViewsWithIds.put(R.id.ll_sort_by_kind, 8);
        sViewsWithIds.put(R.id.ll_choose_category, 9);
        sViewsWithIds.put(R.id.ctv_category_name, 10);
        sViewsWithIds.put(R.id.iv_choose_category, 11);
        sViewsWithIds.put(R.id.ll_choose_product_type, 12);
        sViewsWithIds.put(R.id.ctv_product_name, 13);
        sViewsWithIds.put(R.id.iv_choose_product_type, 14);
        sViewsWithIds.put(R.id.iv_reset, 15);
        sViewsWithIds.put(R.id.refresh, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
    }

    public ActivityCourseExpendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the 17 ids above; it must stay one more than the
        // highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCourseExpendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[10] comes first because ctvCategoryName is the first view parameter. Slot 0
        // goes to llRoot.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (SmartRefreshLayout) bindings[16]
            , (RecyclerView) bindings[17]
            );
        // The root carries a tag that mapBindings used to place it in slot 0. Clearing it frees
        // that tag, and setRootTag then records this binding on the root so later lookups from
        // that view return it.
        this.llRoot.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit of mDirtyFlags, and this call narrows it to 0x1 and
        // schedules a first executeBindings pass. Until that pass runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single invalidate-all bit; the layout has no variables, so no other
                // bits are used. The lock keeps this write consistent with the reads and clears in
                // hasPendingBindings and executeBindings.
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
        // No variable ids exist for this layout, so any id is accepted, ignored and reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags is what makes
            // hasPendingBindings turn false after the scheduled pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
