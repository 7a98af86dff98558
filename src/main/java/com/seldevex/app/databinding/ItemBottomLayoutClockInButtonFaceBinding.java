/*
 * Declares the binding type for the layout item_bottom_layout_clock_in_button_face, exposing
 * seventeen of its views as public final fields and one bindable Boolean, isConsume. The static
 * inflate and bind methods resolve that layout id through ViewDataBinding and cast the result to
 * this type, which requires the layout to map to a subclass of it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. A subclass supplies the views through the constructor and implements setIsConsume.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemBottomLayoutClockInButtonFaceBinding extends ViewDataBinding {

    /**
     * Each public final field holds a view from the layout, set once by the constructor from the
     * subclass's arguments in parameter order, so callers can reach views without findViewById.
     */
    public final Button btnCheckFace;

    public final Chronometer chronometerClockInCountDown;

    public final Chronometer chronometerRealTime;

    public final ConstraintLayout constSysCheck;

    public final ImageView ivStudentSurplusClass;

    public final LinearLayout llClockInExplain;

    public final LinearLayout llClockInTimeLimit;

    public final LinearLayout llStudentList;

    public final LinearLayout llStudentSurplusClass;

    public final RelativeLayout rlClockInAffirm;

    public final RecyclerView rvStudentSurplusClass;

    public final CustomTextView tvClockFaceTime;

    public final CustomTextView tvClockInStatus;

    public final CustomTextView tvClockInTips;

    public final CustomTextView tvStudentShiftInfo;

    public final TextView txtFaceTitle;

    public final View viewLine;

    @Bindable
    protected Boolean mIsConsume;

    /**
     * Argument order matters, because the subclass passes the views positionally and two views of
     * the same type in swapped positions would still compile.
     */
    protected ItemBottomLayoutClockInButtonFaceBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, Button btnCheckFace,
                                                       Chronometer chronometerClockInCountDown,
                                                       Chronometer chronometerRealTime,
                                                       ConstraintLayout constSysCheck,
                                                       ImageView ivStudentSurplusClass,
                                                       LinearLayout llClockInExplain,
                                                       LinearLayout llClockInTimeLimit,
                                                       LinearLayout llStudentList,
                                                       LinearLayout llStudentSurplusClass,
                                                       RelativeLayout rlClockInAffirm,
                                                       RecyclerView rvStudentSurplusClass,
                                                       CustomTextView tvClockFaceTime,
                                                       CustomTextView tvClockInStatus, CustomTextView tvClockInTips,
                                                       CustomTextView tvStudentShiftInfo,
                                                       TextView txtFaceTitle, View viewLine) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckFace = btnCheckFace;
        this.chronometerClockInCountDown = chronometerClockInCountDown;
        this.chronometerRealTime = chronometerRealTime;
        this.constSysCheck = constSysCheck;
        this.ivStudentSurplusClass = ivStudentSurplusClass;
        this.llClockInExplain = llClockInExplain;
        this.llClockInTimeLimit = llClockInTimeLimit;
        this.llStudentList = llStudentList;
        this.llStudentSurplusClass = llStudentSurplusClass;
        this.rlClockInAffirm = rlClockInAffirm;
        this.rvStudentSurplusClass = rvStudentSurplusClass;
        this.tvClockFaceTime = tvClockFaceTime;
        this.tvClockInStatus = tvClockInStatus;
        this.tvClockInTips = tvClockInTips;
        this.tvStudentShiftInfo = tvStudentShiftInfo;
        this.txtFaceTitle = txtFaceTitle;
        this.viewLine = viewLine;
    }

    /**
     * Implemented by the subclass, which decides whether storing the value also schedules a
     * rebind.
     */
    public abstract void setIsConsume(@Nullable Boolean IsConsume);

    @Nullable
    public Boolean getIsConsume() {
        return mIsConsume;
    }

    @NonNull
    public static ItemBottomLayoutClockInButtonFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomLayoutClockInButtonFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot,
                                                                   @Nullable Object component) {
        // inflateInternal inflates R.layout.item_bottom_layout_clock_in_button_face and creates
        // its binding, and the cast relies on the layout mapping to this type.
        return (ItemBottomLayoutClockInButtonFaceBinding)inflateInternal(inflater, R.layout.item_bottom_layout_clock_in_button_face, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBottomLayoutClockInButtonFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomLayoutClockInButtonFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is created detached from any parent.
        return (ItemBottomLayoutClockInButtonFaceBinding)inflateInternal(inflater, R.layout.item_bottom_layout_clock_in_button_face, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static ItemBottomLayoutClockInButtonFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomLayoutClockInButtonFaceBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast requires view to be the root of item_bottom_layout_clock_in_button_face.
        return (ItemBottomLayoutClockInButtonFaceBinding)bind(component, view, R.layout.item_bottom_layout_clock_in_button_face);
    }
}
