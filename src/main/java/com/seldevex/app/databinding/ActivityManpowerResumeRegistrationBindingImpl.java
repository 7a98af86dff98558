/*
 * Concrete binding for the resume registration layout. It walks the inflated tree once, collects
 * each view that has an id into an array at a fixed index, and passes the array entries, cast to
 * their types, to the parent constructor. The layout declares no variables or expressions, so the
 * rebinding cycle is reduced to setting and clearing a dirty flag: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it. setVariable and
 * onFieldChange accept calls but keep nothing, because there is no state to update.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityManpowerResumeRegistrationBindingImpl extends ActivityManpowerResumeRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layout is bound as a nested binding; the title bar in slot 1 is collected as
        // a plain view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 1);
        sViewsWithIds.put(R.id.tv_base_info_title, 2);
        sViewsWithIds.put(R.id.img_base_info_bottom, 3);
        sViewsWithIds.put(R.id.card_base_info, 4);
        sViewsWithIds.put(R.id.tv_apply_for_campus, 5);
        sViewsWithIds.put(R.id.btn_apply_for_campus, 6);
        sViewsWithIds.put(R.id.tv_resume_acquisition_date, 7);
        sViewsWithIds.put(R.id.btn_resume_acquisition_date, 8);
        sViewsWithIds.put(R.id.tv_resume_acquisition_date_hint, 9);
        sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_school, 10);
        sViewsWithIds.put(R.id.btn_resume_registration_ui_HR_school, 11);
        sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_school_hint, 12);
        sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_group, 13);
        sViewsWithIds.put(R.id.txt_resume_registration_ui_HR_group, 14);
        sViewsWithIds.put(R.id.tv_HR, 15);
        sViewsWithIds.put(R.id.txt_HR, 16);
        sViewsWithIds.put(R.id.tv_recruitment_platform, 17);
        sViewsWithIds.put(R.id.btn_recruitment_platform, 18);
        sViewsWithIds.put(R.id.tv_recruitment_platform_remark, 19);
        sViewsWithIds.put(R.id.edt_recruitment_platform_remark, 20);
        sViewsWithIds.put(R.id.tv_intended_position, 21);
        sViewsWithIds.put(R.id.btn_intended_position, 22);
        sViewsWithIds.put(R.id.tv_intended_position_remark, 23);
        sViewsWithIds.put(R.id.edt_intended_position_remark, 24);
        sViewsWithIds.put(R.id.tv_applicant_info_title, 25);
        sViewsWithIds.put(R.id.img_applicant_info_bottom, 26);
        sViewsWithIds.put(R.id.card_applicant_info, 27);
        sViewsWithIds.put(R.id.tv_applicant_name, 28);
        sViewsWithIds.put(R.id.edt_applicant_name, 29);
        sViewsWithIds.put(R.id.tv_applicant_sex, 30);
        sViewsWithIds.put(R.id.radio_applicant_sex, 31);
        sViewsWithIds.put(R.id.tv_applicant_birthday, 32);
        sViewsWithIds.put(R.id.btn_applicant_birthday, 33);
        sViewsWithIds.put(R.id.tv_applicant_phone, 34);
        sViewsWithIds.put(R.id.edt_applicant_phone, 35);
        sViewsWithIds.put(R.id.tv_applicant_is_fresh_graduates, 36);
        sViewsWithIds.put(R.id.radio_applicant_is_fresh_graduates, 37);
        sViewsWithIds.put(R.id.tv_applicant_graduate_school, 38);
        sViewsWithIds.put(R.id.btn_applicant_graduate_school, 39);
        sViewsWithIds.put(R.id.tv_applicant_profession, 40);
        sViewsWithIds.put(R.id.edt_applicant_profession, 41);
        sViewsWithIds.put(R.id.tv_applicant_highest_degree, 42);
        sViewsWithIds.put(R.id.btn_applicant_highest_degree, 43);
        sViewsWithIds.put(R.id.txt_highest_degree, 44);
        sViewsWithIds.put(R.id.tv_applicant_is_excellent_degree, 45);
        sViewsWithIds.put(R.id.radio_applicant_is_excellent_degree, 46);
        sViewsWithIds.put(R.id.tv_applicant_nature_of_school, 47);
        sViewsWithIds.put(R.id.btn_applicant_nature_of_school, 48);
        sViewsWithIds.put(R.id.txt_college_type, 49);
        sViewsWithIds.put(R.id.card_attachments, 50);
        sViewsWithIds.put(R.id.rv_files, 51);
        sViewsWithIds.put(R.id.const_attachments_files_gold_stone, 52);
        sViewsWithIds.put(R.id.img_gold_stone_file_type, 53);
        sViewsWithIds.put(R.id.tv_gold_stone_file_name, 54);
        sViewsWithIds.put(R.id.btn_look_file, 55);
        sViewsWithIds.put(R.id.btn_save, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings visits the root and its descendants and stores each view whose id appears in
     * sViewsWithIds at its mapped slot. The count of 57 must be at least one more than the highest
     * slot.
     */
    public ActivityManpowerResumeRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot registered for that view's id. For example,
     * R.id.btn_applicant_birthday was put at 33, so bindings[33] is the first argument and becomes
     * btnApplicantBirthday. A slot holding a different widget type throws ClassCastException here,
     * and a slot that was never filled passes null. The 0 tells the base class there are no
     * observable fields to watch.
     */
    private ActivityManpowerResumeRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[55]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[53]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root, which is cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag on the next line then attaches this binding
        // to the root so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so that a first executeBindings pass is scheduled; here
        // that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs. It is also true before the
            // constructor's first invalidateAll, because the field starts with all bits set.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is discarded, yet the method reports true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind; none is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag and writes nothing to the views, so view contents come from the
        // layout and from code that uses the fields directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
