/*
 * Declares the abstract binding for the activity_addition_1v1_clock layout: final references to
 * its buttons, image buttons, containers, list and text views, plus seven bindable values.
 * Subclasses fill the view references through the constructor and implement the abstract setters,
 * which store into the protected fields that the getters here return. The static inflate overloads
 * inflate the layout and create the binding in one step. The bind overloads wrap a view that has
 * already been inflated. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CampusBean;
import com.seldevex.app.model.data.CardTeachStudentBean;
import com.seldevex.app.model.data.TeachingMethodsData;

import java.util.Date;

/**
 * Each public view field is final and set once in the constructor, so a binding keeps the same
 * view objects for its whole life.
 */
public abstract class ActivityAddition1v1ClockBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView btnApply;
    @NonNull
    public final Button btnLocationChange;
    @NonNull
    public final Button btnRefreshLocation;
    @NonNull
    public final AppCompatImageButton ibResetCampus;
    @NonNull
    public final AppCompatImageButton ibResetStudent;
    @NonNull
    public final AppCompatImageButton ibResetTeachingWay;
    @NonNull
    public final AppCompatImageButton ibTakePicture;
    /**
     * Typed as a plain View rather than a binding class, so callers reach the title bar's children
     * through this view.
     */
    @NonNull
    public final View incTitleBar;
    @NonNull
    public final LinearLayout llLocationChange;
    @NonNull
    public final LinearLayout llLocationInfo;
    @NonNull
    public final LinearLayout llTime;
    /**
     * A view inside the layout that carries the id root_view; it is separate from the binding's
     * own root view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvCampus;
    @NonNull
    public final TextView tvLocationInfo;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final TextView tvSelectCampus;
    @NonNull
    public final TextView tvSelectPictureCountHint;
    @NonNull
    public final TextView tvSelectStudent;
    @NonNull
    public final TextView tvSelectTeachingWay;
    @NonNull
    public final TextView tvSelectTimeEnd;
    @NonNull
    public final TextView tvSelectTimeStart;
    @NonNull
    public final TextView tvStudentName;
    @NonNull
    public final TextView tvSubjectDuration;
    @NonNull
    public final TextView tvSubjectDurationTitle;
    @NonNull
    public final TextView tvSubjectTime;
    @NonNull
    public final TextView tvTeachingWay;
    /**
     * The bindable fields have no setters here; each abstract setter is expected to write the
     * matching field, and the getters below only read it back.
     */
    @Bindable
    protected Boolean mMakeup;
    @Bindable
    protected Integer mMaxSelectPictureCount;
    @Bindable
    protected Date mBeginDate;
    @Bindable
    protected TeachingMethodsData mTeachingMethod;
    @Bindable
    protected Date mEndDate;
    @Bindable
    protected CardTeachStudentBean mStudentInfo;
    @Bindable
    protected CampusBean.RowsBean mCampus;

    /**
     * The arguments are assigned one by one to the view fields, so a subclass has to pass the
     * views in this exact order. _localFieldCount tells ViewDataBinding how many observable local
     * fields to track.
     */
    protected ActivityAddition1v1ClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CheckedTextView btnApply, Button btnLocationChange, Button btnRefreshLocation,
                                              AppCompatImageButton ibResetCampus, AppCompatImageButton ibResetStudent,
                                              AppCompatImageButton ibResetTeachingWay, AppCompatImageButton ibTakePicture,
                                              View incTitleBar, LinearLayout llLocationChange, LinearLayout llLocationInfo,
                                              LinearLayout llTime, ConstraintLayout rootView, RecyclerView rvContent,
                                              TextView tvCampus, TextView tvLocationInfo, TextView tvPicture,
                                              TextView tvSelectCampus, TextView tvSelectPictureCountHint, TextView tvSelectStudent,
                                              TextView tvSelectTeachingWay, TextView tvSelectTimeEnd, TextView tvSelectTimeStart,
                                              TextView tvStudentName, TextView tvSubjectDuration, TextView tvSubjectDurationTitle,
                                              TextView tvSubjectTime, TextView tvTeachingWay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnLocationChange = btnLocationChange;
        this.btnRefreshLocation = btnRefreshLocation;
        this.ibResetCampus = ibResetCampus;
        this.ibResetStudent = ibResetStudent;
        this.ibResetTeachingWay = ibResetTeachingWay;
        this.ibTakePicture = ibTakePicture;
        this.incTitleBar = incTitleBar;
        this.llLocationChange = llLocationChange;
        this.llLocationInfo = llLocationInfo;
        this.llTime = llTime;
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvCampus = tvCampus;
        this.tvLocationInfo = tvLocationInfo;
        this.tvPicture = tvPicture;
        this.tvSelectCampus = tvSelectCampus;
        this.tvSelectPictureCountHint = tvSelectPictureCountHint;
        this.tvSelectStudent = tvSelectStudent;
        this.tvSelectTeachingWay = tvSelectTeachingWay;
        this.tvSelectTimeEnd = tvSelectTimeEnd;
        this.tvSelectTimeStart = tvSelectTimeStart;
        this.tvStudentName = tvStudentName;
        this.tvSubjectDuration = tvSubjectDuration;
        this.tvSubjectDurationTitle = tvSubjectDurationTitle;
        this.tvSubjectTime = tvSubjectTime;
        this.tvTeachingWay = tvTeachingWay;
    }

    /**
     * Nullable, so the getter can return null as well as true or false.
     */
    public abstract void setMakeup(@Nullable Boolean makeup);

    @Nullable
    public Boolean getMakeup() {
        return mMakeup;
    }

    /**
     * Nullable Integer: before any call, or after null is passed, the getter returns null rather
     * than 0.
     */
    public abstract void setMaxSelectPictureCount(@Nullable Integer maxSelectPictureCount);

    @Nullable
    public Integer getMaxSelectPictureCount() {
        return mMaxSelectPictureCount;
    }

    /**
     * Begin and end dates are stored independently; nothing here checks that the end comes after
     * the begin.
     */
    public abstract void setBeginDate(@Nullable Date beginDate);

    @Nullable
    public Date getBeginDate() {
        return mBeginDate;
    }

    public abstract void setTeachingMethod(@Nullable TeachingMethodsData teachingMethod);

    @Nullable
    public TeachingMethodsData getTeachingMethod() {
        return mTeachingMethod;
    }

    public abstract void setEndDate(@Nullable Date endDate);

    @Nullable
    public Date getEndDate() {
        return mEndDate;
    }

    public abstract void setStudentInfo(@Nullable CardTeachStudentBean studentInfo);

    @Nullable
    public CardTeachStudentBean getStudentInfo() {
        return mStudentInfo;
    }

    /**
     * Takes a single row from CampusBean rather than the whole bean.
     */
    public abstract void setCampus(@Nullable CampusBean.RowsBean campus);

    @Nullable
    public CampusBean.RowsBean getCampus() {
        return mCampus;
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null if none was set.
     */
    @NonNull
    public static ActivityAddition1v1ClockBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddition1v1ClockBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding; when attachToRoot is true
        // the new views are added to root.
        return ViewDataBinding.<ActivityAddition1v1ClockBinding>inflateInternal(inflater, R.layout.activity_addition_1v1_clock, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddition1v1ClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters that need a parent are not applied to
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddition1v1ClockBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root view is detached and the caller
        // must add it to a view hierarchy.
        return ViewDataBinding.<ActivityAddition1v1ClockBinding>inflateInternal(inflater, R.layout.activity_addition_1v1_clock, null, false, component);
    }

    public static ActivityAddition1v1ClockBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as one from setContentView, this attaches a
        // binding to it instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddition1v1ClockBinding bind(@NonNull View view, @Nullable Object component) {
        // The two-argument bind call resolves to ViewDataBinding's static bind for this layout id;
        // the cast holds because that layout maps to this binding type.
        return (ActivityAddition1v1ClockBinding)bind(component, view, R.layout.activity_addition_1v1_clock);
    }
}
