/*
 * Concrete binding for the resume registration edit layout. It locates the root LinearLayout and
 * 62 id-bearing views in one pass over the inflated tree, then passes them to the abstract parent
 * in that constructor's order. No variables or observable fields are handled, so a binding pass
 * writes nothing into the views. It only keeps a dirty flag, so the library sees pending work
 * until executeBindings runs. Construction ends by tagging the root with this binding and marking
 * it dirty, which queues one pass that changes no view.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

/**
 * Adds the dirty-flag bookkeeping that ViewDataBinding needs on top of the abstract view holder.
 */
public class ActivityManpowerResumeRegistrationEditBindingImpl extends ActivityManpowerResumeRegistrationEditBinding {

    /**
     * Null, so no included layout gets a binding of its own; the title bar include is reached as a
     * plain view through sViewsWithIds instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 holds the root, so
     * ids start at 1. For example, R.id.btn_save maps to 62, so bindings[62] is cast to Button and
     * becomes btnSave.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.btn_resume_registration_ui_HR_group, 14);
        sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_group_hint, 15);
        sViewsWithIds.put(R.id.tv_HR, 16);
        sViewsWithIds.put(R.id.btn_resume_registration_ui_HR, 17);
        sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_hint, 18);
        sViewsWithIds.put(R.id.tv_recruitment_platform, 19);
        sViewsWithIds.put(R.id.btn_recruitment_platform, 20);
        sViewsWithIds.put(R.id.tv_recruitment_platform_remark, 21);
        sViewsWithIds.put(R.id.edt_recruitment_platform_remark, 22);
        sViewsWithIds.put(R.id.tv_intended_position, 23);
        sViewsWithIds.put(R.id.btn_intended_position, 24);
        sViewsWithIds.put(R.id.tv_intended_position_remark, 25);
        sViewsWithIds.put(R.id.edt_intended_position_remark, 26);
        sViewsWithIds.put(R.id.tv_applicant_info_title, 27);
        sViewsWithIds.put(R.id.img_applicant_info_bottom, 28);
        sViewsWithIds.put(R.id.card_applicant_info, 29);
        sViewsWithIds.put(R.id.tv_applicant_name, 30);
        sViewsWithIds.put(R.id.edt_applicant_name, 31);
        sViewsWithIds.put(R.id.tv_applicant_sex, 32);
        sViewsWithIds.put(R.id.radio_applicant_sex, 33);
        sViewsWithIds.put(R.id.radio_btn_woman, 34);
        sViewsWithIds.put(R.id.radio_btn_man, 35);
        sViewsWithIds.put(R.id.tv_applicant_birthday, 36);
        sViewsWithIds.put(R.id.btn_applicant_birthday, 37);
        sViewsWithIds.put(R.id.tv_applicant_phone, 38);
        sViewsWithIds.put(R.id.edt_applicant_phone, 39);
        sViewsWithIds.put(R.id.tv_applicant_is_fresh_graduates, 40);
        sViewsWithIds.put(R.id.radio_applicant_is_fresh_graduates, 41);
        sViewsWithIds.put(R.id.radio_btn_is_fresh_graduates, 42);
        sViewsWithIds.put(R.id.radio_btn_not_is_fresh_graduates, 43);
        sViewsWithIds.put(R.id.tv_applicant_graduate_school, 44);
        sViewsWithIds.put(R.id.btn_applicant_graduate_school, 45);
        sViewsWithIds.put(R.id.tv_applicant_profession, 46);
        sViewsWithIds.put(R.id.edt_applicant_profession, 47);
        sViewsWithIds.put(R.id.tv_applicant_highest_degree, 48);
        sViewsWithIds.put(R.id.btn_applicant_highest_degree, 49);
        sViewsWithIds.put(R.id.tv_applicant_highest_degree_hint, 50);
        sViewsWithIds.put(R.id.tv_applicant_is_excellent_degree, 51);
        sViewsWithIds.put(R.id.radio_applicant_is_excellent_degree, 52);
        sViewsWithIds.put(R.id.radio_btn_is_excellent_degree, 53);
        sViewsWithIds.put(R.id.radio_btn_not_is_excellent_degree, 54);
        sViewsWithIds.put(R.id.tv_applicant_nature_of_school, 55);
        sViewsWithIds.put(R.id.btn_applicant_nature_of_school, 56);
        sViewsWithIds.put(R.id.tv_applicant_nature_of_school_hint, 57);
        sViewsWithIds.put(R.id.card_attachments, 58);
        sViewsWithIds.put(R.id.const_attachments_upload, 59);
        sViewsWithIds.put(R.id.btn_upload_attachments, 60);
        sViewsWithIds.put(R.id.rv_files, 61);
        sViewsWithIds.put(R.id.btn_save, 62);
    }
    /**
     * The root LinearLayout, taken from slot 0; it has no entry in sViewsWithIds because
     * mapBindings places the root there itself.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 63 is one slot for the root plus the 62 ids in sViewsWithIds; mapBindings
     * walks the tree under root once and fills each slot from that map.
     */
    public ActivityManpowerResumeRegistrationEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with the parent constructor's next parameter, so this list mirrors
     * that parameter order. Slot 37 comes first because btnApplicantBirthday is the parent's first
     * view parameter. The 0 for the local field count means no observable objects are tracked.
     */
    private ActivityManpowerResumeRegistrationEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RadioGroup) bindings[52]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings read to place the root in slot 0, since it is
        // not needed once the mapping is done.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so a later DataBindingUtil.getBinding on
        // that view returns this instance instead of building a new one.
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces its all-ones value
        // with 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags all take the binding's own lock, so this set and the
        // clear in executeBindings cannot interleave.
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings, so 1 is enough to
                // report work until the next pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass rather than running one now; executeBindings later resets the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // 0 after executeBindings gives false, while 1 from invalidateAll or the initial
            // all-ones value gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so the id and value are ignored: true is returned for any
        // input, nothing is stored and no rebind is requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so a change callback
        // has nothing to act on and reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag and writes no view, since there are no expressions to
            // evaluate; hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
