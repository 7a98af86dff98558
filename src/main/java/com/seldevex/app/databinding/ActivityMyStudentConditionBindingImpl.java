/*
 * Concrete binding for activity_my_student_condition that locates its 39 views and runs an empty
 * bind cycle. The public constructor has mapBindings fill a 39-slot array using sViewsWithIds,
 * with the root LinearLayout at slot 0. The private constructor then casts each slot into the
 * parent's fields in parameter order. The layout declares no variables and observes no fields, so
 * executeBindings only resets mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings
 * all touch that flag under synchronized(this).
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ActivityMyStudentConditionBindingImpl extends ActivityMyStudentConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 38 to the layout ids. Each number is reused as an index in the
        // private constructor: for example, iv_class_time_state gets 14 and becomes
        // ivClassTimeState.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_blank_shadow, 1);
        sViewsWithIds.put(R.id.edt_student_code, 2);
        sViewsWithIds.put(R.id.ll_one_for_one_session_state, 3);
        sViewsWithIds.put(R.id.tv_one_for_one_session_state, 4);
        sViewsWithIds.put(R.id.rl_one_for_one_session_state_clear, 5);
        sViewsWithIds.put(R.id.iv_one_for_one_session_state, 6);
        sViewsWithIds.put(R.id.ll_my_student, 7);
        sViewsWithIds.put(R.id.tv_my_student, 8);
        sViewsWithIds.put(R.id.rl_my_student, 9);
        sViewsWithIds.put(R.id.iv_my_student, 10);
        sViewsWithIds.put(R.id.ll_class_time_state, 11);
        sViewsWithIds.put(R.id.tv_class_time_state, 12);
        sViewsWithIds.put(R.id.rl_class_time_state_clear, 13);
        sViewsWithIds.put(R.id.iv_class_time_state, 14);
        sViewsWithIds.put(R.id.ll_gender, 15);
        sViewsWithIds.put(R.id.tv_gender, 16);
        sViewsWithIds.put(R.id.rl_gender_clear, 17);
        sViewsWithIds.put(R.id.iv_gender, 18);
        sViewsWithIds.put(R.id.ll_school_year, 19);
        sViewsWithIds.put(R.id.tv_school_year, 20);
        sViewsWithIds.put(R.id.rl_school_year_clear, 21);
        sViewsWithIds.put(R.id.iv_school_year, 22);
        sViewsWithIds.put(R.id.ll_grade, 23);
        sViewsWithIds.put(R.id.tv_grade, 24);
        sViewsWithIds.put(R.id.rl_grade_clear, 25);
        sViewsWithIds.put(R.id.iv_grade, 26);
        sViewsWithIds.put(R.id.rl_sign_up_channels, 27);
        sViewsWithIds.put(R.id.tv_sign_up_channels, 28);
        sViewsWithIds.put(R.id.tv_sign_up_channels_school_name, 29);
        sViewsWithIds.put(R.id.rl_sign_up_channels_clear, 30);
        sViewsWithIds.put(R.id.iv_sign_up_channels, 31);
        sViewsWithIds.put(R.id.ll_district, 32);
        sViewsWithIds.put(R.id.tv_city, 33);
        sViewsWithIds.put(R.id.ll_reset_area_campus, 34);
        sViewsWithIds.put(R.id.tv_district, 35);
        sViewsWithIds.put(R.id.tv_campus, 36);
        sViewsWithIds.put(R.id.tv_reset, 37);
        sViewsWithIds.put(R.id.tv_search, 38);
    }

    public ActivityMyStudentConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots are the 38 mapped ids plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMyStudentConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 36
        // (tv_campus) is the first CustomTextView because tvCampus is first alphabetically, and
        // slot 1 (view_blank_shadow) comes last as the plain View. Changing a slot number here
        // without changing sViewsWithIds would assign the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[36]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[33]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[12]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[35]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[16]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[24]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[37]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[20]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[38]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[28]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[29]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on the root llContent before setRootTag links this binding to root.
        this.llContent.setTag(null);
        setRootTag(root);
        // The dirty flag starts as all ones. This call narrows it to 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. A single bit is enough because no variable
                // has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to clear it, so a
            // concurrent clear is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variableId, yet returns true on every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is never a change
        // that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the whole bind pass, since no view reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
