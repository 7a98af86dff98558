/*
 * Concrete binding for the forget-clock-in layout. The static table numbers twenty-three view ids
 * from 1 to 23, and mapBindings collects the matching views into a twenty-four-slot array whose
 * slot 0 is the tagged root. The private constructor casts those slots into the parent's fields,
 * tags the root with this binding and requests a first rebind. With no variables or expressions,
 * rebinding only clears the dirty flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityStudentForgetClockInBindingImpl extends ActivityStudentForgetClockInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the table's order from const_title at 1 to view_line_class_info at
        // 23. The maximum slot plus one for the root gives the size of 24 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.const_title, 1);
        sViewsWithIds.put(R.id.img_cancel, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_make_up_records, 4);
        sViewsWithIds.put(R.id.view_class_info, 5);
        sViewsWithIds.put(R.id.txt_class_info, 6);
        sViewsWithIds.put(R.id.class_name, 7);
        sViewsWithIds.put(R.id.class_type, 8);
        sViewsWithIds.put(R.id.class_time, 9);
        sViewsWithIds.put(R.id.txt_class_name, 10);
        sViewsWithIds.put(R.id.txt_class_type, 11);
        sViewsWithIds.put(R.id.txt_class_time, 12);
        sViewsWithIds.put(R.id.view_student, 13);
        sViewsWithIds.put(R.id.txt_student_title, 14);
        sViewsWithIds.put(R.id.txt_student_tips, 15);
        sViewsWithIds.put(R.id.btn_addition_student, 16);
        sViewsWithIds.put(R.id.ll_student_list, 17);
        sViewsWithIds.put(R.id.rv_student_list, 18);
        sViewsWithIds.put(R.id.view_remark, 19);
        sViewsWithIds.put(R.id.txt_remark_title, 20);
        sViewsWithIds.put(R.id.edt_reamrk, 21);
        sViewsWithIds.put(R.id.btn_apply, 22);
        sViewsWithIds.put(R.id.view_line_class_info, 23);
    }

    public ActivityStudentForgetClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityStudentForgetClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order. For example,
        // btnAdditionStudent takes bindings[16] because R.id.btn_addition_student is 16, and
        // btnApply takes bindings[22]. Every index here must match the table above, or
        // construction throws ClassCastException or assigns the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            );
        // llContent comes from slot 0, the root. Its plain tag is cleared, setRootTag then records
        // this binding on the root, and invalidateAll comes last so that all fields exist before
        // any rebind runs.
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
