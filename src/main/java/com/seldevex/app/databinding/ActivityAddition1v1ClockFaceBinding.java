/*
 * Holds typed references to every view of the activity_addition_1v1_clock_face layout, plus seven
 * bindable values the layout can show, on top of the androidx data binding ViewDataBinding base. A
 * caller gets an instance from one of the static inflate methods, which inflate that layout, or
 * from bind, which wraps a view that is already inflated. Both routes go through ViewDataBinding,
 * with either the default binding component or one the caller supplies. After that, the abstract
 * setters hand values such as campus, student, teaching method or dates to the binding, and each
 * getter returns whatever its matching protected field holds.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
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
 * Abstract because the seven setters have no body here, so a concrete subclass must supply them.
 * The view fields are final and set once in the constructor, so they cannot be swapped for the
 * life of the binding.
 */
public abstract class ActivityAddition1v1ClockFaceBinding extends ViewDataBinding {
  /**
   * Each view field below is marked NonNull and is assigned exactly once, from the constructor
   * argument of the same name.
   */
  @NonNull
  public final CheckedTextView btnApply;

  @NonNull
  public final Button btnCheckFace;

  @NonNull
  public final Button btnLocationChange;

  @NonNull
  public final Button btnRefreshLocation;

  @NonNull
  public final TextView btnViewStudentFaceRecording;

  @NonNull
  public final TextView btnViewTeacherFaceRecording;

  @NonNull
  public final AppCompatImageButton ibResetCampus;

  @NonNull
  public final AppCompatImageButton ibResetStudent;

  @NonNull
  public final AppCompatImageButton ibResetTeachingWay;

  @NonNull
  public final AppCompatImageButton ibTakePicture;

  @NonNull
  public final ImageView imgStudentFaceCheckResult;

  @NonNull
  public final ImageView imgTeacherFaceCheckResult;

  /**
   * Typed as a plain View, so reaching anything inside it needs a cast or a child lookup by the
   * caller.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llLocationChange;

  @NonNull
  public final LinearLayout llLocationInfo;

  @NonNull
  public final LinearLayout llStudentFaceCheckResult;

  @NonNull
  public final LinearLayout llTeacherFaceCheckResult;

  @NonNull
  public final LinearLayout llTime;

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

  @NonNull
  public final TextView txtFaceEfficientTime;

  @NonNull
  public final TextView txtStudentFace;

  @NonNull
  public final TextView txtStudentFaceCheckResult;

  @NonNull
  public final TextView txtStudentFaceRecording;

  @NonNull
  public final TextView txtSysCheck;

  @NonNull
  public final TextView txtTeacherFace;

  @NonNull
  public final TextView txtTeacherFaceCheckResult;

  @NonNull
  public final TextView txtTeacherFaceRecording;

  /**
   * These fields are protected so subclass setters can write them. Java starts each one at null,
   * so every getter below returns null until something assigns its field.
   */
  @Bindable
  protected Boolean mMakeup;

  /**
   * Boxed Integer, so null is a separate state from zero, and a caller that unboxes the getter's
   * result must check for null first or get a NullPointerException.
   */
  @Bindable
  protected Integer mMaxSelectPictureCount;

