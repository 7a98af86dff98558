/*
 * Concrete binding for activity_manpower_create_calendar without variables or expressions. The
 * constructor collects the root and twenty-one views through mapBindings and casts them in slot
 * order for the base class. After that, only a dirty flag changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityManpowerCreateCalendarBindingImpl extends ActivityManpowerCreateCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 follow the view ids in alphabetical order. Slot 0 belongs to the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_create_calendar, 1);
        sViewsWithIds.put(R.id.const_select_interviewee, 2);
        sViewsWithIds.put(R.id.img_delete_interviewee, 3);
        sViewsWithIds.put(R.id.img_select_interviewee, 4);
        // inc_title_bar is an include in slot 5, found like any other view because sIncludes is
        // null.
        sViewsWithIds.put(R.id.inc_title_bar, 5);
        sViewsWithIds.put(R.id.ll_calendar_begin_date, 6);
        sViewsWithIds.put(R.id.ll_calendar_end_date, 7);
        sViewsWithIds.put(R.id.ll_calendar_type, 8);
        sViewsWithIds.put(R.id.ll_interview_location, 9);
        sViewsWithIds.put(R.id.ll_interview_method, 10);
        sViewsWithIds.put(R.id.ll_interviewer, 11);
        sViewsWithIds.put(R.id.txt_calendar_begin_date, 12);
        sViewsWithIds.put(R.id.txt_calendar_begin_time, 13);
        sViewsWithIds.put(R.id.txt_calendar_end_date, 14);
        sViewsWithIds.put(R.id.txt_calendar_end_time, 15);
        sViewsWithIds.put(R.id.txt_calendar_type, 16);
        sViewsWithIds.put(R.id.txt_interview_location, 17);
        sViewsWithIds.put(R.id.txt_interview_location_title, 18);
        sViewsWithIds.put(R.id.txt_interview_method, 19);
        sViewsWithIds.put(R.id.txt_interviewer, 20);
        sViewsWithIds.put(R.id.txt_select_interviewee, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManpowerCreateCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids. The largest slot used, 21, needs an array of 22
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityManpowerCreateCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The cast types by slot are: 1
        // Button, 2 ConstraintLayout, 3-4 ImageView, 5 View, 6-11 LinearLayout, 12-21 TextView. A
        // type that differs from the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found the root through its layout tag, so the tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // Starts dirty with 0x1 and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it means a full rebind. Reads and writes of
                // mDirtyFlags happen under this object's lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind only clears the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
