/*
 * Implements the face variant of the clock-in binding, which holds the layout's views and stores
 * isConsume but writes nothing to any view. The constructor collects eighteen views with
 * mapBindings, hands seventeen to the base class, keeps the root LinearLayout itself and then sets
 * the invalidate bit. setVariable passes id 10 to setIsConsume, which only stores the value.
 * executeBindings only clears the dirty flags, so hasPendingBindings reports true from
 * construction until the first binding pass.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ItemBottomLayoutClockInButtonFaceBindingImpl extends ItemBottomLayoutClockInButtonFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids take slots 1 to 17, and slot 0 is the root found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_student_shift_info, 1);
        sViewsWithIds.put(R.id.ll_clock_in_explain, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.const_sys_check, 4);
        sViewsWithIds.put(R.id.txt_face_title, 5);
        sViewsWithIds.put(R.id.btn_check_face, 6);
        sViewsWithIds.put(R.id.tv_clock_face_time, 7);
        sViewsWithIds.put(R.id.rl_clock_in_affirm, 8);
        sViewsWithIds.put(R.id.tv_clock_in_status, 9);
        sViewsWithIds.put(R.id.chronometer_clock_in_count_down, 10);
        sViewsWithIds.put(R.id.ll_clock_in_time_limit, 11);
        sViewsWithIds.put(R.id.tv_clock_in_tips, 12);
        sViewsWithIds.put(R.id.chronometer_real_time, 13);
        sViewsWithIds.put(R.id.ll_student_surplus_class, 14);
        sViewsWithIds.put(R.id.ll_student_list, 15);
        sViewsWithIds.put(R.id.rv_student_surplus_class, 16);
        sViewsWithIds.put(R.id.iv_student_surplus_class, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBottomLayoutClockInButtonFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one past the highest slot index of 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemBottomLayoutClockInButtonFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order; for
        // example, slot 6 (the Button) comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Chronometer) bindings[10]
            , (Chronometer) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[16]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, leaving the view's tag
        // free for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, which keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setIsConsume. Other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (10 == variableId) {
            setIsConsume((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConsume(@Nullable Boolean IsConsume) {
        // Stores the value without setting a dirty bit, notifying listeners or requesting a
        // rebind, so it is visible only through getIsConsume.
        this.mIsConsume = IsConsume;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so a pass consists only of clearing the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
