/*
 * Concrete binding for the face clock-in layout. A static table assigns slots 1 to 13 to view ids,
 * and mapBindings fills a fourteen-slot array by walking the root's tree. The private constructor
 * casts each slot into the matching parent field. No variables or expressions exist, so the
 * bookkeeping methods only track and clear a single pending flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityStudentClockInFaceBindingImpl extends ActivityStudentClockInFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13, and slot 0 holds the tagged root. That is why the array
        // size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.ll_clock_in_vertical_layout, 2);
        sViewsWithIds.put(R.id.ll_adjust_list, 3);
        sViewsWithIds.put(R.id.const_button, 4);
        sViewsWithIds.put(R.id.btn_make_up_missed_lessons, 5);
        sViewsWithIds.put(R.id.btn_forget_to_punch_the_card_student, 6);
        sViewsWithIds.put(R.id.ll_teacher_face_result, 7);
        sViewsWithIds.put(R.id.img_teacher_face_result, 8);
        sViewsWithIds.put(R.id.txt_teacher_name, 9);
        sViewsWithIds.put(R.id.img_view_tips, 10);
        sViewsWithIds.put(R.id.txt_face_recording_tips, 11);
        sViewsWithIds.put(R.id.rv_student_list, 12);
        sViewsWithIds.put(R.id.ll_default, 13);
    }

    public ActivityStudentClockInFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStudentClockInFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. For example,
        // btnForgetToPunchTheCardStudent comes first but reads bindings[6], because
        // R.id.btn_forget_to_punch_the_card_student maps to 6. Changing the table without changing
        // these indices would hand the wrong view to a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // llContent is slot 0, the root. Its plain tag is cleared, setRootTag links the root to
        // this binding, and only then is a rebind requested.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces the all-ones initial value. requestRebind then
                // schedules executeBindings.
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
