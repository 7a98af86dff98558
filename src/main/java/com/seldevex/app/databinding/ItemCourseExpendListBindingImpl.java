/*
 * Finds the seven id-tagged views of a course list entry, plus its LinearLayout root, and hands
 * them to ItemCourseExpendListBinding. mapBindings fills an eight-slot array using sViewsWithIds,
 * and the private constructor casts each slot into the parent's parameter order before clearing
 * the root tag, attaching the binding to the root and marking it dirty. It binds no variables, so
 * the dirty flags only track whether a rebind is pending.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

@SuppressWarnings("all")
public class ItemCourseExpendListBindingImpl extends ItemCourseExpendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices read in the private constructor: ctv_attendance is
     * slot 5, so bindings[5] becomes the ctvAttendance argument, and ll_item is slot 1, so llItem
     * is a child and not the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.ctv_course_time, 2);
        sViewsWithIds.put(R.id.ctv_course_state, 3);
        sViewsWithIds.put(R.id.ll_attendance, 4);
        sViewsWithIds.put(R.id.ctv_attendance, 5);
        sViewsWithIds.put(R.id.ctv_course_name, 6);
        sViewsWithIds.put(R.id.ctv_campus_name, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCourseExpendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root and 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCourseExpendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
