/*
 * Supplies the concrete binding for the activity_student_make_up_missed_lesson layout. It finds
 * all 40 views in one pass and feeds them to the abstract parent's constructor in that
 * constructor's order. The static id table decides which array slot each view lands in, and the
 * private constructor turns slots into the parent's fields by position. The refresh cycle is a
 * stub over mDirtyFlags: construction marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flag because it has nothing to evaluate.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityStudentMakeUpMissedLessonBindingImpl extends ActivityStudentMakeUpMissedLessonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the 39 views with ids slots 1 through 39. Slot 0 is left to the root, which is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_title, 1);
        sViewsWithIds.put(R.id.img_cancel, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_make_up_records, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.view_class_info, 6);
        sViewsWithIds.put(R.id.txt_class_info, 7);
        sViewsWithIds.put(R.id.class_name, 8);
        sViewsWithIds.put(R.id.class_type, 9);
        sViewsWithIds.put(R.id.class_time, 10);
        sViewsWithIds.put(R.id.txt_class_name, 11);
        sViewsWithIds.put(R.id.txt_class_type, 12);
        sViewsWithIds.put(R.id.txt_class_time, 13);
        sViewsWithIds.put(R.id.view_student, 14);
        sViewsWithIds.put(R.id.txt_student_title, 15);
        sViewsWithIds.put(R.id.txt_student_tips, 16);
        sViewsWithIds.put(R.id.ll_info, 17);
        sViewsWithIds.put(R.id.btn_sys_check, 18);
        sViewsWithIds.put(R.id.btn_addition_student, 19);
        sViewsWithIds.put(R.id.const_teacher_info, 20);
        sViewsWithIds.put(R.id.txt_teacher_name, 21);
        sViewsWithIds.put(R.id.ll_teacher_face_check_result, 22);
        sViewsWithIds.put(R.id.txt_teacher_face_check_result, 23);
        sViewsWithIds.put(R.id.img_teacher_face_check_result, 24);
        sViewsWithIds.put(R.id.img_delete, 25);
        sViewsWithIds.put(R.id.ll_student_list, 26);
        sViewsWithIds.put(R.id.rv_student_list, 27);
        sViewsWithIds.put(R.id.view_time, 28);
        sViewsWithIds.put(R.id.txt_time_title, 29);
        sViewsWithIds.put(R.id.const_time_info, 30);
        sViewsWithIds.put(R.id.img_time_clock, 31);
        sViewsWithIds.put(R.id.txt_date, 32);
        sViewsWithIds.put(R.id.txt_begin_time, 33);
        sViewsWithIds.put(R.id.txt_end_time, 34);
        sViewsWithIds.put(R.id.view_remark, 35);
        sViewsWithIds.put(R.id.txt_remark_title, 36);
        sViewsWithIds.put(R.id.edt_reamrk, 37);
        // Example of the mapping: btn_apply goes to slot 38, and bindings[38] is the second
        // argument of the superclass call, so it becomes btnApply.
        sViewsWithIds.put(R.id.btn_apply, 38);
        sViewsWithIds.put(R.id.view_line_class_info, 39);
    }

    public ActivityStudentMakeUpMissedLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the slot count, one above the highest index, 39; an id entry with a higher slot
        // needs this number raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array from the public constructor. Each entry is cast to the type of the
     * parameter it feeds, so a layout change that alters a view's class makes construction fail
     * with a ClassCastException.
     */
    private ActivityStudentMakeUpMissedLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which reports no change for any input.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            );
        // llContent, in slot 0, was located by its tag, which is cleared now that the reference is
        // held.
        this.llContent.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; this is enough because 0x1 is the only bit any
                // method here sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since the constructor's
            // invalidateAll leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value, reporting true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