  /**
   * Date is mutable and getBeginDate returns this same reference. Changing the returned object
   * therefore changes the stored value without any setter running; mEndDate behaves the same way.
   */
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
   * The first three arguments go to ViewDataBinding and the rest fill the view fields by position.
   * Many of them share the type TextView, so swapping two in a call would still compile but would
   * wire the wrong views to the wrong fields.
   */
  protected ActivityAddition1v1ClockFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView btnApply, Button btnCheckFace, Button btnLocationChange,
      Button btnRefreshLocation, TextView btnViewStudentFaceRecording,
      TextView btnViewTeacherFaceRecording, AppCompatImageButton ibResetCampus,
      AppCompatImageButton ibResetStudent, AppCompatImageButton ibResetTeachingWay,
      AppCompatImageButton ibTakePicture, ImageView imgStudentFaceCheckResult,
      ImageView imgTeacherFaceCheckResult, View incTitleBar, LinearLayout llLocationChange,
      LinearLayout llLocationInfo, LinearLayout llStudentFaceCheckResult,
      LinearLayout llTeacherFaceCheckResult, LinearLayout llTime, ConstraintLayout rootView,
      RecyclerView rvContent, TextView tvCampus, TextView tvLocationInfo, TextView tvPicture,
      TextView tvSelectCampus, TextView tvSelectPictureCountHint, TextView tvSelectStudent,
      TextView tvSelectTeachingWay, TextView tvSelectTimeEnd, TextView tvSelectTimeStart,
      TextView tvStudentName, TextView tvSubjectDuration, TextView tvSubjectDurationTitle,
      TextView tvSubjectTime, TextView tvTeachingWay, TextView txtFaceEfficientTime,
      TextView txtStudentFace, TextView txtStudentFaceCheckResult, TextView txtStudentFaceRecording,
      TextView txtSysCheck, TextView txtTeacherFace, TextView txtTeacherFaceCheckResult,
      TextView txtTeacherFaceRecording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCheckFace = btnCheckFace;
    this.btnLocationChange = btnLocationChange;
    this.btnRefreshLocation = btnRefreshLocation;
    this.btnViewStudentFaceRecording = btnViewStudentFaceRecording;
    this.btnViewTeacherFaceRecording = btnViewTeacherFaceRecording;
    this.ibResetCampus = ibResetCampus;
    this.ibResetStudent = ibResetStudent;
    this.ibResetTeachingWay = ibResetTeachingWay;
    this.ibTakePicture = ibTakePicture;
    this.imgStudentFaceCheckResult = imgStudentFaceCheckResult;
    this.imgTeacherFaceCheckResult = imgTeacherFaceCheckResult;
    this.incTitleBar = incTitleBar;
    this.llLocationChange = llLocationChange;
    this.llLocationInfo = llLocationInfo;
    this.llStudentFaceCheckResult = llStudentFaceCheckResult;
    this.llTeacherFaceCheckResult = llTeacherFaceCheckResult;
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
    this.txtFaceEfficientTime = txtFaceEfficientTime;
    this.txtStudentFace = txtStudentFace;
    this.txtStudentFaceCheckResult = txtStudentFaceCheckResult;
    this.txtStudentFaceRecording = txtStudentFaceRecording;
    this.txtSysCheck = txtSysCheck;
    this.txtTeacherFace = txtTeacherFace;
    this.txtTeacherFaceCheckResult = txtTeacherFaceCheckResult;
    this.txtTeacherFaceRecording = txtTeacherFaceRecording;
  }

  /**
   * Boxed Boolean, so the setter accepts null as well as true and false. How the value reaches the
   * views is left to the subclass.
   */
  public abstract void setMakeup(@Nullable Boolean makeup);

  @Nullable
  public Boolean getMakeup() {
    return mMakeup;
  }

  /**
   * Takes a boxed Integer, so null may be passed. Nothing here checks for zero or negative counts.
   */
  public abstract void setMaxSelectPictureCount(@Nullable Integer maxSelectPictureCount);

  @Nullable
  public Integer getMaxSelectPictureCount() {
    return mMaxSelectPictureCount;
  }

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

  public abstract void setCampus(@Nullable CampusBean.RowsBean campus);

  @Nullable
  public CampusBean.RowsBean getCampus() {
    return mCampus;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so the binding picks up whatever default component
   * is set globally at the moment of the call.
   */
  @NonNull
  public static ActivityAddition1v1ClockFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_addition_1v1_clock_face, root, attachToRoot, component) 
   */
  @NonNull
  @Deprecated
  public static ActivityAddition1v1ClockFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_addition_1v1_clock_face. With attachToRoot false, a non-null root
    // only supplies layout parameters, and the caller must add the returned binding's root view
    // itself.
    return ViewDataBinding.<ActivityAddition1v1ClockFaceBinding>inflateInternal(inflater, R.layout.activity_addition_1v1_clock_face, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent, using the default component.
   */
  @NonNull
  public static ActivityAddition1v1ClockFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_addition_1v1_clock_face, null, false, component) 
   */
  @NonNull
  @Deprecated
  public static ActivityAddition1v1ClockFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and no layout parameters
    // from one. The caller has to attach getRoot(), for example through setContentView.
    return ViewDataBinding.<ActivityAddition1v1ClockFaceBinding>inflateInternal(inflater, R.layout.activity_addition_1v1_clock_face, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityAddition1v1ClockFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, component) 
   */
  @Deprecated
  public static ActivityAddition1v1ClockFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view. The cast is needed
    // because that call is declared to return the general ViewDataBinding type.
    return (ActivityAddition1v1ClockFaceBinding)bind(component, view, R.layout.activity_addition_1v1_clock_face);
  }
}
