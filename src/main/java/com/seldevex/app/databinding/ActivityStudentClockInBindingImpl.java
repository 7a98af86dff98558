/*
 * Concrete binding for the student clock-in layout. A static table maps seven view ids to slots,
 * and the public constructor asks ViewDataBinding.mapBindings to fill an eight-slot array from the
 * view tree. The private constructor then casts those slots into the parent's fields. The layout
 * declares no variables or expressions, so the dirty-flag methods only record or clear a pending
 * state and executeBindings writes nothing to the views.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityStudentClockInBindingImpl extends ActivityStudentClockInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 7. Slot 0 is left for the tagged layout root, which is why
        // mapBindings is given an array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.ll_clock_in_vertical_layout, 2);
        sViewsWithIds.put(R.id.img_view_tips, 3);
        sViewsWithIds.put(R.id.txt_face_recording_tips, 4);
        sViewsWithIds.put(R.id.ll_adjust_list, 5);
        sViewsWithIds.put(R.id.rv_student_list, 6);
        sViewsWithIds.put(R.id.ll_default, 7);
    }

    public ActivityStudentClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, not slot order. For example,
     * R.id.img_view_tips is slot 3, so bindings[3] becomes imgViewTips. If a cast disagrees with
     * the layout, construction fails with ClassCastException.
     */
    private ActivityStudentClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag on the root (slot 0) before setRootTag stores this binding under
        // its own key. invalidateAll runs last so that every field is assigned before a rebind is
        // requested.
        this.llContent.setTag(null);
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
