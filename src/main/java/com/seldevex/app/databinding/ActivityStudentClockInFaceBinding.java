/*
 * Holds typed references to the fourteen views of the activity_student_clock_in_face layout and
 * provides the static inflate and bind entry points for that layout. Besides the names it shares
 * with ActivityStudentClockInBinding, it adds two buttons, constButton, imgTeacherFaceResult,
 * llTeacherFaceResult and txtTeacherName. The two classes share no type, so one cannot stand in
 * for the other. As in the other bindings, the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which name the
 * layout resource.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public abstract class ActivityStudentClockInFaceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgetToPunchTheCardStudent;

  @NonNull
  public final Button btnMakeUpMissedLessons;

  @NonNull
  public final ConstraintLayout constButton;

  @NonNull
  public final ImageView imgTeacherFaceResult;

  @NonNull
  public final ImageView imgViewTips;

  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llAdjustList;

  @NonNull
  public final LinearLayout llClockInVerticalLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llTeacherFaceResult;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView txtFaceRecordingTips;

  @NonNull
  public final TextView txtTeacherName;

  /**
   * Parameters arrive in alphabetical field order. Each view is stored unchanged, and
   * _localFieldCount is handed to ViewDataBinding for observable-field tracking.
   */
  protected ActivityStudentClockInFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnForgetToPunchTheCardStudent, Button btnMakeUpMissedLessons,
      ConstraintLayout constButton, ImageView imgTeacherFaceResult, ImageView imgViewTips,
      View layoutTitleBar, LinearLayout llAdjustList, LinearLayout llClockInVerticalLayout,
      LinearLayout llContent, LinearLayout llDefault, LinearLayout llTeacherFaceResult,
      RecyclerView rvStudentList, TextView txtFaceRecordingTips, TextView txtTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetToPunchTheCardStudent = btnForgetToPunchTheCardStudent;
    this.btnMakeUpMissedLessons = btnMakeUpMissedLessons;
    this.constButton = constButton;
    this.imgTeacherFaceResult = imgTeacherFaceResult;
    this.imgViewTips = imgViewTips;
    this.layoutTitleBar = layoutTitleBar;
    this.llAdjustList = llAdjustList;
    this.llClockInVerticalLayout = llClockInVerticalLayout;
    this.llContent = llContent;
    this.llDefault = llDefault;
    this.llTeacherFaceResult = llTeacherFaceResult;
    this.rvStudentList = rvStudentList;
    this.txtFaceRecordingTips = txtFaceRecordingTips;
    this.txtTeacherName = txtTeacherName;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityStudentClockInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads pass the caller's component, which may be null, into
   * inflateInternal together with the face layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentClockInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentClockInFaceBinding>inflateInternal(inflater, R.layout.activity_student_clock_in_face, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachment, so the returned root has no container layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static ActivityStudentClockInFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentClockInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentClockInFaceBinding>inflateInternal(inflater, R.layout.activity_student_clock_in_face, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ActivityStudentClockInFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentClockInFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_student_clock_in_face, whose
    // layout maps to this binding type.
    return (ActivityStudentClockInFaceBinding)bind(component, view, R.layout.activity_student_clock_in_face);
  }
}
