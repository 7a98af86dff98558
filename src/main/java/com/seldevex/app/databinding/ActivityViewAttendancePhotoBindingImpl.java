/*
 * Concrete binding for activity_view_attendance_photo. It walks the inflated tree once, collects
 * the root and nine id-bearing views into an array indexed by slot, and passes them to the
 * parent's fields. No variables or observable fields are bound, so the dirty-flag cycle only marks
 * the binding pending after construction or invalidateAll, and executeBindings clears it. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityViewAttendancePhotoBindingImpl extends ActivityViewAttendancePhotoBinding {

    /**
     * Stays null because no included layouts need resolving.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_left_image, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.ll_attendance_edit, 3);
        sViewsWithIds.put(R.id.txt_attendance_photo_update_time, 4);
        sViewsWithIds.put(R.id.txt_attendance_photo_finance_examine, 5);
        sViewsWithIds.put(R.id.txt_attendance_photo_finance_examine_info, 6);
        sViewsWithIds.put(R.id.txt_attendance_photo_refuse, 7);
        sViewsWithIds.put(R.id.txt_attendance_photo_finance_examine_remark, 8);
        // For example, R.id.img_attendance_photo takes slot 9, and bindings[9] becomes the first
        // view argument, imgAttendancePhoto.
        sViewsWithIds.put(R.id.img_attendance_photo, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewAttendancePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is one more than the highest slot. A smaller count would leave slot 9
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityViewAttendancePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: 9, 3, 1, 5, 6, 8, 7, 4,
        // 2. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root LinearLayout. It is kept privately because the parent has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared before setRootTag
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules the rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is stored for no id and true is returned
        // regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count is 0), so nothing can mark the binding dirty from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags because there are no expressions to evaluate. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
