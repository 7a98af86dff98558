/*
 * Concrete binding for the skeleton course item that locates its six views and keeps a dirty flag,
 * but binds no data, so executeBindings just clears the flag. mapBindings fills a six-slot array
 * from the root using the id-to-slot table. The private constructor then passes the slots to the
 * parent in its parameter order. invalidateAll marks the binding dirty and requests a rebind.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ItemExpendCourseListSkeletonBindingImpl extends ItemExpendCourseListSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indexes read in the private constructor; slot 0 is left
        // for the root, which is why numbering starts at 1.
        sViewsWithIds.put(R.id.tv_course_time, 1);
        sViewsWithIds.put(R.id.ll_attendance, 2);
        sViewsWithIds.put(R.id.tv_attendance, 3);
        sViewsWithIds.put(R.id.tv_course_name, 4);
        sViewsWithIds.put(R.id.tv_campus_name, 5);
    }

    public ItemExpendCourseListSkeletonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExpendCourseListSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[0] is the root and becomes llItem, bindings[2] is ll_attendance and
        // becomes llAttendance, and bindings[4] is tv_course_name and becomes tvCourseName.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            );
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with no variables; it keeps hasPendingBindings true until
                // the next executeBindings.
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
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
