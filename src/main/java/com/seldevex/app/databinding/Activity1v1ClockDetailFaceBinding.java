/*
 * Declares the typed holder for the activity_1v1_clock_detail_face layout: one public final field
 * per referenced view, the bindable bean in mData, and static factories. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts,
 * which inflate the layout through ViewDataBinding.inflateInternal, while bind wraps a view tree
 * that is already inflated. A subclass supplies setData and fills every field through the
 * protected constructor, whose parameter order its cast list has to follow. getData hands back
 * whatever that subclass last stored.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Teach1v1ClockDetailBean;

public abstract class Activity1v1ClockDetailFaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnViewStudentFaceRecording;

  @NonNull
  public final TextView btnViewTeacherFaceRecording;

  @NonNull
  public final ImageView imgStudentFaceCheckResult;

  @NonNull
  public final ImageView imgTeacherFaceCheckResult;

  /**
   * Typed as a plain View, so the views inside the title bar are not exposed through this binding.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llStudentFaceCheckResult;

  @NonNull
  public final LinearLayout llTeacherFaceCheckResult;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A ConstraintLayout inside the layout, held apart from getRoot(), which returns the root view
   * given to the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the reference is kept; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCampus;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvSelectCampus;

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

  @Bindable
  protected Teach1v1ClockDetailBean mData;

  /**
   * Most parameters share the type TextView, so swapping two arguments still compiles but points
   * fields at the wrong views; _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected Activity1v1ClockDetailFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnViewStudentFaceRecording, TextView btnViewTeacherFaceRecording,
      ImageView imgStudentFaceCheckResult, ImageView imgTeacherFaceCheckResult, View incTitleBar,
      LinearLayout llStudentFaceCheckResult, LinearLayout llTeacherFaceCheckResult,
      LinearLayout llTime, ConstraintLayout rootView, RecyclerView rvContent, TextView tvCampus,
      TextView tvPicture, TextView tvSelectCampus, TextView tvSelectStudent,
      TextView tvSelectTeachingWay, TextView tvSelectTimeEnd, TextView tvSelectTimeStart,
      TextView tvStudentName, TextView tvSubjectDuration, TextView tvSubjectDurationTitle,
      TextView tvSubjectTime, TextView tvTeachingWay, TextView txtFaceEfficientTime,
      TextView txtStudentFace, TextView txtStudentFaceCheckResult, TextView txtStudentFaceRecording,
      TextView txtSysCheck, TextView txtTeacherFace, TextView txtTeacherFaceCheckResult,
      TextView txtTeacherFaceRecording) {
    // The base constructor must run first; after it, each field simply keeps the reference passed
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewStudentFaceRecording = btnViewStudentFaceRecording;
    this.btnViewTeacherFaceRecording = btnViewTeacherFaceRecording;
    this.imgStudentFaceCheckResult = imgStudentFaceCheckResult;
    this.imgTeacherFaceCheckResult = imgTeacherFaceCheckResult;
    this.incTitleBar = incTitleBar;
    this.llStudentFaceCheckResult = llStudentFaceCheckResult;
    this.llTeacherFaceCheckResult = llTeacherFaceCheckResult;
    this.llTime = llTime;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCampus = tvCampus;
    this.tvPicture = tvPicture;
    this.tvSelectCampus = tvSelectCampus;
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
   * Implementations store the bean, which may be null, and request a rebind rather than writing
   * the views directly.
   */
  public abstract void setData(@Nullable Teach1v1ClockDetailBean data);

  /**
   * Null until setData has been called, and null again after setData(null).
   */
  @Nullable
  public Teach1v1ClockDetailBean getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static Activity1v1ClockDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1ClockDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns the binding created for it.
    return ViewDataBinding.<Activity1v1ClockDetailFaceBinding>inflateInternal(inflater, R.layout.activity_1v1_clock_detail_face, root, attachToRoot, component);
  }

  @NonNull
  public static Activity1v1ClockDetailFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1ClockDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Activity1v1ClockDetailFaceBinding>inflateInternal(inflater, R.layout.activity_1v1_clock_detail_face, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_1v1_clock_detail_face.
   */
  public static Activity1v1ClockDetailFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity1v1ClockDetailFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime pick the binding class; the cast assumes the view came from
    // this layout.
    return (Activity1v1ClockDetailFaceBinding)bind(component, view, R.layout.activity_1v1_clock_detail_face);
  }
}
