/*
 * Concrete binding for the harvest-count layout. It finds the root and nine id'd views in one tree
 * walk and passes them up in field order. It also keeps the dirty-flag bookkeeping ViewDataBinding
 * expects. With no variables and no watched fields, a rebind only clears the flags, always under
 * synchronized(this).
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentClassConsumeHarvestStudentCountBindingImpl extends FragmentClassConsumeHarvestStudentCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are assigned here; slot 0 is always the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_grade_select, 1);
        sViewsWithIds.put(R.id.tv_grade, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tv_class_harvest, 4);
        sViewsWithIds.put(R.id.tv_income, 5);
        sViewsWithIds.put(R.id.tv_student_number, 6);
        sViewsWithIds.put(R.id.tv_all_class_time, 7);
        sViewsWithIds.put(R.id.ll_go_to_course_expend_list, 8);
        sViewsWithIds.put(R.id.tv_times, 9);
    }

    public FragmentClassConsumeHarvestStudentCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentClassConsumeHarvestStudentCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order, not slot order. For example, tvGrade is the seventh view
        // argument and comes from bindings[2], the slot mapped to R.id.tv_grade above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[9]
            );
        // Clears the layout marker tag on the root that mapBindings relied on.
        this.clContent.setTag(null);
        // Stores this binding on the root so the binding can be recovered from the view later.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending for hasPendingBindings.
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
        // Returns true for every id and stores nothing, as this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields exist, since the constructor passed 0, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flags; it writes nothing to any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, and then overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
