/*
 * Declares the typed view holder for the activity_my_student_condition layout. It has 39 public
 * final references: one EditText, seven ImageView, nine LinearLayout, eight RelativeLayout,
 * thirteen CustomTextView and one plain View, each assigned once in the constructor. Static
 * inflate and bind overloads all resolve to R.layout.activity_my_student_condition. The
 * non-deprecated ones fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take an explicit component, so behaviour differs only in which component is used.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityMyStudentConditionBinding extends ViewDataBinding {

    /**
     * The only EditText among the 39 views. The binding never writes to it, so its text is
     * whatever the user or other code has set.
     */
    @NonNull
    public final EditText edtStudentCode;

    /**
     * The seven ImageView fields run from here to ivSignUpChannels and are declared in
     * alphabetical order. The constructor takes its parameters in that same order.
     */
    @NonNull
    public final ImageView ivClassTimeState;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivGrade;

    @NonNull
    public final ImageView ivMyStudent;

    @NonNull
    public final ImageView ivOneForOneSessionState;

    @NonNull
    public final ImageView ivSchoolYear;

    @NonNull
    public final ImageView ivSignUpChannels;

    /**
     * Nine LinearLayout fields start here. One of them, llContent, is the layout root.
     */
    @NonNull
    public final LinearLayout llClassTimeState;

    /**
     * The Impl fills this from bindings slot 0, which mapBindings reserves for the root, and
     * clears its tag before setRootTag runs.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDistrict;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llGrade;

    @NonNull
    public final LinearLayout llMyStudent;

    @NonNull
    public final LinearLayout llOneForOneSessionState;

    @NonNull
    public final LinearLayout llResetAreaCampus;

    @NonNull
    public final LinearLayout llSchoolYear;

    /**
     * Eight RelativeLayout fields start here, still in alphabetical order.
     */
    @NonNull
    public final RelativeLayout rlClassTimeStateClear;

    @NonNull
    public final RelativeLayout rlGenderClear;

    @NonNull
    public final RelativeLayout rlGradeClear;

    @NonNull
    public final RelativeLayout rlMyStudent;

    @NonNull
    public final RelativeLayout rlOneForOneSessionStateClear;

    @NonNull
    public final RelativeLayout rlSchoolYearClear;

    @NonNull
    public final RelativeLayout rlSignUpChannels;

    @NonNull
    public final RelativeLayout rlSignUpChannelsClear;

    /**
     * Thirteen CustomTextView fields follow, from tvCampus to tvSignUpChannelsSchoolName. Because
     * they share one type, their constructor order matters most.
     */
    @NonNull
    public final CustomTextView tvCampus;

    @NonNull
    public final CustomTextView tvCity;

    @NonNull
    public final CustomTextView tvClassTimeState;

    @NonNull
    public final CustomTextView tvDistrict;

    @NonNull
    public final CustomTextView tvGender;

    @NonNull
    public final CustomTextView tvGrade;

    @NonNull
    public final CustomTextView tvMyStudent;

    @NonNull
    public final CustomTextView tvOneForOneSessionState;

    @NonNull
    public final CustomTextView tvReset;

    @NonNull
    public final CustomTextView tvSchoolYear;

    @NonNull
    public final CustomTextView tvSearch;

    @NonNull
    public final CustomTextView tvSignUpChannels;

    @NonNull
    public final CustomTextView tvSignUpChannelsSchoolName;

    /**
     * The only field typed as plain View, so callers get no widget-specific methods from it
     * without a cast.
     */
    @NonNull
    public final View viewBlankShadow;

    /**
     * Parameters arrive in field-declaration order. The Impl must pass its casts in exactly this
     * order, because two same-typed views passed in swapped positions would compile and silently
     * bind the wrong widgets.
     */
    protected ActivityMyStudentConditionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtStudentCode, ImageView ivClassTimeState,
            ImageView ivGender, ImageView ivGrade, ImageView ivMyStudent,
            ImageView ivOneForOneSessionState, ImageView ivSchoolYear, ImageView ivSignUpChannels,
            LinearLayout llClassTimeState, LinearLayout llContent, LinearLayout llDistrict,
            LinearLayout llGender, LinearLayout llGrade, LinearLayout llMyStudent,
            LinearLayout llOneForOneSessionState, LinearLayout llResetAreaCampus,
            LinearLayout llSchoolYear, RelativeLayout rlClassTimeStateClear,
            RelativeLayout rlGenderClear, RelativeLayout rlGradeClear, RelativeLayout rlMyStudent,
            RelativeLayout rlOneForOneSessionStateClear, RelativeLayout rlSchoolYearClear,
            RelativeLayout rlSignUpChannels, RelativeLayout rlSignUpChannelsClear,
            CustomTextView tvCampus, CustomTextView tvCity, CustomTextView tvClassTimeState,
            CustomTextView tvDistrict, CustomTextView tvGender, CustomTextView tvGrade,
            CustomTextView tvMyStudent, CustomTextView tvOneForOneSessionState,
            CustomTextView tvReset, CustomTextView tvSchoolYear, CustomTextView tvSearch,
            CustomTextView tvSignUpChannels, CustomTextView tvSignUpChannelsSchoolName,
            View viewBlankShadow) {
        // ViewDataBinding keeps the root and the local field count. The Impl passes 0 here, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtStudentCode = edtStudentCode;
        this.ivClassTimeState = ivClassTimeState;
        this.ivGender = ivGender;
        this.ivGrade = ivGrade;
        this.ivMyStudent = ivMyStudent;
        this.ivOneForOneSessionState = ivOneForOneSessionState;
        this.ivSchoolYear = ivSchoolYear;
        this.ivSignUpChannels = ivSignUpChannels;
        this.llClassTimeState = llClassTimeState;
        this.llContent = llContent;
        this.llDistrict = llDistrict;
        this.llGender = llGender;
        this.llGrade = llGrade;
        this.llMyStudent = llMyStudent;
        this.llOneForOneSessionState = llOneForOneSessionState;
        this.llResetAreaCampus = llResetAreaCampus;
        this.llSchoolYear = llSchoolYear;
        this.rlClassTimeStateClear = rlClassTimeStateClear;
        this.rlGenderClear = rlGenderClear;
        this.rlGradeClear = rlGradeClear;
        this.rlMyStudent = rlMyStudent;
        this.rlOneForOneSessionStateClear = rlOneForOneSessionStateClear;
        this.rlSchoolYearClear = rlSchoolYearClear;
        this.rlSignUpChannels = rlSignUpChannels;
        this.rlSignUpChannelsClear = rlSignUpChannelsClear;
        this.tvCampus = tvCampus;
        this.tvCity = tvCity;
        this.tvClassTimeState = tvClassTimeState;
        this.tvDistrict = tvDistrict;
        this.tvGender = tvGender;
        this.tvGrade = tvGrade;
        this.tvMyStudent = tvMyStudent;
        this.tvOneForOneSessionState = tvOneForOneSessionState;
        this.tvReset = tvReset;
        this.tvSchoolYear = tvSchoolYear;
        this.tvSearch = tvSearch;
        this.tvSignUpChannels = tvSignUpChannels;
        this.tvSignUpChannelsSchoolName = tvSignUpChannelsSchoolName;
        this.viewBlankShadow = viewBlankShadow;
    }

    @NonNull
    public static ActivityMyStudentConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. Both inflate paths end in inflateInternal with the
        // same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree
        // stays detached.
        return ViewDataBinding.<ActivityMyStudentConditionBinding>inflateInternal(inflater, R.layout.activity_my_student_condition, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyStudentConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root view.
        return ViewDataBinding.<ActivityMyStudentConditionBinding>inflateInternal(inflater, R.layout.activity_my_student_condition, null, false, component);
    }

    @NonNull
    public static ActivityMyStudentConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentConditionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view. The cast assumes it came from
        // activity_my_student_condition.
        return (ActivityMyStudentConditionBinding)bind(component, view, R.layout.activity_my_student_condition);
    }
}
