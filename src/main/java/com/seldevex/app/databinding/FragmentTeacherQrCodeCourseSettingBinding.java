/*
 * Declares typed handles for a course-settings form. The form has three edit texts, many rows that
 * each pair a RelativeLayout with a CustomTextView and an ImageView, study-stage controls, a title
 * bar, a next text view and a bindable PerformanceViewModel. A subclass locates the views and
 * passes them to the constructor, and callers reach the form through these final fields. The model
 * is supplied with the abstract setVm and read back with getVm. Static inflate and bind methods
 * create a binding for the matching layout resource or attach one to an existing view. Their
 * component-free overloads delegate to the deprecated overloads using DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;

public abstract class FragmentTeacherQrCodeCourseSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtQrClassName;

  @NonNull
  public final EditText edtQrHighPrice;

  @NonNull
  public final EditText edtQrLowPrice;

  /**
   * Fields that share a suffix, such as rlQrArea, tvQrArea and ivQrArea, hold separate views. This
   * class keeps no link between them, so any pairing is up to the caller.
   */
  @NonNull
  public final ImageView ivQrArea;

  @NonNull
  public final ImageView ivQrCampus;

  @NonNull
  public final ImageView ivQrClassType;

  @NonNull
  public final ImageView ivQrEndTime;

  @NonNull
  public final ImageView ivQrGrade;

  @NonNull
  public final ImageView ivQrIsLiveCourse;

  @NonNull
  public final ImageView ivQrProductType;

  @NonNull
  public final ImageView ivQrStartTime;

  @NonNull
  public final ImageView ivQrSubject;

  @NonNull
  public final ImageView ivQrTerm;

  @NonNull
  public final ImageView ivSelectStudyStage;

  /**
   * Holds the layout's root view as the subclass passes it in.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlClearStudyStage;

  @NonNull
  public final RelativeLayout rlQrArea;

  @NonNull
  public final RelativeLayout rlQrCampus;

  @NonNull
  public final RelativeLayout rlQrClassType;

  @NonNull
  public final RelativeLayout rlQrEndTime;

  @NonNull
  public final RelativeLayout rlQrGrade;

  @NonNull
  public final RelativeLayout rlQrIsLiveCourse;

  @NonNull
  public final RelativeLayout rlQrProductType;

  @NonNull
  public final RelativeLayout rlQrStartTime;

  @NonNull
  public final RelativeLayout rlQrSubject;

  @NonNull
  public final RelativeLayout rlQrTerm;

  @NonNull
  public final CustomTextView tvQrArea;

  @NonNull
  public final CustomTextView tvQrCampus;

  @NonNull
  public final CustomTextView tvQrClassType;

  @NonNull
  public final CustomTextView tvQrEndTime;

  @NonNull
  public final CustomTextView tvQrGrade;

  @NonNull
  public final CustomTextView tvQrIsLiveCourse;

  @NonNull
  public final CustomTextView tvQrNext;

  @NonNull
  public final CustomTextView tvQrProductType;

  @NonNull
  public final CustomTextView tvQrStartTime;

  @NonNull
  public final CustomTextView tvQrSubject;

  @NonNull
  public final CustomTextView tvQrTerm;

  @NonNull
  public final CustomTextView tvSelectStudyStage;

  @NonNull
  public final CustomTextView tvStudyStageImport;

  @Bindable
  protected PerformanceViewModel mVm;

  /**
   * Parameters are grouped by view type and then listed alphabetically within each group, and each
   * is assigned exactly once below. Adding, removing or reordering a parameter also means changing
   * the subclass call, whose casts must line up position by position with this list.
   */
  protected FragmentTeacherQrCodeCourseSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtQrClassName, EditText edtQrHighPrice,
      EditText edtQrLowPrice, ImageView ivQrArea, ImageView ivQrCampus, ImageView ivQrClassType,
      ImageView ivQrEndTime, ImageView ivQrGrade, ImageView ivQrIsLiveCourse,
      ImageView ivQrProductType, ImageView ivQrStartTime, ImageView ivQrSubject,
      ImageView ivQrTerm, ImageView ivSelectStudyStage, LinearLayout llContent,
      LinearLayout llTitleBar, RelativeLayout rlClearStudyStage, RelativeLayout rlQrArea,
      RelativeLayout rlQrCampus, RelativeLayout rlQrClassType, RelativeLayout rlQrEndTime,
      RelativeLayout rlQrGrade, RelativeLayout rlQrIsLiveCourse, RelativeLayout rlQrProductType,
      RelativeLayout rlQrStartTime, RelativeLayout rlQrSubject, RelativeLayout rlQrTerm,
      CustomTextView tvQrArea, CustomTextView tvQrCampus, CustomTextView tvQrClassType,
      CustomTextView tvQrEndTime, CustomTextView tvQrGrade, CustomTextView tvQrIsLiveCourse,
      CustomTextView tvQrNext, CustomTextView tvQrProductType, CustomTextView tvQrStartTime,
      CustomTextView tvQrSubject, CustomTextView tvQrTerm, CustomTextView tvSelectStudyStage,
      CustomTextView tvStudyStageImport) {
    // Hands the root and field count to the base class before any field is set. The views are
    // therefore not yet stored while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtQrClassName = edtQrClassName;
    this.edtQrHighPrice = edtQrHighPrice;
    this.edtQrLowPrice = edtQrLowPrice;
    this.ivQrArea = ivQrArea;
    this.ivQrCampus = ivQrCampus;
    this.ivQrClassType = ivQrClassType;
    this.ivQrEndTime = ivQrEndTime;
    this.ivQrGrade = ivQrGrade;
    this.ivQrIsLiveCourse = ivQrIsLiveCourse;
    this.ivQrProductType = ivQrProductType;
    this.ivQrStartTime = ivQrStartTime;
    this.ivQrSubject = ivQrSubject;
    this.ivQrTerm = ivQrTerm;
    this.ivSelectStudyStage = ivSelectStudyStage;
    this.llContent = llContent;
    this.llTitleBar = llTitleBar;
    this.rlClearStudyStage = rlClearStudyStage;
    this.rlQrArea = rlQrArea;
    this.rlQrCampus = rlQrCampus;
    this.rlQrClassType = rlQrClassType;
    this.rlQrEndTime = rlQrEndTime;
    this.rlQrGrade = rlQrGrade;
    this.rlQrIsLiveCourse = rlQrIsLiveCourse;
    this.rlQrProductType = rlQrProductType;
    this.rlQrStartTime = rlQrStartTime;
    this.rlQrSubject = rlQrSubject;
    this.rlQrTerm = rlQrTerm;
    this.tvQrArea = tvQrArea;
    this.tvQrCampus = tvQrCampus;
    this.tvQrClassType = tvQrClassType;
    this.tvQrEndTime = tvQrEndTime;
    this.tvQrGrade = tvQrGrade;
    this.tvQrIsLiveCourse = tvQrIsLiveCourse;
    this.tvQrNext = tvQrNext;
    this.tvQrProductType = tvQrProductType;
    this.tvQrStartTime = tvQrStartTime;
    this.tvQrSubject = tvQrSubject;
    this.tvQrTerm = tvQrTerm;
    this.tvSelectStudyStage = tvSelectStudyStage;
    this.tvStudyStageImport = tvStudyStageImport;
  }

  /**
   * Each subclass decides how the model is stored and whether storing it triggers a rebind.
   */
  public abstract void setVm(@Nullable PerformanceViewModel vm);

  @Nullable
  public PerformanceViewModel getVm() {
    // Returns the last model passed to setVm, or null if none has been set or null was passed.
    return mVm;
  }

  @NonNull
  public static FragmentTeacherQrCodeCourseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component to the deprecated overload, which does
    // the actual inflation.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherQrCodeCourseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root, so the caller must place it
    // in a container.
    return ViewDataBinding.<FragmentTeacherQrCodeCourseSettingBinding>inflateInternal(inflater, R.layout.fragment_teacher_qr_code_course_setting, null, false, component);
  }

  @NonNull
  public static FragmentTeacherQrCodeCourseSettingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component in the same way as the single-argument overload.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherQrCodeCourseSettingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentTeacherQrCodeCourseSettingBinding>inflateInternal(inflater, R.layout.fragment_teacher_qr_code_course_setting, parent, attachToParent, component);
  }

  public static FragmentTeacherQrCodeCourseSettingBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherQrCodeCourseSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from this same layout resource. The result is cast to this type from the
    // binding the library finds for that layout id.
    return (FragmentTeacherQrCodeCourseSettingBinding)bind(component, view, R.layout.fragment_teacher_qr_code_course_setting);
  }
}
