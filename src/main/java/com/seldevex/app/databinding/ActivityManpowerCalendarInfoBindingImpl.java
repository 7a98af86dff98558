/*
 * Concrete binding for the calendar-info layout, which has no expressions. The constructor gathers
 * sixty-two views plus the root through mapBindings. It casts each slot to its widget type and
 * passes them by position to the ActivityManpowerCalendarInfoBinding constructor. After that, the
 * only state is mDirtyFlags: invalidateAll sets it and executeBindings clears it, so a rebind
 * leaves every view unchanged.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Calendar (interview) detail form. The views are only looked up; the activities fill them.
 */
public class ActivityManpowerCalendarInfoBindingImpl extends ActivityManpowerCalendarInfoBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null here. The title bar include is
     * treated as an ordinary view with an id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so slots run from 1 to 62 with none skipped. A new id needs the next free slot, a
        // larger array size in the mapBindings call and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_look_gold_stone_resume, 1);
        sViewsWithIds.put(R.id.btn_look_recruitment_process, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_send_gold_stone_resume, 4);
        sViewsWithIds.put(R.id.card_calender, 5);
        sViewsWithIds.put(R.id.card_interview, 6);
        sViewsWithIds.put(R.id.const_select_interviewee, 7);
        sViewsWithIds.put(R.id.count_number, 8);
        sViewsWithIds.put(R.id.edt_ability_remark, 9);
        sViewsWithIds.put(R.id.edt_communicate_remark, 10);
        sViewsWithIds.put(R.id.edt_image_remark, 11);
        sViewsWithIds.put(R.id.edt_remark, 12);
        sViewsWithIds.put(R.id.img_calendar_type, 13);
        sViewsWithIds.put(R.id.img_delete_interviewee, 14);
        sViewsWithIds.put(R.id.img_hr_location, 15);
        sViewsWithIds.put(R.id.img_hr_time, 16);
        sViewsWithIds.put(R.id.img_method_edit, 17);
        sViewsWithIds.put(R.id.img_result_absent, 18);
        sViewsWithIds.put(R.id.img_result_fail, 19);
        sViewsWithIds.put(R.id.img_result_stay, 20);
        sViewsWithIds.put(R.id.img_result_yes, 21);
        sViewsWithIds.put(R.id.img_select_interviewee, 22);
        // inc_title_bar takes slot 23 and is cast to a plain View, not to a binding of its own.
        sViewsWithIds.put(R.id.inc_title_bar, 23);
        sViewsWithIds.put(R.id.ll_calendar_begin_date, 24);
        sViewsWithIds.put(R.id.ll_calendar_end_date, 25);
        sViewsWithIds.put(R.id.ll_calendar_type, 26);
        sViewsWithIds.put(R.id.ll_interview_location, 27);
        sViewsWithIds.put(R.id.ll_interview_method, 28);
        sViewsWithIds.put(R.id.ll_interviewer, 29);
        sViewsWithIds.put(R.id.ll_interviewer_calendar, 30);
        sViewsWithIds.put(R.id.ll_remark, 31);
        sViewsWithIds.put(R.id.select_interview_location, 32);
        // switch_button in slot 33 is the only view cast to android.widget.Switch.
        // select_interview_location in slot 32 is cast to TextView.
        sViewsWithIds.put(R.id.switch_button, 33);
        sViewsWithIds.put(R.id.tv_interviewee_info, 34);
        sViewsWithIds.put(R.id.txt_ability_remark, 35);
        sViewsWithIds.put(R.id.txt_calendar_begin_date, 36);
        sViewsWithIds.put(R.id.txt_calendar_begin_time, 37);
        sViewsWithIds.put(R.id.txt_calendar_end_date, 38);
        sViewsWithIds.put(R.id.txt_calendar_end_time, 39);
        sViewsWithIds.put(R.id.txt_calendar_time_title, 40);
        sViewsWithIds.put(R.id.txt_calendar_type, 41);
        sViewsWithIds.put(R.id.txt_calendar_type_title, 42);
        sViewsWithIds.put(R.id.txt_communicate_remark, 43);
        sViewsWithIds.put(R.id.txt_gold_stone_resume_invite, 44);
        sViewsWithIds.put(R.id.txt_has_next_interview, 45);
        sViewsWithIds.put(R.id.txt_image_remark, 46);
        sViewsWithIds.put(R.id.txt_interview_calendar, 47);
        sViewsWithIds.put(R.id.txt_interview_end_time, 48);
        sViewsWithIds.put(R.id.txt_interview_location, 49);
        sViewsWithIds.put(R.id.txt_interview_location_title, 50);
        sViewsWithIds.put(R.id.txt_interview_method, 51);
        sViewsWithIds.put(R.id.txt_interview_method_title, 52);
        sViewsWithIds.put(R.id.txt_interview_result_title, 53);
        sViewsWithIds.put(R.id.txt_interview_start_time, 54);
        sViewsWithIds.put(R.id.txt_interviewer, 55);
        sViewsWithIds.put(R.id.txt_interviewer_calendar_title, 56);
        sViewsWithIds.put(R.id.txt_interviewer_title, 57);
        sViewsWithIds.put(R.id.txt_recruitment_process_title, 58);
        sViewsWithIds.put(R.id.txt_remark, 59);
        sViewsWithIds.put(R.id.txt_remark_number, 60);
        sViewsWithIds.put(R.id.txt_select_interviewee, 61);
        sViewsWithIds.put(R.id.txt_select_interviewee_title, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManpowerCalendarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the root slot plus the 62 ids. For example, the highest slot, 62 for
        // txt_select_interviewee, needs an array of 63 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityManpowerCalendarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow slot order: 1-4
        // Button, 5-6 CardView, 7-8 ConstraintLayout, 9-12 EditText, 13-22 ImageView, 23 View,
        // 24-31 LinearLayout, 32 TextView, 33 Switch, 34-62 TextView. A cast that disagrees with
        // the widget in the layout throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Switch) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            );
        // Slot 0 holds the root LinearLayout, which mapBindings found by its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has done its job of locating the root, so it is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Leaves the binding dirty with 0x1 and a rebind scheduled, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit used, and it stands for a full rebind. The lock guards mDirtyFlags
        // against being read in hasPendingBindings at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the starting all-ones value and 0x1
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so a rebind only resets the flags to 0. The all-ones initial value is
        // set after super() returns, and invalidateAll then replaces it with 0x1.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
