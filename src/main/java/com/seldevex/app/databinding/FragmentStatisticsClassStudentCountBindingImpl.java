/*
 * Fills the student-count binding by finding the root and eight id-tagged views in one pass over
 * the inflated tree, then passing them to the parent constructor in its parameter order. No
 * variable and no observable field is bound, so a rebind only clears the dirty flag. invalidateAll
 * sets that flag and hasPendingBindings reads it, both under the instance lock.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentStatisticsClassStudentCountBindingImpl extends FragmentStatisticsClassStudentCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 8 and the root takes slot 0, which is why mapBindings is asked
        // for nine entries. For example, rv_class_student_number lands in slot 8 and is cast to
        // the recycler list type for rvClassStudentNumber.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_class_student_number, 1);
        sViewsWithIds.put(R.id.rg_statistics, 2);
        sViewsWithIds.put(R.id.radio_btn_classify, 3);
        sViewsWithIds.put(R.id.radio_btn_product, 4);
        sViewsWithIds.put(R.id.ll_computational_domain, 5);
        sViewsWithIds.put(R.id.tv_class_student_number, 6);
        sViewsWithIds.put(R.id.view_blank, 7);
        sViewsWithIds.put(R.id.rv_class_student_number, 8);
    }

    public FragmentStatisticsClassStudentCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsClassStudentCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: btnClassStudentNumber
        // comes from slot 1, but llComputationalDomain comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (com.seldevex.base.view.WithoutScrollConflictRecycleView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the root layout's tag once mapping is done, then tags the root with this binding
        // so later lookups on that view can find it.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flag to zero.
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
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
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
